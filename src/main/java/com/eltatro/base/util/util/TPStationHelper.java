/*
 * Builds the station lists a station picker shows, plus small lookups keyed by an int from code
 * and by selection-type and business-type strings. Default lists load fixed station IDs through
 * TrainDBUtil, in call order, keeping only models that addStationModels accepts. Recent lists read
 * the stored history and reverse it so the last stored entry comes first; from codes 1 and 2 keep
 * only GB stations. getRecentlyStationList routes by businessType between the coach and train
 * history, and getRequestDataModel copies a TPLocalStationModel's settings into a request. Most
 * methods first ask PatchProxy with their own index, and the class keeps no state besides
 * changeQuickRedirect.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TPStationRequestDataModel;
import com.eltatro.base.model.local.TPLocalStationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPStationHelper {
    /**
     * Passed to each PatchProxy.proxy call below. When the returned result has isSupported set,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds newModel only when it is non-null and both its station name, as
     * CommonUtils.getStationName reads it, and its country code are non-empty. Rejected models are
     * dropped without notice, so a default list can hold fewer entries than the IDs it asks for.
     */
    private static void addStationModels(List<TrainPalStationModel> newList, TrainPalStationModel newModel) {
        if (PatchProxy.proxy(new Object[]{newList, newModel}, null, changeQuickRedirect, true, 9745, new Class[]{List.class, TrainPalStationModel.class}, void.class).isSupported) {
            return;
        }
        if (newModel == null) {
            return;
        }
        if (CommonUtils.isEmptyOrNull(CommonUtils.getStationName(newModel))) {
            return;
        }
        if (CommonUtils.isEmptyOrNull(newModel.getCountryCode())) {
            return;
        }
        newList.add(newModel);
    }

    /**
     * Splits the coach history by location type, reverses each group and returns the "2" group
     * ahead of the rest. Example: the DB returns [A(2), B(1), C(2)], airList becomes [C, A] and
     * cityList [B], so the result is [C, A, B].
     */
    public static ArrayList<TrainPalStationModel> getCoachRecentlyStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9748, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> tmpList = TrainDBUtil.getCoachRecentlyStationList();
        ArrayList<TrainPalStationModel> airList = new ArrayList<>();
        ArrayList<TrainPalStationModel> cityList = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            TrainPalStationModel recentData = tmpList.get(i);
            // Any location type other than "2", including null, goes to cityList, because
            // equalsIgnoreCase on the literal returns false for null.
            if ("2".equalsIgnoreCase(recentData.getLocationType())) {
                airList.add(recentData);
            } else {
                cityList.add(recentData);
            }
        }
        // Reversing each group on its own puts the last stored entry first within its group while
        // keeping the two groups apart.
        Collections.reverse(airList);
        Collections.reverse(cityList);
        ArrayList<TrainPalStationModel> returnList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(airList)) {
            returnList.addAll(airList);
        }
        if (!CommonUtils.isEmptyOrNull(cityList)) {
            returnList.addAll(cityList);
        }
        return returnList;
    }

    /**
     * from 1 or 2 gives the GB-only list. Every other from value returns getUKDefaultStationList
     * whichever way the language check goes, and countryCode is not read.
     */
    public static ArrayList<TrainPalStationModel> getDefaultStationList(int from, String countryCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(from), countryCode}, null, changeQuickRedirect, true, 9741, new Class[]{Integer.TYPE, String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        if (from == 1 || from == 2) {
            return getOnlyUKDefaultStationList();
        } else if (!PubFun.isItalianLanguage()) {
            return getUKDefaultStationList();
        } else {
            return getUKDefaultStationList();
        }
    }

    /**
     * The result follows the order of these calls: six IT IDs first, then GB and IT IDs mixed,
     * eighteen lookups in all before filtering.
     */
    public static ArrayList<TrainPalStationModel> getEUDefaultStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9744, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> defaultStationList = new ArrayList<>();
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3909"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT1271"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3901"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3879"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT10076"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT10127"));
        
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1608"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1683"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0280"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1503"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT0354"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT4345"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT4000"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0377"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0872"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1616"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB3179"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1847"));
        return defaultStationList;
    }

    /**
     * Caps a station list at its first four entries and returns an empty new list for null or
     * empty input.
     */
    public static ArrayList<TrainPalStationModel> getNoMoreThan4RecentlyStationList(ArrayList<TrainPalStationModel> tempStationList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tempStationList}, null, changeQuickRedirect, true, 9749, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> returnList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(tempStationList)) {
            return returnList;
        }
        // Lists with fewer than four entries come back as the same instance, not a copy, so
        // changes the caller makes also change the input list.
        if (tempStationList.size() < 4) {
            return tempStationList;
        }
        for (int i = 0; i < 4; i++) {
            returnList.add(tempStationList.get(i));
        }
        return returnList;
    }

    /**
     * Ten GB IDs, each checked by addStationModels. The order here is the display order.
     */
    public static ArrayList<TrainPalStationModel> getOnlyUKDefaultStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9743, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> defaultStationList = new ArrayList<>();
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1608"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1683"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0280"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1503"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0377"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0872"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1616"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB3179"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1847"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB2886"));
        return defaultStationList;
    }

    /**
     * Only a case-insensitive "Coach" selects the coach history. Any other value, null included,
     * selects the train history, and from only affects that train branch.
     */
    public static ArrayList<TrainPalStationModel> getRecentlyStationList(int from, String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(from), businessType}, null, changeQuickRedirect, true, 9746, new Class[]{Integer.TYPE, String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> tmpList = null;
        if ("Coach".equalsIgnoreCase(businessType)) {
            tmpList = getCoachRecentlyStationList();
        } else {
            tmpList = getTrainRecentlyStationList(from);
        }
        return tmpList;
    }

    /**
     * Changes requestDataModel in place and returns the same object.
     */
    public static TPStationRequestDataModel getRequestDataModel(TPStationRequestDataModel requestDataModel, TPLocalStationModel stationModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestDataModel, stationModel}, null, changeQuickRedirect, true, 9750, new Class[]{TPStationRequestDataModel.class, TPLocalStationModel.class}, TPStationRequestDataModel.class);
        if (proxyResult.isSupported) {
            return (TPStationRequestDataModel) proxyResult.result;
        }
        // Sources 1 (favourite) and 2 (via/avoid) limit the request to country code "GB". Other
        // sources leave the request's country codes as they were.
        if (isFromFavourite(stationModel.getSource()) || isFromViaAvoid(stationModel.getSource())) {
            ArrayList<String> countryCodes = new ArrayList<>();
            countryCodes.add("GB");
            requestDataModel.setCountryCodes(countryCodes);
        }
        // Each field is copied only when non-empty, so an empty value in stationModel never erases
        // a value the request already carries.
        if (!CommonUtils.isEmptyOrNull(stationModel.getSupplier())) {
            requestDataModel.setSupplier(stationModel.getSupplier());
        }
        if (!CommonUtils.isEmptyOrNull(stationModel.getOptType())) {
            requestDataModel.setOptType(stationModel.getOptType());
        }
        if (!CommonUtils.isEmptyOrNull(stationModel.getBusinessType())) {
            requestDataModel.setBusinessType(stationModel.getBusinessType());
        }
        return requestDataModel;
    }

    /**
     * Returns "bus" when TPIndexHelper.isCoach accepts businessType and "train" otherwise.
     */
    public static String getSearchTab(String businessType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 9751, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return (TPIndexHelper.isCoach(businessType) ? "bus" : "train");
    }

    /**
     * Filters stations to those whose country code equals countryCode, ignoring case. For example,
     * "gb" keeps a station coded "GB".
     */
    public static ArrayList<TrainPalStationModel> getStationList(ArrayList<TrainPalStationModel> innerStations, String countryCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{innerStations, countryCode}, null, changeQuickRedirect, true, 9752, new Class[]{ArrayList.class, String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // With no country code there is no filter, and the input list itself is returned, not a
        // copy.
        if (CommonUtils.isEmptyOrNull(countryCode)) {
            return innerStations;
        }
        ArrayList<TrainPalStationModel> returnStations = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(innerStations)) {
            for (int i = 0; i < innerStations.size(); i++) {
                TrainPalStationModel tmpData = innerStations.get(i);
                // Stations with an empty country code never match, so they are dropped whenever a
                // filter is given.
                if (!CommonUtils.isEmptyOrNull(tmpData.getCountryCode())) {
                    if (countryCode.equalsIgnoreCase(tmpData.getCountryCode())) {
                        returnStations.add(tmpData);
                    }
                }
            }
        }
        return returnStations;
    }

    /**
     * Reads the train history and reverses it so the last stored entry comes first. For from 1 and
     * 2 only non-null stations coded "GB" are kept.
     */
    public static ArrayList<TrainPalStationModel> getTrainRecentlyStationList(int from) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(from)}, null, changeQuickRedirect, true, 9747, new Class[]{Integer.TYPE}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> tmpList = TrainDBUtil.getRecentlyStationList();
        ArrayList<TrainPalStationModel> targetList = new ArrayList<>();
        // Codes 1 and 2 are the same ones getCountryCode maps to "GB". Every other code keeps the
        // whole history, null entries included.
        if (from == 1 || from == 2) {
            for (int i = 0; i < tmpList.size(); i++) {
                if (tmpList.get(i) != null && !StringUtil.emptyOrNull(tmpList.get(i).getCountryCode()) && tmpList.get(i).getCountryCode().equalsIgnoreCase("GB")) {
                    targetList.add(tmpList.get(i));
                }
            }
        } else {
            targetList.addAll(tmpList);
        }
        // Reversing after filtering keeps the order of the filtered entries. Stored [X(GB), Y(IT),
        // Z(GB)] with from 1 gives [Z, X].
        Collections.reverse(targetList);
        return targetList;
    }

    /**
     * Nineteen lookups with GB and IT IDs interleaved. The call order is the display order of what
     * survives addStationModels.
     */
    public static ArrayList<TrainPalStationModel> getUKDefaultStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9742, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<TrainPalStationModel> defaultStationList = new ArrayList<>();
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1608"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3909"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1683"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3901"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0280"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1503"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT3879"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT10076"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT1271"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0377"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT0354"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB0872"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1616"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB3179"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB1847"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("GB2886"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT10127"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT4345"));
        addStationModels(defaultStationList, TrainDBUtil.getStationModelById("IT4000"));
        return defaultStationList;
    }

    /**
     * Putting the literal first makes a null selectType give false, not an exception, and the
     * match ignores case. isAvoid, isDepart and isVia below follow the same rule.
     */
    public static boolean isArrive(String selectType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectType}, null, changeQuickRedirect, true, 9738, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "arrive".equalsIgnoreCase(selectType) ? true : false;
    }

    public static boolean isAvoid(String selectType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectType}, null, changeQuickRedirect, true, 9740, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "avoid".equalsIgnoreCase(selectType) ? true : false;
    }

    public static boolean isDepart(String selectType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectType}, null, changeQuickRedirect, true, 9737, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return ("depart".equalsIgnoreCase(selectType)) ? true : false;
    }

    public static boolean isVia(String selectType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectType}, null, changeQuickRedirect, true, 9739, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return ("via".equalsIgnoreCase(selectType)) ? true : false;
    }

    /**
     * Only from codes 1 and 2 map to "GB". Every other value, including ones outside 0 to 5, gives
     * an empty string.
     */
    public static String getCountryCode(int from) {
        switch (from) {
            case 0:
                return "";
            case 1:
                return "GB";
            case 2:
                return "GB";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            default:
                return "";
        }
    }

    /**
     * The from codes used in this class: 0 is normal, 1 favourite, 2 via/avoid and 3 CRN.
     * Favourite and via/avoid are the sources that getRequestDataModel limits to GB.
     */
    public static boolean isFromCRN(int from) {
        return (3 == from) ? true : false;
    }

    public static boolean isFromFavourite(int from) {
        return (1 == from) ? true : false;
    }

    public static boolean isFromNormal(int from) {
        return (0 == from) ? true : false;
    }

    public static boolean isFromViaAvoid(int from) {
        return (2 == from) ? true : false;
    }
}
