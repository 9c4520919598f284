/*
 * Builds the request for the China mainland service phone list. create copies the shared
 * SERVICETEL base request and sets this business key, the CompositeCallListPayload response type
 * and the caller's payload.
 */
package com.ctrip.ibu.framework.model.request;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.model.response.CompositeCallListPayload;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * request for getting china mainland service tel list
 */
public class ChinaMainlandTelRequest {

    /**
     * Operation name set on every request that create builds, alongside the shared service code.
     */
    public static final String businessKey = "GetChinaMainlandTel";

    public static IbuRequest create(PayLoad payLoad) {
        // A supporting patch returns its own request, and the builder chain below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payLoad}, null, changeQuickRedirect, true, 15220, new Class[]{PayLoad.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }
        return
                IbuServiceTelRequest.SERVICETEL.newBuilder()
                        .businessKey(businessKey)
                        .responseClass(CompositeCallListPayload.class)
                        .payload(payLoad)
                        .build();
    }

    public static class PayLoad extends IbuRequestPayload<IbuRequestHead> {
        public PayLoad() {
            // The request head is built once, when the payload is constructed.
            super(IbuHeadHelper.create());
        }
    }


    /**
     * Patch hook that PatchProxy consults in create.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
