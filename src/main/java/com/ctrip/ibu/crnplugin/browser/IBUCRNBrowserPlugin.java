/*
 * Opens a URL for React Native through the "IBUBrowser" plugin, either in the app's own web view
 * or in a Custom Tab. openURL asks the package manager which activities handle a bare http link.
 * It uses the web view only when the JS caller set webView and that lookup finds nothing or finds
 * a handler other than Chrome first. In every other case the URL goes to a Custom Tab. Success,
 * with code 1, is sent once the launch call returns, and any exception becomes a failure map with
 * "error:" and its message.
 */
package com.ctrip.ibu.crnplugin.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.ctrip.ibu.hybrid.H5Util;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

import java.net.URLDecoder;
import java.util.List;

public class IBUCRNBrowserPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "IBUBrowser";
    }

    @CRNPluginMethod(value = "openURL")
    public void openURL(final Activity activity, final String function, final ReadableMap param, final Callback callBack) {
        if (PatchProxy.proxy(new Object[]{activity, function, param, callBack}, this, changeQuickRedirect, false, 409, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // The emptiness test is applied to the JSON text of the whole param map, not to the
            // url value itself.
            if (StringUtil.emptyOrNull(ReactNativeJson.convertMapToJson(param).toString())) {
                CRNPluginManager.gotoCallback(callBack,
                        CRNPluginManager.buildFailedMap(function, "error:url is empty"));
            } else {
                // The url is used as given here; it is decoded only on the web view path below.
                String url = param.getString("url");
                boolean needWebUrl = false;
                if (param.getBoolean("webView")) {
                    needWebUrl = true;
                }
                PackageManager pm = activity.getApplicationContext().getPackageManager();
                // A generic VIEW intent on a bare http URI stands for any web link, and the first
                // match in the resulting list is treated as the handler that would open it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("http://"));
                List<ResolveInfo> list = pm.queryIntentActivities(intent, 32);
                boolean goBrowser = false;
                // Only an absent default browser or one other than Chrome allows the in-app web view
                if (list != null && list.size() > 0) {
                    goBrowser = !"com.android.chrome".equals(list.get(0).activityInfo.packageName);
                } else {
                    goBrowser = true;
                }
                // Example: webView true with a non-Chrome package first gives the web view;
                // webView true with Chrome first, or webView false with any handler, gives a
                // Custom Tab.
                if (goBrowser && needWebUrl) {
                    // Only this path URL-decodes with UTF-8: a "%20" in url becomes a space here
                    // but reaches the Custom Tab unchanged.
                    String decodedString = URLDecoder.decode(url, "UTF-8");
                    H5Util.startIBUWebViewActivity(activity.getApplicationContext(), decodedString);
                } else {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                }

                WritableMap writeMap = new WritableNativeMap();
                // Code 1 only means the launch call finished without an exception, not that the
                // page loaded.
                writeMap.putInt("code", 1);
                CRNPluginManager.gotoCallback(callBack,
                        CRNPluginManager.buildSuccessMap(function),
                        writeMap);
            }

        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callBack,
                    CRNPluginManager.buildFailedMap(function, "error:" + e.getMessage()));
        }
    }
}
