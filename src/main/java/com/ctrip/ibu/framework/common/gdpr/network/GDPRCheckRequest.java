/*
 * Describes a check call built on a shared API request base: the five public fields carry the
 * payload, the constructor fixes the two identifiers passed to the superclass, and the overrides
 * make the reply parse as GDPRCheckResponse and go over the COMMON channel.
 */
package com.ctrip.ibu.framework.common.gdpr.network;

import com.ctrip.ibu.framework.common.communiaction.RequestChannel;
import com.ctrip.ibu.framework.common.communiaction.request.CTJavaApiRequest;
import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.reflect.Type;

public class GDPRCheckRequest extends CTJavaApiRequest<GDPRCheckResponse> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    public String ip;

    @Expose
    public String uid;

    @Expose
    public String ticket;

    @Expose
    public String countryCode;

    @Expose
    public String locale;

    /**
     * Every field starts null until a caller assigns it.
     */
    public GDPRCheckRequest() {
        super("14610", "check");
    }

    @Override
    public Type getResponseClass() {
        return GDPRCheckResponse.class;
    }

    @Override
    public RequestChannel requestChannel() {
        return RequestChannel.COMMON;
    }
}
