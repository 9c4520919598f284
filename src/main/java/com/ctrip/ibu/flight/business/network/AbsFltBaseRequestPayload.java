/*
 * Turns a flight request payload into an IbuRequest. The constructor installs a request head,
 * taken from the getCustomHead hook or a plain default. create() feeds the service code, business
 * key, response type and the payload itself into the builder. It then adds trace data, any cache
 * or retry policy a subclass returns, flight test headers and the shared URL generator.
 */
package com.ctrip.ibu.flight.business.network;

import android.text.TextUtils;

import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.network.url.IbuEnvUrlGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsFltBaseRequestPayload extends IbuRequestPayload<IbuRequestHead> {

    public static final String FLT_14178 = "14178";
    public static final String FLT_14427 = "14427";


    public static final String FLT_16604 = "16604";
    public static final String FLT_16502 = "16502";

    public static final String FLT_14870 = "14870";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every flight request: create() attaches it to each request it builds, whatever
     * value it holds at that moment.
     */
    public static IbuEnvUrlGenerator fltUrlGenerator;

    public AbsFltBaseRequestPayload() {
        super(null);
        // Called from the constructor, so an override runs before subclass fields are initialised
        // and must not read them; a null result falls back to a plain head.
        FlightBaseRequestHead head = getCustomHead();
        if (head == null) {
            head = new FlightBaseRequestHead(null);
        }
        this.ibuRequestHead = head;
    }

    public FlightBaseRequestHead getCustomHead() {
        return null;
    }

    public abstract String getServiceCode();

    public abstract Type getResponseClass();

    public abstract String getBusinessKey();

    public IbuCachePolicy getCachePolicy() {
        return null;
    }

    public IbuRetryPolicy getRetryPolicy() {
        return null;
    }

    public IbuRequest create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1937, new Class[0]);
        if (result.isSupported) {
            return (IbuRequest) result.result;
        }
        IbuRequest.Builder builder = new IbuRequest.Builder()
                .serviceCode(getServiceCode())
                .businessKey(getBusinessKey())
                .payload(this)
                .responseClass(getResponseClass());
        // The default trace map holds api_name set to the business key, so it is always tagged
        // unless an override returns null or an empty map.
        Map map = getExtraTraceData();
        if (null != map && !map.isEmpty()) {
            builder.appendTag("ibu.network.performance.extra.trace.datas", map);
        }
        // Each policy getter is called twice, once to test and once to set, so an override that
        // builds a new object each time hands the builder the second one.
        if (getCachePolicy() != null) {
            builder.cachePolicy(getCachePolicy());
        }
        if (getRetryPolicy() != null) {
            builder.retryPolicy(getRetryPolicy());
        }
        // Test headers are filled in before build() so that they are part of the finished request.
        FlightWhiteTestKt.fillFlightWhiteTestHttpHeader(builder);
        IbuRequest request = builder.build();
        request.setIbuUrlGenerator(fltUrlGenerator);
        return request;
    }

    public Map getExtraTraceData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1936, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        final Map map = new HashMap();
        TextUtils.isEmpty(null);
        map.put("api_name", getBusinessKey());
        return map;
    }
}
