/*
 * Builds the request for every region's service phone numbers. It derives the request from the
 * SERVICETEL base, adding the business key, the payload and CompositeCallListPayload as the
 * response type.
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
 * request for getting all the region and their service call tel
 */
public class CountryRegionTelListRequest {

    /**
     * Business key placed on each request from create.
     */
    public static final String businessKey = "GetAllServiceTel";

    public static IbuRequest create(PayLoad payLoad) {
        // When a patch supports this call, its request is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payLoad}, null, changeQuickRedirect, true, 15221, new Class[]{PayLoad.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }
        return IbuServiceTelRequest.SERVICETEL.newBuilder()
                .businessKey(businessKey)
                .responseClass(CompositeCallListPayload.class)
                .payload(payLoad)
                .build();
    }

    public static class PayLoad extends IbuRequestPayload<IbuRequestHead> {
        public PayLoad() {
            // The head comes from IbuHeadHelper at payload construction time, not when the request
            // is sent.
            super(IbuHeadHelper.create());
        }
    }
    /**
     * Hook object read by PatchProxy in create.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
