/*
 * Sends an airline club request that sets no fields of its own and hands the result to the given
 * callback through the base model's sendIbuRequest.
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.request.FlightAirlineClubRequest;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightAirlineClubModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The callback is raw-typed, so the compiler does not check the response type the caller
     * expects here.
     */
    public void sendAirlineClubRequest(IFltNetworkCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3888, new Class[]{IFltNetworkCallback.class}).isSupported) {
            return;
        }
        FlightAirlineClubRequest request = new FlightAirlineClubRequest();
        sendIbuRequest(request, callback);
    }

}
