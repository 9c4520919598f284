/*
 * Holds the process-wide host hooks for the H5 web container in static fields. register stores a
 * fragment delegate, a general delegate and a navigator. It also hands the page-flow tracker a
 * provider that describes activities implementing H5Container. The delegate and navigator getters
 * just return those fields, so they yield null until register has run. The nested interfaces
 * define what a host supplies: URL navigation; the broad H5Delegate of web-view, file, login and
 * environment hooks, some with defaults; and a fragment delegate for loading and error UI and
 * dialogs.
 */
package ctrip.android.view.h5v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.pkg.PackageModel;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener;
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.view.H5Container;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.pageflow.CTUserPageFlow;
import ctrip.foundation.util.CtripURLUtil;

import java.util.List;
import ui.loading.LoadingView;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5Registry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the H5Delegate stored by register, its second argument.
     */
    public static H5Delegate getFragmentDelegate() {
        return delegate;
    }

    public static H5Navigator getNavigator() {
        return navigator;
    }

    /**
     * Returns the H5FragmentDelegate stored by register, its first argument.
     */
    public static H5FragmentDelegate getDelegate() {
        return fragmentDelegate;
    }

    private static H5FragmentDelegate fragmentDelegate;

    private static H5Delegate delegate;

    private static H5Navigator navigator;

    private static boolean enabled;

    /**
     * Stores the delegates and registers a page flow info provider for H5 containers.
     */
    public static void register(H5FragmentDelegate fragmentDelegate, H5Delegate delegate, H5Navigator navigator) {
        // When the proxy reports the call as supported, the patch handles registration and no
        // fields or provider are set here.
        if (PatchProxy.proxy(new Object[]{fragmentDelegate, delegate, navigator}, null, changeQuickRedirect, true, 51938,
                new Class[]{H5FragmentDelegate.class, H5Delegate.class, H5Navigator.class}).isSupported) {
            return;
        }
        // Plain static writes with no null checks or synchronization; a later call replaces all
        // three values, even with nulls.
        H5Registry.fragmentDelegate = fragmentDelegate;
        H5Registry.delegate = delegate;
        H5Registry.navigator = navigator;

        // Each call passes a new provider, which reads the activity's load URL every time it is
        // asked rather than capturing one at registration.
        CTUserPageFlow.INSTANCE().addPageFlowInfoProvider(new CTUserPageFlow.PageFlowInfoProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CTUserPageFlow.PageFlowExtInfo getPageExtInfo(Activity activity) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                        51940, new Class[]{Activity.class});
                if (result.isSupported) {
                    return (CTUserPageFlow.PageFlowExtInfo) result.result;
                }
                // Only H5Container activities that report a load URL are described; any other
                // activity gets null.
                if (activity instanceof H5Container && ((H5Container) activity).getLoadURL() != null) {
                    String loadURL = ((H5Container) activity).getLoadURL();
                    CTUserPageFlow.PageFlowExtInfo pageFlowExtInfo = new CTUserPageFlow.PageFlowExtInfo();
                    // url holds the shortened miniUrl form, while productName below is derived
                    // from the full load URL.
                    pageFlowExtInfo.url = CtripURLUtil.miniUrl(loadURL);
                    pageFlowExtInfo.pageType = "H5";
                    pageFlowExtInfo.className = activity.getClass().getCanonicalName();
                    // Online HTTP pages are named by their formatted URL and get no pkgId. Any
                    // other URL is treated as a packaged hybrid module: it is named by module and
                    // given the id of the package in use, or an empty string when no package is
                    // found.
                    if (CtripURLUtil.isOnlineHTTPURL(loadURL)) {
                        pageFlowExtInfo.productName = CtripURLUtil.formatUrl(loadURL);
                    } else {
                        pageFlowExtInfo.productName = PackageUtil.getHybridModuleNameByURL(loadURL);
                        PackageModel packageModel = PackageUtil.getInUsePackageIfo(pageFlowExtInfo.productName);
                        pageFlowExtInfo.pkgId = packageModel != null ? packageModel.packageID : "";
                    }
                    return pageFlowExtInfo;
                } else {
                    return null;
                }
            }

            @Override
            public String getPageInfo(Activity activity) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                        51939, new Class[]{Activity.class});
                if (result.isSupported) {
                    return (String) result.result;
                }
                if (activity instanceof H5Container && ((H5Container) activity).getLoadURL() != null) {
                    String loadURL = ((H5Container) activity).getLoadURL();
                    // Caps the URL at 128 characters. A 300-character URL keeps its first 128, so
                    // the result is the class's canonical name, one space and those 128
                    // characters.
                    if (loadURL.length() > 128) {
                        loadURL = loadURL.substring(0, 128);
                    }
                    return activity.getClass().getCanonicalName() + " " + loadURL;
                } else {
                    return null;
                }
            }
        });
    }

    public static boolean isEnabled() {
        return H5Registry.enabled;
    }

    /**
     * Declares no methods; showDialog receives an instance of it, but nothing can be called on it
     * through this type.
     */
    public interface DialogCallback {

    }

    /**
     * Navigation hooks supplied by the host; isExitUrl defaults to false, so no URL counts as an
     * exit unless the host overrides it.
     */
    public interface H5Navigator {
        void openUrl(Context context, String url, String title);

        void openInBrowser(Context context, String url, String title);

        boolean canHandleUrl(String url);

        default boolean isExitUrl(String url) {
            return false;
        }

    }

    /**
     * Every method without a default must be implemented by the host; H5DefaultDelegate is one
     * implementation that declines nearly all of them.
     */
    public interface H5Delegate {

        Class getContainerClass();

        boolean isHandledByFragment();

        void correctCurrentActivity(CtripBaseActivity H5ReactFragmentActivity);

        void openPage(Context context, String url, String title);

        boolean isDebugMode();

        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        boolean handleSslError(SslErrorHandler handler, boolean isCompatible);

        boolean openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams, ValueCallback<Uri[]> valueCallback);

        boolean isLoggedIn();

        H5WebViewClientListener getWebViewClientListener();

        boolean isCompatMode();

        boolean blockUBTLogByProductName(Map<String, ?> analysisLog);

        Activity getCurrentActivity();

        boolean isFullScreen();

        String getAppScheme();

        void checkToSetCookie();

        H5FragmentWebChromeClientListener getWebChromeClientListener();

        List<H5Plugin> createPlugins(Object c, H5WebView h5WebView);

        /**
         * Declares JSONException, though H5DefaultDelegate catches it internally and returns a
         * partial object instead.
         */
        JSONObject getDeviceEnvInfo(Context context) throws JSONException;

        String getUserAgent();

        void openFileUpload(Activity activity, ValueCallback<Uri[]> uploadFileV5);

        boolean onShowFileChooser(Activity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);


        void downloadFile(Activity activity, String fileUrl, String mimeType, String fileName, String filePath);

        Map<String, String> getRequestHeaders(String key);

        // Asked by the page fragment, its chrome client and its loading view; a host that has
        // nothing to add keeps these answers.
        default boolean isThirdPartyLoadingTipsEnabled() {
            return false;
        }

        default boolean isHideNavBarByDefault() {
            return false;
        }

        default WebChromeClient getWebChromeClient() {
            return null;
        }

        default LoadingView getLoadFailViewHandler() {
            return null;
        }

        default boolean interceptFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams, ValueCallback<Uri[]> valueCallback) {
            return false;
        }

        default boolean interceptShowFileChooser(Activity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }

        /**
         * By default a camera request reuses the file-upload path, passing the same callback to
         * openFileUpload.
         */
        default void openCamera(Activity activity, ValueCallback<Uri[]> valueCallback) {
            openFileUpload(activity, valueCallback);
        }

        default void shareH5Page(FragmentActivity activity, String title, String text, String url, String imageUrl) {
        }

        /**
         * isOversea and getMemberH5Info by default read HybridConfigV2's business config on each
         * call.
         */
        default boolean isOversea() {
            return HybridConfigV2.getHybridBusinessConfig().isOversea();
        }

        default JSONObject getMemberH5Info(Context context) {
            return HybridConfigV2.getHybridBusinessConfig().getHybridInitParams(context);
        }
    }

    /**
     * UI hooks for the page fragment: loading and failure icons and text, confirmation dialogs,
     * and optional custom layouts.
     */
    public interface H5FragmentDelegate {

        int getLoadingIconRes();

        void showDialog(Fragment fragment, String title, String message, String positiveButton, String negativeButton, DialogCallback callback);


        int getLoadingFailedIconRes();

        /**
         * 加载失败文案
         */
        String getLoadingFailedText();

        /**
         * Both layout ids default to -1, the value a host gets when it supplies no layout of its
         * own.
         */
        default int getLoadingLayoutId() {
            return -1;
        }

        default int getErrorLayoutId() {
            return -1;
        }

    }
}
