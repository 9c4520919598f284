/*
 * Builds the entry lists for a station picker's tabs: hot stations, hot routes, Eurostar, and one
 * tab each for the UK, France, Germany, Spain and Italy. Each tab method chains the same steps:
 * get up to four recent stations or routes, get the tab's fixed list by looking up location codes
 * through TrainDBUtil, wrap recent entries and then fixed entries in TPStationNavigationModel
 * objects tagged with a localized section title, and finally mark the entries that match the
 * current selection. Every method first hands its arguments to PatchProxy and returns the proxy's
 * result when it is supported. Each method also brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o using the same number. The only state is the static changeQuickRedirect.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPStationNavigationModel;
import com.eltatro.base.model.business.TPStationRouteModel;
import com.eltatro.base.model.others.TPStationRouteLocationCodeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.train.EuroStarUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPStationUtils {
    /**
     * UNITED KINGDOM countryCode is GB, not UK
     */
    public static final String COUNTRY_CODE_UK = "GB";
    /**
     * Country codes here are compared with station country codes by getStationsList, ignoring
     * case.
     */
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_DE = "DE";
    public static final String COUNTRY_CODE_ES = "ES";
    public static final String COUNTRY_CODE_IT = "IT";
    public static final String COUNTRY_CODE_EUROSTAR = "EUROSTAR";
    /**
     * Passed to every PatchProxy.proxy call below. When the proxy result reports isSupported, that
     * method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Appends hotRoutes onto recentRoutes in place and returns recentRoutes itself, so the
     * caller's list grows. For example, 2 recent and 5 hot routes give one list of 7, recent
     * first. recentRoutes must not be null.
     */
    public static List<TPStationNavigationModel> getAssembleAllRoutes(List<TPStationNavigationModel> recentRoutes, List<TPStationNavigationModel> hotRoutes) {
        AppMethodBeat.i(70904);
        // If the proxy reports isSupported, its result is cast and returned, and the rest of the
        // method is skipped. Every method in this class opens with this same pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recentRoutes, hotRoutes}, null, changeQuickRedirect, true, 9773,
                new Class[]{List.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            // AppMethodBeat.o runs on the early return as well, so each i call is paired with an o
            // call on every path.
            AppMethodBeat.o(70904);
            return patched;
        }
        recentRoutes.addAll(hotRoutes);
        AppMethodBeat.o(70904);
        return recentRoutes;
    }

    /**
     * Wraps recent stations, then the tab's fixed stations, as navigation entries with the recent
     * section first. Each helper builds its own new list, so an empty input only adds no entries.
     */
    public static List<TPStationNavigationModel> getAssembleAllStations(List<TrainPalStationModel> recentStations, List<TrainPalStationModel> hotStations) {
        AppMethodBeat.i(70903);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recentStations, hotStations}, null, changeQuickRedirect, true, 9772,
                new Class[]{List.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70903);
            return patched;
        }
        List<TPStationNavigationModel> navList = getAssembleRecentStations(recentStations);
        List<TPStationNavigationModel> hotList = getAssembleHotStations(hotStations);
        // navList is a fresh list from getAssembleRecentStations, so appending here leaves both
        // input station lists unchanged.
        navList.addAll(hotList);
        AppMethodBeat.o(70903);
        return navList;
    }

    /**
     * Creates one navigation entry per station, in input order, each tagged with the hot-stations
     * title. When isEmptyOrNull holds for the input, the result is a new empty list rather than
     * null.
     */
    public static List<TPStationNavigationModel> getAssembleHotStations(List<TrainPalStationModel> hotStationList) {
        AppMethodBeat.i(70902);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hotStationList}, null, changeQuickRedirect, true, 9771,
                new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70902);
            return patched;
        }
        List<TPStationNavigationModel> navList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(hotStationList)) {
            TrainPalStationModel stationModel;
            TPStationNavigationModel navModel;
            for (int i = 0; i < hotStationList.size(); i++) {
                stationModel = hotStationList.get(i);

                navModel = new TPStationNavigationModel();
                navModel.setStationModel(stationModel);
                // hot stations section title
                navModel.setIndexTag(TPI18nUtil.getString(2131766971));
                navList.add(navModel);
            }
        }
        AppMethodBeat.o(70902);
        return navList;
    }

    /**
     * Same shape as getAssembleHotStations; only the section title differs. Recent routes in
     * getRecentRoutes use this same title resource, so station and route recent sections share one
     * heading.
     */
    public static List<TPStationNavigationModel> getAssembleRecentStations(List<TrainPalStationModel> recentStationList) {
        AppMethodBeat.i(70901);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recentStationList}, null, changeQuickRedirect, true, 9770,
                new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70901);
            return patched;
        }
        List<TPStationNavigationModel> navList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(recentStationList)) {
            TrainPalStationModel stationModel;
            TPStationNavigationModel navModel;
            for (int i = 0; i < recentStationList.size(); i++) {
                stationModel = recentStationList.get(i);

                navModel = new TPStationNavigationModel();
                navModel.setStationModel(stationModel);
                // recent section title
                navModel.setIndexTag(TPI18nUtil.getString(2131769268));
                navList.add(navModel);
            }
        }
        AppMethodBeat.o(70901);
        return navList;
    }

    /**
     * Takes the four or fewer most recent stations across all countries, then keeps only those
     * EuroStarUtils accepts. The result can therefore be shorter than four, even empty, when
     * non-Eurostar stations fill the recent slots. The country tabs filter first and trim second.
     */
    public static List<TrainPalStationModel> getEurostarRecentStationList() {
        AppMethodBeat.i(70897);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9766, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70897);
            return patched;
        }
        List<TrainPalStationModel> recentStationList = getNearFourRecentlyStationsList();
        List<TrainPalStationModel> stationList = new ArrayList<>();
        TrainPalStationModel stationModel;
        // recentStationList is never null here, because getAllRecentlyStationsList always returns
        // a list.
        for (int i = 0; i < recentStationList.size(); i++) {
            stationModel = recentStationList.get(i);
            if (EuroStarUtils.isEuroStarStation(stationModel)) {
                stationList.add(stationModel);
            }
        }
        AppMethodBeat.o(70897);
        return stationList;
    }

    /**
     * Returns station models for the Eurostar location codes, in code order; codes the database
     * does not know are dropped.
     */
    public static List<TrainPalStationModel> getEurostarStationList() {
        AppMethodBeat.i(70886);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9755, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70886);
            return patched;
        }
        List<TrainPalStationModel> eurostarStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getEurostarLocationCodeList());
        AppMethodBeat.o(70886);
        return eurostarStationList;
    }

    /**
     * Builds the Eurostar tab: recent Eurostar stations, then all Eurostar stations, with matches
     * to selectedModel marked. A station present in both sections is marked in both.
     */
    public static List<TPStationNavigationModel> getEurostarTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70909);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9778,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70909);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getEurostarRecentStationList(), getEurostarStationList()), selectedModel);

        AppMethodBeat.o(70909);
        return datas;
    }


    /**
     * Returns station models for the France location code list, with unknown codes dropped.
     */
    public static List<TrainPalStationModel> getFranceStationList() {
        AppMethodBeat.i(70888);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9757, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70888);
            return patched;
        }
        List<TrainPalStationModel> franceStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getFranceLocationCodeList());
        AppMethodBeat.o(70888);
        return franceStationList;
    }

    /**
     * Builds the France tab. Recent entries are filtered to FR before being trimmed to four, so up
     * to four French stations always lead the list.
     */
    public static List<TPStationNavigationModel> getFranceTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70911);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9780,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70911);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_FR), getFranceStationList()), selectedModel);

        AppMethodBeat.o(70911);
        return datas;
    }

    /**
     * Returns station models for the Germany location code list, with unknown codes dropped.
     */
    public static List<TrainPalStationModel> getGermanyStationList() {
        AppMethodBeat.i(70890);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9759, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70890);
            return patched;
        }
        List<TrainPalStationModel> germanyStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getGermanyLocationCodeList());
        AppMethodBeat.o(70890);
        return germanyStationList;
    }

    /**
     * Builds the Germany tab. Same chain as the France tab, with recent stations filtered to DE.
     */
    public static List<TPStationNavigationModel> getGermanyTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70913);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9782,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70913);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_DE), getGermanyStationList()), selectedModel);

        AppMethodBeat.o(70913);
        return datas;
    }


    /**
     * Builds one route entry per hot route code pair, in list order. Unlike
     * getStationsListByLocationCodeList, a code missing from the database is not skipped, so a
     * route can carry a null from or to station.
     */
    public static List<TPStationNavigationModel> getHotRoutes() {
        AppMethodBeat.i(70900);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9769, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70900);
            return patched;
        }
        List<TPStationRouteLocationCodeModel> hotRouteLocationCodeList = TPLocationCodeUtils.getHotRouteStationLocationCodeList();
        List<TPStationNavigationModel> hotRouterList = new ArrayList<>();

        TPStationRouteLocationCodeModel locationCodeModel;
        TPStationNavigationModel navModel;
        TPStationRouteModel stationRouteModel;
        TrainPalStationModel startStationModel;
        TrainPalStationModel endStationModel;
        // The code list from TPLocationCodeUtils is iterated without a null check, so it must not
        // be null.
        for (int i = 0; i < hotRouteLocationCodeList.size(); i++) {
            locationCodeModel = hotRouteLocationCodeList.get(i);

            navModel = new TPStationNavigationModel();
            stationRouteModel = new TPStationRouteModel();

            // Hot routes get an ID built from both codes: from "AAA" and to "BBB" gives "AAA-BBB".
            // Recent routes reuse their stored ID instead.
            String ID = locationCodeModel.getFrom_code() + "-" + locationCodeModel.getTo_code();
            stationRouteModel.setID(ID);
            startStationModel = TrainDBUtil.getStationModelById(locationCodeModel.getFrom_code());
            endStationModel = TrainDBUtil.getStationModelById(locationCodeModel.getTo_code());

            stationRouteModel.setFromStationModel(startStationModel);
            stationRouteModel.setToStationModel(endStationModel);

            navModel.setStationRouteModel(stationRouteModel);
            // Marking the entry as a route makes getShowingAllStations compare from and to codes.
            // The station model stays unset on route entries.
            navModel.setRouteModel(true);
            // hot routes section title
            navModel.setIndexTag(TPI18nUtil.getString(2131766969));
            hotRouterList.add(navModel);
        }
        AppMethodBeat.o(70900);
        return hotRouterList;
    }

    /**
     * Builds the hot routes tab: up to four recent routes followed by every hot route. The append
     * goes into the list getRecentRoutes just built, so no shared list is modified.
     */
    public static List<TPStationNavigationModel> getHotRoutesTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70907);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9776,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70907);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllRoutes(getRecentRoutes(), getHotRoutes()), selectedModel);

        AppMethodBeat.o(70907);
        return datas;
    }

    /**
     * Returns station models for the hot station location codes, with unknown codes dropped.
     */
    public static List<TrainPalStationModel> getHotStationList() {
        AppMethodBeat.i(70884);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9753, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70884);
            return patched;
        }
        List<TrainPalStationModel> hotstationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getHotStationLocationCodeList());
        AppMethodBeat.o(70884);
        return hotstationList;
    }

    /**
     * Uses the unfiltered recent list, so recent stations of any country head the hot stations
     * tab.
     */
    public static List<TPStationNavigationModel> getHotStationsTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70906);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9775,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70906);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(), getHotStationList()), selectedModel);

        AppMethodBeat.o(70906);
        return datas;
    }

    public static List<TrainPalStationModel> getItalyStationList() {
        AppMethodBeat.i(70887);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9756, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70887);
            return patched;
        }
        List<TrainPalStationModel> italyStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getItalyLocationCodeList());
        AppMethodBeat.o(70887);
        return italyStationList;
    }

    /**
     * Builds the Italy tab. Same chain as the France tab, with recent stations filtered to IT.
     */
    public static List<TPStationNavigationModel> getItalyTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70910);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9779,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70910);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_IT), getItalyStationList()), selectedModel);

        AppMethodBeat.o(70910);
        return datas;
    }

    /**
     * Reverses the stored recent-route list in place and keeps its first four, which are the last
     * four stored entries with the last one first. For example, stored R1..R6 gives R6, R5, R4,
     * R3. A null or empty source gives a new empty list.
     */
    public static List<TPStationRouteLocationCodeModel> getNearFourRecentlyRouteLocationCodeList() {
        AppMethodBeat.i(70898);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9767, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TPStationRouteLocationCodeModel> patched = (List<TPStationRouteLocationCodeModel>) proxyResult.result;
            AppMethodBeat.o(70898);
            return patched;
        }
        List<TPStationRouteLocationCodeModel> recentLocationCodeList = TrainDBUtil.getRecentlyRouteLocationCodeList();
        List<TPStationRouteLocationCodeModel> modifyList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(recentLocationCodeList)) {
            // With fewer than four entries, the reversed source list itself is returned, not a
            // copy: stored R1..R3 comes back as R3, R2, R1.
            if (recentLocationCodeList.size() < 4) {
                Collections.reverse(recentLocationCodeList);
                modifyList = recentLocationCodeList;
            } else {
                Collections.reverse(recentLocationCodeList);
                for (int i = 0; i < 4; i++) {
                    modifyList.add(recentLocationCodeList.get(i));
                }
            }
        }
        AppMethodBeat.o(70898);
        return modifyList;
    }

    /**
     * Applies the same reverse-and-take-four rule as for routes, but across all recent stations.
     * No emptiness check is needed: an empty list reverses to itself and is returned.
     */
    public static List<TrainPalStationModel> getNearFourRecentlyStationsList() {
        AppMethodBeat.i(70895);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9764, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70895);
            return patched;
        }
        List<TrainPalStationModel> recentStationList = getAllRecentlyStationsList();

        List<TrainPalStationModel> modifyList = new ArrayList<>();
        if (recentStationList.size() < 4) {
            // Collections.reverse reorders the list returned by getAllRecentlyStationsList, which
            // may be the database helper's own list.
            Collections.reverse(recentStationList);
            modifyList = recentStationList;
        } else {
            Collections.reverse(recentStationList);
            for (int i = 0; i < 4; i++) {
                modifyList.add(recentStationList.get(i));
            }
        }
        AppMethodBeat.o(70895);
        return modifyList;
    }

    /**
     * Turns up to four recent route code pairs into route entries tagged with the recent title,
     * looking up both stations by code. A missing station stays null, and getShowingAllStations
     * then never marks that route.
     */
    public static List<TPStationNavigationModel> getRecentRoutes() {
        AppMethodBeat.i(70899);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9768, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70899);
            return patched;
        }
        List<TPStationRouteLocationCodeModel> recentLocationCodeList = getNearFourRecentlyRouteLocationCodeList();
        List<TPStationNavigationModel> recentRouterList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(recentLocationCodeList)) {
            TPStationRouteLocationCodeModel locationCodeModel;
            TPStationNavigationModel navModel;
            TPStationRouteModel stationRouteModel;
            TrainPalStationModel startStationModel;
            TrainPalStationModel endStationModel;
            for (int i = 0; i < recentLocationCodeList.size(); i++) {
                locationCodeModel = recentLocationCodeList.get(i);

                navModel = new TPStationNavigationModel();
                stationRouteModel = new TPStationRouteModel();

                // The stored ID is taken as is; it is not rebuilt from the two codes.
                stationRouteModel.setID(locationCodeModel.getID());
                startStationModel = TrainDBUtil.getStationModelById(locationCodeModel.getFrom_code());
                endStationModel = TrainDBUtil.getStationModelById(locationCodeModel.getTo_code());

                stationRouteModel.setFromStationModel(startStationModel);
                stationRouteModel.setToStationModel(endStationModel);

                navModel.setStationRouteModel(stationRouteModel);
                navModel.setRouteModel(true);
                // recent section title
                navModel.setIndexTag(TPI18nUtil.getString(2131769268));
                recentRouterList.add(navModel);
            }
        }
        AppMethodBeat.o(70899);
        return recentRouterList;
    }

    /**
     * Marks, in place, each entry whose location codes match selectedNavModel, and returns the
     * same list. It only ever sets selected to true, so flags already set stay set. Nothing is
     * marked when isEmptyOrNull holds for the list or the selection is null.
     */
    public static List<TPStationNavigationModel> getShowingAllStations(List<TPStationNavigationModel> stationNavigationModels, TPStationNavigationModel selectedNavModel) {
        AppMethodBeat.i(70905);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationNavigationModels, selectedNavModel}, null, changeQuickRedirect, true, 9774,
                new Class[]{List.class, TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70905);
            return patched;
        }
        if (!CommonUtils.isEmptyOrNull(stationNavigationModels) && selectedNavModel != null) {
            TPStationNavigationModel temNavModel;
            TPStationRouteModel temRouterModel;
            TrainPalStationModel temSationModel;

            for (int i = 0; i < stationNavigationModels.size(); i++) {
                temNavModel = stationNavigationModels.get(i);
                temSationModel = temNavModel.getStationModel();
                temRouterModel = temNavModel.getStationRouteModel();

                // Route entries match when both from and to codes equal the selection's, ignoring
                // case: selected AAA to BBB matches aaa to bbb but not BBB to AAA. Routes with a
                // null end station are passed over. When a route entry is reached, the selection
                // must hold a route model with both stations set.
                if (temNavModel.isRouteModel()) {

                    if (temRouterModel.getFromStationModel() != null && temRouterModel.getToStationModel() != null
                            && CommonUtils.getNotNullString(selectedNavModel.getStationRouteModel().getFromStationModel().getLocationCode())
                            .equalsIgnoreCase(temRouterModel.getFromStationModel().getLocationCode())
                            && (selectedNavModel.getStationRouteModel().getToStationModel().getLocationCode())
                            .equalsIgnoreCase(temRouterModel.getToStationModel().getLocationCode())) {
                        // Both ends must match; matching only the from code or only the to code
                        // leaves the entry unmarked.
                        temNavModel.setSelected(true);
                    }
                } else {
                    // Station entries compare only location codes, ignoring case. Here the
                    // selection must hold a station model, and so must the entry.
                    if (CommonUtils.getNotNullString(selectedNavModel.getStationModel().getLocationCode())
                            .equalsIgnoreCase(temSationModel.getLocationCode())) {
                        temNavModel.setSelected(true);
                    }
                }
            }
        }
        AppMethodBeat.o(70905);
        return stationNavigationModels;
    }

    /**
     * Returns station models for the Spain location code list, with unknown codes dropped.
     */
    public static List<TrainPalStationModel> getSpainStationList() {
        AppMethodBeat.i(70889);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9758, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70889);
            return patched;
        }
        List<TrainPalStationModel> spainStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getSpainLocationCodeList());
        AppMethodBeat.o(70889);
        return spainStationList;
    }

    /**
     * Builds the Spain tab. Same chain as the France tab, with recent stations filtered to ES.
     */
    public static List<TPStationNavigationModel> getSpainTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70912);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9781,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70912);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_ES), getSpainStationList()), selectedModel);

        AppMethodBeat.o(70912);
        return datas;
    }

    /**
     * Keeps stations whose country code equals countryCode ignoring case, in input order; for
     * example, "gb" keeps a station coded "GB". When isEmptyOrNull holds for either input, the
     * result is a new empty list.
     */
    public static List<TrainPalStationModel> getStationsList(List<TrainPalStationModel> stationModelList, String countryCode) {
        AppMethodBeat.i(70892);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModelList, countryCode}, null, changeQuickRedirect, true, 9761,
                new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70892);
            return patched;
        }
        TrainPalStationModel stationModel;
        List<TrainPalStationModel> countryStationList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(countryCode) && !CommonUtils.isEmptyOrNull(stationModelList)) {
            for (int i = 0; i < stationModelList.size(); i++) {
                stationModel = stationModelList.get(i);
                if (countryCode.equalsIgnoreCase(stationModel.getCountryCode())) {
                    countryStationList.add(stationModel);
                }
            }
        }
        AppMethodBeat.o(70892);
        return countryStationList;
    }

    /**
     * Looks up each code with TrainDBUtil.getStationModelById and drops codes that return null.
     * The result can be shorter than the input but keeps its order: codes A, B, C with B unknown
     * give stations for A and C only.
     */
    public static List<TrainPalStationModel> getStationsListByLocationCodeList(List<String> locationCodeList) {
        AppMethodBeat.i(70891);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locationCodeList}, null, changeQuickRedirect, true, 9760,
                new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70891);
            return patched;
        }
        List<TrainPalStationModel> stationModelList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(locationCodeList)) {
            TrainPalStationModel stationModel;
            for (int i = 0; i < locationCodeList.size(); i++) {
                stationModel = TrainDBUtil.getStationModelById(locationCodeList.get(i));
                if (stationModel != null) {
                    stationModelList.add(stationModel);
                }
            }
        }
        AppMethodBeat.o(70891);
        return stationModelList;
    }

    /**
     * Returns station models for the UK location code list, with unknown codes dropped.
     */
    public static List<TrainPalStationModel> getUKStationList() {
        AppMethodBeat.i(70885);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9754, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70885);
            return patched;
        }
        List<TrainPalStationModel> ukStationList = getStationsListByLocationCodeList(TPLocationCodeUtils.getUKLocationCodeList());
        AppMethodBeat.o(70885);
        return ukStationList;
    }

    /**
     * Builds the UK tab. Recent stations are filtered by COUNTRY_CODE_UK, so stations must carry
     * GB as their country code to appear in that section.
     */
    public static List<TPStationNavigationModel> getUKTabDatas(TPStationNavigationModel selectedModel) {
        AppMethodBeat.i(70908);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedModel}, null, changeQuickRedirect, true, 9777,
                new Class[]{TPStationNavigationModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPStationNavigationModel> patched = (List<TPStationNavigationModel>) proxyResult.result;
            AppMethodBeat.o(70908);
            return patched;
        }
        List<TPStationNavigationModel> datas;

        datas = getShowingAllStations(getAssembleAllStations(getNearFourRecentlyStationsList(COUNTRY_CODE_UK), getUKStationList()), selectedModel);

        AppMethodBeat.o(70908);
        return datas;
    }

    /**
     * Returns the database helper's recent-station list when it has entries, otherwise a new empty
     * list, so the result is never null. Callers that reverse it reorder the returned list itself.
     */
    public static List<TrainPalStationModel> getAllRecentlyStationsList() {
        AppMethodBeat.i(70893);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9762, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70893);
            return patched;
        }
        List<TrainPalStationModel> stationList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(TrainDBUtil.getRecentlyStationList())) {
            stationList = TrainDBUtil.getRecentlyStationList();
        }
        AppMethodBeat.o(70893);
        return stationList;
    }

    /**
     * Narrows the recent stations to one country through getStationsList. The result is always a
     * new list, so reversing it later leaves the source list unchanged.
     */
    public static List<TrainPalStationModel> getAllRecentlyStationsList(String countryCode) {
        AppMethodBeat.i(70894);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 9763,
                new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70894);
            return patched;
        }
        List<TrainPalStationModel> stationList = getStationsList(getAllRecentlyStationsList(), countryCode);
        AppMethodBeat.o(70894);
        return stationList;
    }

    /**
     * Country-filtered form of getNearFourRecentlyStationsList: filter first, then take the last
     * four, last first. For example, eight recent stations of which three are French give, for FR,
     * those three in reverse order.
     */
    public static List<TrainPalStationModel> getNearFourRecentlyStationsList(String countryCode) {
        AppMethodBeat.i(70896);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{countryCode}, null, changeQuickRedirect, true, 9765,
                new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalStationModel> patched = (List<TrainPalStationModel>) proxyResult.result;
            AppMethodBeat.o(70896);
            return patched;
        }
        List<TrainPalStationModel> recentStationList = getAllRecentlyStationsList(countryCode);

        List<TrainPalStationModel> modifyList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(recentStationList)) {
            if (recentStationList.size() < 4) {
                Collections.reverse(recentStationList);
                // Fewer than four matches: the filtered list is returned reversed. It is a new
                // list from getStationsList, so no shared list is changed.
                modifyList = recentStationList;
            } else {
                Collections.reverse(recentStationList);
                for (int i = 0; i < 4; i++) {
                    modifyList.add(recentStationList.get(i));
                }
            }
        }
        AppMethodBeat.o(70896);
        return modifyList;
    }
}
