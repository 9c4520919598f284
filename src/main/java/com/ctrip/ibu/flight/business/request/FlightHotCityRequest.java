/*
 * Describes the "HotCity" call. Unlike the AbsFltBase14427Request subclasses, this class extends
 * FlightBaseRequest typed with its response, so it returns service code "14427" itself. It
 * declares no body fields of its own. Its retry policy is
 * TripRetryPolicy.getSimple("RETRY_DEFAULT") unless a patch supplies another.
 */
package com.ctrip.ibu.flight.business.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.business.jrequest.FlightBaseRequest;
import com.ctrip.ibu.flight.business.jresponse.FlightHotCityResponse;
import com.ctrip.ibu.network.request.TripRetryPolicy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FlightHotCityRequest extends FlightBaseRequest<FlightHotCityResponse> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public String getServiceCode() {
        return "14427";
    }

    @NonNull
    @Override
    public String getBusinessKey() {
        return "HotCity";
    }

    @NonNull
    @Override
    public Class<FlightHotCityResponse> getResponseClass() {
        return FlightHotCityResponse.class;
    }

    @Nullable
    @Override
    public TripRetryPolicy getRetryPolicy() {
        // A supported patch result is returned as the policy in place of the default one below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1967, new Class[0]);
        if (result.isSupported) {
            return (TripRetryPolicy) result.result;
        }
        return TripRetryPolicy.getSimple("RETRY_DEFAULT");
    }
}
