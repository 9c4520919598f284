/*
 * Maps rail supplier codes, country codes, station records and trip-type values to yes/no answers
 * or short labels, and formats passenger counts into comma-separated text. getCountryCode resolves
 * a supplier code to a country by trying the Italian, German, Spanish, French and pan-European
 * supplier checks in turn. Station checks read a country code either from a TrainPalStationModel
 * or from the record TrainDBUtil returns for a station name. Every method except the two int
 * overloads first asks the Robust PatchProxy whether a patch handles the call, and if so returns
 * that value instead of running its own body. Code comparisons ignore letter case, except the list
 * checks and the switch in getEUBusinessType.
 */
package com.eltatro.base.util.train;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;

import java.util.List;

/**
 * Holds only static members; the patch hook field is the only static value here that is not final.
 */
public class TPEUCommonUtils {
    /**
     * Two-letter country codes compared against supplier results, station records and country
     * lists; the UK entry is GB, and EU is returned by getCountryCode but is not accepted by
     * isEUCountryCode.
     */
    public static final String COUNTRY_CODE_DE = "DE";
    public static final String COUNTRY_CODE_ES = "ES";
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_IT = "IT";
    public static final String COUNTRY_CODE_UK = "GB";
    public static final String COUNTRY_CODE_EU = "EU";

    /**
     * Supplier codes, compared case-insensitively; reera and frpao both count as French in isFR,
     * and itntv and treit both count as Italian in isIT.
     */
    public static final String SUPPLIERCODE_DBAHN = "dbahn";//德国
    public static final String SUPPLIERCODE_ESTAR = "estar";//欧星
    public static final String SUPPLIERCODE_ESACR = "esacr";//西班牙acr
    public static final String SUPPLIERCODE_REERA = "reera";//法国
    public static final String SUPPLIERCODE_FRPAO = "frpao";//法国
    public static final String SUPPLIERCODE_ITNTV = "itntv";//意大利ntv
    public static final String SUPPLIERCODE_TREIT = "treit";//意大利trenitalia

    /**
     * Shared hook handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据供应商code获取国家code
     */
    public static String getCountryCode(String supplierCode) {
        // The proxy gets the parameters, a null target because the method is static, the hook,
        // true for static, this method's id (each method uses its own, unique in this class), and
        // the parameter and return types; when isSupported is set, the patched result replaces the
        // whole body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8618, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The supplier sets do not overlap, so the order of checks does not change the answer; for
        // example "TREIT" fails nothing until isIT, which is true through isTrenitalia, giving
        // "IT".
        if (isIT(supplierCode)) {
            return COUNTRY_CODE_IT;
        }
        if (isDB(supplierCode)) {
            return COUNTRY_CODE_DE;
        }
        if (isES(supplierCode)) {
            return COUNTRY_CODE_ES;
        }
        if (isFR(supplierCode)) {
            return COUNTRY_CODE_FR;
        }
        if (isEStar(supplierCode)) {
            return COUNTRY_CODE_EU;
        }
        // Reached for null, empty or unrecognised codes, since every check returns false for them;
        // "unknown" is not one of the country constants, so callers comparing against those
        // constants never match it.
        return "unknown";
    }

    /**
     * 是否是欧星接口
     */
    public static boolean isEStar(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8617, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Calling equalsIgnoreCase on the constant rather than on the argument means a null
        // supplierCode gives false instead of throwing; the other supplier and country-code checks
        // follow the same pattern.
        return SUPPLIERCODE_ESTAR.equalsIgnoreCase(supplierCode);
    }

    /**
     * 是否是西班牙ACR
     */
    public static boolean isES(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8615, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return SUPPLIERCODE_ESACR.equalsIgnoreCase(supplierCode);
    }

    /**
     * 是否是法国供应商
     */
    public static boolean isFR(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8616, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Either French supplier code counts, so "REERA" and "frpao" both give true.
        return SUPPLIERCODE_FRPAO.equalsIgnoreCase(supplierCode) || SUPPLIERCODE_REERA.equalsIgnoreCase(supplierCode);
    }

    /**
     * 是否是德国供应商
     */
    public static boolean isDB(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8614, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return SUPPLIERCODE_DBAHN.equalsIgnoreCase(supplierCode);
    }

    /**
     * 是否是意大利供应商
     */
    public static boolean isIT(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8613, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Delegates to the two Italian supplier checks, and each of those passes through its own
        // proxy check, so a patch on isNTV or isTrenitalia also changes what isIT and
        // getCountryCode return.
        return isNTV(supplierCode) || isTrenitalia(supplierCode);
    }

    /**
     *  是否是ntv
     */
    public static boolean isNTV(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8612, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return SUPPLIERCODE_ITNTV.equalsIgnoreCase(supplierCode);
    }
    /**
     * 是否是trenitalia
     */
    public static boolean isTrenitalia(String supplierCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supplierCode},
                null, changeQuickRedirect, true, 8611, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return SUPPLIERCODE_TREIT.equalsIgnoreCase(supplierCode);
    }
    
    /**
     * 是否是单程
     */
    public static boolean isSingle(int businessType){
        // The int forms have no proxy check; only 0 is single and only 1 is return, so any other
        // value gives false from both.
        return businessType == 0;
    }
    /**
     * 是否是回程
     */
    public static boolean isReturn(int businessType){
        return businessType == 1;
    }

    /**
     * 是否是单程
     */
    public static boolean isSingle(String businessType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType},
                null, changeQuickRedirect, true, 8609, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // "Single" in any letter case matches, and a value that CommonUtils.isEmptyOrNull accepts
        // also counts as single, so a missing type defaults to single while isReturn(String) gives
        // false for the same input.
        return "Single".equalsIgnoreCase(businessType) || CommonUtils.isEmptyOrNull(businessType);
    }

    /**
     * 是否是回程
     */
    public static boolean isReturn(String businessType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType},
                null, changeQuickRedirect, true, 8610, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only "Return" in any letter case counts; unlike isSingle, a null or empty value gives
        // false.
        return "Return".equalsIgnoreCase(businessType);
    }

    /**
     * 是否含有意大利
     */
    public static boolean hasITCountryCode(List<String> countryCodes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCodes},
                null, changeQuickRedirect, true, 8607, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The emptiness guard short-circuits before contains is reached; contains uses equals, so
        // only an exact upper-case "IT" entry matches and a list holding "it" gives false.
        return !CommonUtils.isEmptyOrNull(countryCodes) && countryCodes.contains(COUNTRY_CODE_IT);
    }

    /**
     * 是否含有德国
     */
    public static boolean hasDECountryCode(List<String> countryCodes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCodes},
                null, changeQuickRedirect, true, 8608, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same rule as hasITCountryCode applied to "DE": exact-case match, false for an empty
        // list.
        return !CommonUtils.isEmptyOrNull(countryCodes) && countryCodes.contains(COUNTRY_CODE_DE);
    }

    /**
     * 是否是意大利的国家code
     */
    public static boolean isITCountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8603, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Ignores case, so "it" and "IT" both give true; null gives false.
        return COUNTRY_CODE_IT.equalsIgnoreCase(countryCode);
    }

    /**
     * 是否是英国的国家code
     */
    public static boolean isUKCountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8601, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_UK.equalsIgnoreCase(countryCode);
    }

    /**
     * 是否是德国的国家code
     */
    public static boolean isDECountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8604, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_DE.equalsIgnoreCase(countryCode);
    }

    /**
     * 是否是西班牙的国家code
     */
    public static boolean isESCountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8605, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_ES.equalsIgnoreCase(countryCode);
    }

    /**
     * 是否是法国的国家code
     */
    public static boolean isFRCountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8606, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_FR.equalsIgnoreCase(countryCode);
    }

    /**
     * 是否是欧洲的国家code
     */
    public static boolean isEUCountryCode(String countryCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countryCode},
                null, changeQuickRedirect, true, 8602, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the four mainland codes count, so "GB", "EU" itself and null all give false; each
        // sub-check goes through its own proxy, so patching one of them changes this result too.
        return (isITCountryCode(countryCode))
                || (isDECountryCode(countryCode))
                || (isESCountryCode(countryCode))
                || (isFRCountryCode(countryCode));
    }

    /**
     * 是否是欧盟线路
     */
    public static boolean isEUStation(TrainPalStationModel tPalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tPalStationModel},
                null, changeQuickRedirect, true, 8591, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Defined as not-UK, so a station whose country code is anything other than GB, including
        // null or an unrecognised code, counts as EU.
        return (!isUKStation(tPalStationModel));
    }

    /**
     * 是否是英国线路
     */
    public static boolean isUKStation(TrainPalStationModel tpalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tpalStationModel},
                null, changeQuickRedirect, true, 8589, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The model itself must be non-null because getCountryCode is called on it directly; a
        // null country code inside it simply gives false.
        return COUNTRY_CODE_UK.equalsIgnoreCase(tpalStationModel.getCountryCode());
    }
    /**
     * 是否是英国线路
     */
    public static boolean isUKStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8590, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Looks the station up by name through TrainDBUtil and reads the country code of the
        // returned model without a null check, so callers rely on the lookup returning a model for
        // the name.
        return COUNTRY_CODE_UK.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }
    /**
     * 是否是欧盟线路
     */
    public static boolean isEUStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8592, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Negation of the name-based UK check, so it shares that lookup and its reliance on a
        // returned model.
        return (!isUKStation(stationName));
    }

    /**
     * 是否是意大利线路
     */
    public static boolean isITStation(TrainPalStationModel tpalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tpalStationModel},
                null, changeQuickRedirect, true, 8593, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Each model-based country check compares the model's code case-insensitively and needs a
        // non-null model; only the code constant differs between them.
        return COUNTRY_CODE_IT.equalsIgnoreCase(tpalStationModel.getCountryCode());
    }

    /**
     * 是否是德国线路
     */
    public static boolean isDEStation(TrainPalStationModel tpalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tpalStationModel},
                null, changeQuickRedirect, true, 8595, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_DE.equalsIgnoreCase(tpalStationModel.getCountryCode());
    }

    /**
     * 是否是西班牙线路
     */
    public static boolean isESStation(TrainPalStationModel tpalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tpalStationModel},
                null, changeQuickRedirect, true, 8597, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_ES.equalsIgnoreCase(tpalStationModel.getCountryCode());
    }

    /**
     * 是否是法国线路
     */
    public static boolean isFRStation(TrainPalStationModel tpalStationModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tpalStationModel},
                null, changeQuickRedirect, true, 8599, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_FR.equalsIgnoreCase(tpalStationModel.getCountryCode());
    }

    /**
     * 是否是西班牙线路
     */
    public static boolean isESStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8598, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Each name-based check repeats the TrainDBUtil lookup on every call; nothing in this
        // class caches the model, so checking several countries for one name performs several
        // lookups.
        return COUNTRY_CODE_ES.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    /**
     * 是否是法国线路
     */
    public static boolean isFRStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8600, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_FR.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    /**
     * 是否是意大利线路
     */
    public static boolean isITStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8594, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_IT.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    /**
     * 是否是德国线路
     */
    public static boolean isDEStation(String stationName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationName},
                null, changeQuickRedirect, true, 8596, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return COUNTRY_CODE_DE.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    /**
     * 获取列车类型
     */
    public static String getEUBusinessType(String business_country_code) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{business_country_code},null,changeQuickRedirect,true,8622,new Class[]{String.class},String.class);
        if (result.isSupported){
            return (String)result.result;
        }
        // A switch on a String throws NullPointerException for null and matches case-sensitively,
        // so "it" or "EU" fall to default and give an empty string; "FR" gives "fr_train".
        switch (business_country_code) {
            case TPEUCommonUtils.COUNTRY_CODE_IT:
                return "it_train";
            case TPEUCommonUtils.COUNTRY_CODE_ES:
                return "es_train";
            case TPEUCommonUtils.COUNTRY_CODE_FR:
                return "fr_train";
            case TPEUCommonUtils.COUNTRY_CODE_DE:
                return "de_train";
            case TPEUCommonUtils.COUNTRY_CODE_UK:
                return "gb_train";
            default:
                return "";
        }
    }

    /**
     * Builds a comma-separated passenger summary in the order adult, children, youth, infant,
     * teen, leaving out any count that is zero or negative.
     */
    public static String getPassengerText(int mNumAdult, int mNumChildren, int mNumOpenYouth, int mNumOpenInfant, int mNumTeen) {
        // The int arguments are boxed into the array and described with Integer.TYPE so the proxy
        // sees the primitive signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mNumAdult, mNumChildren, mNumOpenYouth, mNumOpenInfant, mNumTeen},
                null, changeQuickRedirect, true, 8621, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // All five unit strings are built up front, even for counts that are then left out; the
        // first argument of each call stays paired with the same count here and in
        // getEUPassengerText.
        String adultUnit = PluralsUnitUtils.getCountUnit(2, mNumAdult);
        String openInfantUnit = PluralsUnitUtils.getCountUnit(1, mNumOpenInfant);
        String openYouthUnit = PluralsUnitUtils.getCountUnit(6, mNumOpenYouth);
        String childrenUnit = PluralsUnitUtils.getCountUnit(3, mNumChildren);
        String teenUnit = PluralsUnitUtils.getCountUnit(7, mNumTeen);
        // Each included part is added with a leading ", " separator; with adult=2, children=0 and
        // youth=1 the text becomes ", " + adult unit + ", " + youth unit before the leading
        // separator is cut off.
        String passengerString = "";
        if (mNumAdult > 0) {
            passengerString += ", " + adultUnit;
        }

        if (mNumChildren > 0) {
            passengerString += ", " + childrenUnit;
        }
        if (mNumOpenYouth > 0) {
            passengerString += ", " + openYouthUnit;
        }

        if (mNumOpenInfant > 0) {
            passengerString += ", " + openInfantUnit;
        }

        if (mNumTeen > 0) {
            passengerString += ", " + teenUnit;
        }

        // When no count is positive the string stays empty, startsWith fails, and "" is returned;
        // otherwise substring(2) removes exactly the first separator.
        if (passengerString.startsWith(", ")) {
            passengerString = passengerString.substring(2, passengerString.length());
        }
        return passengerString;
    }

    /**
     * The parameter order differs from getPassengerText: infant comes second and children fourth,
     * so callers switching between the two must reorder their arguments; the output order follows
     * the parameters: adult, infant, youth, children, teen.
     */
    public static String getEUPassengerText(int mNumAdult, int mNumOpenInfant, int mNumOpenYouth, int mNumChildren, int mNumTeen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mNumAdult, mNumOpenInfant, mNumOpenYouth, mNumChildren, mNumTeen},
                null, changeQuickRedirect, true, 8620, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joining, and any dropping of parts for zero counts, is done by
        // CommonUtils.getSymbolConcatString rather than by explicit count checks as in
        // getPassengerText.
        return CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, mNumAdult),
                PluralsUnitUtils.getCountUnit(1, mNumOpenInfant),
                PluralsUnitUtils.getCountUnit(6, mNumOpenYouth),
                PluralsUnitUtils.getCountUnit(3, mNumChildren),
                PluralsUnitUtils.getCountUnit(7, mNumTeen));
    }

    /**
     * 获取英国乘客信息
     */
    public static String getENPassengerText(int mNumAdult, int mNumChild, int mNumInfant) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mNumAdult, mNumChild, mNumInfant},
                null, changeQuickRedirect, true, 8619, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The inner call joins the adult and child parts, and the outer call joins that result
        // with the infant part, both with ", "; here the codes 1, 2 and 3 go with adult, child and
        // infant respectively.
        return CommonUtils.getSymbolConcatString(", ",
                CommonUtils.getSymbolConcatString(", ",
                        PluralsUnitUtils.getCountUnit(1, mNumAdult),
                        PluralsUnitUtils.getCountUnit(2, mNumChild)),
                PluralsUnitUtils.getCountUnit(3, mNumInfant));
    }

}
