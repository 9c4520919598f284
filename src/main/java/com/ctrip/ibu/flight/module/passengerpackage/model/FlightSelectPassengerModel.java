/*
 * Sends a get-passengers request with channel 2, the same value FlightAddPassengerModel sets, and
 * passes the typed GetPassengerResponse to the caller's callback.
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.jrequest.GetPassengerRequest;
import com.ctrip.ibu.flight.business.jresponse.GetPassengerResponse;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightSelectPassengerModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public void requestGetPassengers(IFltNetworkCallback<GetPassengerResponse> callback) {
        // When a Robust patch is installed and supports this method, PatchProxy runs the patch
        // instead and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 3892, new Class[]{IFltNetworkCallback.class}).isSupported) {
            return;
        }


        GetPassengerRequest getPassengerRequest = new GetPassengerRequest();
        getPassengerRequest.channel = 2;

        sendIbuRequest(getPassengerRequest, callback);
    }
}
