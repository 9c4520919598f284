/*
 * Holds the host's three configuration objects in static fields and hands them out to the
 * framework; init stores them and the getters return whatever was last stored. Nothing is checked,
 * so a getter called before init, or after an init given null, returns null. A second init
 * replaces all three at once. The nested interfaces set out what each part must answer: view
 * resources and dialogs, URL opening and interception, and the business facts and actions such as
 * user, headers, file choosing, sharing and SSL handling.
 */
package ctrip.android.view.h5v2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener;
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.view.H5WebView;

/**
 * The host app's configuration of the hybrid (H5) framework: its views, its business answers and
 * its URL handling, set once at start by {@link #init}.
 */
public class HybridConfigV2 {

    /**
     * These are static, so one configuration serves every page in the process; the fields are
     * plain, not volatile, and only init writes them.
     */
    private static HybridViewConfig hybridViewConfig;
    private static HybridBusinessConfig hybridBusinessConfig;
    private static HybridUrlConfig hybridUrlConfig;

    /**
     * Each argument is stored as given, with no null check and no merge with the previous set, so
     * passing null for one part clears it.
     */
    public static void init(HybridViewConfig viewConfig, HybridBusinessConfig businessConfig, HybridUrlConfig urlConfig) {
        hybridViewConfig = viewConfig;
        hybridBusinessConfig = businessConfig;
        hybridUrlConfig = urlConfig;
    }

    public static HybridViewConfig getHybridViewConfig() {
        return hybridViewConfig;
    }

    public static HybridBusinessConfig getHybridBusinessConfig() {
        return hybridBusinessConfig;
    }

    public static HybridUrlConfig getHybridUrlConfig() {
        return hybridUrlConfig;
    }

    /**
     * Receives the choice made in a dialog opened through HybridViewConfig.showDialog.
     */
    public interface DialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * The answer handed to getMessageBoxMsgStatus: whether there are new messages, and how many.
     */
    public interface MessageBoxStatusCallback {
        void onResult(boolean hasNewMessage, int count);
    }

    public interface HybridViewConfig {
        int getHybridLoadingLayoutResId();

        int getHybridErrorLayoutResId();

        String getLoadingFailedText();

        void showDialog(Fragment hostFragment, String tag, String content, String positiveText, String negativeText, DialogClickListener listener);
    }

    public interface HybridUrlConfig {
        void openUrl(Context activity, String urlPath, String title);

        void goToH5Container(Context activity, String url, String title);

        boolean webviewUrlHandler(String url);

        boolean jumpByUrl(String url);
    }

    public interface HybridBusinessConfig {
        Activity getCurrentActivity();

        String getUserId();

        boolean isMemberLogin();

        boolean isOversea();

        Map<String, String> getAdditionalHttpHeaders(String url);

        String getUserAgent();

        void openImageChooser(Activity currentActivity, ValueCallback<Uri[]> uploadMessageAboveL);

        H5WebViewClientListener getH5WebviewClientListener();

        boolean defaultHideNavBar();

        H5FragmentWebChromeClientListener getH5FragmentChromeClientListener();

        /**
         * HybridDefaultBusinessConfigV2 builds this from the registered delegate's device info
         * plus the oversea, login and user id facts, and returns null when there is no context.
         */
        JSONObject getHybridInitParams(Context context);

        void getMessageBoxMsgStatus(Context context, boolean messageTimeLimit, MessageBoxStatusCallback messageBoxStatusCallback);

        void clearMessageBoxMsg();

        /**
         * Looks up a business line's H5BusinessJob by an int type; the interface does not say what
         * a type the host does not know yields.
         */
        H5BusinessJob getBusinessJob(int businessType);

        void correctCurrentActivity(CtripBaseActivity baseActivity);

        String useragentAppName();

        void putUserData(Context context, String key, String value);

        Class<?> getH5TestClazz();

        List<H5Plugin> getH5Plugins(Object obj, H5WebView webView);

        boolean onShowFileChooser(Activity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        boolean handleWebViewSSLError(SslErrorHandler handler, boolean needProceed);

        void commonShare(Activity activity, String shareTitle, String shareMessage, String shareWebpageUrl, String shareImageUrl);

        void downloadFile(String url, String saveDir, String fileName);

        boolean getEnableWebviewZoom();

        void checkToSetCookie();

        String getExtSourceId();

        boolean isHomeCreated();

        boolean isNeedThirdPartyLoadingTips();

        boolean blockUBTLogByProductName(Map<String, ?> data);
    }
}
