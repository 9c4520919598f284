/*
 * Builds the locale-specific service phone list request. create derives it from the SERVICETEL
 * base with the inline key "GetLocaleServiceTel" and the CompositeCallListPayload response type.
 * The payload adds an optional list of locales to the standard head.
 */
package com.ctrip.ibu.framework.model.request;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.model.response.CompositeCallListPayload;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * request for getting service call tel list with locale list
 */
public class HelpCenterTelListRequest {

    public static IbuRequest create(PayLoad payLoad) {
        // A patch that supports this call supplies the request instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payLoad}, null, changeQuickRedirect, true, 15222, new Class[]{PayLoad.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }
        return
                IbuServiceTelRequest.SERVICETEL.newBuilder()
                        .businessKey("GetLocaleServiceTel")
                        .responseClass(CompositeCallListPayload.class)
                        .payload(payLoad)
                        .build();
    }

    public static class PayLoad extends IbuRequestPayload<IbuRequestHead> {
        public PayLoad() {
            // Creates the request head when the payload object is made.
            super(IbuHeadHelper.create());
        }

        @Expose
        @SerializedName("localeList")
        @Nullable
        public List<String> localeList;

    }
    /**
     * Patch hook checked by PatchProxy in create.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
