/*
 * Wraps one passenger in an add-passenger request and sends it through the base model's
 * sendIbuRequest, so the response or error reaches the caller's callback.
 * FlightAddPassengerPresenter is the caller in this package.
 */
package com.ctrip.ibu.flight.module.passengerpackage.model;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.business.jrequest.AddPassengerRequest;
import com.ctrip.ibu.flight.business.jresponse.AddPassengerResponse;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightAddPassengerModel extends FlightBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public void requestAddPassenger(Passenger passenger, IFltNetworkCallback<AddPassengerResponse> callback) {
        if (PatchProxy.proxy(new Object[]{passenger, callback}, this, changeQuickRedirect, false, 3887, new Class[]{Passenger.class, IFltNetworkCallback.class}).isSupported) {
            return;
        }
        AddPassengerRequest getPassengerRequest = new AddPassengerRequest();
        getPassengerRequest.channel = 2;
        // The request takes a list, but each call puts exactly one passenger in it, and the
        // presenter reads back only the first returned id.
        List<Passenger> passengerList = new ArrayList<>();
        passengerList.add(passenger);
        getPassengerRequest.passengers = passengerList;

        sendIbuRequest(getPassengerRequest, callback);
    }
}
