/*
 * Builds the network request that fetches a captcha. create() returns an IbuRequest that expects
 * an IBUAntiBotCaptchaResponsePayload and always targets one fixed URL. The Payload type carries
 * only the standard request head from IbuHeadHelper. The anonymous generator reports the current
 * network environment from IbuNetworkEnvManager.
 */
package com.ctrip.ibu.framework.model.request;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.model.response.IBUAntiBotCaptchaResponsePayload;
import com.ctrip.ibu.network.env.IbuNetworkEnv;
import com.ctrip.ibu.network.env.IbuNetworkEnvManager;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.network.url.IbuEnvUrlGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUAntiBotCaptchaRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declares no fields of its own; it only passes the head from IbuHeadHelper.create() to the
     * superclass.
     */
    public static class Payload extends IbuRequestPayload<IbuRequestHead> {

        public Payload() {
            super(IbuHeadHelper.create());
        }
    }

    public static IbuRequest create() {
        // If a Robust patch registered in changeQuickRedirect handles this static call, its result
        // is returned and the builder below never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16105, new Class[0]);
        if (result.isSupported) {
            return (IbuRequest) result.result;
        }
        // No payload is set on this builder, unlike the verification request, so only the response
        // class and URL generator are configured.
        return new IbuRequest.Builder()
                .responseClass(IBUAntiBotCaptchaResponsePayload.class)
                .urlGenerator(new IbuEnvUrlGenerator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public IbuNetworkEnv currentIbuNetworkEnv() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16106,
                                new Class[0]);
                        if (result.isSupported) {
                            return (IbuNetworkEnv) result.result;
                        }
                        return IbuNetworkEnvManager.getIbuNetworkEnv();
                    }

                    @Override
                    public String generate(String serviceCode, String serviceApiCode) {
                        // Both arguments are ignored, so the same URL is returned whatever
                        // environment currentIbuNetworkEnv reports.
                        return "https://m.travel.example/restapi/searchapi/appcaptcha/captcha";
                    }
                })
                .build();
    }
}
