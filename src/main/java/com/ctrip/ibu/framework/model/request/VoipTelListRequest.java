/*
 * Builds the VoIP service phone request and attaches a read-write cache policy keyed by locale.
 * createMulti derives a request from the SERVICETEL base with the MultiVoipPayload response type.
 * It then sets a cache policy on that new instance only, leaving the shared base request without
 * one.
 */
package com.ctrip.ibu.framework.model.request;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.model.response.MultiVoipPayload;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.utility.MD5Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * request for getting service call tel number for voip tel
 */
public class VoipTelListRequest {

    public static IbuRequest createMulti(PayLoad payLoad) {
        // A supporting patch returns its own request, skipping both the build and the cache setup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payLoad}, null, changeQuickRedirect, true, 15223, new Class[]{PayLoad.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }
        IbuRequest request =
                IbuServiceTelRequest.SERVICETEL.newBuilder()
                        .businessKey("getMultiVoip")
                        .responseClass(MultiVoipPayload.class)
                        .payload(payLoad)
                        .build();

        IbuCachePolicy policy = new IbuCachePolicy();
        // Key is the MD5 of service code, business key and current locale, e.g. "13909" +
        // "getMultiVoip" + "en-US", so each locale caches separately; the locale is read when the
        // request is created.
        policy.setCacheKey(MD5Util.getMD5(IbuServiceTelRequest.SERVICE_CODE + "getMultiVoip" + IBULocaleManager.getInstance().getCurrentLocale().getLocale()));
        // Enables both reading from and writing to the cache for this request.
        policy.setCanRead(true);
        policy.setCanWrite(true);
        request.setCachePolicy(policy);
        return request;
    }

    public static class PayLoad extends IbuRequestPayload<IbuRequestHead> {
        public PayLoad() {
            // The head is built when the payload is constructed.
            super(IbuHeadHelper.create());
        }
    }
    /**
     * Hook object consulted by PatchProxy in createMulti.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
