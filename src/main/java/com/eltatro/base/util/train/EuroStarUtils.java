/*
 * Works out which stations are Eurostar stops, using a station list read from the app's bundled
 * eurostar_station.json asset, and builds user-facing text for cross-border Eurostar trips.
 * getEuroStarStationList() parses the asset on every call. getLocationCodeList() keeps the stops'
 * location codes in the static euroStarLocationCodeList so that isEuroStarStation lookups reuse
 * them. checkEuroStarStation and updateRecentlyStationDBByLocal set the isEuroStarStation flag on
 * station models, and isEuroStarLine later reads only that flag. getEuroStarTip combines the
 * country filter, the location-code lookup and the list-to-sentence formatter into one message.
 */
package com.eltatro.base.util.train;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method first calls PatchProxy.proxy with its arguments and declared types. When the
 * returned result is supported, the method returns that result and skips its own body. Each return
 * path closes the AppMethodBeat.i trace with the matching AppMethodBeat.o.
 */
public class EuroStarUtils {
    public static final String COUNTRY_CODE_BE = "BE";
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_GB = "GB";
    public static final String COUNTRY_CODE_NL = "NL";
    /**
     * Handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache of Eurostar location codes. It starts empty and is only filled by
     * getLocationCodeList().
     */
    public static final List<String> euroStarLocationCodeList;

    static {
        // Only the empty list is created here; nothing is loaded from the asset at class load.
        AppMethodBeat.i(69704);
        euroStarLocationCodeList = new ArrayList<>();
        AppMethodBeat.o(69704);
    }

    /**
     * Marks the given model in place and returns the same instance. It only sets the flag to true
     * and never clears it. A null station throws once isEuroStarStation dereferences it.
     */
    public static TrainPalStationModel checkEuroStarStation(TrainPalStationModel station) {
        AppMethodBeat.i(69703);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{station}, null, changeQuickRedirect, true, 8588, new Class[]{TrainPalStationModel.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel patched = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(69703);
            return patched;
        }

        if(isEuroStarStation(station)){
            station.setEuroStarStation(true);
        }
        AppMethodBeat.o(69703);

        return station;
    }

    /**
     * Returns one country code per station in asset order, so a country with three stops appears
     * three times.
     */
    public static List<String> getCountryCodeList() {
        AppMethodBeat.i(69693);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8578, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69693);
            return patched;
        }

        List<String> list = new ArrayList<>();
        // Each getEuroStarStationList() call rereads and reparses the asset, and this loop calls
        // it for every size check and every element.
        for (int i = 0; i < getEuroStarStationList().size(); i++) {
            list.add(getEuroStarStationList().get(i).getCountryCode());
        }
        AppMethodBeat.o(69693);
        return list;
    }

    /**
     * Maps the four known codes exactly, so "GB" gives "UK" while "gb" or any unknown code gives
     * "".
     */
    public static String getCountryName(String countryCode) {
        AppMethodBeat.i(69696);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 8581, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69696);
            return patched;
        }

        String result = "";
        // A switch on a null String throws NullPointerException.
        switch (countryCode){
            case COUNTRY_CODE_BE:
                result = "Belgium";
                break;
            case COUNTRY_CODE_FR:
                result = "France";
                break;
            case COUNTRY_CODE_GB:
                result = "UK";
                break;
            case COUNTRY_CODE_NL:
                result = "Netherlands";
                break;
            default:
                break;
        }
        AppMethodBeat.o(69696);
        return result;
    }

    /**
     * Nothing is cached here: every call reads the asset text and returns a newly parsed list.
     */
    public static List<TrainPalStationModel> getEuroStarStationList() {
        AppMethodBeat.i(69689);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8574, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69689);
            return patched;
        }

        String json = CommonUtils.readAssetsTxt(PalApplication.getInstance().getApplicationContext(), "eurostar_station.json");
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic element type, so Gson builds
        // TrainPalStationModel objects rather than plain maps.
        List<TrainPalStationModel> result = gson.fromJson(json, new TypeToken<List<TrainPalStationModel>>(){}.getType());
        AppMethodBeat.o(69689);
        return result;
    }

    /**
     * Filters the stations by country, then formats them, for example "A and B" when
     * isShowCountryName is false.
     */
    public static String getEuroStarStationListString(String countryCode,boolean isShowCountryName) {
        AppMethodBeat.i(69697);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode, new Byte(isShowCountryName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8582, new Class[]{String.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69697);
            return patched;
        }

        String result = getEuroStarStationListString(getEuroStarStationList(countryCode), isShowCountryName);
        AppMethodBeat.o(69697);
        return result;
    }

    /**
     * Returns null when the stations share a country, when either country code is null, or when
     * either country has no Eurostar stop. Otherwise it returns one of the messages built below.
     * Both models must be non-null, because isTransnationalLine dereferences them.
     */
    public static String getEuroStarTip(TrainPalStationModel mFromModel,TrainPalStationModel mToModel) {
        AppMethodBeat.i(69700);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mFromModel, mToModel}, null, changeQuickRedirect, true, 8585, new Class[]{TrainPalStationModel.class, TrainPalStationModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69700);
            return patched;
        }

        String tip = null;
        // The list can hold duplicates, but only contains() is used on it, so repeats do not
        // matter.
        List<String> countryCodeList = EuroStarUtils.getCountryCodeList();
        if (isTransnationalLine(mFromModel, mToModel)
                && countryCodeList.contains(mFromModel.getCountryCode()) && countryCodeList.contains(mToModel.getCountryCode())) {
            // Membership is decided by location code in the cached list, not by the model's
            // isEuroStarStation flag.
            boolean isEuroStar_1 = EuroStarUtils.getLocationCodeList().contains(mFromModel.getLocationCode());
            boolean isEuroStar_2 = EuroStarUtils.getLocationCodeList().contains(mToModel.getLocationCode());
            // This ternary only sets the default. If neither station is a Eurostar stop, the
            // message lists the origin then the destination country's stations. If both are, the
            // tip is "". The two branches below then overwrite the mixed cases, so they must stay
            // after it.
            List<TrainPalStationModel> supportStationList = getEuroStarStationList(mFromModel.getCountryCode());
            supportStationList.addAll(getEuroStarStationList(mToModel.getCountryCode()));
            tip = isEuroStar_1 || isEuroStar_2 ? "" : "Trips from " + EuroStarUtils.getCountryName(mFromModel.getCountryCode()) + " to " + EuroStarUtils.getCountryName(mToModel.getCountryCode()) +
                    " via Eurostar only support these stations: " + getEuroStarStationListString(supportStationList,true);
            // Example: an origin in GB that is not a stop and a destination in FR that is a stop
            // give "Trips to France start with a Eurostar from either" followed by the GB stops
            // joined without country names.
            if(!isEuroStar_1 && isEuroStar_2){
                tip = "Trips to " + EuroStarUtils.getCountryName(mToModel.getCountryCode()) + " start with a Eurostar from either " +
                        getEuroStarStationListString(mFromModel.getCountryCode(), false) + ". For now, you will need to book your journey from one of these stations.";
            }else if(isEuroStar_1 && !isEuroStar_2){
                tip = "Trips to " + EuroStarUtils.getCountryName(mToModel.getCountryCode()) + " arrive at " +
                        getEuroStarStationListString(mToModel.getCountryCode(), false) + " via Eurostar. For now, you will need to book your journey to one of these stations.";
            }
        }
        AppMethodBeat.o(69700);
        return tip;
    }

    /**
     * An empty cache triggers a reload. If the asset yields no stations, the cache stays empty and
     * every call tries again.
     */
    public static List<String> getLocationCodeList() {
        AppMethodBeat.i(69691);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8576, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69691);
            return patched;
        }

        // Filled once from the bundled station list and cached afterwards
        if (CommonUtils.isEmptyOrNull(euroStarLocationCodeList)) {
            for (int i = 0; i < getEuroStarStationList().size(); i++) {
                euroStarLocationCodeList.add(getEuroStarStationList().get(i).getLocationCode());
            }
        }
        AppMethodBeat.o(69691);
        // Returns the shared cached list itself, so a caller that modifies it changes the answer
        // every later isEuroStarStation call gets.
        return euroStarLocationCodeList;
    }

    /**
     * Relies on the flags set earlier by checkEuroStarStation or updateRecentlyStationDBByLocal.
     * An unflagged model makes the result false even if its location code is a stop.
     */
    public static boolean isEuroStarLine(TrainPalStationModel fromModel,TrainPalStationModel toModel) {
        AppMethodBeat.i(69687);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromModel, toModel}, null, changeQuickRedirect, true, 8572, new Class[]{TrainPalStationModel.class, TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(69687);
            return patched;
        }

        boolean isEuroStar = false;

        if(fromModel != null && fromModel.isEuroStarStation() && toModel != null && toModel.isEuroStarStation()){

            // Countries are compared ignoring case. A null country code on fromModel throws here
            // once both flags are set.
            if(!fromModel.getCountryCode().equalsIgnoreCase(toModel.getCountryCode())){
                isEuroStar = true;
            }
        }

        AppMethodBeat.o(69687);
        return isEuroStar;
    }

    /**
     * Checks only that both location codes are stops, with no country comparison and no null
     * checks on the models.
     */
    public static boolean isEuroStarLine_old(TrainPalStationModel fromModel,TrainPalStationModel toModel) {
        AppMethodBeat.i(69688);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromModel, toModel}, null, changeQuickRedirect, true, 8573, new Class[]{TrainPalStationModel.class, TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(69688);
            return patched;
        }

        boolean isEuroStar = false;
        if(isEuroStarStation(fromModel.getLocationCode()) && isEuroStarStation(toModel.getLocationCode())){
            isEuroStar = true;
        }
        AppMethodBeat.o(69688);
        return isEuroStar;
    }

    /**
     * Looks the station up by its location code. A null model throws NullPointerException.
     */
    public static boolean isEuroStarStation(TrainPalStationModel mFromModel) {
        AppMethodBeat.i(69694);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mFromModel}, null, changeQuickRedirect, true, 8579, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(69694);
            return patched;
        }

        boolean result = isEuroStarStation(mFromModel.getLocationCode());
        AppMethodBeat.o(69694);
        return result;
    }

    /**
     * A null country code on either side counts as not transnational.
     */
    private static boolean isTransnationalLine(TrainPalStationModel mFromModel, TrainPalStationModel mToModel) {
        AppMethodBeat.i(69699);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mFromModel, mToModel}, null, changeQuickRedirect, true, 8584, new Class[]{TrainPalStationModel.class, TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(69699);
            return patched;
        }

        if (mFromModel.getCountryCode() == null) {
            AppMethodBeat.o(69699);
            return false;
        } else if (mToModel.getCountryCode() == null) {
            AppMethodBeat.o(69699);
            return false;
        } else {
            // Example: "GB" and "gb" give false, while "GB" and "FR" give true.
            boolean result = !mFromModel.getCountryCode().equalsIgnoreCase(mToModel.getCountryCode());
            AppMethodBeat.o(69699);
            return result;
        }
    }

    /**
     * Calls the helper getters for the "eu_train" index model and for the from and to stations,
     * and ignores their return values. Any effect comes from those calls.
     */
    public static void updateIndexStation() {
        AppMethodBeat.i(69702);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8587, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69702);
            return;
        }

        TPIndexHelper.getTPIndexModel("eu_train");

        TPIndexHelper.getFromStationModel();
        TPIndexHelper.getToStationModel();

        AppMethodBeat.o(69702);
    }

    /**
     * Rewrites the recent-station table so that each stored row carries the current Eurostar flag.
     */
    public static void updateRecentlyStationDBByLocal() {
        AppMethodBeat.i(69701);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8586, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69701);
            return;
        }

        ArrayList<TrainPalStationModel> temp = TrainDBUtil.getRecentlyStationList();
        // The rows are read before the reset, because resetting first would lose them. A failed
        // reset returns early, so no rows are inserted.
        if (!TrainDBUtil.resetRecentlyStationDB()) {
            AppMethodBeat.o(69701);
            return;
        }
        TrainPalStationModel model;
        if(!CommonUtils.isEmptyOrNull(temp)){
            for(int i =0; i< temp.size(); i++){
                model = temp.get(i);
                // Only sets the flag to true. A row that is no longer a stop keeps whatever flag
                // it was read with.
                if(isEuroStarStation(model)){
                    model.setEuroStarStation(true);
                }
            }
        }
        // The list read before the reset is inserted again whether or not it was empty.
        TrainDBUtil.insertRecentlyStationDB(temp);
        AppMethodBeat.o(69701);
    }

    /**
     * Compares the exact, case-sensitive string against the cached location codes.
     */
    public static boolean isEuroStarStation(String locationCode) {
        AppMethodBeat.i(69695);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locationCode}, null, changeQuickRedirect, true, 8580, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(69695);
            return patched;
        }

        boolean result = getLocationCodeList().contains(locationCode);
        AppMethodBeat.o(69695);
        return result;
    }

    // Joins station names as "A, B and C", optionally followed by "(Country)"
    public static String getEuroStarStationListString(List<TrainPalStationModel> list, boolean isShowCountryName) {
        AppMethodBeat.i(69698);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Byte(isShowCountryName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8583, new Class[]{List.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69698);
            return patched;
        }

        String result = "";
        // Trace for stations A, B and C: i=0 passes i <= 0 and gives "A, ", i=1 gives "A, B and ",
        // and i=2 gives "A, B and C". An empty list returns "".
        for (int i=0; i < list.size(); i++) {
            TrainPalStationModel model = list.get(i);
            // With isShowCountryName set, a French station reads as "Name(France)", with no space
            // before the bracket.
            String countryName = isShowCountryName ? "(" + EuroStarUtils.getCountryName(model.getCountryCode())+")" : "";
            String stationName = CommonUtils.getStationName(model);
            // A single station is assigned rather than appended.
            if(list.size() == 1){
                result = stationName + countryName;
            }else if(list.size() == 2){
                if(i==0){
                    result += stationName + countryName + " and ";
                }else if(i==1){
                    result += stationName + countryName;
                }
            }else {
                // For n stations, indexes 0 through n-3 get commas, index n-2 gets " and ", and
                // the last index gets nothing.
                if(i <= list.size() - 3){
                    result += stationName + countryName + ", ";
                }else if(i == list.size() - 2){
                    result += stationName + countryName + " and ";
                }else if(i == list.size() - 1){
                    result += stationName + countryName;
                }
            }
        }

        AppMethodBeat.o(69698);
        return result;
    }

    /**
     * Unlike the no-argument overload, this result is rebuilt from the asset on every call and is
     * not cached.
     */
    public static List<String> getLocationCodeList(String countryCode) {
        AppMethodBeat.i(69692);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 8577, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69692);
            return patched;
        }

        List<TrainPalStationModel> stations = getEuroStarStationList(countryCode);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            list.add(stations.get(i).getLocationCode());
        }
        AppMethodBeat.o(69692);
        return list;
    }

    /**
     * Returns a new ArrayList, so callers such as getEuroStarTip may add to it. A null countryCode
     * matches nothing, because equalsIgnoreCase(null) is false.
     */
    public static List<TrainPalStationModel> getEuroStarStationList(String countryCode) {
        AppMethodBeat.i(69690);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 8575, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69690);
            return patched;
        }

        List<TrainPalStationModel> stations = getEuroStarStationList();
        List<TrainPalStationModel> list = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            // Matching ignores case, so "fr" selects stations stored as "FR". A station with a
            // null country code throws here.
            if(stations.get(i).getCountryCode().equalsIgnoreCase(countryCode)){
                list.add(stations.get(i));
            }
        }
        AppMethodBeat.o(69690);
        return list;
    }
}
