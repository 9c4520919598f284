/*
 * Loads the frequent-flyer cards of the current passengers and turns them into rows for the list
 * view. initData first restores passengerIds from saved state, then calls
 * requestPassengerCardList, which sends those IDs. On success it stores ffpInfoList and passes the
 * rows built by convertData to the view; otherwise it shows the empty or failed view. Deleting a
 * card and adding a card both end by calling requestPassengerCardList again, so the screen is
 * rebuilt from the server each time. Each network callback returns early when the view is null, so
 * a response that arrives after the view has gone is dropped.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.FFPCardInfo;
import com.ctrip.ibu.flight.business.jmodel.FFPInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.response.FlightPassengerCardListResponse;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardList;
import com.ctrip.ibu.flight.module.passengerpackage.adapter.FlightPsgCardPkgBindData;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightPassengerCardPkgListModel;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.ctrip.ibu.utility.ListUtil;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see IFlightPassengerCardList
 */
public class FlightPassengerCardListPresenter
        extends FlightBasePresenter<IFlightPassengerCardList.IView>
        implements IFlightPassengerCardList.IPresenter {

    /**
     * Set only in onSuccess, and only with a non-empty list; convertData reads it, so it must not
     * run before that.
     */
    private List<FFPInfoType> ffpInfoList;
    /**
     * Stays null if there was no saved state, and is sent as-is to the list request;
     * onPassengerCardAdded may empty it.
     */
    private List<Integer> passengerIds;

    /**
     * Builds one leading row with viewType 0 and no card, then one row per card. For example,
     * passenger A with two cards and passenger B with one card give four rows: the leading row, A1
     * (name shown), A2 (name hidden) and B1 (name shown). Passengers with no cards add no rows.
     */
    private List<FlightPsgCardPkgBindData> convertData() {
        List<FlightPsgCardPkgBindData> list = new ArrayList<>();
        FlightPsgCardPkgBindData bindData = new FlightPsgCardPkgBindData();
        bindData.viewType = 0;
        list.add(bindData);
        for (FFPInfoType item : ffpInfoList) {
            if (ListUtil.hasItems(item.ffpCardInfoList)) {
                for (int i = 0; i < item.ffpCardInfoList.size(); i++) {
                    PassengerCardInfoType cardInfoType = new PassengerCardInfoType();
                    cardInfoType.cardName = item.ffpCardInfoList.get(i).cardName;
                    cardInfoType.airlineCode = item.ffpCardInfoList.get(i).airlineCode;
                    cardInfoType.airlineName = item.ffpCardInfoList.get(i).airlineName;
                    cardInfoType.ffpCardLevel = item.ffpCardInfoList.get(i).ffpCardLevel;
                    cardInfoType.ffpCardNo = item.ffpCardInfoList.get(i).ffpCardNo;
                    cardInfoType.token = item.ffpCardInfoList.get(i).token;
                    cardInfoType.keepLogIn = item.ffpCardInfoList.get(i).keepLogIn;
                    cardInfoType.passengerName = item.passengerName;
                    cardInfoType.passengerId = item.passengerId;
                    cardInfoType.seeDetail = item.ffpCardInfoList.get(i).seeDetail;
                    // Only a passenger's first card shows the name, so that passenger's following
                    // cards read as one group.
                    cardInfoType.isShowPassengerName = i == 0;
                    FlightPsgCardPkgBindData data = new FlightPsgCardPkgBindData();
                    // The row type is chosen by seeDetail: 1 when true, 2 when false.
                    data.viewType = cardInfoType.seeDetail ? 1 : 2;
                    data.passengerCardInfoType = cardInfoType;
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * 删除已添加的乘客卡
     * @param cardInfoType 乘客卡
     */
    @Override public void deletePassengerCard(final PassengerCardInfoType cardInfoType) {
        // The loading view is shown here, and both callbacks hide it.
        view.showLoadingView();
        FlightPassengerCardPkgListModel deleteCardModel = new FlightPassengerCardPkgListModel();
        FFPCardInfo cardInfo = new FFPCardInfo();
        cardInfo.airlineCode = cardInfoType.airlineCode;
        cardInfo.cardNo = cardInfoType.ffpCardNo;
        cardInfo.passengerId = cardInfoType.passengerId;
        cardInfo.token = cardInfoType.token;
        deleteCardModel.sendDeletePassengerCardRequest(cardInfo, new IFltNetworkCallback() {
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error,
                    IbuResponsePayload data) {
                if (view == null) return;
                view.hideLoadingView();
                // Uses the server's message when it has one, and otherwise the localized
                // delete-failed text.
                view.showErrorMessage(TextUtils.isEmpty(error.getErrorMessage()) ? FlightI18nUtil.getString(
                        R.string.key_flight_frequent_flyer_card_delete_failed) : error.getErrorMessage());
            }

            @Override
            public void onSuccess(IbuRequest.Real request, IbuResponsePayload data) {
                if (view == null) return;
                view.hideLoadingView();
                // Reloads the list so the deleted card disappears; that request shows the loading
                // view again.
                requestPassengerCardList();
            }
        });
        // The trace is sent as soon as the request is dispatched, whatever its outcome; card_click
        // 2 marks a delete.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("card_click", 2); // 删除
        FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_card", map);
    }

    /**
     * 读取乘客ID并请求乘客卡列表
     */
    @Override public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The cast expects an ArrayList under this key. If the key is absent, passengerIds
            // becomes null.
            passengerIds = (ArrayList<Integer>) savedInstanceState.getSerializable("KeyFlightPassengerIDs");
        }
        requestPassengerCardList();
    }

    /**
     * 添加乘客卡之后刷新列表
     */
    @Override public void onPassengerCardAdded(BaseCardInfoType cardType) {
        // When the added card's passenger is not among passengerIds, a non-empty ID list is
        // cleared and the next request sends an empty list. When the passenger is already in the
        // list, the IDs are kept unchanged.
        if (!ListUtil.hasItems(passengerIds) || !passengerIds.contains(cardType.passengerId)) {
            if (ListUtil.hasItems(passengerIds)) {
                passengerIds.clear();
            }
        }
        requestPassengerCardList();
    }

    /**
     * 发起请求获取乘客卡列表
     */
    @Override public void requestPassengerCardList() {
        // Shows the loading view; every callback path hides it.
        view.showLoadingView();
        FlightPassengerCardPkgListModel model = new FlightPassengerCardPkgListModel();
        model.sendPassengerCardListRequest(passengerIds, new IFltNetworkCallback<FlightPassengerCardListResponse>() {
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error,
                    FlightPassengerCardListResponse data) {
                if (view == null) return;
                view.hideLoadingView();
                view.showFailedView(error.getErrorMessage());
            }

            @Override
            public void onSuccess(IbuRequest.Real request, FlightPassengerCardListResponse data) {
                if (view == null) return;
                view.hideLoadingView();
                // A null response or an empty list shows the empty view and leaves the previous
                // ffpInfoList in place.
                if (data == null || !ListUtil.hasItems(data.ffpInfoList)) {
                    view.showEmptyView();
                    return;
                }
                if (ListUtil.hasItems(data.ffpInfoList)) {
                    ffpInfoList = data.ffpInfoList;
                    view.setData(convertData());
                }
            }
        });
    }
}
