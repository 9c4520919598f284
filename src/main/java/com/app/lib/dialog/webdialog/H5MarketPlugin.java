/*
 * Lets a web page hosted in a dialog close that dialog or open a URL through two
 * JavaScript-callable commands. Each command parses its JSON command string on the calling thread,
 * then posts the real work to mHandler. When that work finishes, it reports a result back to the
 * page through callBackToH5, keyed by the command's callback tag. The dialog is dismissed only
 * when the fragment's parent is a ZTWebViewDialog whose state has not yet been saved.
 */
package com.app.lib.dialog.webdialog;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.crouter.CTRouter;

import org.json.JSONObject;

/**
 * ZTMarket
 */

public class H5MarketPlugin extends H5Plugin {

    public String TAG() {
        return "ZTMarket_a";
    }


    @JavascriptInterface
    public void close(final String command) {
        AppMethodBeat.i(17288);
        writeLog(command);
        final H5URLCommand hCommand = new H5URLCommand(command);
        hCommand.getArgumentsDict();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(17285);
                // The posted runnable may run after the host activity has finished or the fragment
                // has been detached; in either case it returns early and sends no callback to the
                // page.
                if (h5Activity == null || h5Activity.isFinishing()) {
                    AppMethodBeat.o(17285);
                    return;
                }
                if (h5Fragment == null || !h5Fragment.isAdded()) {
                    AppMethodBeat.o(17285);
                    return;
                }
                Fragment parent = h5Fragment.getParentFragment();
                // The result stays "fail" when the parent is not a ZTWebViewDialog or its state is
                // already saved, because in those cases the dismiss is skipped.
                String result = "fail";
                if (parent instanceof ZTWebViewDialog) {
                    if (!parent.isStateSaved()) {
                        ((ZTWebViewDialog) parent).dismiss();
                        result = "ok";
                    }
                }

                callBackToH5(hCommand.getCallbackTagName(), result);

                AppMethodBeat.o(17285);
            }
        });

        AppMethodBeat.o(17288);
    }

    @Override
    public void clear() {
    }

    @Override
    public void init(H5WebView mWebView) {
        AppMethodBeat.i(17286);
        super.init(mWebView);
        // Stores the web view in the mWebView field after base initialisation.
        this.mWebView = mWebView;
        AppMethodBeat.o(17286);
    }

    @JavascriptInterface
    public void openURL(final String command) {
        AppMethodBeat.i(17287);
        writeLog(command);
        final H5URLCommand hCommand = new H5URLCommand(command);
        final JSONObject arguments = hCommand.getArgumentsDict();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(17284);

                //设置是否在跳转协议后，关闭浮层。默认是关闭
                boolean needClose = arguments.optBoolean("needClose", true);

                String url = arguments.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    CTRouter.openUri(h5Activity, url);
                    callBackToH5(hCommand.getCallbackTagName(), "ok");
                } else {
                    // A missing or empty url is reported back as "empty url" and the router is not
                    // called.
                    callBackToH5(hCommand.getCallbackTagName(), "empty url", null);
                }

                // This step runs whether or not a URL was opened, so an empty url with needClose
                // still dismisses the dialog.
                if (needClose) {
                    if (h5Activity != null) {
                        Fragment parent = h5Fragment.getParentFragment();
                        if (parent instanceof ZTWebViewDialog) {
                            if (!parent.isStateSaved()) {
                                ((ZTWebViewDialog) parent).dismiss();
                            }
                        }
                    }
                }
                AppMethodBeat.o(17284);
            }
        });
        AppMethodBeat.o(17287);
    }
}
