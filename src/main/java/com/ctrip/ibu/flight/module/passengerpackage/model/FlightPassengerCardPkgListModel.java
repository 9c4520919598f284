/*
 * Issues the two traveler-card list requests: one fetches the card list, optionally narrowed to
 * given passenger ids, and one deletes a single card. Each call builds a fresh request object and
 * hands it, with the caller's callback, to sendIbuRequest from the base model. The two calls share
 * no state and need no order.
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.jmodel.FFPCardInfo;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.request.FlightDeletePassengerCardRequest;
import com.ctrip.ibu.flight.business.request.FlightPassengerCardListRequest;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightPassengerCardPkgListModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @param passengerIdList
     * @param callback
     * @Description 获取常旅列表
     */
    public void sendPassengerCardListRequest(List<Integer> passengerIdList, IFltNetworkCallback callback) {
        if (PatchProxy.proxy(new Object[]{passengerIdList, callback}, this, changeQuickRedirect, false, 3890, new Class[]{List.class, IFltNetworkCallback.class}).isSupported) {
            return;
        }

        FlightPassengerCardListRequest request = new FlightPassengerCardListRequest();
        // When ListUtil.hasItems reports no items, passengerIdList is left unset on the request,
        // so an empty list is never copied onto it.
        if (ListUtil.hasItems(passengerIdList)) {
            request.passengerIdList = passengerIdList;
        }
        sendIbuRequest(request, callback);

    }

    /**
     * @param deleteFFPCard
     * @param callback
     * @Description 删除常旅
     */
    public void sendDeletePassengerCardRequest(FFPCardInfo deleteFFPCard, IFltNetworkCallback callback) {
        if (PatchProxy.proxy(new Object[]{deleteFFPCard, callback}, this, changeQuickRedirect, false, 3891, new Class[]{FFPCardInfo.class, IFltNetworkCallback.class}).isSupported) {
            return;
        }
        // The card object is passed through unchanged, so the card named in the request is exactly
        // what deleteFFPCard holds.
        FlightDeletePassengerCardRequest request = new FlightDeletePassengerCardRequest();
        request.deleteFFPCard = deleteFFPCard;
        sendIbuRequest(request, callback);
    }
}
