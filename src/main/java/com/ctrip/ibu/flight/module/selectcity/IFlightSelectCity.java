/*
 * Declares the contract between the city-picker screen and its presenter. The presenter loads hot
 * cities, reacts to typing and to the clear and reset actions, and drives keyword search through a
 * start/stop pair of calls. The view draws the result of that work: the anywhere cell, history and
 * hot-city cells, POI results, and the loading, fail and empty states.
 */
package com.ctrip.ibu.flight.module.selectcity;

import com.ctrip.ibu.flight.business.jmodel.HotCity;
import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse;
import com.ctrip.ibu.flight.business.model.FlightHistoryCitySectionItem;
import com.ctrip.ibu.flight.business.request.FlightPoiSearchRequest;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel;

import java.util.List;

/**
 * 功能描述：机票选择城市
 */
public interface IFlightSelectCity {
  public interface IView extends IFlightBaseView {
    void initInputView(String keyWord);

    void clearInputView();

    void clearHotCity();
    void addAnywhereCellView();//添加任何地点

    void addHistoryCityCellView(String title, List<FlightHistoryCitySectionItem> item);

    void updateHistoryCityCellView(String title, List<FlightHistoryCitySectionItem> item);

    void addHotCityCellView(HotCity city, boolean needTitle);

    void addInputKeyWord(String keyword);

    void showPOIResult(FlightPoiCityViewModel viewModel);

    void showHotCityEmptyView();

    void showHotCity();

    void showHotCityLoadingView();
    void showHotCityFailView();

    void showPOIEmptyView();
  }

  public interface IPresenter extends IFlightBasePresenter<IView> {
    //加载热门城市
    void requestHotCity(boolean error);

    void initInputView(boolean isInitialInterface);

    //清空输入框的字符串
    void clickGarbage(boolean isReset);

    void inputKeyWordChanged(CharSequence s);

    //点击搜索X
    void clickClear();

    /**
     * Builds the POI search request for the given keyword when a search task begins.
     */
    FlightPoiSearchRequest onTaskStart(String keyword);

    /**
     * Receives the request built by onTaskStart together with the response it produced.
     */
    void onTaskStop(FlightPoiSearchRequest request, FlightPoiSearchResponse response);
  }
}
