// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge, served only by JitPack,
// not by a registry here): the WebViewClient a BridgeWebView's owner extends.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
