/*
 * Describes the "PoiSearch" call on service "14427" through FlightBaseRequest, with replies parsed
 * into FlightPoiSearchResponse. The body carries a list of PoiKey values, a single key string, an
 * int mode and a tripType string, each sent under its own JSON name. Retries use
 * TripRetryPolicy.getSimple("RETRY_DEFAULT") unless a patch supplies another policy.
 */
package com.ctrip.ibu.flight.business.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.business.jmodel.PoiKey;
import com.ctrip.ibu.flight.business.jrequest.FlightBaseRequest;
import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse;
import com.ctrip.ibu.network.request.TripRetryPolicy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class FlightPoiSearchRequest extends FlightBaseRequest<FlightPoiSearchResponse> implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@NonNull
	@Override
	public String getServiceCode() {
		return "14427";
	}
	
	@NonNull
	@Override
	public String getBusinessKey() {
		return "PoiSearch";
	}
	
	@NonNull
	@Override
	public Class<FlightPoiSearchResponse> getResponseClass() {
		return FlightPoiSearchResponse.class;
	}
	
	@Nullable
	@Override
	public TripRetryPolicy getRetryPolicy() {
        // A supported patch result is used as the retry policy and the default below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1969, new Class[0]);
        if (result.isSupported) {
            return (TripRetryPolicy) result.result;
        }
		return TripRetryPolicy.getSimple("RETRY_DEFAULT");
	}

    /**
     * Sent alongside the single key field, so both can be filled in one request.
     */
    @Expose
    @SerializedName("keys")
    public List<PoiKey> keys;

    @Expose
    @SerializedName("key")
    public String key;

    /**
     * A primitive int, so an unset mode is always sent as 0 and never left out.
     */
    @Expose
    @SerializedName("mode")
    public int mode;

    /**
     * Plain string with no fixed set of values enforced here. Whatever the caller sets is sent.
     */
    @Expose
    @SerializedName("tripType")
    public String tripType;
}
