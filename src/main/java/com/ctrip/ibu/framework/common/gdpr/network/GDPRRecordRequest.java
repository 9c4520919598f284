/*
 * Describes a record call built on the same request base and the same first superclass identifier
 * as the check request, adding page, checked flag, access token and content fields to the payload;
 * the reply is parsed as GDPRRecordResponse and sent over the COMMON channel.
 */
package com.ctrip.ibu.framework.common.gdpr.network;

import com.ctrip.ibu.framework.common.communiaction.RequestChannel;
import com.ctrip.ibu.framework.common.communiaction.request.CTJavaApiRequest;
import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.reflect.Type;

public class GDPRRecordRequest extends CTJavaApiRequest<GDPRRecordResponse> implements Serializable {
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

    @Expose
    public String pageId;

    /**
     * If left unset, checked is sent as false, because a primitive boolean cannot be null.
     */
    @Expose
    public boolean checked;

    @Expose
    public String accessToken;

    @Expose
    public String content;

    public GDPRRecordRequest() {
        super("14610", "record");
    }

    @Override
    public Type getResponseClass() {
        return GDPRRecordResponse.class;
    }

    @Override
    public RequestChannel requestChannel() {
        return RequestChannel.COMMON;
    }
}
