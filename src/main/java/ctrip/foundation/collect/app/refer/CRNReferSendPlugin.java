/*
 * Exposes a React Native plugin whose pullRefer method registers a one-shot callback with
 * ReferSendManager, keyed by the hetuID parameter. When the manager delivers an event for that
 * token, the callback turns the event's UBT data into a native map. It merges that map into a
 * success map tagged with the calling function name and invokes the JavaScript callback with it.
 * If hetuID is absent or empty, nothing is registered and the JavaScript callback is never
 * invoked.
 */
package ctrip.foundation.collect.app.refer;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.collect.app.refer.init.ReferSendManager;

import java.util.HashMap;
import java.util.Map;

import trace.refer.UbtDataBuilder;

/**
 * CRN Refer数据上报Plugin。
 * 【此文件勿混淆】
 */

public class CRNReferSendPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        // CRN scripts address this plugin by this name; the method name pullRefer comes from the
        // annotation below.
        return "ReferSend";
    }

    @CRNPluginMethod("pullRefer")
    public void pullRefer(Activity activity, final String functionName, ReadableMap paramsMap,
                                final Callback callback) {
        UbtCollectUtils.log("CRNReferSendPlugin pullRefer："+paramsMap.toString() + " function" + functionName);
        if (paramsMap.hasKey("hetuID")){
            String hetuID = paramsMap.getString("hetuID");
            if(!TextUtils.isEmpty(hetuID)) {
                // This runs on the manager's handler thread, either at once if an event for hetuID
                // is already pending or when a matching sendEvent arrives within the 150 ms wait;
                // otherwise the manager drops it unused.
                ReferSendManager.SendCallback sendCallback = new ReferSendManager.SendCallback() {
                    @Override
                    public void deliver(String token, UbtCollectEvent event) {
                        // The UBT data is copied into a HashMap so fastjson's JSONObject can wrap
                        // it for conversion to a React map.
                        Map<String, Object> response = new HashMap<>(UbtDataBuilder.buildUbtData(event));
                        WritableNativeMap result = ReactNativeJson.convertJsonToMap(new JSONObject(response));

                        WritableNativeMap returnData = CRNPluginManager.buildSuccessMap(functionName);
                        returnData.merge(result);

                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), returnData);
                    }
                };
                ReferSendManager.getInstance().addCallback(hetuID, sendCallback);
            }
        }
    }
}
