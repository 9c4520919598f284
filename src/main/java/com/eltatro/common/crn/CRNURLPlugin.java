package com.eltatro.common.crn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.events.ToggleUrlCallbackEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class CRNURLPlugin implements CRNPlugin{

    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 1) != null) {
            return (String) ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // register @Subscribe with EventBus
        CtripEventBus.register(this);
        return "URL";
    }

    @SuppressWarnings("unused")
    @CRNPluginMethod("openURL")
    public void openURL(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 2) != null) {
            ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 2)
                    .accessFunc(2, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        String url = CRNPluginManager.checkValidString(paramsJson, "url");
        CRNPluginManager.checkValidString(paramsJson, "title");
        // An empty or missing url returns without any callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", url);
            UBTLogUtil.logDevTrace("o_crn_openurl", map);
                Uri uri = Uri.parse(url);
                String urlType = "";
                String webValue = "";
                // getQueryParameter throws for non-hierarchical URIs such as "mailto:x". The
                // exception is printed, both values stay empty, and the URL goes to the schema
                // branch.
                try {
                    urlType = uri.getQueryParameter("type");
                    webValue = uri.getQueryParameter("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url.startsWith("ctrip://wireless") && !TextUtils.isEmpty(webValue) && "4".equalsIgnoreCase(urlType)) {
                    // the target web address is Base64 encoded in the "url" query parameter
                    byte[] decode = Base64.decode(webValue, Base64.DEFAULT);
                    if (decode != null) {
                        openURLWithDefaultBrowser(activity, new String(decode,"UTF-8"));
                    }
                }  else {
                    // When CtripSchemaUtil reports that it did not handle the URL, a generic
                    // ACTION_VIEW intent lets the system choose an app. If none matches,
                    // startActivity throws, and the outer catch replies with a failure.
                    boolean result = CtripSchemaUtil.openUrl(activity, url, null);
                    if (!result) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                }
        } catch(Throwable e) {
            LogUtil.e("error when open url", e);
            // On any Throwable, including a malformed Base64 string, a failure reply is sent. The
            // method then returns before the callback is stored.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap("openURL", "open url failed"));
            return;
        }

        // let the CRN activity keep the callback of openURL
        if (activity instanceof CRNBaseActivity) {
            ((CRNBaseActivity)activity).setOpenURLCallback(callback);
        }
    }

    @SuppressWarnings("unused")
    @CRNPluginMethod("openURLWithDefaultBrowser")
    public void openURLWithDefaultBrowser(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 3) != null) {
            ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 3)
                    .accessFunc(3, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        // Applies the same empty-url rule as openURL; this path never replies through the
        // callback.
        String url = CRNPluginManager.checkValidString(paramsJson, "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openURLWithDefaultBrowser(activity, url);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(ToggleUrlCallbackEvent event) {
        if (ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 4) != null) {
            ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 4).accessFunc(4, new Object[]{event}, this);
            return;
        }
        // Events without a callback are ignored.
        if (event == null || event.openURLCallback == null) {
            return;
        }

        WritableMap info = new WritableNativeMap();
        // The success payload is {data: ""}, sent with the fixed id "openURL" rather than the id
        // of a request.
        info.putString("data", "");

        CRNPluginManager.gotoCallback(event.openURLCallback, CRNPluginManager.buildSuccessMap("openURL"), info);
    }

    /**
     * 用默认浏览器打开URL
     *
     * @param url
     */
    private void openURLWithDefaultBrowser(Activity activity, String url) {
        if (ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 5) != null) {
            ASMUtils.getInterface("5a3b327ac4dc34603989ab47f5326844", 5).accessFunc(5, new Object[]{activity, url}, this);
            return;
        }
        // A null activity or an empty url does nothing; otherwise the system resolves the
        // ACTION_VIEW intent for the parsed URL.
        if (activity != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
