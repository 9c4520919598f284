/*
 * Keeps process-wide HTTP settings in static fields, and in init copies the relevant ones into
 * CtripHTTPClientV2 and CTHTTPClient. Until init runs, the getters return built-in defaults: a
 * fresh options object, the default URL and params policies, and no request interceptor.
 */
package ctrip.android.http;

import java.util.Map;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPEventManager;
import ctrip.android.httpv2.InnerHttpCallback;
import ctrip.android.httpv2.params.DefaultCTHTTPParamsPolicy;
import ctrip.android.httpv2.params.DefaultCTHTTPUrlPolicy;
import ctrip.android.httpv2.params.ICTHTTPParamsPolicy;

/** The HTTP stack's settings, given once through NetworkConfigManager.init. */
public class HttpConfig {

    /** Takes the server time an SOA answer carries. */
    public interface ServerTimeHandler {
        void handleServerTime(String timestamp);
    }

    /** Sends chosen requests another way (e.g. over a long connection) instead of the HTTP client. */
    public interface RequestInterceptor {
        boolean needIntercept(String url, byte[] body);

        String interceptSendRequest(CTHTTPClient.RequestDetail requestDetail, InnerHttpCallback callback);

        void interceptCancelRequest(String requestId);
    }

    /**
     * Builder-style holder: each setter returns this so calls can be chained, and init reads the
     * public fields directly.
     */
    public static class HttpConfigOptions {
        public boolean autoSetCookie;
        public boolean debugMode;
        public boolean isSslPinningEnable = true;
        public Map<String, String> customerHeader;
        public DefaultCTHTTPUrlPolicy urlPolicy;
        public ICTHTTPParamsPolicy httpParamsPolicy;
        public CTHTTPEventManager.CTHTTPEventListener httpEventListener;

        public HttpConfigOptions setAutoSetCookie(boolean autoSetCookie) {
            this.autoSetCookie = autoSetCookie;
            return this;
        }

        public HttpConfigOptions setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public HttpConfigOptions setSslPinningEnable(boolean enable) {
            this.isSslPinningEnable = enable;
            return this;
        }

        public HttpConfigOptions setCustomerHeader(Map<String, String> customerHeader) {
            this.customerHeader = customerHeader;
            return this;
        }

        public HttpConfigOptions setUrlPolicy(DefaultCTHTTPUrlPolicy urlPolicy) {
            this.urlPolicy = urlPolicy;
            return this;
        }

        public HttpConfigOptions setHttpParamsPolicy(ICTHTTPParamsPolicy policy) {
            this.httpParamsPolicy = policy;
            return this;
        }

        public HttpConfigOptions setHttpEventListener(CTHTTPEventManager.CTHTTPEventListener listener) {
            this.httpEventListener = listener;
            return this;
        }
    }

    /**
     * Never null: it starts as a fresh object, and init returns early on null instead of storing
     * it.
     */
    private static HttpConfigOptions options = new HttpConfigOptions();
    /**
     * Replaced only when init gets a non-null urlPolicy, so a later init without one keeps the
     * policy already in place.
     */
    private static DefaultCTHTTPUrlPolicy urlPolicy = new DefaultCTHTTPUrlPolicy();
    private static ICTHTTPParamsPolicy httpParamsPolicy = new DefaultCTHTTPParamsPolicy();
    private static RequestInterceptor requestInterceptor;

    public static void init(HttpConfigOptions configOptions) {
        // A null argument changes nothing, so the previous settings, or the defaults, stay in
        // effect.
        if (configOptions == null) {
            return;
        }
        // The whole options object is replaced, even when its policy fields are null and the older
        // policies are kept.
        options = configOptions;
        if (configOptions.urlPolicy != null) {
            urlPolicy = configOptions.urlPolicy;
        }
        if (configOptions.httpParamsPolicy != null) {
            httpParamsPolicy = configOptions.httpParamsPolicy;
        }
        CtripHTTPClientV2.setAutoSetCookie(configOptions.autoSetCookie);
        CtripHTTPClientV2.setDebugMode(configOptions.debugMode);
        // A null map here clears the global headers that CtripHTTPClientV2 adds to requests sent
        // afterwards.
        CtripHTTPClientV2.setCustomerHeader(configOptions.customerHeader);
        // Passes whichever params policy is now in effect, either the default or the new one, so
        // CTHTTPClient and getHttpParamsPolicy agree.
        CTHTTPClient.getInstance().setParamsPolicy(httpParamsPolicy);
        if (configOptions.httpEventListener != null) {
            // Only a non-null listener is registered; leaving it out does not remove listeners
            // added earlier.
            CTHTTPClient.getInstance().addEventListener(configOptions.httpEventListener);
        }
    }

    public static HttpConfigOptions getOptions() {
        return options;
    }

    public static DefaultCTHTTPUrlPolicy getUrlPolicy() {
        return urlPolicy;
    }

    public static ICTHTTPParamsPolicy getHttpParamsPolicy() {
        return httpParamsPolicy;
    }

    public static RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    /** Stands in for the native payload-token signing library, which can't be had here: no URL needs a token. */
    public static boolean needSOATokenV2(String url) {
        return false;
    }
}
