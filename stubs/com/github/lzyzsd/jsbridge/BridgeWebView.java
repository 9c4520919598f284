// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, served only by JitPack, not
// by a registry here): a WebView whose page calls native handlers by name. The page calls
// window.WebViewJavascriptBridge.callHandler(name, data); the handler's answer is passed back to
// the page's window.WebViewJavascriptBridge._handleResponse(name, data) when the page defines it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(final String name, final String data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(name, data);
                    }
                });
            }
        }, "WebViewJavascriptBridgeNative");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Sends data to the page's default handler, window.WebViewJavascriptBridge._handleMessageFromNative(data),
     * when the page defines it.
     */
    public void send(String data) {
        evaluateJavascript("window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._handleMessageFromNative && "
                + "window.WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(data == null ? "" : data) + ");", null);
    }

    void dispatch(final String name, String data) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                evaluateJavascript("window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._handleResponse && "
                        + "window.WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(name) + ","
                        + JSONObject.quote(response == null ? "" : response) + ");", null);
            }
        });
    }
}
