/*
 * Builds a FlightLogFFPCardRequest from a LogInfoType record and an operation type string and
 * sends it through sendIbuRequest. FlightAddPassengerCardPresenter calls it with the type "add".
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.jmodel.LogInfoType;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.request.FlightLogFFPCardRequest;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightLogFFPCardModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void sendLogFFPCardRequest(LogInfoType logInfo, String type, IFltNetworkCallback callback) {
        if (PatchProxy.proxy(new Object[]{logInfo, type, callback}, this, changeQuickRedirect, false, 3889, new Class[]{LogInfoType.class, String.class, IFltNetworkCallback.class}).isSupported) {
            return;
        }

        // logInfo and type go onto the request unchanged, with no null or empty check, so whatever
        // the caller passes is sent as is.
        FlightLogFFPCardRequest request = new FlightLogFFPCardRequest();
        request.logInfo = logInfo;
        request.type = type;
        sendIbuRequest(request, callback);
    }

}
