/*
 * Describes the "getFFPCardInfoList" call, which sends passengerIdList and parses the reply into
 * FlightPassengerCardListResponse. Retries use the IbuRetryPolicy from
 * FltNetWorkConstant.getDefaultRetryPolicy. That is a different policy type from the
 * TripRetryPolicy used by the FlightBaseRequest subclasses.
 */
package com.ctrip.ibu.flight.business.request;

import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant;
import com.ctrip.ibu.flight.business.response.FlightPassengerCardListResponse;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.List;

public class FlightPassengerCardListRequest extends AbsFltBase14427Request {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Integer IDs, so the list can hold null elements, which Gson writes as JSON null.
     */
    @Expose
    @SerializedName("passengerIdList")
    public List<Integer> passengerIdList;

    @Override
    public String getBusinessKey() {
        return "getFFPCardInfoList";
    }

    @Override
    public Type getResponseClass() {
        return FlightPassengerCardListResponse.class;
    }

    @Override
    public IbuRetryPolicy getRetryPolicy() {
        // A supported patch result replaces the shared default policy for this request only.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1968, new Class[0]);
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        return FltNetWorkConstant.getDefaultRetryPolicy();
    }
}
