/*
 * Supplies a fallback H5Delegate that declines every hook except getDeviceEnvInfo. Each other
 * method returns null or false, or does nothing. getDeviceEnvInfo builds a JSON snapshot of
 * device, app, environment and screen data for the web container. A caller running on this
 * delegate must cope with null listeners, plugin lists, schemes, headers, activities and user
 * agent. It also gets false for every yes/no question, such as login, debug mode, compat mode or
 * full screen.
 */
package ctrip.android.view.h5v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.network.tcphttp.CtripAppHttpSotpManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener;
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5DefaultDelegate implements H5Registry.H5Delegate {
    /**
     * Patch redirect that PatchProxy.proxy consults in getDeviceEnvInfo before the method's own
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class getContainerClass() {
        // Null means no container class is offered; a caller must check for it before using the
        // class.
        return null;
    }

    @Override
    public void correctCurrentActivity(CtripBaseActivity H5ReactFragmentActivity) {

    }

    @Override
    public boolean isHandledByFragment() {
        // False, so this delegate never claims that pages are handled by a fragment.
        return false;
    }

    @Override
    public void openPage(Context context, String url, String title) {

    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean handleSslError(SslErrorHandler handler, boolean isCompatible) {
        return false;
    }

    @Override
    public boolean openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams, ValueCallback<Uri[]> valueCallback) {

        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public H5WebViewClientListener getWebViewClientListener() {
        return null;
    }

    @Override
    public boolean isCompatMode() {
        return false;
    }

    @Override
    public boolean blockUBTLogByProductName(Map<String, ?> analysisLog) {
        return false;
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public String getAppScheme() {
        return null;
    }

    @Override
    public void checkToSetCookie() {

    }

    @Override
    public H5FragmentWebChromeClientListener getWebChromeClientListener() {
        return null;
    }

    @Override
    public List<H5Plugin> createPlugins(Object c, H5WebView h5WebView) {
        // Returns null, not an empty list, so any caller that iterates the plugins must null-check
        // first.
        return null;
    }

    @Override
    public JSONObject getDeviceEnvInfo(Context context) throws JSONException {
        // When the proxy reports the call as supported, the patched result is returned and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 51941,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // A null context gives null rather than an empty object, because the package name,
        // resources and status-bar height below all need it.
        if (context == null) {
            return null;
        }
        // Keys are added one at a time, so a JSONException partway through leaves only the keys
        // written before it.
        JSONObject jsonObject = new JSONObject();
        try {
            // device identifiers are only collected when not restricted
            if (!FoundationFacade.getConfig().isPrivacyRestrictedMode()) {
                // For brand X and model Y this gives "X_Y"; osVersion likewise becomes
                // "Android_33" on SDK level 33.
                jsonObject.put("device", Build.BRAND + '_' + DeviceUtil.getDeviceModel());
                jsonObject.put("osVersion", "Android_" + Build.VERSION.SDK_INT);
                jsonObject.put("isPad", DeviceUtil.isTablet());
                jsonObject.put("imei", DeviceUtil.getTelePhoneIMEI());
                jsonObject.put("imsi", DeviceUtil.getTelePhoneIMSI());
                jsonObject.put("mac", DeviceUtil.getMacAddress());
                jsonObject.put("androidId", DeviceUtil.getAndroidID());
                jsonObject.put("networkStatus", NetworkStateUtil.getNetworkTypeInfo());
                jsonObject.put("isJailBreak", DeviceUtil.isRoot());
                jsonObject.put("deviceOSVersion", Build.VERSION.RELEASE);
            }
            jsonObject.put("sourceId", AppInfoConfig.getSourceId());
            // The millisecond time is stored as a string by concatenating it with an empty string,
            // while versionCode and the screen sizes stay numeric.
            jsonObject.put("timestamp", "" + CtripTime.getCurrentCalendar().getTimeInMillis());
            // Platform is always the string "2", whatever the device.
            jsonObject.put("platform", "2");
            jsonObject.put("version", H5Util.getAppVersion(context));
            // versionCode and internalVersion below both carry the same
            // AppInfoConfig.getAppInnerVersionCode() value.
            jsonObject.put("versionCode", AppInfoConfig.getAppInnerVersionCode());
            jsonObject.put("appId", context.getPackageName());
            jsonObject.put("ctripAppId", AppInfoConfig.getAppId());
            jsonObject.put("clientID", ClientID.getClientID());
            jsonObject.put("systemCode", AppInfoConfig.getSystemCode());
            jsonObject.put("internalVersion", AppInfoConfig.getAppInnerVersionCode());
            // Width and height are raw pixel counts from this context's current display metrics.
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            jsonObject.put("screenWidth", d.widthPixels);
            jsonObject.put("screenHeight", d.heightPixels);
            // isPreProduction is written only outside the production environment and holds the
            // environment code, while env carries the environment name in every environment.
            if (!Env.isProductEnv()) {
                jsonObject.put("isPreProduction", Env.getNetworkEnvType().getCode());
            }
            jsonObject.put("env", Env.getNetworkEnvType().getName());
            boolean isUseSOTPSendHTTPRequest = CtripAppHttpSotpManager.isHttpToTcpEnabled();
            jsonObject.put("isUseSOTPSendHTTPRequest", isUseSOTPSendHTTPRequest);

            jsonObject.put("status_bar_height", CtripStatusBarUtil.getStatusBarHeight(context));

        } catch (JSONException e) {
            // The exception is only printed; the partly built object is still returned, so the
            // declared throws clause is never exercised here.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    @Override
    public void openFileUpload(Activity activity, ValueCallback<Uri[]> uploadFileV5) {

    }

    @Override
    public boolean onShowFileChooser(Activity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void downloadFile(Activity activity, String fileUrl, String mimeType, String fileName, String filePath) {

    }

    @Override
    public Map<String, String> getRequestHeaders(String key) {
        return null;
    }
}
