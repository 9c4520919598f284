/*
 * Bridges React Native calls for the plugin named "URL" to Android URL handling. openURL logs the
 * URL and then takes one of three routes: it Base64-decodes a type=4 wireless link for the system
 * browser, hands the URL to the schema router, or falls back to an ACTION_VIEW intent.
 * openURLWithDefaultBrowser sends a URL straight to the browser. getPluginName registers the
 * instance on the event bus, so onEvent can later answer a callback that openURL leaves
 * unanswered. Every method first offers its arguments to PatchProxy and returns early when the
 * proxy reports it handled the call.
 */
package com.eltatro.base.crn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.events.ToggleUrlCallbackEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class CRNURLPlugin implements CRNPlugin {
    /**
     * Static hook passed to each PatchProxy.proxy call; when the proxy reports isSupported, the
     * method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4850, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Registration is a side effect of the name lookup; without it onEvent never receives
        // ToggleUrlCallbackEvent.
        CtripEventBus.register(this);
        return "URL";
    }

    @Subscribe()
    public void onEvent(ToggleUrlCallbackEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4853, new Class[]{ToggleUrlCallbackEvent.class}, void.class).isSupported) {
            return;
        }
        // Answers the callback carried by the event with a success map for openURL and an empty
        // data string; events without a callback are ignored.
        if (event != null && event.openURLCallback != null) {
            WritableMap param = new WritableNativeMap();
            param.putString("data", "");
            CRNPluginManager.gotoCallback(event.openURLCallback,
                    CRNPluginManager.buildSuccessMap("openURL"), param);
        }
    }

    @CRNPluginMethod("openURL")
    public void openURL(Activity activity, String data1, ReadableMap paramsMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, data1, paramsMap, callback}, this, changeQuickRedirect, false, 4851, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        // The title is read but its value discarded, so only url drives the call; an empty or
        // missing url returns without invoking the callback at all.
        String url = CRNPluginManager.checkValidString(paramsMap, "url");
        CRNPluginManager.checkValidString(paramsMap, "title");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            HashMap<String, String> traceInfo = new HashMap<>();
            traceInfo.put("url", url);
            UBTLogUtil.logDevTrace("o_crn_openurl", traceInfo);
            Uri uri = Uri.parse(url);
            //检测判断一下schema跳转
            String flag = "";
            String packUrl = "";
            // Query parsing errors are swallowed, so flag and packUrl stay empty and the URL still
            // goes through the other branches.
            try {
                flag = uri.getQueryParameter("type");
                packUrl = uri.getQueryParameter("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // type=4 carries a Base64-encoded URL to open in the default browser
            if (url.startsWith("ctrip://wireless") && !TextUtils.isEmpty(packUrl) && "4".equalsIgnoreCase(flag)) {
                // A malformed Base64 payload makes decode throw IllegalArgumentException, which
                // the outer catch reports as a failed openURL.
                byte[] decodeBytes = Base64.decode(packUrl, Base64.DEFAULT);
                if (decodeBytes != null) {
                    String args = new String(decodeBytes, StandardCharsets.UTF_8);
                    openURLWithDefaultBrowser(activity, args);
                }
            } else if (!CtripSchemaUtil.openUrl(activity, url, null)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        } catch (Throwable e) {
            LogUtil.e("error when open url", e);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap("openURL", "open url failed"));
            return;
        }
        // On success the callback is not called here but parked on a CRNBaseActivity for a later
        // reply; for other activity types this method leaves it unanswered.
        if (activity instanceof CRNBaseActivity) {
            ((CRNBaseActivity) activity).setOpenURLCallback(callback);
        }
    }

    /**
     * Unlike openURL, this method never uses its callback, whether the url is empty or opened.
     */
    @CRNPluginMethod("openURLWithDefaultBrowser")
    public void openURLWithDefaultBrowser(Activity activity, String data1, ReadableMap paramsMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, data1, paramsMap, callback}, this, changeQuickRedirect, false, 4852, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, void.class).isSupported) {
            return;
        }
        String url = CRNPluginManager.checkValidString(paramsMap, "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openURLWithDefaultBrowser(activity, url);
    }

    /**
     * Shared by both bridge paths; a null activity or empty url is a silent no-op. A missing
     * browser throws to the caller, which openURL catches and the bridge method does not.
     */
    private void openURLWithDefaultBrowser(Activity activity, String url) {
        if (PatchProxy.proxy(new Object[]{activity, url}, this, changeQuickRedirect, false, 4854, new Class[]{Activity.class, String.class}, void.class).isSupported) {
            return;
        }
        if (activity != null && !TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
