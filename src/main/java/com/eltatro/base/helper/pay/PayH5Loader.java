/*
 * Routes payment page URLs either into the fragment's WebView or to H5Launcher. loadUrl sends
 * empty URLs, http URLs and URLs containing webapp to loadUrlInWebView. That method adds a client
 * ID header, rewrites non-http URLs through resolveLocalPath to a path under the hybrid package
 * folder, and loads with a package check. When the URL or the WebView is unusable, it logs the
 * cause and returns instead. Other URLs go to H5Launcher when the fragment has a context.
 */
package com.eltatro.base.helper.pay;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.pay.base.util.PayTraceUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import app.h5.H5Launcher;

public class PayH5Loader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 加载url
     *
     * @param h5Fragment h5
     * @param url        地址
     */
    public static void loadUrl(H5Fragment h5Fragment, String url) {
        AppMethodBeat.i(3719);
        if (PatchProxy.proxy(new Object[]{h5Fragment, url}, null, changeQuickRedirect, true, 22867,
                new Class[]{H5Fragment.class, String.class}).isSupported) {
            AppMethodBeat.o(3719);
            return;
        }
        // Empty URLs still go to loadUrlInWebView, where the failure is logged as url null.
        if (TextUtils.isEmpty(url)) {
            loadUrlInWebView(h5Fragment, url);
        } else if (url.startsWith("http")) {
            loadUrlInWebView(h5Fragment, url);
        } else if (url.indexOf("webapp") >= 0) {
            loadUrlInWebView(h5Fragment, url);
        } else {
            // H5Launcher needs a context, so without one the URL falls back to the WebView path.
            if (h5Fragment != null && h5Fragment.getContext() != null) {
                // The result is only logged; a false result does not fall back to the WebView.
                boolean isOpen = H5Launcher.tryOpenUrl(h5Fragment.getContext(), url, "");
                PayTraceUtil.logDevData("o_pay_loadUrl_result", "isOpen " + isOpen);
            } else {
                loadUrlInWebView(h5Fragment, url);
            }

        }
        AppMethodBeat.o(3719);
    }


    /**
     * 使用包管理替换网页
     *
     * @param h5Fragment h5
     * @param url        地址
     */
    public static void loadUrlInWebView(H5Fragment h5Fragment, String url) {
        AppMethodBeat.i(3720);
        if (PatchProxy.proxy(new Object[]{h5Fragment, url}, null, changeQuickRedirect, true, 22868,
                new Class[]{H5Fragment.class, String.class}).isSupported) {
            AppMethodBeat.o(3720);
            return;
        }
        HashMap<String, String> extraHeader = new HashMap<>();
        String clientID = ClientID.getClientID();
        // The header is added only when a client ID exists; otherwise an empty map is sent with
        // the load.
        if (!StringUtil.emptyOrNull(clientID)) {
            extraHeader.put("mClientID", clientID);
        }

        // Non-http URLs point into a local hybrid package; map them to the local path.
        if (url != null && !url.startsWith("http")) {
            url = resolveLocalPath(url);
        }

        if (StringUtil.emptyOrNull(url)
            || h5Fragment == null
            || h5Fragment.mWebView == null
            || !h5Fragment.mWebView.isEnabled()) {

            String cause;
            // The causes are tested in the same order as the guard above, so the first failing
            // condition is the one logged.
            if (StringUtil.emptyOrNull(url)) {
                cause = " url null";
            } else if (h5Fragment == null) {
                cause = " h5Fragment null";
            } else if (h5Fragment.mWebView == null) {
                cause = " h5Fragment.mWebView null";
            } else if (!h5Fragment.mWebView.isEnabled()) {
                cause = " h5Fragment.mWebView not Enabled";
            } else
                cause = "";

            PayTraceUtil.logPaymentEvent("o_pay_hybrid_loadUrl_failed_cause", cause, "P2");
            AppMethodBeat.o(3720);
            return;
        }
        PayTraceUtil.logDevData("o_pay_hybrid_final_loadUrl", url);
        h5Fragment.mWebView.loadUrlWithPackageCheck(url, extraHeader);
        AppMethodBeat.o(3720);
    }

    private static String resolveLocalPath(String urlPath) {
        AppMethodBeat.i(3721);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlPath}, null, changeQuickRedirect, true, 22869,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(3721);
            return patched;
        }
        if (StringUtil.emptyOrNull(urlPath)) {
            AppMethodBeat.o(3721);
            return null;
        }

        urlPath = urlPath.replaceAll("//", "/");
        int startIndex = urlPath.indexOf("webapp");
        //不包含package标记的返回空
        if (startIndex < 0) {
            AppMethodBeat.o(3721);
            return null;
        }
        // For /webapp/train/pay?x=1, webapp is found at 1, the next slash is 6 further on, so
        // startIndex becomes 8, the start of train. If no slash follows webapp, indexOf gives -1,
        // startIndex stays on webapp, and the next search returns null.
        startIndex = startIndex + urlPath.substring(startIndex).indexOf("/") + 1;
        int modelEndIndex = urlPath.substring(startIndex).indexOf("/");
        //不包含webapp之后的部分直接返回空
        if (modelEndIndex < 0) {
            AppMethodBeat.o(3721);
            return null;
        }
        // Continuing the example, the slash after train is 5 into the substring, so modelEndIndex
        // is 13, modelName is train and urlTail is /pay?x=1.
        modelEndIndex = startIndex + modelEndIndex;

        String modelName = urlPath.substring(startIndex, modelEndIndex);

        String urlTail = urlPath.substring(modelEndIndex);

        // With a '#' fragment, load the module's index.html and keep the fragment.
        if (urlTail.contains("#")) {
            // For a tail of /pay?x=1#/step, subStr is #/step and the tail becomes
            // /index.html#/step, dropping the page name and query that come before the #.
            String subStr = urlTail.substring(urlTail.indexOf("#"));
            urlTail = "/index.html" + subStr;
        }


        String relativePath = modelName + urlTail;

        // relativePath begins with the module name and has no leading slash, so it is appended to
        // the folder path as is.
        String localPath = PackageUtil.getHybridModleFolderPath() + relativePath;
        AppMethodBeat.o(3721);
        return localPath;
    }
}
