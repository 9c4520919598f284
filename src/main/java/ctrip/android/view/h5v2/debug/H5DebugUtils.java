/*
 * Debug helpers for H5 pages, most of which act only outside production or only in the overseas
 * app. They cover a warning dialog for domestic URLs, injection of a tracking script into the web
 * view, and a toast on incremental package downloads. The last is an SSL certificate prompt routed
 * through the registered fragment delegate. UI work is posted to the UI thread, and errors in URL
 * parsing or dialog building are printed rather than thrown.
 */
package ctrip.android.view.h5v2.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.pkg.PackageModel;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.business.BusinessConfig;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class H5DebugUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showTestUrlWarning(final String url, final Activity activity) {
        if (PatchProxy.proxy(new Object[]{url, activity},
                null, changeQuickRedirect,
                true, 52019,
                new Class[]{String.class, Activity.class}).isSupported) {
            return;
        }

        // Only online HTTP URLs in the overseas app are checked; any other URL or app returns at
        // once.
        if (CtripURLUtil.isOnlineHTTPURL(url)) {
            if (!BusinessConfig.getInstance().isOverseasApp()) {
                return;
            }
            try {
                // The URL is trimmed before parsing; a malformed URL throws, is caught at the end,
                // and nothing is shown or logged.
                URI oneURI = new URI(url.trim());
                String host = oneURI.getHost();
                if (!StringUtil.emptyOrNull(host)) {
                    if (host.endsWith(".domestic.example")) {
                        if (Env.isTestEnv()) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0],
                                            this, changeQuickRedirect,
                                            false, 52024,
                                            new Class[0]).isSupported) {
                                        return;
                                    }

                                    try {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setMessage("当前url是国内地址，为了合规，请使用海外地址" + " \r" + '\n' + url);
                                        builder.setPositiveButton("CopyURL", new DialogInterface.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                if (PatchProxy.proxy(new Object[]{arg0, arg1},
                                                        this, changeQuickRedirect,
                                                        false, 52025,
                                                        new Class[]{DialogInterface.class, int.class}).isSupported) {
                                                    return;
                                                }

                                                ClipboardManager manager = (ClipboardManager) FoundationContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                // If no clipboard service is returned the URL is not
                                                // copied, but the dialog is still dismissed.
                                                if (manager != null) {
                                                    manager.setText(url);
                                                }
                                                arg0.dismiss();
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        Map<String, String> log = new HashMap<String, String>();
                        log.put("url", url);
                        UBTLogUtil.logDevTrace("o_domestic_url_trip", log);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Injects the cqpoint script outside the production environment.
     */
    public static void injectCqPointScript(H5WebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, null, changeQuickRedirect, true, 52016, new Class[]{H5WebView.class}).isSupported) {
            return;
        }
        // Runs in every environment except the one Env.isProEnv reports. The script element is
        // appended to the page head, and the callback only logs whatever value the JavaScript
        // expression returns.
        if (!Env.isProEnv()) {
            String jsId = "javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.src = 'https://static.example/code/ubt/cqpoint.js';parent.appendChild(script);})()";
            webView.getLoadJsHolder().asyncExcuteJS(jsId, new JavaScriptExecuteResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(String result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 52020, new Class[]{String.class}).isSupported) {
                        return;
                    }
                    LogUtil.e("hybrid cqpoint:" + result);
                }
            });
        }
    }


    public static void showPackageDownloadToast(final PackageModel packageModel, final ctrip.android.pkg.Error error) {
        if (PatchProxy.proxy(new Object[]{packageModel, error},
                null, changeQuickRedirect,
                true, 52018,
                new Class[]{PackageModel.class, ctrip.android.pkg.Error.class}).isSupported) {
            return;
        }

        // Gated on Env.isProductEnv, a different check from the isProEnv used by
        // injectCqPointScript.
        if (!Env.isProductEnv()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect,
                            false, 52023, new Class[0]).isSupported) {
                        return;
                    }

                    // The text starts with the product name in brackets. A non-null error then
                    // adds its description and code; with no error, a success mark and the package
                    // URL follow.
                    String toastString = "【" + packageModel.productName + "】增量下载:";
                    if (error != null) {
                        toastString += "失败--domain:" + error.description + ", code:" + error.code;
                    } else {
                        toastString += "成功！(" + packageModel.pkgURL + ")";
                    }
                    // Uses the application context from FoundationContextHolder, so no activity is
                    // needed, and it runs on the UI thread that Toast display requires.
                    Toast.makeText(FoundationContextHolder.getContext(), toastString, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void showSslDialog(final String url, final Fragment fragment, final Context activity) {
        if (PatchProxy.proxy(new Object[]{url, fragment, activity},
                null, changeQuickRedirect,
                true, 52017,
                new Class[]{String.class, Fragment.class, Context.class}).isSupported) {
            return;
        }

        // Goes through H5Registry.getDelegate, which returns the fragment delegate, so register
        // must have run first; the callback passed declares no methods.
        H5Registry.getDelegate().showDialog(fragment, "SSLDialog",
                "当前网站的证书来自不可信任的授权中心，需安装证书，是否安装？", "安装", "取消", new H5Registry.DialogCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                });
        // The URL is stored as true in shared preferences as soon as the dialog is requested,
        // whichever button is later chosen.
        SharedPreferenceUtil.putBoolean(url, true);
    }
}
