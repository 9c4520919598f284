/*
 * Request that fetches saved passengers for a list of airline strings and a channel under the
 * GetPassenger business key, parsing replies into GetPassengerResponse. Unlike
 * AddPassengerRequest, it also overrides the retry policy.
 */
package com.ctrip.ibu.flight.business.jrequest;

import com.ctrip.ibu.flight.business.jresponse.GetPassengerResponse;
import com.ctrip.ibu.flight.business.network.AbsFltBase14427Request;
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class GetPassengerRequest extends AbsFltBase14427Request implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("airlines")
    public List<String> airlines;
    @Expose
    @SerializedName("channel")
    public int channel;

    @Override
    public String getBusinessKey() {
        return "GetPassenger";
    }

    @Override
    public Type getResponseClass() {
        return GetPassengerResponse.class;
    }

    @Override
    public IbuRetryPolicy getRetryPolicy() {
        // Robust patch gate: if a hot patch is installed for this method, PatchProxy reports
        // isSupported and the patch's result is returned in place of the body. Otherwise the
        // default flight retry policy from FltNetWorkConstant is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1813, new Class[0]);
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        return FltNetWorkConstant.getDefaultRetryPolicy();
    }

}
