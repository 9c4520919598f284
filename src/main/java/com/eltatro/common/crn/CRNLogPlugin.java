/*
 * Forwards logging requests from React Native pages, under the plugin name Log, to the app's
 * logging utilities. Most action methods share one shape: an ASMUtils handler may take the call
 * over, a null args ends the call, fields are pulled from args and passed to a LogUtil or
 * UBTLogPrivateUtil call, and the whole args map is then converted to fastjson and echoed to
 * CRNLogClient.wsUBTLog under the action's name. logPageRenderFinished instead registers or clears
 * a render listener on the UIManagerModule that emits CRNPageRenderSuccess with the elapsed render
 * time. Actions with no method of their own land in allElseEntry, which answers with a failure.
 */
package com.eltatro.common.crn;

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
import com.miderel.patchdispatcher.ASMUtils;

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

public class CRNLogPlugin implements CRNPlugin {

    /**
     * With flag true, installs a listener that reports render time on view updates once the
     * instance is marked rendered; with flag false, it passes a null listener together with false
     * to setUIRenderEventListener. Activities that are not CRNBaseActivity, or have no
     * ReactInstanceManager, are ignored silently, and the callback is never invoked.
     */
    @CRNPluginMethod("logPageRenderFinished")
    public void setLogPageRenderFinished(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        // Each method here begins with this check: when ASMUtils returns a handler for this class
        // key and the method's index, its accessFunc receives the method's arguments and the
        // method's own body is skipped.
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 2) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 2).accessFunc(2, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        // Any exception from reading args or registering the listener is logged and swallowed, so
        // the bridge call itself does not fail.
        try {
            ReactInstanceManager instanceManager = null;
            if (currentActivity instanceof ctrip.android.reactnative.CRNBaseActivity) {
                instanceManager = ((CRNBaseActivity) currentActivity).getReactInstanceManager();
            }
            if (instanceManager != null) {
                // A final copy is needed so the anonymous listener can capture the instance
                // manager.
                final ReactInstanceManager reactInstanceManager = instanceManager;
                boolean flag = args.getBoolean("flag");
                CRNUIEventListener uiEventListener = null;
                if (flag) {
                    uiEventListener = new CRNUIEventListener() {
                        @Override
                        public void onViewUpdated() {
                            // The listener has its own key with index 1 and passes no arguments to
                            // a handler.
                            if (ASMUtils.getInterface("69320a50df8ad50ddd3db6e1cd49600f", 1) != null) {
                                ASMUtils.getInterface("69320a50df8ad50ddd3db6e1cd49600f", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            try {
                                // Updates that arrive before the instance is marked rendered emit
                                // nothing.
                                if (reactInstanceManager.getCRNInstanceInfo().isRendered) {
                                    WritableMap map = Arguments.createMap();
                                    // Elapsed milliseconds since enterViewTime; for example,
                                    // entered at 1000 and updated at 1350 gives 350, sent as a
                                    // double under "time".
                                    long renderTime = System.currentTimeMillis() - reactInstanceManager.getCRNInstanceInfo().enterViewTime;
                                    map.putDouble("time", renderTime);
                                    CRNInstanceManager.emitDeviceEventMessage(reactInstanceManager, "CRNPageRenderSuccess", map);
                                }
                            } catch (Exception e) {
                                LogUtil.e("error when setLogPageRenderFinished", e);
                            }
                        }
                    };
                }
                // Without a current React context there is no UIManagerModule to attach to, so the
                // listener is dropped unregistered.
                if (reactInstanceManager.getCurrentReactContext() != null) {
                    reactInstanceManager.getCurrentReactContext().getCatalystInstance().getNativeModule(UIManagerModule.class).setUIRenderEventListener(uiEventListener, flag);
                }
            }
        } catch (Exception e) {
            LogUtil.e("error when setLogPageRenderFinished", e);
        }
    }

    /**
     * Logs a trace named by traceName with the info map as its properties, then echoes the full
     * args.
     */
    @CRNPluginMethod("logTrace")
    public void logTrace(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 3) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 3).accessFunc(3, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        HashMap<String, Object> info = ReactNativeJson.toHashMap(args.getMap("info"));
        String traceName = CRNPluginManager.checkValidString(args, "traceName");
        if (info != null) {
            LogUtil.logTrace(traceName, info);
        } else {
            LogUtil.logTrace(traceName, null);
        }

        // The echo is sent only when args converts to a non-null JSONObject, and it carries the
        // raw args rather than the info map built above; the later log methods follow the same
        // rule.
        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("logTrace", JSON.toJSONString(json));
        }
    }

    /**
     * Unlike logTrace, info is converted to a map of string values, and metricValue is read
     * through checkValidDouble.
     */
    @CRNPluginMethod("logMetric")
    public void logMetric(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 4) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 4).accessFunc(4, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        HashMap<String, String> info = ReactNativeJson.toStringHashMap(args.getMap("info"));
        LogUtil.logMetrics(CRNPluginManager.checkValidString(args, "metricName"), CRNPluginManager.checkValidDouble(args, "metricValue"), info);

        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("logMetric", JSON.toJSONString(json));
        }
    }

    /**
     * Logs the code field with info as a map of object values.
     */
    @CRNPluginMethod("logCode")
    public void logCode(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 5) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 5).accessFunc(5, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        HashMap<String, Object> info = ReactNativeJson.toHashMap(args.getMap("info"));
        LogUtil.logCode(CRNPluginManager.checkValidString(args, "code"), info);

        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("logCode", JSON.toJSONString(json));
        }
    }

    /**
     * Same shape as logMetric, reading monitorName and monitorValue instead.
     */
    @CRNPluginMethod("logMonitor")
    public void logMonitor(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 6) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 6).accessFunc(6, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        HashMap<String, String> info = ReactNativeJson.toStringHashMap(args.getMap("info"));
        LogUtil.logMonitor(CRNPluginManager.checkValidString(args, "monitorName"), CRNPluginManager.checkValidDouble(args, "monitorValue"), info);

        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("logMonitor", JSON.toJSONString(json));
        }
    }

    /**
     * Logs a page event for the page field with info as a map of object values.
     */
    @CRNPluginMethod("logPage")
    public void logPage(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 7) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 7).accessFunc(7, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        HashMap<String, Object> info = ReactNativeJson.toHashMap(args.getMap("info"));
        LogUtil.logPage(CRNPluginManager.checkValidString(args, "page"), info);

        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("logPage", JSON.toJSONString(json));
        }
    }

    /**
     * Reads code with a plain getString rather than checkValidString and hands info, converted to
     * a map, to UBTLogPrivateUtil.
     */
    @CRNPluginMethod("trackJSLog")
    public void trackJSLog(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 8) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 8).accessFunc(8, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        ReadableMap info = args.getMap("info");
        UBTLogPrivateUtil.trackJSLog(args.getString("code"), ReactNativeJson.toHashMap(info));

        JSONObject json = ReactNativeJson.convertMapToFastJson(args);
        if (json != null) {
            CRNLogClient.wsUBTLog("trackJSLog", JSON.toJSONString(json));
        }
    }

    /**
     * Unlike the other log actions, nothing is echoed to CRNLogClient after the order is logged.
     */
    @CRNPluginMethod("logOrder")
    public void logOrder(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 9) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 9).accessFunc(9, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        if (null == args) return;
        ReadableMap info = args.getMap("info");
        LogUtil.logOrder(args.getString("orderID"), args.getString("pageName"), ReactNativeJson.toHashMap(info));
    }

    /**
     * Registered under "*", this catches actions with no method of their own and replies with a
     * failure map carrying code -1 and the action name.
     */
    @CRNPluginMethod("*")
    public void allElseEntry(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 10) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 10).accessFunc(10, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, action, "unknow action for Log"));
    }

    /**
     * Passes buType, pageCode and optional extData to the context config. extData stays null
     * unless the key is present and holds a Map, so a string or array under that key is skipped
     * rather than failing.
     */
    @CRNPluginMethod("logMarketPagePerformance")
    public void logMarketPagePerformance(Activity currentActivity, String action, ReadableMap args, Callback callback) {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 11) != null) {
            ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 11).accessFunc(11, new Object[]{currentActivity, action, args, callback}, this);
            return;
        }
        try {
            String buType = args.getString("buType");
            String pageCode = args.getString("pageCode");
            HashMap<String, String> extData = null;
            if(args.hasKey("extData") && args.getType("extData") == ReadableType.Map){
                extData = ReactNativeJson.toStringHashMap(args.getMap("extData"));
            }
            CRNConfig.getContextConfig().logMarketPagePerformance(buType, pageCode, extData);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns "Log" unless an ASMUtils handler for index 1 supplies the name instead.
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 1) != null) {
            return (String) ASMUtils.getInterface("e37ab31e3dbe9641dc00e9b24cbe942d", 1).accessFunc(1, new Object[0], this);
        }
        return "Log";
    }
}
