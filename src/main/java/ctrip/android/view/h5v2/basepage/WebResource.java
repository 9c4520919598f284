package ctrip.android.view.h5v2.basepage;

import android.webkit.WebResourceResponse;

/**
 * One preloaded base page held by CacheManager: the response to hand to the web view, whether
 * the page is server-rendered, how long the load took (ms, as text), the URL it was finally
 * served from (the cache key) and the URL asked for. A marker entry with no response records an
 * SSL pinning failure for a host.
 */
public class WebResource {
    private final boolean isSSR;
    private final String loadTime;
    private final WebResourceResponse response;
    private final String resUrl;
    private final String originUrl;
    private boolean sslPinVerifyFail;

    public WebResource(boolean isSSR, String loadTime, WebResourceResponse response, String resUrl, String originUrl) {
        this.isSSR = isSSR;
        this.loadTime = loadTime;
        this.response = response;
        this.resUrl = resUrl;
        this.originUrl = originUrl;
    }

    public boolean isSSR() {
        return isSSR;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public WebResourceResponse getResponse() {
        return response;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public boolean isSslPinVerifyFail() {
        return sslPinVerifyFail;
    }

    public void setSslPinVerifyFail(boolean sslPinVerifyFail) {
        this.sslPinVerifyFail = sslPinVerifyFail;
    }
}
