/*
 * Relays strings posted by page script in an Android WebView to React Native: the bridge, built
 * around that WebView, exposes send to JavaScript and turns each call into a topChange event
 * addressed to the WebView's view id.
 */
package ctrip.business.crnwebview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class JavascriptBridge {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;

    public JavascriptBridge(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void send(String jsonText) {
        AppMethodBeat.i(100302);
        // When an installed patch handles this call, PatchProxy reports isSupported and the body
        // is skipped, still closing the trace mark.
        if (PatchProxy.proxy(new Object[]{jsonText}, this, changeQuickRedirect, false, 34740, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100302);
            return;
        }
        WritableMap event = Arguments.createMap();
        event.putString("message", jsonText);
        // The WebView must have been created with a ReactContext, otherwise this cast throws
        // ClassCastException.
        ReactContext context = (ReactContext) this.webView.getContext();
        context.getJSModule(RCTEventEmitter.class).receiveEvent(this.webView.getId(), "topChange", event);
        AppMethodBeat.o(100302);
    }
}
