/*
 * Exposes two Flutter-callable methods under the plugin name Business, and both launch or preload
 * CRN pages. openURLWithPreloadKey validates a crnurl argument, then posts a routing step to the
 * crn page with the URL and an optional preload instance key in a Bundle. preloadRunCRNApplication
 * requires an identifiable host activity and runs the CRN application for the URL through
 * CRNInstanceManagerV2. It hands that call's return value back to Flutter.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.framework.router.Router;

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface;
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class CTFlutterBusinessPlugin extends CTBaseFlutterPlugin {

    @Override
    public String getPluginName() {
        return "Business";
    }

    @CTFlutterPluginMethod
    public void openURLWithPreloadKey(final Activity activity, FlutterEngine engine, JSONObject jsonObject, final MethodChannel.Result result) {
        try {
            if (activity == null) {
                callbackFail(result, "Current Activity is NULL", null);
                return;
            }

            String crnUrl = jsonObject.has("crnurl") ? jsonObject.getString("crnurl") : null;
            // The null check comes first, so isEmpty and isCRNURL only see a real string. A
            // missing key, an empty value and a non-CRN value all produce the same failure
            // message.
            if (crnUrl == null || TextUtils.isEmpty(crnUrl) || !CRNURL.isCRNURL(crnUrl)) {
                callbackFail(result, "crnurl is illegal", null);
                return;
            }

            // Optional. When the key is absent, a null value is put into the Bundle.
            final String preloadInstanceKey = jsonObject.has("preloadInstanceKey") ? jsonObject.getString("preloadInstanceKey") : null;
            final String crnurl = crnUrl;
            ThreadUtils.post(new Runnable() {

                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("originalURL", crnurl);
                    bundle.putString("preloadInstanceKey", preloadInstanceKey);
                    Router.goTo(activity,"crn","crn",bundle);
                }
            });
            // Success is reported as soon as routing is posted, before navigation runs, so an
            // error inside the Runnable never reaches this result.
            callbackSuccess(result, crnurl);
        } catch (Throwable e) {
            // Catches a JSONException from getString along with any other throwable, and uses its
            // toString as the failure message.
            callbackFail(result, e.toString(), null);
        }
    }

    @CTFlutterPluginMethod
    public void preloadRunCRNApplication(Activity activity, FlutterEngine engine, JSONObject jsonObject, MethodChannel.Result result) {
        // The instanceof test also rejects a null activity, so no separate null check is needed.
        if (!(activity instanceof ActivityIdentifyInterface)) {
            callbackFail(result, "No Identify Host", null);
            return;
        }

        String crnUrl = null;
        // A JSONException here leaves crnUrl null, which the next check turns into the illegal-URL
        // failure.
        try {
            crnUrl = jsonObject.has("crnurl") ? jsonObject.getString("crnurl") : null;
        } catch (JSONException e) {
        }
        if (crnUrl == null || TextUtils.isEmpty(crnUrl) || !CRNURL.isCRNURL(crnUrl)) {
            callbackFail(result, "crnurl is illegal", null);
            return;
        }

        JSONObject params = null;
        // A missing or non-object paramsJSON leaves params null, and the application then runs
        // with null parameters.
        try {
            params = jsonObject.has("paramsJSON") ? jsonObject.getJSONObject("paramsJSON") : null;
        } catch (JSONException e) {
        }
        com.alibaba.fastjson.JSONObject paramsJSON = null;
        if (params != null) {
            try {
                // Converts from org.json to fastjson by round-tripping through the JSON text. A
                // parse failure also results in null parameters.
                paramsJSON = JSON.parseObject(params.toString());
            } catch (Exception e) {
            }
        }
        // Whatever runCRNApplication returns is passed straight to Flutter as the success value.
        callbackSuccess(result, CRNInstanceManagerV2.getInstance().runCRNApplication(((ActivityIdentifyInterface) activity),
                new CRNURL(crnUrl), paramsJSON));
    }
}
