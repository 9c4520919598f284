/*
 * Sends four captcha calls (risk inspection, slider verification, text refresh and text
 * verification) as POST requests through the shared SOA HTTP helper, and routes each reply back to
 * a CheckLoginCallBack. A caller fills one CheckLoginRequestModel and calls a send method on the
 * singleton. That method copies the fields its endpoint needs into a request object. The request
 * builds its URL from the test-environment flag and an optional local host override. Replies pass
 * through HttpCallbackWrapper, which holds the callback weakly and calls reqFinish with the parsed
 * response, or with null on failure. Each method lets a supported PatchProxy redirect replace its
 * body.
 */
package ctrip.android.view.slideviewlib.manager;

import androidx.annotation.NonNull;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.BaseHTTPResponse;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.view.slideviewlib.CheckLoginCallBack;
import ctrip.android.view.slideviewlib.util.SlideUtil;

import java.lang.ref.WeakReference;

/**
 * Holds no per-call state, so one instance can serve every send method; all request data travels
 * in the model and the callback wrapper.
 */
public class CheckLoginManager {

    private static String HOST_PRO = "https://m.travel.example";   //✅生产请用此地址

    private static String HOST_UAT = "https://gateway.uat.travel.example";  //✅测试请用此地址

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all four request constructors through setTimeout, so changing it changes every
     * captcha call at once.
     */
    private static final int mTimeOut = 30000;
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static CheckLoginManager instance;

    public static CheckLoginManager getInstance() {
        AppMethodBeat.i(93173);
        // When the patch redirect reports isSupported, its result is returned in place of the
        // cached instance, and the exit mark is still recorded so AppMethodBeat.i and
        // AppMethodBeat.o stay paired on every return path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28144, new Class[0], CheckLoginManager.class);
        if (proxy.isSupported) {
            CheckLoginManager manager = (CheckLoginManager) proxy.result;
            AppMethodBeat.o(93173);
            return manager;
        }
        // Lazy creation: only the first call constructs the object, and later calls return that
        // same object.
        if (instance == null) {
            instance = new CheckLoginManager();
        }
        AppMethodBeat.o(93173);
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CheckLoginManager() {
    }

    /** The app's back end on loopback (ServerEnvConfig's local host) answers the checks when one is set; else the given host. */
    private static String host(String fixed) {
        // An empty local host means no override, and the fixed host passed in is used.
        String localHost = ServerEnvConfig.INSTANCE.getLocalHost();
        // Trailing slashes are stripped because each getUrl appends a path that starts with "/";
        // for example, a local host ending in "//" loses both slashes, and the joined URL has one
        // slash before "restapi".
        return localHost.isEmpty() ? fixed : localHost.replaceAll("/+$", "");
    }

    public void sendRiskInspect(CheckLoginRequestModel checkLoginRequestModel, HttpCallbackWrapper httpCallback) {
        AppMethodBeat.i(93174);
        // A supported patch skips the request entirely; the exit mark comes before the early
        // return to keep the trace balanced.
        if (PatchProxy.proxy(new Object[]{checkLoginRequestModel, httpCallback}, this, changeQuickRedirect, false, 28145, new Class[]{CheckLoginRequestModel.class, HttpCallbackWrapper.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93174);
            return;
        }
        // Only appid, business_site, version, dimensions, extend_param and sign are copied;
        // verify_msg, rid, captcha_type and token on the model are ignored for this endpoint.
        RiskInspectRequest riskInspectRequest = new RiskInspectRequest(checkLoginRequestModel);
        // The helper is told to parse the reply as CheckLoginBaseResponse and reports the outcome
        // to httpCallback through onSuccess or onFailed.
        SOAHTTPHelperV2.getInstance().sendRequest(riskInspectRequest, CheckLoginBaseResponse.class, httpCallback);
        AppMethodBeat.o(93174);
    }

    public void sendVerifySlider(CheckLoginRequestModel checkLoginRequestModel, HttpCallbackWrapper httpCallback) {
        AppMethodBeat.i(93175);
        if (PatchProxy.proxy(new Object[]{checkLoginRequestModel, httpCallback}, this, changeQuickRedirect, false, 28146, new Class[]{CheckLoginRequestModel.class, HttpCallbackWrapper.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93175);
            return;
        }
        // Adds verify_msg and rid to the fields the risk-inspection request sends.
        VerifySliderRequest verifySliderRequest = new VerifySliderRequest(checkLoginRequestModel);
        SOAHTTPHelperV2.getInstance().sendRequest(verifySliderRequest, CheckLoginBaseResponse.class, httpCallback);
        AppMethodBeat.o(93175);
    }

    public void sendRefreshText(CheckLoginRequestModel checkLoginRequestModel, HttpCallbackWrapper httpCallback) {
        AppMethodBeat.i(93176);
        if (PatchProxy.proxy(new Object[]{checkLoginRequestModel, httpCallback}, this, changeQuickRedirect, false, 28147, new Class[]{CheckLoginRequestModel.class, HttpCallbackWrapper.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93176);
            return;
        }
        // Sends captcha_type, rid and token but not verify_msg, unlike the text verification
        // below.
        RefreshTextRequest refreshTextRequest = new RefreshTextRequest(checkLoginRequestModel);
        SOAHTTPHelperV2.getInstance().sendRequest(refreshTextRequest, CheckLoginBaseResponse.class, httpCallback);
        AppMethodBeat.o(93176);
    }

    public void sendVerifyText(CheckLoginRequestModel checkLoginRequestModel, HttpCallbackWrapper httpCallback) {
        AppMethodBeat.i(93177);
        if (PatchProxy.proxy(new Object[]{checkLoginRequestModel, httpCallback}, this, changeQuickRedirect, false, 28148, new Class[]{CheckLoginRequestModel.class, HttpCallbackWrapper.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93177);
            return;
        }
        // The text verification request is the only one that copies all ten model fields.
        VerifyTextRequest verifyTextRequest = new VerifyTextRequest(checkLoginRequestModel);
        SOAHTTPHelperV2.getInstance().sendRequest(verifyTextRequest, CheckLoginBaseResponse.class, httpCallback);
        AppMethodBeat.o(93177);
    }

    /**
     * Every field defaults to "", so a field the caller leaves unset reaches the request as an
     * empty string rather than null. Each request type copies its own subset.
     */
    public static class CheckLoginRequestModel {
        public String appid = "";
        public String business_site = "";
        public String version = "";
        public String dimensions = "";
        public String extend_param = "";
        public String verify_msg = "";
        public String rid = "";
        public String captcha_type = "";
        public String token = "";
        public String sign = "";
    }

    /**
     * Shared reply type for all four endpoints; result is kept as a raw string, and any further
     * parsing is left to the callback.
     */
    public static class CheckLoginBaseResponse extends BaseHTTPResponse {
        public int code;
        public String message;
        public String result;
    }

    /**
     * Holds the callback weakly, so a pending request does not keep the callback's owner alive. If
     * the callback has been collected by the time the reply arrives, the reply is dropped with no
     * call at all.
     */
    public static final class HttpCallbackWrapper implements SOAHTTPHelperV2.HttpCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        private final WeakReference<CheckLoginCallBack> checkLoginCallBackRef;
        public HttpCallbackWrapper(@NonNull CheckLoginCallBack checkLoginCallBack) {
            AppMethodBeat.i(93161);
            checkLoginCallBackRef = new WeakReference<>(checkLoginCallBack);
            AppMethodBeat.o(93161);
        }

        @Override
        public void onSuccess(Object object) {
            AppMethodBeat.i(93164);
            if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 28151, new Class[]{Object.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93164);
                return;
            }
            // The untyped override casts and forwards to the typed overload below, so the helper
            // must deliver a CheckLoginBaseResponse here; any other type would throw
            // ClassCastException.
            onSuccess((CheckLoginBaseResponse) object);
            AppMethodBeat.o(93164);
        }

        @Override
        public void onFailed(BaseHTTPRequest baseHTTPRequest, Exception e) {
            AppMethodBeat.i(93163);
            if (PatchProxy.proxy(new Object[]{baseHTTPRequest, e}, this, changeQuickRedirect, false, 28150, new Class[]{BaseHTTPRequest.class, Exception.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93163);
                return;
            }
            // The callback may already be gone; without this check, get() returning null would
            // cause a NullPointerException.
            CheckLoginCallBack callback = checkLoginCallBackRef.get();
            if (callback == null) {
                AppMethodBeat.o(93163);
                return;
            }
            // A failure is reported as reqFinish(null) and the exception is not forwarded, so the
            // callback must treat a null response as failure.
            callback.reqFinish(null);
            AppMethodBeat.o(93163);
        }

        public void onSuccess(CheckLoginBaseResponse checkLoginBaseResponse) {
            AppMethodBeat.i(93162);
            if (PatchProxy.proxy(new Object[]{checkLoginBaseResponse}, this, changeQuickRedirect, false, 28149, new Class[]{CheckLoginBaseResponse.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93162);
                return;
            }
            // Same weak-reference guard as onFailed: a collected callback means the response is
            // discarded.
            CheckLoginCallBack callback = checkLoginCallBackRef.get();
            if (callback == null) {
                AppMethodBeat.o(93162);
                return;
            }
            // A successful reply is passed on unchanged; checking code and message is left to the
            // callback.
            callback.reqFinish(checkLoginBaseResponse);
            AppMethodBeat.o(93162);
        }
    }

    /**
     * Its public fields hold the values copied from the model, one per field this endpoint
     * receives.
     */
    public static class RiskInspectRequest extends BaseHTTPRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appid;
        public String business_site;
        public String version;
        public String dimensions;
        public String extend_param;
        public String sign;

        public RiskInspectRequest(CheckLoginRequestModel checkLoginRequestModel) {
            AppMethodBeat.i(93167);
            // Every request type uses these same two settings, so any change here should also be
            // made in the other three constructors.
            setHttps(false);
            setTimeout(mTimeOut);
            this.appid = checkLoginRequestModel.appid;
            this.business_site = checkLoginRequestModel.business_site;
            this.version = checkLoginRequestModel.version;
            this.dimensions = checkLoginRequestModel.dimensions;
            this.extend_param = checkLoginRequestModel.extend_param;
            this.sign = checkLoginRequestModel.sign;
            AppMethodBeat.o(93167);
        }


        @Override
        public Method getMethod() {
            return Method.POST;
        }

        @Override
        public String getPath() {
            // Returns no path; the full address comes from getUrl below.
            return null;
        }

        @Override
        public String getUrl() {
            AppMethodBeat.i(93168);
            // A supported patch may return a different URL, which overrides both environment
            // branches.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28153, new Class[0], String.class);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(93168);
                return str;
            } else if (SlideUtil.getIsTestEnv()) {
                String str2 = host(HOST_UAT) + "/restapi/infosec/captcha/risk_inspect_app";
                AppMethodBeat.o(93168);
                return str2;
            } else {
                // Production branch: HOST_PRO, or the local override when one is set, followed by
                // the same path.
                String str3 = host(HOST_PRO) + "/restapi/infosec/captcha/risk_inspect_app";
                AppMethodBeat.o(93168);
                return str3;
            }
        }
    }

    /**
     * Carries verify_msg and rid on top of the risk-inspection fields.
     */
    public static class VerifySliderRequest extends BaseHTTPRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appid;
        public String business_site;
        public String version;
        public String dimensions;
        public String extend_param;
        public String verify_msg;
        public String rid;
        public String sign;

        public VerifySliderRequest(CheckLoginRequestModel checkLoginRequestModel) {
            AppMethodBeat.i(93169);
            // Uses the same settings as the other request types and the shared timeout.
            setHttps(false);
            setTimeout(mTimeOut);
            this.appid = checkLoginRequestModel.appid;
            this.business_site = checkLoginRequestModel.business_site;
            this.version = checkLoginRequestModel.version;
            this.dimensions = checkLoginRequestModel.dimensions;
            this.extend_param = checkLoginRequestModel.extend_param;
            this.verify_msg = checkLoginRequestModel.verify_msg;
            this.rid = checkLoginRequestModel.rid;
            this.sign = checkLoginRequestModel.sign;
            AppMethodBeat.o(93169);
        }


        @Override
        public Method getMethod() {
            return Method.POST;
        }

        @Override
        public String getPath() {
            return null;
        }

        @Override
        public String getUrl() {
            AppMethodBeat.i(93170);
            // A patch result, when supported, takes priority over both hosts.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28154, new Class[0], String.class);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(93170);
                return str;
            } else if (SlideUtil.getIsTestEnv()) {
                String str2 = host(HOST_UAT) + "/restapi/infosec/captcha/verify_slider_app";
                AppMethodBeat.o(93170);
                return str2;
            } else {
                String str3 = host(HOST_PRO) + "/restapi/infosec/captcha/verify_slider_app";
                AppMethodBeat.o(93170);
                return str3;
            }
        }
    }

    /**
     * Sends the model's full field set: the risk-inspection fields plus verify_msg, captcha_type,
     * rid and token.
     */
    public static class VerifyTextRequest extends BaseHTTPRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appid;
        public String business_site;
        public String version;
        public String dimensions;
        public String verify_msg;
        public String extend_param;
        public String captcha_type;
        public String rid;
        public String token;
        public String sign;

        /**
         * Field order here differs from the model, but each field is copied by name, so order has
         * no effect.
         */
        public VerifyTextRequest(CheckLoginRequestModel checkLoginRequestModel) {
            AppMethodBeat.i(93171);
            setHttps(false);
            setTimeout(mTimeOut);
            this.appid = checkLoginRequestModel.appid;
            this.business_site = checkLoginRequestModel.business_site;
            this.version = checkLoginRequestModel.version;
            this.dimensions = checkLoginRequestModel.dimensions;
            this.verify_msg = checkLoginRequestModel.verify_msg;
            this.extend_param = checkLoginRequestModel.extend_param;
            this.captcha_type = checkLoginRequestModel.captcha_type;
            this.rid = checkLoginRequestModel.rid;
            this.token = checkLoginRequestModel.token;
            this.sign = checkLoginRequestModel.sign;
            AppMethodBeat.o(93171);
        }


        @Override
        public Method getMethod() {
            return Method.POST;
        }

        @Override
        public String getPath() {
            return null;
        }

        @Override
        public String getUrl() {
            AppMethodBeat.i(93172);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28155, new Class[0], String.class);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(93172);
                return str;
            } else if (SlideUtil.getIsTestEnv()) {
                // The UAT host, or the local override when one is set, followed by the
                // verify_text_app path.
                String str2 = host(HOST_UAT) + "/restapi/infosec/captcha/verify_text_app";
                AppMethodBeat.o(93172);
                return str2;
            } else {
                String str3 = host(HOST_PRO) + "/restapi/infosec/captcha/verify_text_app";
                AppMethodBeat.o(93172);
                return str3;
            }
        }
    }

    /**
     * Identical to VerifyTextRequest except that verify_msg is absent.
     */
    public static class RefreshTextRequest extends BaseHTTPRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appid;
        public String business_site;
        public String version;
        public String dimensions;
        public String extend_param;
        public String captcha_type;
        public String rid;
        public String token;
        public String sign;

        /**
         * The same rid, token and captcha_type copied here let the refreshed text be tied to the
         * same captcha session as the verification call.
         */
        public RefreshTextRequest(CheckLoginRequestModel checkLoginRequestModel) {
            AppMethodBeat.i(93165);
            setHttps(false);
            setTimeout(mTimeOut);
            this.appid = checkLoginRequestModel.appid;
            this.business_site = checkLoginRequestModel.business_site;
            this.version = checkLoginRequestModel.version;
            this.dimensions = checkLoginRequestModel.dimensions;
            this.extend_param = checkLoginRequestModel.extend_param;
            this.captcha_type = checkLoginRequestModel.captcha_type;
            this.rid = checkLoginRequestModel.rid;
            this.token = checkLoginRequestModel.token;
            this.sign = checkLoginRequestModel.sign;
            AppMethodBeat.o(93165);
        }


        @Override
        public Method getMethod() {
            return Method.POST;
        }

        @Override
        public String getPath() {
            return null;
        }

        @Override
        public String getUrl() {
            AppMethodBeat.i(93166);
            // Unlike the other three getUrl methods, this one uses a different patch index; each
            // method's index must stay distinct so a patch targets only its own method.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28152, new Class[0], String.class);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(93166);
                return str;
            } else if (SlideUtil.getIsTestEnv()) {
                // The test branch chooses between the UAT host and the local override before
                // appending refresh_text_app.
                String str2 = host(HOST_UAT) + "/restapi/infosec/captcha/refresh_text_app";
                AppMethodBeat.o(93166);
                return str2;
            } else {
                // The production branch chooses between HOST_PRO and the local override, then
                // appends the same refresh_text_app path.
                String str3 = host(HOST_PRO) + "/restapi/infosec/captcha/refresh_text_app";
                AppMethodBeat.o(93166);
                return str3;
            }
        }
    }

}
