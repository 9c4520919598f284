/*
 * Request head for flight-list searches that adds a Gson-exposed abTesting field and presets the
 * inherited LowPriceSource extend field to searchFrom.
 */
package com.ctrip.ibu.flight.business.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightAbsFlightListRequestHead extends FlightBaseRequestHead{

    @SerializedName("abTesting")
    @Expose
    public String abTesting;

    public FlightAbsFlightListRequestHead() {
        super(null);
        extendFields.put("LowPriceSource", "searchFrom");
    }
}
