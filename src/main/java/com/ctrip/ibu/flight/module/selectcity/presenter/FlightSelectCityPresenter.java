/*
 * Drives a flight city picker: it fills the hot-city panel, builds the location and recent-history
 * section, tracks the typed keyword, and turns keyword searches into point-of-interest results for
 * the view. Hot cities come from a shared static cache in FlightStaticValue or, on a miss, from a
 * network request whose result fills that cache; either way doHotCities rebuilds the panel.
 * History is read through FlightStoreManager, and older city-only entries are moved into POI
 * models as they are read. Searches run in two steps: onTaskStart builds the request from a
 * keyword, and onTaskStop maps the response into a FlightPoiCityViewModel. Each method that
 * touches view checks it for null first.
 */
package com.ctrip.ibu.flight.module.selectcity.presenter;

import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.HotCity;
import com.ctrip.ibu.flight.business.jmodel.PoiChildResult;
import com.ctrip.ibu.flight.business.jmodel.PoiResult;
import com.ctrip.ibu.flight.business.jresponse.FlightHotCityResponse;
import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse;
import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.business.model.FlightHistoryCitySectionItem;
import com.ctrip.ibu.flight.business.model.FlightPoiModel;
import com.ctrip.ibu.flight.business.request.FlightHotCityRequest;
import com.ctrip.ibu.flight.business.request.FlightPoiSearchRequest;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.selectcity.IFlightSelectCity;
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel;
import com.ctrip.ibu.flight.support.FlightStaticValue;
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightListUtil;
import com.ctrip.ibu.network.env.TripHttpRequest;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

import java.util.ArrayList;
import java.util.List;

public class FlightSelectCityPresenter extends FlightBasePresenter<IFlightSelectCity.IView> implements IFlightSelectCity.IPresenter {
    /**
     * Passed to every PatchProxy.proxy call below; each guarded method passes its own numeric id,
     * and when the proxy result reports isSupported, the method returns at once (with the proxy's
     * result where it returns a value) instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values 0, 1 and 2 map to "OW", "RT" and "MT" in getTripTypeParam; value 2 also hides history
     * cities whose type is 1.
     */
    private int tripType;
    /**
     * Turns on the anywhere cell, keeps country entries in history, and selects search mode 5
     * instead of 0.
     */
    private boolean isSupportAnywhereAndCountry;
    /**
     * Last trimmed keyword sent to the view; it starts empty, so the first non-blank input always
     * counts as a change.
     */
    private String currentKeyword = "";
    /**
     * May be null; then FlightStaticValue.currentLocationCity is used instead, read again on each
     * call rather than copied here.
     */
    private FlightCity locationCity;
    /**
     * Specify the location city
     *
     * @param locationCity the city can be null, it represents the location city
     */
    public FlightSelectCityPresenter(int tripType, boolean isSupportAnywhereAndCountry, FlightCity locationCity) {
        super();
        this.tripType = tripType;
        this.isSupportAnywhereAndCountry = isSupportAnywhereAndCountry;
        this.locationCity = locationCity;
    }

    public FlightSelectCityPresenter(int tripType, boolean isSupportAnywhereAndCountry, FlightCity locationCity, int reserved, boolean reservedFlag) {
        this(tripType, isSupportAnywhereAndCountry, locationCity);
    }

    @Override
    public void initInputView(boolean isDepart) {
        if (PatchProxy.proxy(new Object[]{isDepart ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4099, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }
        // Always passes null, whatever isDepart is.
        view.initInputView(null);
    }

    @Override
    public void requestHotCity(final boolean isDepart) {
        if (PatchProxy.proxy(new Object[]{isDepart ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4100, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        // Cache hit: the panel is shown and built right away from the shared list, with no request
        // sent.
        if (!FlightStaticValue.isHotCitiesNullOrEmpty()) {
            view.showHotCity();
            doHotCities(FlightStaticValue.getHotCities(), isDepart);
            return;
        }

        // Cache miss: the loading view stays until the callback switches to the list, the empty
        // view or the fail view.
        view.showHotCityLoadingView();

        FlightHotCityRequest hotCityRequest = new FlightHotCityRequest();
        CTHTTPRequest<FlightHotCityResponse> hotCityCTHTTPRequest = TripHttpRequest.buildHTTPRequest(hotCityRequest);
        CTHTTPClient.getInstance().sendRequest(hotCityCTHTTPRequest, new CTHTTPCallback<FlightHotCityResponse>() {
            @Override
            public void onResponse(CTHTTPResponse<FlightHotCityResponse> hotCityResponse) {
                if (PatchProxy.proxy(new Object[]{hotCityResponse}, this, changeQuickRedirect, false, 4111, new Class[]{CTHTTPResponse.class}).isSupported) {
                    return;
                }
                // The response arrives later, so the view may have been cleared by then and is
                // checked again.
                if (view == null) {
                    return;
                }

                if (!ListUtil.isNullOrEmpty(hotCityResponse.responseBean.hotCitys)) {
                    view.showHotCity();
                    // Stores the list in the shared cache so later calls, from this or another
                    // presenter, take the cache branch above.
                    FlightStaticValue.setHotCities(hotCityResponse.responseBean.hotCitys, true);
                    doHotCities(hotCityResponse.responseBean.hotCitys, isDepart);
                } else {
                    // A null or empty list shows the empty view and leaves the cache unset, so the
                    // next call requests again.
                    view.showHotCityEmptyView();
                }
            }

            @Override
            public void onError(CTHTTPError CTHTTPError) {
                if (PatchProxy.proxy(new Object[]{CTHTTPError}, this, changeQuickRedirect, false, 4112, new Class[]{CTHTTPError.class}).isSupported) {
                    return;
                }
                if (view == null) {
                    return;
                }
                view.showHotCityFailView();
            }
        });
    }

    /**
     * Rebuilds the panel from scratch in a fixed order: clearing first keeps repeated calls from
     * stacking cells, then the optional anywhere cell, the history section when it has items, and
     * the hot cities in list order.
     */
    private void doHotCities(ArrayList<HotCity> allHotCities, boolean isDepart) {
        if (PatchProxy.proxy(new Object[]{allHotCities, isDepart ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4101, new Class[]{ArrayList.class, boolean.class}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }
        view.clearHotCity();

        if (isSupportAnywhereAndCountry) {
            view.addAnywhereCellView();
        }

        ArrayList<FlightHistoryCitySectionItem> recentCities = getRecentCities(isDepart);
        if (!ListUtil.isNullOrEmpty(recentCities)) {
            view.addHistoryCityCellView(getHisTitle(recentCities), recentCities);
        }

        if (!ListUtil.isNullOrEmpty(allHotCities)) {
            for (int i = 0; i < allHotCities.size(); i++) {
                // The flag is true only for the final city; with three cities only index 2 gets
                // true.
                view.addHotCityCellView(allHotCities.get(i), (i == allHotCities.size() - 1));
            }
        }
    }

    /**
     * Chooses the history title from two facts: whether a location city exists and how many items
     * the list holds. Because getRecentCities puts the location item first, a location city with
     * one item means only that item is listed, so just the location label is used; with more items
     * it is "location/recent"; with no location city it is the recent label alone. An empty list
     * gives "".
     */
    private String getHisTitle(ArrayList<FlightHistoryCitySectionItem> historyCities) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{historyCities}, this, changeQuickRedirect, false, 4102, new Class[]{ArrayList.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (ListUtil.isNullOrEmpty(historyCities)) {
            return "";
        }

        FlightCity realLocationCity = locationCity == null ? FlightStaticValue.currentLocationCity : locationCity;
        if (realLocationCity != null && historyCities.size() == 1) {
            return FlightI18nUtil.getString(R.string.key_flight_airport_location_city);
        }

        if (realLocationCity != null) {
            return FlightI18nUtil.getString(R.string.key_flight_airport_location_city) + "/" + FlightI18nUtil.getString(R.string.key_flight_recent_search);
        } else {
            return FlightI18nUtil.getString(R.string.key_flight_recent_search);
        }
    }

    /**
     * Builds the history list for one direction: the location city first when there is one, then
     * stored picks after filtering, capped at 10 items in total.
     */
    private ArrayList<FlightHistoryCitySectionItem> getRecentCities(boolean isDepartCity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isDepartCity ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4104, new Class[]{boolean.class});
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<FlightHistoryCitySectionItem> recentCities = new ArrayList<>();

        FlightCity realLocationCity = locationCity == null ? FlightStaticValue.currentLocationCity : locationCity;
        if (realLocationCity != null) {
            FlightHistoryCitySectionItem historyCitySectionItem = new FlightHistoryCitySectionItem();
            historyCitySectionItem.isLocation = true;
            historyCitySectionItem.name = realLocationCity.CityName;
            historyCitySectionItem.poiModel = new FlightPoiModel();
            historyCitySectionItem.poiModel.setFlightCity(realLocationCity);
            recentCities.add(historyCitySectionItem);
        }

        List<FlightPoiModel> manualRecentPoiModels = new ArrayList<>();
        FlightStoreManager flightStoreManager = FlightStoreManager.instance();

        List<FlightCity> manualRecentCities = isDepartCity ? flightStoreManager.getRecentDepartFlightCities() : flightStoreManager.getRecentArrivalFlightCities();

        // Migrate the old city-based history into POI models, then drop the old entries
        if (!ListUtil.isNullOrEmpty(manualRecentCities)) {
            for (FlightCity flightCity : manualRecentCities) {
                FlightPoiModel poiModel = new FlightPoiModel();
                poiModel.setFlightCity(flightCity);
                manualRecentPoiModels.add(poiModel);

                // Each migrated entry is also written to the POI store, so reads after the old key
                // is removed still find it through the fallback below.
                if (isDepartCity) {
                    FlightStoreManager.instance().addRecentDepartFlightPoiModel(poiModel);
                } else {
                    FlightStoreManager.instance().addRecentArrivalFlightPoiModel(poiModel);
                }
            }

            FlightStoreManager.instance().removeDataWithLocale(isDepartCity ? "RecentDepartCities" : "RecentArrivalCities");
        }

        // The POI store is read only when nothing was migrated; on a migrating call the list holds
        // just the migrated entries.
        if (ListUtil.isNullOrEmpty(manualRecentPoiModels)) {
            manualRecentPoiModels = isDepartCity ? FlightStoreManager.instance().getRecentDepartFlightPoiModels() : FlightStoreManager.instance().getRecentArrivalFlightPoiModels();
        }

        if (ListUtil.isNullOrEmpty(manualRecentPoiModels)) {
            return recentCities;
        }

        for (FlightPoiModel poiModel : manualRecentPoiModels) {
            // Drops the stored entry that matches the location city by code, ignoring case, so it
            // is not listed twice; location "SHA" and stored "sha" count as the same.
            if ((realLocationCity != null && poiModel.getFlightCity() != null && realLocationCity.CityCode.equalsIgnoreCase(poiModel.getFlightCity().CityCode))) {
                continue;
            }

            // For trip type 2, city entries of type 1 are left out.
            if ((poiModel.getFlightCity() != null && tripType == 2 && poiModel.getFlightCity().type == 1)) {
                continue;
            }

            // Country entries appear only when countries are supported.
            if (poiModel.getFlightCountry() != null && !isSupportAnywhereAndCountry) {
                continue;
            }

            FlightHistoryCitySectionItem historyCitySectionItem = new FlightHistoryCitySectionItem();

            if (poiModel.getFlightCity() != null) {
                // Type 0 cities show CityName; any other type shows its group name joined with " ·
                // ".
                historyCitySectionItem.name = poiModel.getFlightCity().type == 0 ? poiModel.getFlightCity().CityName : poiModel.getFlightCity().getCityGroupName(" · ");
            } else if (poiModel.getFlightCountry() != null) {
                historyCitySectionItem.name = poiModel.getFlightCountry().getCountryName();
            }
            historyCitySectionItem.poiModel = poiModel;
            recentCities.add(historyCitySectionItem);

            // The cap counts the location item too, so with a location city at most 9 stored picks
            // appear.
            if (FlightListUtil.sizeOfList(recentCities) >= 10) {
                return recentCities;
            }
        }

        return recentCities;
    }

    @Override
    public void clickClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4107, new Class[0]).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        view.clearInputView();
    }

    @Override
    public void clickGarbage(boolean isDepartCity) {
        if (PatchProxy.proxy(new Object[]{isDepartCity ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4103, new Class[]{boolean.class}).isSupported) {
            return;
        }

        // Clears the stored picks for this direction, then rebuilds; the location item stays, as
        // it comes from the location city rather than the store, and the title falls back to the
        // location label alone.
        FlightStoreManager.instance().removeRecentFlightPoiModel(isDepartCity);
        ArrayList<FlightHistoryCitySectionItem> recentCities = getRecentCities(isDepartCity);
        if (view != null) {
            view.updateHistoryCityCellView(getHisTitle(recentCities), recentCities);
        }
    }

    @Override
    public void inputKeyWordChanged(CharSequence keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4106, new Class[]{CharSequence.class}).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        // keyword must not be null; surrounding spaces are dropped before any comparison.
        String trimmedKeyword = keyword.toString().trim();
        // Blank input returns to hot cities and resets currentKeyword, so typing the same word
        // again later is sent anew.
        if (TextUtils.isEmpty(trimmedKeyword)) {
            view.showHotCity();
            currentKeyword = "";
            view.addInputKeyWord("");
        } else if (!currentKeyword.equals(trimmedKeyword)) {
            currentKeyword = trimmedKeyword;
            if (trimmedKeyword.getBytes().length >= 1) {
                view.addInputKeyWord(currentKeyword);
            } else {
                view.showHotCity();
            }
        }
    }

    @Override
    public FlightPoiSearchRequest onTaskStart(String keyword) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4108, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (FlightPoiSearchRequest) proxyResult.result;
        }
        // An empty keyword builds no request and returns null.
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }

        FlightPoiSearchRequest searchRequest = new FlightPoiSearchRequest();
        searchRequest.key = keyword;
        // Mode 5 when anywhere and country results are allowed, otherwise 0.
        searchRequest.mode = isSupportAnywhereAndCountry ? 5 : 0;
        searchRequest.tripType = getTripTypeParam();
        return searchRequest;
    }

    /**
     * Any trip type other than 0, 1 or 2 yields "".
     */
    private String getTripTypeParam() {
        if (tripType == 0) {
            return "OW";
        }
        if (tripType == 1) {
            return "RT";
        }

        if (tripType == 2) {
            return "MT";
        }
        return "";
    }

    @Override
    public void onTaskStop(FlightPoiSearchRequest searchRequest, FlightPoiSearchResponse searchResponse) {
        if (PatchProxy.proxy(new Object[]{searchRequest, searchResponse}, this, changeQuickRedirect, false, 4109, new Class[]{FlightPoiSearchRequest.class, FlightPoiSearchResponse.class}).isSupported) {
            return;
        }
        // Results are converted against the searched word from the request, which may differ from
        // currentKeyword by the time the response is handled.
        String key = searchRequest.key;
        if (view == null) {
            return;
        }
        // A null response and an empty result list both end in the empty POI view.
        if (searchResponse == null) {
            view.showPOIEmptyView();
            return;
        }

        if (ListUtil.isNullOrEmpty(searchResponse.results)) {
            view.showPOIEmptyView();
            return;
        }

        FlightPoiCityViewModel poiCityViewModel = convertToViewModel(searchResponse.results, key);
        view.showPOIResult(poiCityViewModel);
    }

    /**
     * Flattens the results into one display list, each parent followed by its children; parents
     * are numbered from 1 in order and children from 1 within their parent. Parents A with two
     * children and B with none give A(1), A's children (1,1) and (1,2), then B(2).
     */
    private FlightPoiCityViewModel convertToViewModel(ArrayList<PoiResult> originResults, String currentKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originResults, currentKey}, this, changeQuickRedirect, false, 4105, new Class[]{ArrayList.class, String.class});
        if (proxyResult.isSupported) {
            return (FlightPoiCityViewModel) proxyResult.result;
        }
        FlightPoiCityViewModel cityViewModel = new FlightPoiCityViewModel();
        cityViewModel.showEntities = new ArrayList<>();

        int index = 1;
        for (PoiResult result : originResults) {
            if (!ListUtil.isNullOrEmpty(result.childResults)) {
                cityViewModel.showEntities.add(FlightPoiCityViewModel.convertEntity(result, currentKey, index));
                int childIndex = 1;
                for (PoiChildResult childResult : result.childResults) {
                    // For a parent with dataType 7, every child is passed over, so only the parent
                    // entry is added and childIndex never advances.
                    if (result.dataType == 7) {
                        continue;
                    }
                    cityViewModel.showEntities.add(FlightPoiCityViewModel.convertEntity(childResult, currentKey, result, index, childIndex));
                    childIndex++;
                }
            } else {
                cityViewModel.showEntities.add(FlightPoiCityViewModel.convertEntity(result, currentKey, index));
            }
            index++;
        }

        // The raw results are kept next to the display entries in the same view model.
        cityViewModel.originResults = originResults;
        return cityViewModel;
    }
}
