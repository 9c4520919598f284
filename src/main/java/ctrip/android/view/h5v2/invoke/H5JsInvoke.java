package ctrip.android.view.h5v2.invoke;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5v2.plugin.H5PageManager;
import ctrip.android.view.h5v2.plugin.H5PageObject;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;

/**
 * The events that native code sends to a page through its bridge: page shown and hidden, back
 * key, data left by another page, unread messages and the app going to or from the background.
 */
public class H5JsInvoke {
    /**
     * Reads the page's load timing; the result carries "onload" once the page has loaded.
     */
    public static final String JS_PERF = "(function(){var t=window.performance&&window.performance.timing;"
            + "if(!t||!t.loadEventEnd){return '';}"
            + "return JSON.stringify({onload:t.loadEventEnd-t.navigationStart,domready:t.domContentLoadedEventEnd-t.navigationStart});})()";

    private static void sendEvent(H5WebView webView, String event, JSONObject data) {
        if (webView == null || !webView.isBridgeSupport) {
            return;
        }
        webView.eventCallBackToH5(event, null, data);
    }

    private static JSONObject pageNameData(String pageName) {
        JSONObject data = new JSONObject();
        try {
            data.put("pageName", pageName == null ? "" : pageName);
        } catch (JSONException ignored) {
        }
        return data;
    }

    public static void eventWebviewDidAppear(H5WebView webView, String pageName) {
        sendEvent(webView, "web_view_did_appear", pageNameData(pageName));
    }

    public static void eventWebviewDidDisappear(H5WebView webView, String pageName) {
        sendEvent(webView, "web_view_did_disappear", pageNameData(pageName));
    }

    /**
     * Hands the page the data that a closed page left for it (H5Global), once.
     */
    public static void eventWebViewOnReceiveData(H5WebView webView, String pageName) {
        String data = H5Global.h5WebViewCallbackString;
        if (data == null || data.length() == 0) {
            return;
        }
        JSONObject json = pageNameData(pageName);
        try {
            json.put("data", data);
        } catch (JSONException ignored) {
        }
        sendEvent(webView, "web_view_did_onReceiveData", json);
        H5Global.setH5WebViewCallbackString("");
    }

    public static void sendBackEvent(H5WebView webView) {
        sendEvent(webView, "back", null);
    }

    public static void messageBoxMsgChange(H5WebView webView, Object unreadMsgEvent) {
        sendEvent(webView, "message_box_msg_change", null);
    }

    /**
     * Tells every open page that the app went to the background or came back.
     */
    public static void notifyAppActiveStatus(String status) {
        for (H5PageObject page : H5PageManager.getH5PageList()) {
            if (page.h5Container instanceof H5Fragment) {
                sendEvent(((H5Fragment) page.h5Container).mWebView, status, null);
            }
        }
    }

    /**
     * Reads the page's load timing after delaySeconds, through its fragment.
     */
    public static void invokePerforManceTrace(H5WebView webView, final WeakReference<H5Fragment> fragmentRef, int delaySeconds) {
        if (webView == null || fragmentRef == null) {
            return;
        }
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                H5Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.invokePerforManceTrace();
                }
            }
        }, delaySeconds * 1000L);
    }

    /**
     * A page that asks for the bridge in its URL ("injectbridge=1") gets the bridge script run
     * when it finishes loading, if it has none yet.
     */
    public static void isNeedinjectJSFile(H5WebView webView, String url, WeakReference<H5Fragment> fragmentRef) {
        if (webView == null || url == null || webView.isBridgeSupport) {
            return;
        }
        if (url.toLowerCase().contains("injectbridge=1")) {
            webView.executeJS(H5JsManager.getBridgeJsCode());
        }
    }
}
