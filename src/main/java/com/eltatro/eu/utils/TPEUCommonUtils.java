/*
 * Classifies stations, country codes, trip types and supplier codes for the EU train flow. It also
 * turns supplier codes and passenger counts into country codes, business-type strings and display
 * text. Every public method starts the same way: it asks ASMUtils.getInterface for a dispatcher
 * under one fixed key and its own index (1 to 35). If one is returned, it passes its arguments to
 * accessFunc and returns that result cast to its return type, skipping the local body. Several
 * checks build on others (isEUStation on isUKStation, isIT on isNTV and isTrenitalia,
 * getCountryCode on the supplier checks), so a dispatcher for an inner method also changes the
 * outer result.
 */
package com.eltatro.eu.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PluralsUnitUtils;

import java.util.List;

public class TPEUCommonUtils {
    public static boolean isUKStation(TrainPalStationModel trainPalStationModel) {
        // The index passed to getInterface must match the one passed to accessFunc, and each
        // method uses its own index, so copying a method means giving it a new index.
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",1)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",1).accessFunc(1, new Object[]{trainPalStationModel},null);

        // A null country code gives false here, because equalsIgnoreCase returns false for a null
        // argument.
        return COUNTRY_CODE_UK.equalsIgnoreCase(trainPalStationModel.getCountryCode());
    }

    public static boolean isUKStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",2)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",2).accessFunc(2, new Object[]{stationName},null);

        // The name is first resolved to a station model through TrainDBUtil, and only that model's
        // country code is compared.
        return COUNTRY_CODE_UK.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    /**
     * @param trainPalStationModel
     * @description 根据国家代码来判断是否是EU站点【欧盟站点】
     * @return
     */
    public static boolean isEUStation(TrainPalStationModel trainPalStationModel) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",3)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",3).accessFunc(3, new Object[]{trainPalStationModel},null);

        // Anything that is not GB counts as EU. A station with country code "CH", "EU" or null
        // returns true, which is wider than isEUCountryCode, where only IT, DE, ES and FR qualify.
        return !isUKStation(trainPalStationModel);
    }

    public static boolean isEUStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",4)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",4).accessFunc(4, new Object[]{stationName},null);

        // Same rule as the model overload: the result is simply the negation of the name-based UK
        // lookup.
        return !isUKStation(stationName);
    }

    public static boolean isITStation(TrainPalStationModel trainPalStationModel) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",5)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",5).accessFunc(5, new Object[]{trainPalStationModel},null);

        return COUNTRY_CODE_IT.equalsIgnoreCase(trainPalStationModel.getCountryCode());
    }

    public static boolean isITStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",6)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",6).accessFunc(6, new Object[]{stationName},null);

        return COUNTRY_CODE_IT.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    public static boolean isDEStation(TrainPalStationModel trainPalStationModel) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",7)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",7).accessFunc(7, new Object[]{trainPalStationModel},null);

        return COUNTRY_CODE_DE.equalsIgnoreCase(trainPalStationModel.getCountryCode());
    }

    public static boolean isDEStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",8)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",8).accessFunc(8, new Object[]{stationName},null);

        return COUNTRY_CODE_DE.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    public static boolean isESStation(TrainPalStationModel trainPalStationModel) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",9)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",9).accessFunc(9, new Object[]{trainPalStationModel},null);

        return COUNTRY_CODE_ES.equalsIgnoreCase(trainPalStationModel.getCountryCode());
    }

    public static boolean isESStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",10)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",10).accessFunc(10, new Object[]{stationName},null);

        return COUNTRY_CODE_ES.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    public static boolean isFRStation(TrainPalStationModel trainPalStationModel) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",11)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",11).accessFunc(11, new Object[]{trainPalStationModel},null);

        return COUNTRY_CODE_FR.equalsIgnoreCase(trainPalStationModel.getCountryCode());
    }

    public static boolean isFRStation(String stationName) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",12)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",12).accessFunc(12, new Object[]{stationName},null);

        return COUNTRY_CODE_FR.equalsIgnoreCase(TrainDBUtil.getStationModelByName(stationName).getCountryCode());
    }

    public static boolean isUKCountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",13)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",13).accessFunc(13, new Object[]{countryCode},null);

        // Compared ignoring case, so "gb" and "GB" both return true; "UK" returns false because
        // the constant holds "GB".
        return COUNTRY_CODE_UK.equalsIgnoreCase(countryCode);
    }

    public static boolean isEUCountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",14)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",14).accessFunc(14, new Object[]{countryCode},null);

        // Only the four listed codes qualify. "EU" itself, "GB" and null all return false, even
        // though isEUStation treats "EU" as an EU station.
        return isITCountryCode(countryCode) || isDECountryCode(countryCode) || isESCountryCode(countryCode) || isFRCountryCode(countryCode);
    }

    public static boolean isITCountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",15)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",15).accessFunc(15, new Object[]{countryCode},null);

        return COUNTRY_CODE_IT.equalsIgnoreCase(countryCode);
    }

    public static boolean isDECountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",16)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",16).accessFunc(16, new Object[]{countryCode},null);

        return COUNTRY_CODE_DE.equalsIgnoreCase(countryCode);
    }

    public static boolean isESCountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",17)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",17).accessFunc(17, new Object[]{countryCode},null);

        return COUNTRY_CODE_ES.equalsIgnoreCase(countryCode);
    }

    public static boolean isFRCountryCode(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",18)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",18).accessFunc(18, new Object[]{countryCode},null);

        return COUNTRY_CODE_FR.equalsIgnoreCase(countryCode);
    }

    /**
     * has IT country code
     * @param codeList
     * @return
     */
    public static boolean hasITCountryCode(List<String> codeList) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",19)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",19).accessFunc(19, new Object[]{codeList},null);

        // Unlike the single-code checks, contains is case-sensitive, so a list holding "it"
        // returns false. A list that CommonUtils.isEmptyOrNull reports as empty or null also
        // returns false without calling contains.
        return !CommonUtils.isEmptyOrNull(codeList)&&codeList.contains(COUNTRY_CODE_IT);
    }

    public static boolean hasDECountryCode(List<String> codeList) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",20)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",20).accessFunc(20, new Object[]{codeList},null);

        // Same rule as hasITCountryCode: only the exact string "DE" matches.
        return !CommonUtils.isEmptyOrNull(codeList)&&codeList.contains(COUNTRY_CODE_DE);
    }

    public static boolean isSingle(int tripType) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",21)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",21).accessFunc(21, new Object[]{tripType},null);

        // Only 0 is single and only 1 is return, so any other value, such as 2, is neither.
        return tripType == 0;
    }

    public static boolean isReturn(int tripType) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",22)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",22).accessFunc(22, new Object[]{tripType},null);

        return tripType == 1;
    }

    /**
     * is single trip
     */
    public static boolean isSingle(String tripType) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",23)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",23).accessFunc(23, new Object[]{tripType},null);

        // Besides "Single" in any case, a value that CommonUtils.isEmptyOrNull reports as empty or
        // null also counts as single. A missing trip type is therefore single, never return.
        return "Single".equalsIgnoreCase(tripType) || CommonUtils.isEmptyOrNull(tripType);
    }

    /**
     * is return trip
     */
    public static boolean isReturn(String tripType) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",24)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",24).accessFunc(24, new Object[]{tripType},null);

        // No empty-value fallback here, so null returns false.
        return "Return".equalsIgnoreCase(tripType);
    }

    public static boolean isTrenitalia(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",25)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",25).accessFunc(25, new Object[]{supplierCode},null);

        return SUPPLIERCODE_TREIT.equalsIgnoreCase(supplierCode);
    }

    public static boolean isNTV(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",26)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",26).accessFunc(26, new Object[]{supplierCode},null);

        return SUPPLIERCODE_ITNTV.equalsIgnoreCase(supplierCode);
    }

    public static boolean isIT(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",27)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",27).accessFunc(27, new Object[]{supplierCode},null);

        // True when either Italian supplier matches; NTV is checked first, but the codes differ,
        // so the order does not change the result.
        return isNTV(supplierCode) || isTrenitalia(supplierCode);
    }

    public static boolean isDB(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",28)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",28).accessFunc(28, new Object[]{supplierCode},null);

        return SUPPLIERCODE_DBAHN.equalsIgnoreCase(supplierCode);
    }

    public static boolean isES(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",29)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",29).accessFunc(29, new Object[]{supplierCode},null);

        return SUPPLIERCODE_ESACR.equalsIgnoreCase(supplierCode);
    }

    public static boolean isFR(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",30)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",30).accessFunc(30, new Object[]{supplierCode},null);

        // Two supplier codes both map to the French group.
        return SUPPLIERCODE_FRPAO.equalsIgnoreCase(supplierCode) || SUPPLIERCODE_REERA.equalsIgnoreCase(supplierCode);
    }

    public static boolean isEStar(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",31)!=null)
        return (boolean) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",31).accessFunc(31, new Object[]{supplierCode},null);

        return SUPPLIERCODE_ESTAR.equalsIgnoreCase(supplierCode);
    }

    /**
     * get country code of supplier
     * @param supplierCode
     * @return
     */
    public static String getCountryCode(String supplierCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",32)!=null)
        return (String) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",32).accessFunc(32, new Object[]{supplierCode},null);

        // Fallback when no supplier check matches, including for a null supplier code, since every
        // equalsIgnoreCase check returns false for null.
        String countryCode = "unknown";

        // The first matching branch wins. For "DBAHN": isIT is false, then isDB matches ignoring
        // case, so "DE" is returned. For "estar", the last branch yields "EU".
        if (isIT(supplierCode)) {
            countryCode = COUNTRY_CODE_IT;

        } else if (isDB(supplierCode)) {
            countryCode = COUNTRY_CODE_DE;

        } else if (isES(supplierCode)) {
            countryCode = COUNTRY_CODE_ES;

        } else if (isFR(supplierCode)) {
            countryCode = COUNTRY_CODE_FR;

        } else if (isEStar(supplierCode)) {
            countryCode = COUNTRY_CODE_EU;

        }

        return countryCode;
    }

    /**
     * get passenger count text
     *
     * @param adultCount
     * @param youthCount
     * @param childCount
     * @return
     */
    public static String getENPassengerText(int adultCount, int youthCount, int childCount) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",33)!=null)
        return (String) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",33).accessFunc(33, new Object[]{adultCount, youthCount, childCount},null);

        // Each count is paired with a fixed unit type id (1, 2, 3) and turned into a unit string
        // by PluralsUnitUtils; what a zero count yields is up to that method.
        String adultCountUnit = PluralsUnitUtils.getCountUnit(1, adultCount);

        String youthCountUnit = PluralsUnitUtils.getCountUnit(2, youthCount);

        String childCountUnit = PluralsUnitUtils.getCountUnit(3, childCount);


        // Adult and youth parts are joined first, then the child part is appended, all with ", ",
        // giving adult, youth, child order.
        return CommonUtils.getSymbolConcatString(", ", CommonUtils.getSymbolConcatString(", ", adultCountUnit, youthCountUnit), childCountUnit);

    }

    /**
     * get EU passenger text
     *
     * @param adultCount
     * @param youngCount
     * @param ChildCount
     * @param elderCount
     * @param infantCount
     * @return
     */
    public static String getEUPassengerText(int adultCount, int youngCount, int ChildCount, int elderCount, int infantCount) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",34)!=null)
        return (String) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",34).accessFunc(34, new Object[]{adultCount, youngCount, ChildCount, elderCount, infantCount},null);

        // Type ids 2, 1, 6, 3 and 7 go with adultCount, youngCount, ChildCount, elderCount and
        // infantCount in that order. The parts are joined with ", " in the same argument order.
        String adultCountUnit = PluralsUnitUtils.getCountUnit(2, adultCount);

        String childCountUnit = PluralsUnitUtils.getCountUnit(1, youngCount);

        String youthCountUnit = PluralsUnitUtils.getCountUnit(6, ChildCount);

        String eldCountUnit = PluralsUnitUtils.getCountUnit(3, elderCount);

        String infoCountUnit = PluralsUnitUtils.getCountUnit(7, infantCount);


        return CommonUtils.getSymbolConcatString(", ", adultCountUnit, childCountUnit, youthCountUnit, eldCountUnit, infoCountUnit);

    }

    /**
     * business type of country code
     *
     * @param countryCode
     */
    public static String getEUBusinessType(String countryCode) {
        if(ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",35)!=null)
        return (String) ASMUtils.getInterface("457a0df2e9618a6366453c2e3ea0d739",35).accessFunc(35, new Object[]{countryCode},null);

        String businessType = "";
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // code. Labels match case-sensitively, so "it" or "EU" falls through and returns "".
        switch (countryCode) {
            // Case labels must be compile-time constants, so the COUNTRY_CODE fields must stay
            // static final string literals.
            case TPEUCommonUtils.COUNTRY_CODE_IT:
                businessType = "it_train";
                break;
            case TPEUCommonUtils.COUNTRY_CODE_FR:
                businessType = "fr_train";
                break;
            case TPEUCommonUtils.COUNTRY_CODE_DE:
                businessType = "de_train";
                break;
            case TPEUCommonUtils.COUNTRY_CODE_ES:
                businessType = "es_train";
                break;
            case TPEUCommonUtils.COUNTRY_CODE_UK:
                businessType = "gb_train";
                break;
        }
        return businessType;
    }

    /**
     * Most checks compare these ignoring case. hasITCountryCode, hasDECountryCode and
     * getEUBusinessType need this exact uppercase form.
     */
    public static final String COUNTRY_CODE_EU = "EU";
    public static final String COUNTRY_CODE_UK = "GB";
    public static final String COUNTRY_CODE_IT = "IT";
    public static final String COUNTRY_CODE_DE = "DE";
    public static final String COUNTRY_CODE_ES = "ES";
    public static final String COUNTRY_CODE_FR = "FR";

    /**
     * Supplier codes are stored in lowercase, but every supplier check uses equalsIgnoreCase, so
     * "TREIT" matches too.
     */
    public static final String SUPPLIERCODE_ESTAR = "estar";
    public static final String SUPPLIERCODE_TREIT = "treit";
    public static final String SUPPLIERCODE_ITNTV = "itntv";
    public static final String SUPPLIERCODE_DBAHN = "dbahn";
    public static final String SUPPLIERCODE_ESACR = "esacr";
    public static final String SUPPLIERCODE_FRPAO = "frpao";
    public static final String SUPPLIERCODE_REERA = "reera";

}
