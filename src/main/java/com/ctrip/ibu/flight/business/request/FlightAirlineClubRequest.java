/*
 * Describes the "getAirlineAlliance" call on the base request type. Its one body field,
 * airlineCodes, is written by Gson under the same JSON name, and the reply is parsed into
 * FlightAirlineClubResponse.
 */
package com.ctrip.ibu.flight.business.request;

import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.ctrip.ibu.flight.business.response.FlightAirlineClubResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;
import java.util.List;

public class FlightAirlineClubRequest extends AbsFltBase14427Request {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getBusinessKey() {
        return "getAirlineAlliance";
    }

    @Override
    public Type getResponseClass() {
        return FlightAirlineClubResponse.class;
    }

    @Expose
    @SerializedName("airlineCodes")
    public List<String> airlineCodes;
}
