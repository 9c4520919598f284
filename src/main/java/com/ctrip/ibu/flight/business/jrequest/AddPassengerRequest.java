/*
 * Request body for the AddPassenger business key, sending a passenger list and a channel number.
 * Its service code comes from AbsFltBase14427Request, and replies parse into AddPassengerResponse.
 */
package com.ctrip.ibu.flight.business.jrequest;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.business.jresponse.AddPassengerResponse;
import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class AddPassengerRequest extends AbsFltBase14427Request implements Serializable {

    /**
     * Static hook used by the Robust hot-patch library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("passengers")
    public List<Passenger> passengers;
    @Expose
    @SerializedName("channel")
    public int channel;

    @Override
    public String getBusinessKey() {
        return "AddPassenger";
    }

    /**
     * Tells the network layer which class to parse the reply into.
     */
    @Override
    public Type getResponseClass() {
        return AddPassengerResponse.class;
    }
}
