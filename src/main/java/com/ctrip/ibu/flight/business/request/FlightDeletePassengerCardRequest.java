/*
 * Describes the "deleteFFPCardInfo" call, which sends one FFPCardInfo under the JSON name
 * deleteFFPCard. The reply is read only as the common IbuResponsePayload, so no card-specific data
 * comes back to the caller.
 */
package com.ctrip.ibu.flight.business.request;

import com.ctrip.ibu.flight.business.jmodel.FFPCardInfo;
import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public class FlightDeletePassengerCardRequest extends AbsFltBase14427Request {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getBusinessKey() {
        return "deleteFFPCardInfo";
    }

    @Override
    public Type getResponseClass() {
        return IbuResponsePayload.class;
    }

    @Expose
    @SerializedName("deleteFFPCard")
    public FFPCardInfo deleteFFPCard;
}
