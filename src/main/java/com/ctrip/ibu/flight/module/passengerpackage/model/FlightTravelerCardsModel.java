/*
 * Fetches the traveler cards tied to a numeric token by building a GetFFPCardInfoByTokenRequest
 * and sending it through sendIbuRequest. The typed response goes to the caller's callback.
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.jrequest.GetFFPCardInfoByTokenRequest;
import com.ctrip.ibu.flight.business.jresponse.GetFFPCardInfoByTokenResponse;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 获取乘机人的常旅列表Model
 */

public class FlightTravelerCardsModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public void requestGetFFPCard(long token, IFltNetworkCallback<GetFFPCardInfoByTokenResponse> callback) {
        // The long token is boxed into a Long because PatchProxy takes its arguments as an Object
        // array, while the Class array still names the primitive long.
        if (PatchProxy.proxy(new Object[]{new Long(token), callback}, this, changeQuickRedirect, false, 3893, new Class[]{long.class, IFltNetworkCallback.class}).isSupported) {
            return;
        }

        GetFFPCardInfoByTokenRequest request = new GetFFPCardInfoByTokenRequest();
        request.token = token;
        sendIbuRequest(request, callback);
    }
}
