/*
 * Bridges two JavaScript calls from a web pop-up page to native code: openURL routes to a URL and
 * by default dismisses the enclosing dialog, and close only dismisses it. Each bridge method
 * parses its params into an H5URLCommand and posts the work to mHandler. There it uses the
 * h5Activity and h5Fragment the plugin holds, answers the page through callBackToH5 with the
 * command's callback tag, and records the outcome with webPopTrackReport. Every method first
 * offers the call to the Robust PatchProxy and returns early when a patch handles it, and brackets
 * its body with matching AppMethodBeat i/o ids on each exit path.
 */
package com.eltatro.lib.webdialog;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class H5MarketPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String TAG = "ZTMarket_a";

    @Override
    public void init(H5WebView mWebView) {
        AppMethodBeat.i(12410);
        // When a Robust patch reports the call as supported, the patch has run in place of this
        // body, so the method only closes its trace and returns; every method here opens the same
        // way.
        if (PatchProxy.proxy(new Object[]{mWebView}, this, changeQuickRedirect, false, 32569, new Class[]{H5WebView.class}).isSupported) {
            AppMethodBeat.o(12410);
            return;
        }
        super.init(mWebView);
        this.mWebView = mWebView;
        AppMethodBeat.o(12410);
    }

    @Override
    public void clear() {
    }

    /**
     * Sends one dev trace under the event name zt_webpop_track, with key, url and message as map
     * entries; callers pass an empty string rather than null for whichever part they lack.
     */
    private void webPopTrackReport(String key, String url, String message) {
        AppMethodBeat.i(12413);
        if (PatchProxy.proxy(new Object[]{key, url, message}, this, changeQuickRedirect, false, 32572, new Class[]{String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(12413);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("url", url);
        map.put("message", message);
        UBTLogUtil.logDevTrace("zt_webpop_track", map);
        AppMethodBeat.o(12413);
    }

    @JavascriptInterface
    public void openURL(final String params) {
        AppMethodBeat.i(12411);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32570, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(12411);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        final JSONObject args = command.getArgumentsDict();
        // @JavascriptInterface methods are called on the WebView's bridge thread, so routing, the
        // page callback and the dismiss are posted to mHandler; command and args are final so the
        // Runnable can capture them.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(12408);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32574, new Class[0]).isSupported) {
                    AppMethodBeat.o(12408);
                    return;
                }
                // 是否需要关闭弹窗，默认true关闭
                boolean needClose = args.optBoolean("needClose", true);
                String url = args.optString("url");
                // A missing url key makes optString return an empty string, so nothing is routed
                // and "empty url" goes back to the page, but the dialog can still be closed below.
                if (!TextUtils.isEmpty(url)) {
                    // 打开url
                    CTRouter.openUri(h5Activity, url);
                    callBackToH5(command.getCallbackTagName(), "ok");

                    webPopTrackReport("marketPlugin_openUrl", url, "");
                } else {
                    callBackToH5(command.getCallbackTagName(), "empty url", null);

                    webPopTrackReport("marketPlugin_openUrl", "", "打开失败，url为空");
                }
                // Example: arguments {"url":"..."} with no needClose key give needClose true, so
                // after routing the parent TTWebViewDialog is dismissed; the dismiss is skipped
                // once that fragment's state is saved, since FragmentManager rejects transactions
                // committed after that point.
                if (needClose && h5Activity != null) {
                    Fragment fragment = h5Fragment.getParentFragment();
                    if (fragment instanceof TTWebViewDialog && !fragment.isStateSaved()) {
                        ((TTWebViewDialog) fragment).dismiss();
                    }
                }
                AppMethodBeat.o(12408);
            }
        });
        AppMethodBeat.o(12411);
    }

    @JavascriptInterface
    public void close(final String params) {
        AppMethodBeat.i(12412);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32571, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(12412);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        command.getArgumentsDict();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(12409);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32575, new Class[0]).isSupported) {
                    AppMethodBeat.o(12409);
                    return;
                }
                // Four outcomes: a dismissed dialog answers "ok"; a parent that is not a
                // TTWebViewDialog, or has saved its state, answers "fail"; a fragment not yet
                // added, or a missing or finishing activity, only writes a trace, so the page gets
                // no callback in those two cases.
                if (h5Activity != null && !h5Activity.isFinishing()) {
                    if (h5Fragment != null && h5Fragment.isAdded()) {
                        Fragment fragment = h5Fragment.getParentFragment();
                        String resultStr;
                        // 调dismiss关闭弹窗
                        if (fragment instanceof TTWebViewDialog && !fragment.isStateSaved()) {
                            TTWebViewDialog dialog = (TTWebViewDialog) fragment;
                            dialog.dismiss();
                            resultStr = "ok";

                            webPopTrackReport("marketPlugin_close", dialog.getUrl(), "");
                        } else {
                            resultStr = "fail";
                            webPopTrackReport("marketPlugin_close", "", "弹窗容器异常");
                        }
                        callBackToH5(command.getCallbackTagName(), resultStr);
                    } else {
                        webPopTrackReport("marketPlugin_close", "", "web弹窗还未添加到容器");
                    }
                } else {
                    webPopTrackReport("marketPlugin_close", "", "容器已销毁");
                }
                AppMethodBeat.o(12409);
            }
        });
        AppMethodBeat.o(12412);
    }
}
