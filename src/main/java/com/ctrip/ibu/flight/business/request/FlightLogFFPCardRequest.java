/*
 * Describes the "logFFPCard" call. It sends a type string and a LogInfoType under the JSON names
 * type and logInfo, and parses the reply into FlightLogFFPCardResponse.
 */
package com.ctrip.ibu.flight.business.request;

import com.ctrip.ibu.flight.business.jmodel.LogInfoType;
import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.ctrip.ibu.flight.business.response.FlightLogFFPCardResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public class FlightLogFFPCardRequest extends AbsFltBase14427Request {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getBusinessKey() {
        return "logFFPCard";
    }

    @Override
    public Type getResponseClass() {
        return FlightLogFFPCardResponse.class;
    }

    /**
     * Sent as given. A null value is sent or left out according to the Gson settings of the
     * request layer.
     */
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("logInfo")
    public LogInfoType logInfo;
}
