/*
 * Builds the request that submits a captcha answer for verification. create(captchaId,
 * captchaCode) makes a Payload whose constructor copies the client id, ip and token out of a
 * freshly created request head. It then adds the two captcha values and hands the payload to an
 * IbuRequest builder. That request expects an IBUAntiBotVerificateResponsePayload and goes to one
 * fixed URL.
 */
package com.ctrip.ibu.framework.model.request;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.model.response.IBUAntiBotVerificateResponsePayload;
import com.ctrip.ibu.network.env.IbuNetworkEnv;
import com.ctrip.ibu.network.env.IbuNetworkEnvManager;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.network.url.IbuEnvUrlGenerator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUAntiBotVerificateRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class Payload extends IbuRequestPayload<IbuRequestHead> {

        @Expose
        @SerializedName("captchaCode")
        @Nullable
        public String captchaCode;

        @Expose
        @SerializedName("captchaId")
        @Nullable
        public String captchaId;

        @Expose
        @SerializedName("clientId")
        @Nullable
        public String clientId;

        @Expose
        @SerializedName("ip")
        @Nullable
        public String ip;

        @Expose
        @SerializedName("clientToken")
        @Nullable
        public String clientToken;

        @Expose
        @SerializedName("version")
        @Nullable
        public String version;

        /**
         * super() must run first because the three copies below read from ibuRequestHead, which
         * the superclass receives; captchaId and captchaCode stay null until create() sets them.
         */
        public Payload() {
            super(IbuHeadHelper.create());
            clientId = ibuRequestHead.clientID;
            ip = ibuRequestHead.ip;
            clientToken = ibuRequestHead.token;
            // A fixed version string is written into every payload rather than taken from the
            // head.
            version = "800.00";
        }
    }

    public static IbuRequest create(String captchaId, String captchaCode) {
        // If a Robust patch handles this call, it returns its own request and the two arguments
        // are not used by the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{captchaId, captchaCode}, null, changeQuickRedirect,
                true, 16107, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (IbuRequest) result.result;
        }
        // The arguments are copied as given, with no check, so null or empty ids and codes reach
        // the payload unchanged.
        Payload payload = new Payload();
        payload.captchaId = captchaId;
        payload.captchaCode = captchaCode;
        return new IbuRequest.Builder()
                .responseClass(IBUAntiBotVerificateResponsePayload.class)
                .payload(payload)
                .urlGenerator(new IbuEnvUrlGenerator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public IbuNetworkEnv currentIbuNetworkEnv() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16108,
                                new Class[0]);
                        if (result.isSupported) {
                            return (IbuNetworkEnv) result.result;
                        }
                        return IbuNetworkEnvManager.getIbuNetworkEnv();
                    }

                    @Override
                    public String generate(String serviceCode, String serviceApiCode) {
                        // As in the captcha request, the service codes are ignored and a single
                        // URL is returned.
                        return "https://m.travel.example/restapi/searchapi/appcaptcha/verificate";
                    }
                })
                .build();
    }
}
