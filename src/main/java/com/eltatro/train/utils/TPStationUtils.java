/*
 * Builds the station and route lists shown in the station picker's tabs: hot stations, hot routes,
 * UK, Eurostar, Italy, France, Spain and Germany. Fixed location-code lists from
 * TPLocationCodeUtils and recent history from TrainDBUtil are turned into station models. Recent
 * items are reversed and cut to four, and each item is wrapped in a TPStationNavigationModel
 * tagged with a localized section title. The *TabDatas methods put recent entries ahead of the
 * full list, then flag the entries that match the current selection. Every method first asks
 * ASMUtils.getInterface for a handler and, if one exists, returns that handler's result instead.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.buiness.base.TPStationRouteModel;
import com.eltatro.train.model.others.TPStationRouteLocationCodeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPStationUtils {

    public static final String COUNTRY_CODE_EUROSTAR = "EUROSTAR";
    public static final String COUNTRY_CODE_IT = "IT";
    public static final String COUNTRY_CODE_ES = "ES";
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_DE = "DE";
    /**
     * The UK tab filters recent stations by "GB", not "UK", because this value is compared
     * case-insensitively with each station's country code in getStationsList.
     */
    public static final String COUNTRY_CODE_UK = "GB";

    public static List<TrainPalStationModel> getHotStationList() {

        // Every method opens with this check, using its own index from 1 to 30 and passing its
        // arguments in the Object array. Renumbering methods or changing parameters therefore
        // changes what a registered handler receives.
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 1) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 1).accessFunc(1, new Object[]{}, null);/*92e0b54870482f5bd62522af67c693a5*/
        }
        // Codes that have no row in the station database are dropped by the shared helper, so the
        // hot list can be shorter than the code list.
        List<String> hotStationLocationCodeList = TPLocationCodeUtils.getHotStationLocationCodeList();
        return getStationsListByLocationCodeList(hotStationLocationCodeList);
    }

    public static List<TrainPalStationModel> getUKStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 2) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 2).accessFunc(2, new Object[]{}, null);/*6efbb4725e12fefe4486313d3426b2f2*/
        }
        List<String> ukLocationCodeList = TPLocationCodeUtils.getUKLocationCodeList();
        return getStationsListByLocationCodeList(ukLocationCodeList);
    }

    public static List<TrainPalStationModel> getEurostarStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 3) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 3).accessFunc(3, new Object[]{}, null);/*9a74af2a5e3806722499de850d1dbf17*/
        }
        List<String> eurostarLocationCodeList = TPLocationCodeUtils.getEurostarLocationCodeList();
        return getStationsListByLocationCodeList(eurostarLocationCodeList);
    }

    public static List<TrainPalStationModel> getItalyStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 4) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 4).accessFunc(4, new Object[]{}, null);/*9675caa19ed3c53fcc4db9c8911dba31*/
        }
        List<String> italyLocationCodeList = TPLocationCodeUtils.getItalyLocationCodeList();
        return getStationsListByLocationCodeList(italyLocationCodeList);
    }

    public static List<TrainPalStationModel> getFranceStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 5) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 5).accessFunc(5, new Object[]{}, null);/*cb1532c6d6cb0a920d629a7b6d33d058*/
        }
        List<String> franceLocationCodeList = TPLocationCodeUtils.getFranceLocationCodeList();
        return getStationsListByLocationCodeList(franceLocationCodeList);
    }

    public static List<TrainPalStationModel> getSpainStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 6) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 6).accessFunc(6, new Object[]{}, null);/*35d7b81ffa785bd272bfea558db4b1a0*/
        }
        List<String> spainLocationCodeList = TPLocationCodeUtils.getSpainLocationCodeList();
        return getStationsListByLocationCodeList(spainLocationCodeList);
    }

    public static List<TrainPalStationModel> getGermanyStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 7) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 7).accessFunc(7, new Object[]{}, null);/*fa88972683bdb20ed40045f2836373aa*/
        }
        List<String> germanyLocationCodeList = TPLocationCodeUtils.getGermanyLocationCodeList();
        return getStationsListByLocationCodeList(germanyLocationCodeList);
    }

    public static List<TrainPalStationModel> getStationsListByLocationCodeList(List<String> locationCodeList) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 8) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 8).accessFunc(8, new Object[]{locationCodeList}, null);/*6a48640ba62ad9bc8c2665cf4205dced*/
        }
        // A new list is always returned, even for null or empty input, so callers never receive
        // null from the local path.
        List<TrainPalStationModel> datas = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(locationCodeList)) {
            for (int i = 0; i < locationCodeList.size(); i++) {

                String locationCode = locationCodeList.get(i);
                // Each code needs its own database lookup. An unknown code returns null and is
                // skipped, so input order and any duplicate codes are kept in the result.
                TrainPalStationModel stationModelById = TrainDBUtil.getStationModelById(locationCode);
                if (stationModelById != null) {
                    datas.add(stationModelById);
                }
            }
        }
        return datas;
    }

    public static List<TrainPalStationModel> getStationsList(List<TrainPalStationModel> trainPalStationModels, String countryCode) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 9) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 9).accessFunc(9, new Object[]{trainPalStationModels, countryCode}, null);/*183c49ab50a38fe998c5cbd4fc77d5c6*/
        }
        List<TrainPalStationModel> datas = new ArrayList<>();
        // A null or empty country code or station list gives an empty result rather than null.
        if (!CommonUtils.isEmptyOrNull(countryCode) && !CommonUtils.isEmptyOrNull(trainPalStationModels)) {
            for (int i = 0; i < trainPalStationModels.size(); i++) {

                TrainPalStationModel trainPalStationModel = trainPalStationModels.get(i);
                // Matching ignores case, so "gb" matches "GB". A station with a null country code
                // never matches, because equalsIgnoreCase(null) is false.
                if (countryCode.equalsIgnoreCase(trainPalStationModel.getCountryCode())) {
                    datas.add(trainPalStationModel);
                }
            }
        }
        return datas;
    }

    public static List<TrainPalStationModel> getAllRecentlyStationsList() {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 10) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 10).accessFunc(10, new Object[]{}, null);/*9171d148c0dbeb353945cd95addd684b*/
        }
        List<TrainPalStationModel> datas = new ArrayList<>();
        // The database is queried twice when it has rows. When it returns null or an empty list,
        // the fresh empty list is returned instead.
        if (!CommonUtils.isEmptyOrNull(TrainDBUtil.getRecentlyStationList())) {
            datas = TrainDBUtil.getRecentlyStationList();
        }
        return datas;
    }

    public static List<TrainPalStationModel> getAllRecentlyStationsList(String countryCode) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 11) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 11).accessFunc(11, new Object[]{countryCode}, null);/*21991aa567695130cafdf8ad570293f4*/
        }
        // Filtering keeps the stored order. The four-item cut happens afterwards in
        // getNearFourRecentlyStationsList(String).
        return getStationsList(getAllRecentlyStationsList(),countryCode);
    }

    public static List<TrainPalStationModel> getNearFourRecentlyStationsList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 12) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 12).accessFunc(12, new Object[]{}, null);/*24764ba897d5166cac0dddd5d52fd951*/
        }
        // getAllRecentlyStationsList never returns null, so this overload needs no empty check
        // before calling size().
        List<TrainPalStationModel> result = getAllRecentlyStationsList();
        List<TrainPalStationModel> results = new ArrayList<>();
        //处理成显示的逆序排列，并取前4个
        if (result.size() < 4) {
            // Collections.reverse reorders the list returned from the database in place. With
            // fewer than four items, that same reversed object is returned.
            Collections.reverse(result);
            results = result;
        } else {
            // Example: stored [A, B, C, D, E] is reversed to [E, D, C, B, A], and then E, D, C and
            // B are copied out.
            Collections.reverse(result);
            for (int i = 0; i < 4; i++) {
                results.add(result.get(i));
            }
        }
        return results;
    }

    public static List<TrainPalStationModel> getNearFourRecentlyStationsList(String countryCode) {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 13) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 13).accessFunc(13, new Object[]{countryCode}, null);/*a402faafc2bf683148e6ed15b62c05e8*/
        }
        // The country filter runs before the four-item cut. Example: stored [FR1, GB1, FR2, GB2]
        // with "FR" filters to [FR1, FR2] and returns [FR2, FR1], even when newer stations belong
        // to other countries.
        List<TrainPalStationModel> result = getAllRecentlyStationsList(countryCode);
        List<TrainPalStationModel> results = new ArrayList<>();
        //处理成显示的逆序排列，并取前4个
        if (!CommonUtils.isEmptyOrNull(result)) {

            if (result.size() < 4) {
                Collections.reverse(result);
                results = result;
            } else {
                Collections.reverse(result);
                for (int i = 0; i < 4; i++) {
                    results.add(result.get(i));
                }
            }
        }

        return results;
    }

    public static List<TrainPalStationModel> getEurostarRecentStationList() {

        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 14) != null) {
            return (List<TrainPalStationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 14).accessFunc(14, new Object[]{}, null);/*9005fd88fd52e65d3b9a027a081f5485*/
        }
        // Here the cut runs before the Eurostar filter. If only one of the four newest stations
        // passes EuroStarUtils.isEuroStarStation, one station is returned, even when older
        // Eurostar stations exist.
        List<TrainPalStationModel> euroStarRecentList = getNearFourRecentlyStationsList();
        List<TrainPalStationModel> results = new ArrayList<>();
        for (int i = 0; i < euroStarRecentList.size(); i++) {
            TrainPalStationModel stationModel = euroStarRecentList.get(i);
            if (EuroStarUtils.isEuroStarStation(stationModel)) {
                results.add(stationModel);
            }
        }
        return results;
    }

    public static List<TPStationRouteLocationCodeModel> getNearFourRecentlyRouteLocationCodeList() {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 15) != null) {
            return (List<TPStationRouteLocationCodeModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 15).accessFunc(15, new Object[]{}, null);/*9fd589299cc47c564e74cf0f3328c36f*/
        }
        // Route history records hold only from and to codes. They get the same
        // reverse-and-take-four treatment as stations, and a null or empty result gives an empty
        // list.
        List<TPStationRouteLocationCodeModel> result = TrainDBUtil.getRecentlyRouteLocationCodeList();
        List<TPStationRouteLocationCodeModel> results = new ArrayList<>();
        //处理成显示的逆序排列，并取前4个
        if (!CommonUtils.isEmptyOrNull(result)) {
            if (result.size() < 4) {
                Collections.reverse(result);
                results = result;
            } else {
                Collections.reverse(result);
                for (int i = 0; i < 4; i++) {
                    results.add(result.get(i));
                }
            }
        }
        return results;
    }

    public static List<TPStationNavigationModel> getRecentRoutes() {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 16) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 16).accessFunc(16, new Object[]{}, null);/*4a98d1d21ae5ad5c06bc271af23f3ce0*/
        }
        List<TPStationRouteLocationCodeModel> modelList = getNearFourRecentlyRouteLocationCodeList();
        List<TPStationNavigationModel> recentRoutes = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(modelList)) {
            for (int i = 0; i < modelList.size(); i++) {
                TPStationRouteLocationCodeModel stationRouteLocationCodeModel = modelList.get(i);
                TPStationNavigationModel stationNavigationModel = new TPStationNavigationModel();

                TPStationRouteModel routeModel = new TPStationRouteModel();
                // The record's stored ID is reused. Either station can be null when its code is
                // not in the database, and getShowingAllStations then skips that entry when
                // matching the selection.
                routeModel.setID(stationRouteLocationCodeModel.getID());
                routeModel.setFromStationModel(TrainDBUtil.getStationModelById(stationRouteLocationCodeModel.getFrom_code()));
                routeModel.setToStationModel(TrainDBUtil.getStationModelById(stationRouteLocationCodeModel.getTo_code()));

                stationNavigationModel.setStationRouteModel(routeModel);
                // The route flag makes getShowingAllStations compare from and to codes instead of
                // reading a station model.
                stationNavigationModel.setRouteModel(true);
                stationNavigationModel.setIndexTag(TPI18nUtil.getString(R.string.key_train_recent));

                recentRoutes.add(stationNavigationModel);

            }
        }

        return recentRoutes;
    }

    public static List<TPStationNavigationModel> getHotRoutes() {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 17) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 17).accessFunc(17, new Object[]{}, null);/*4d03ab43b704305cd4d17fec7d3d7371*/
        }
        // Unlike the recent routes, this list is iterated with no empty check.
        List<TPStationRouteLocationCodeModel> modelList = TPLocationCodeUtils.getHotRouteStationLocationCodeList();
        List<TPStationNavigationModel> recentRoutes = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            TPStationRouteLocationCodeModel stationRouteLocationCodeModel = modelList.get(i);
            TPStationNavigationModel stationNavigationModel = new TPStationNavigationModel();

            TPStationRouteModel routeModel = new TPStationRouteModel();
            // These routes have no stored ID, so one is built from the codes. Example: from "AAA"
            // to "BBB" gives "AAA-BBB".
            routeModel.setID(stationRouteLocationCodeModel.getFrom_code() + "-" + stationRouteLocationCodeModel.getTo_code());
            routeModel.setFromStationModel(TrainDBUtil.getStationModelById(stationRouteLocationCodeModel.getFrom_code()));
            routeModel.setToStationModel(TrainDBUtil.getStationModelById(stationRouteLocationCodeModel.getTo_code()));

            stationNavigationModel.setStationRouteModel(routeModel);
            stationNavigationModel.setRouteModel(true);
            stationNavigationModel.setIndexTag(TPI18nUtil.getString(R.string.key_train_hot_routes));

            recentRoutes.add(stationNavigationModel);
        }

        return recentRoutes;
    }

    public static List<TPStationNavigationModel> getAssembleRecentStations(List<TrainPalStationModel> trainPalStationModelList) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 18) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 18).accessFunc(18, new Object[]{trainPalStationModelList}, null);/*0524f5418701f104ec6b236268b791c6*/
        }
        List<TPStationNavigationModel> datas = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(trainPalStationModelList)) {

            for (int i = 0; i < trainPalStationModelList.size(); i++) {
                TrainPalStationModel stationModel = trainPalStationModelList.get(i);
                TPStationNavigationModel stationNavigationModel = new TPStationNavigationModel();
                // setRouteModel is not called for station entries, unlike route entries.
                // getShowingAllStations relies on this flag to choose its comparison.
                stationNavigationModel.setStationModel(stationModel);
                // Every entry carries the localized "recent" string as its index tag. Hot entries
                // get the hot-stations string instead, which is how the two groups differ once
                // they are merged.
                stationNavigationModel.setIndexTag(TPI18nUtil.getString(R.string.key_train_recent));
                datas.add(stationNavigationModel);
            }
        }
        return datas;
    }

    public static List<TPStationNavigationModel> getAssembleHotStations(List<TrainPalStationModel> trainPalStationModelList) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 19) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 19).accessFunc(19, new Object[]{trainPalStationModelList}, null);/*40fac1346468340c340580869274b6b3*/
        }
        List<TPStationNavigationModel> datas = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(trainPalStationModelList)) {

            for (int i = 0; i < trainPalStationModelList.size(); i++) {
                TrainPalStationModel stationModel = trainPalStationModelList.get(i);
                TPStationNavigationModel stationNavigationModel = new TPStationNavigationModel();
                stationNavigationModel.setStationModel(stationModel);
                stationNavigationModel.setIndexTag(TPI18nUtil.getString(R.string.key_train_hot_stations));
                datas.add(stationNavigationModel);
            }
        }
        return datas;
    }

    public static List<TPStationNavigationModel> getAssembleAllStations(List<TrainPalStationModel> recentLists, List<TrainPalStationModel> hotLists) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 20) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 20).accessFunc(20, new Object[]{recentLists, hotLists}, null);/*71f4a2d658f8791438ac323510c2a41d*/
        }
        // getAssembleRecentStations returns a new list, so appending hot entries leaves the
        // caller's lists untouched. Example: 2 recent plus 10 hot stations give 12 entries, with
        // the first 2 tagged recent.
        List<TPStationNavigationModel> assembleRecentStations = getAssembleRecentStations(recentLists);
        assembleRecentStations.addAll(getAssembleHotStations(hotLists));
        return assembleRecentStations;
    }

    public static List<TPStationNavigationModel> getAssembleAllRoutes(List<TPStationNavigationModel> recentRoutes, List<TPStationNavigationModel> hotList) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 21) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 21).accessFunc(21, new Object[]{recentRoutes, hotList}, null);/*9f91a680d831d67b9e1144e917d6ad80*/
        }
        // The hot routes are appended into recentRoutes itself, and that same list is returned, so
        // the caller's list grows. The tab method passes freshly built lists.
        recentRoutes.addAll(hotList);
        return recentRoutes;
    }

    public static List<TPStationNavigationModel> getShowingAllStations(List<TPStationNavigationModel> lists, TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 22) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 22).accessFunc(22, new Object[]{lists, selectedModel}, null);/*71970695b3ee7796d9f0012bd299101d*/
        }
        // A null or empty list, or a null selectedModel, returns the input list as it is, with no
        // flags changed.
        if (!CommonUtils.isEmptyOrNull(lists)) {
            if (selectedModel != null) {

                for (int i = 0; i < lists.size(); i++) {
                    TPStationNavigationModel stationNavigationModel = lists.get(i);
                    TrainPalStationModel stationModel = stationNavigationModel.getStationModel();
                    TPStationRouteModel routeModel = stationNavigationModel.getStationRouteModel();
                    // Entries are only ever set to selected, never cleared. Flags therefore
                    // survive on reused models, but each tab method builds new models per call.
                    if (stationNavigationModel.isRouteModel()) {

                        // A route entry with a missing from or to station is skipped. Otherwise
                        // both codes must match, ignoring case. This branch expects selectedModel
                        // to carry a route model with both stations.
                        if (routeModel.getFromStationModel() != null && routeModel.getToStationModel() != null
                                && CommonUtils.getNotNullString(selectedModel.getStationRouteModel().getFromStationModel().getLocationCode()).equalsIgnoreCase(routeModel.getFromStationModel().getLocationCode())
                                && selectedModel.getStationRouteModel().getToStationModel().getLocationCode().equalsIgnoreCase(routeModel.getToStationModel().getLocationCode())) {
                            stationNavigationModel.setSelected(true);
                        }

                    } else {
                        // Station entries compare location codes only, so this branch expects
                        // selectedModel to carry a station model. A station that appears in both
                        // the recent and hot groups gets both entries marked.
                        if (CommonUtils.getNotNullString(selectedModel.getStationModel().getLocationCode()).equalsIgnoreCase(stationModel.getLocationCode())) {
                            stationNavigationModel.setSelected(true);
                        }
                    }
                }
            }
        }
        return lists;
    }

    public static List<TPStationNavigationModel> getHotStationsTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 23) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 23).accessFunc(23, new Object[]{selectedModel}, null);/*9c04638a026cc6c161727948d548d294*/
        }
        // The hot tab takes the four newest recent stations from any country, then all hot
        // stations.
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(),getHotStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getHotRoutesTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 24) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 24).accessFunc(24, new Object[]{selectedModel}, null);/*620a44781aa97ebee3e0f2774e25d29d*/
        }
        // Recent routes come first, then hot routes, and both are matched against the selected
        // route's from and to codes.
        List<TPStationNavigationModel> datas = getAssembleAllRoutes(getRecentRoutes(), getHotRoutes());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getUKTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 25) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 25).accessFunc(25, new Object[]{selectedModel}, null);/*8262df2771d4d0a8fe91af1e38b25f0c*/
        }
        // The UK recent entries are the four newest recent stations whose country code equals
        // "GB", followed by every UK station found in the database.
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_UK), getUKStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getEurostarTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 26) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 26).accessFunc(26, new Object[]{selectedModel}, null);/*61d9b9cb727fc2dc04033be3f595aad8*/
        }
        // The Eurostar tab is the only station tab that selects recent entries with EuroStarUtils
        // instead of a country code.
        List<TPStationNavigationModel> datas = getAssembleAllStations(getEurostarRecentStationList(), getEurostarStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getItalyTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 27) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 27).accessFunc(27, new Object[]{selectedModel}, null);/*bfb6dc70071fcc6a734576e57f7cf276*/
        }
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_IT), getItalyStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getFranceTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 28) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 28).accessFunc(28, new Object[]{selectedModel}, null);/*dbe14064314e49ca26dba5098d2691e9*/
        }
        // The France, Spain, Italy and Germany tabs follow the UK pattern, each with its own
        // country code and fixed code list.
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_FR), getFranceStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getSpainTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 29) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 29).accessFunc(29, new Object[]{selectedModel}, null);/*24d41003f3e36121b2c8824b666060f8*/
        }
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_ES), getSpainStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }

    public static List<TPStationNavigationModel> getGermanyTabDatas(TPStationNavigationModel selectedModel) {
        if (ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 30) != null) {
            return (List<TPStationNavigationModel> ) ASMUtils.getInterface("0618a91444a5294e2dfa1abec1c2045c", 30).accessFunc(30, new Object[]{selectedModel}, null);/*ac1c3eb897d8a7260884204bb193e376*/
        }
        // The Germany tab uses "DE". As with every tab, a fresh list is built per call and the
        // selection is marked on it.
        List<TPStationNavigationModel> datas = getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_DE), getGermanyStationList());
        List<TPStationNavigationModel> showingAllStations = getShowingAllStations(datas, selectedModel);
        return showingAllStations;
    }



}
