package ctrip.business.proxy;

import android.webkit.WebResourceResponse;

import java.util.Map;

public interface IWebViewResourceRequestProxy {
    /**
     * Loads url for a web view, following redirects; null when it failed.
     */
    WebResourceResponse proxyWebViewResourceRequest(String url, Map<String, String> headers, String method);

    /**
     * Loads url without following redirects, so a 3xx answer comes back with its Location header.
     */
    WebResourceResponse proxyWebViewRedirectRequest(String url, Map<String, String> headers, String method);
}
