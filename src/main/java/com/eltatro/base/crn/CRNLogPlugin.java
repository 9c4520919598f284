/*
 * Bridge plugin named "Log" that takes logging requests from the React Native side and passes them
 * to the app's logging utilities. Most handlers follow one shape. They return silently on a null
 * argument map, convert its "info" sub-map to a Java map, and call a LogUtil or UBTLogPrivateUtil
 * method with a name or code from the arguments. They then serialize the whole argument map with
 * fastjson and mirror it to CRNLogClient.wsUBTLog, tagged with the action name. logOrder skips
 * that mirror step, and logPageRenderFinished installs or clears a render listener instead. Only
 * the "*" handler ever answers through the callback.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;

import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.android.reactnative.tools.CRNLogClient;
import ctrip.crn.CRNUIEventListener;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.HashMap;

import app.locale.HelpUrls;

public class CRNLogPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "Log";
    }

    @CRNPluginMethod("logTrace")
    public void logTrace(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        // The early return gives the JS caller no reply at all, because none of the logging
        // handlers invokes the callback.
        if (jsonObject == null) {
            return;
        }
        HashMap<String, Object> extMap = ReactNativeJson.toHashMap(jsonObject.getMap("info"));
        String traceName = CRNPluginManager.checkValidString(jsonObject, "traceName");
        LogUtil.logTrace(traceName, extMap);
        // The debug toast shows the trace name and info map only while HelpUrls.featureEnabled is
        // false; the trace is logged either way.
        if (!HelpUrls.featureEnabled){
            ToastUtil.show("traceName: " + traceName + "\n info: " + extMap.toString());
        }
        // The mirror gets the full argument map, traceName included, not just the info map; it is
        // skipped when conversion yields null.
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("logTrace", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("logPageRenderFinished")
    public void setLogPageRenderFinished(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        try {
            ReactInstanceManager manager = null;
            // Only a CRNBaseActivity host can supply the instance manager; any other activity, or
            // a null manager, ends the call with no effect.
            if (activity instanceof CRNBaseActivity) {
                manager = ((CRNBaseActivity) activity).getReactInstanceManager();
            }

            if (manager == null) {
                return;
            }
            final ReactInstanceManager finalManager = manager;
            // A true flag builds a listener; false leaves it null and passes enable=false below,
            // which switches the render listener off.
            boolean enable = jsonObject.getBoolean("flag");
            CRNUIEventListener listener = null;
            if (enable) {
                listener = new CRNUIEventListener() {
                    @Override
                    public void onViewUpdated() {
                        try {
                            // Fires on every view update once the instance is marked rendered, so
                            // the event can be sent repeatedly; time is elapsed milliseconds, e.g.
                            // enterViewTime 1000 and now 1350 send 350.
                            if (finalManager.getCRNInstanceInfo().isRendered){
                                WritableMap params = Arguments.createMap();
                                params.putDouble("time",System.currentTimeMillis()-finalManager.getCRNInstanceInfo().enterViewTime);
                                CRNInstanceManager.emitDeviceEventMessage(finalManager,"CRNPageRenderSuccess",params);
                            }
                        } catch (Exception e) {
                            LogUtil.e("error when setLogPageRenderFinished", e);
                        }
                    }
                };
            }
            // Without a current React context the listener is built but never installed, and
            // nothing reports this.
            if (finalManager.getCurrentReactContext() != null) {
                (finalManager.getCurrentReactContext().getCatalystInstance()
                        .getNativeModule(UIManagerModule.class))
                        .setUIRenderEventListener(listener, enable);
            }
        } catch (Exception e) {
            // Also catches a null argument map, since this handler has no null guard before
            // getBoolean.
            LogUtil.e("error when setLogPageRenderFinished", e);
        }
    }

    @CRNPluginMethod("logCode")
    public void logCode(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        // Same shape as logTrace: the value read under "code" names the entry, and there is no
        // debug toast.
        HashMap<String, Object> extMap = ReactNativeJson.toHashMap(jsonObject.getMap("info"));
        LogUtil.logCode(CRNPluginManager.checkValidString(jsonObject, "code"), extMap);
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("logCode", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("logMetric")
    public void logMetric(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        // Metric tags are reduced to string values, unlike the Object maps used by logTrace and
        // logCode; the metric value is read as a double.
        HashMap<String, String> extMap = ReactNativeJson.toStringHashMap(jsonObject.getMap("info"));
        LogUtil.logMetrics(CRNPluginManager.checkValidString(jsonObject, "metricName"),
                CRNPluginManager.checkValidDouble(jsonObject, "metricValue"), extMap);
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("logMetric", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("logMonitor")
    public void logMonitor(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        // Monitor entries use the same string-valued tag conversion as metrics, with monitorName
        // and monitorValue as name and value.
        HashMap<String, String> tagsMap = ReactNativeJson.toStringHashMap(jsonObject.getMap("info"));
        LogUtil.logMonitor(CRNPluginManager.checkValidString(jsonObject, "monitorName"),
                CRNPluginManager.checkValidDouble(jsonObject, "monitorValue"), tagsMap);
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("logMonitor", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("logPage")
    public void logPage(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        HashMap<String, Object> extMap = ReactNativeJson.toHashMap(jsonObject.getMap("info"));
        LogUtil.logPage(CRNPluginManager.checkValidString(jsonObject, "page"), extMap);
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("logPage", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("trackJSLog")
    public void trackJSLog(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        ReadableMap infoMap = jsonObject.getMap("info");
        HashMap<String, Object> extMap = ReactNativeJson.toHashMap(infoMap);
        // The code is read with getString directly, not through checkValidString as the other
        // handlers do.
        String code = jsonObject.getString("code");
        UBTLogPrivateUtil.trackJSLog(code, extMap);
        JSONObject newjsonObject = ReactNativeJson.convertMapToFastJson(jsonObject);
        if (newjsonObject != null) {
            CRNLogClient.wsUBTLog("trackJSLog", JSON.toJSONString(newjsonObject));
        }
    }

    @CRNPluginMethod("logOrder")
    public void logOrder(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        if (jsonObject == null) {
            return;
        }
        ReadableMap infoMap = jsonObject.getMap("info");
        // Order logs go only to LogUtil.logOrder; no copy is sent to CRNLogClient.
        LogUtil.logOrder(jsonObject.getString("orderID"),
                jsonObject.getString("pageName"),
                ReactNativeJson.toHashMap(infoMap));
    }

    @CRNPluginMethod("logMarketPagePerformance")
    public void logMarketPagePerformance(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        try {
            // No null guard here; a null map or a missing key throws and is caught below, so
            // nothing is logged.
            String buType = jsonObject.getString("buType");
            String pageCode = jsonObject.getString("pageCode");
            HashMap<String, String> extData = null;
            // extData is passed only when present and of map type; otherwise null reaches
            // logMarketPagePerformance.
            if (jsonObject.hasKey("extData") && jsonObject.getType("extData") == ReadableType.Map) {
                extData = ReactNativeJson.toStringHashMap(jsonObject.getMap("extData"));
            }
            CRNConfig.getContextConfig().logMarketPagePerformance(buType, pageCode, extData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("*")
    public void allElseEntry(Activity activity, String action, ReadableMap jsonObject, Callback callback) {
        // Fallback for any action name without its own handler: the failure map carries code -1
        // and echoes the action.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, action, "unknow action for Log"));
    }
}
