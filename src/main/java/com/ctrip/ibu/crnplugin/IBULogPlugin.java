/*
 * Forwards React Native logging calls from the "IBULog" plugin to the UBT tracing utilities. Each
 * method reads string fields with checkValidString and a nested map converted by toHashMap. It
 * then passes them on the calling thread. No callback is invoked. trace and debugTrace also lift
 * "pageId" out of the info map to choose which overload to call.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.HashMap;
import java.util.Map;

public class IBULogPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "IBULog";
    }

    @CRNPluginMethod("click")
    public void clickEvent(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String key = CRNPluginManager.checkValidString(params, "key");

        // toHashMap turns nested maps and arrays into Java maps and lists; the whole info map goes
        // to the click event.
        HashMap<String, Object> info = params.getMap("info").toHashMap();
        UbtUtil.sendClickEvent(key, info);
    }

    @CRNPluginMethod("trace")
    public void traceEvent(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String key = CRNPluginManager.checkValidString(params, "key");

        HashMap<String, Object> info = params.getMap("info").toHashMap();
        // pageId is read, not removed, so it also stays inside info. E.g. {"pageId":"10320"} uses
        // the three-argument trace, while a numeric pageId (a Double after toHashMap) or an empty
        // string falls back to two arguments.
        Object pageCode = info.get("pageId");
        if (pageCode instanceof String && !TextUtils.isEmpty((String) pageCode)) {
            UbtUtil.trace(key, info, (String) pageCode);
        } else {
            UbtUtil.trace(key, info);
        }
    }

    @CRNPluginMethod("privateTrace")
    public void privateTrace(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String key = CRNPluginManager.checkValidString(params, "key");

        HashMap<String, Object> info = params.getMap("info").toHashMap();
        UbtUtil.sendPrivateTrace(key, (Map) info);
    }

    @CRNPluginMethod("sendEvent")
    public void sendEvent(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String type = CRNPluginManager.checkValidString(params, "type");
        String target = CRNPluginManager.checkValidString(params, "target");
        String category = CRNPluginManager.checkValidString(params, "category");

        // This method reads "userInfo", not "info"; type, target and category go through as
        // checkValidString returned them.
        HashMap<String, Object> userInfo = params.getMap("userInfo").toHashMap();
        UBTMobileAgent.getInstance().sendEvent(type, target, category, userInfo);
    }

    @CRNPluginMethod("sendPageShow")
    public void sendPageShow(Activity activity, String pageName, final ReadableMap params, Callback callback) {

    }

    @CRNPluginMethod("debugTrace")
    public void debugTrace(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String key = CRNPluginManager.checkValidString(params, "key");

        HashMap<String, Object> info = params.getMap("info").toHashMap();
        Object pageCode = info.get("pageId");
        // Same pageId choice as trace, but sent to the dev trace calls.
        if (pageCode instanceof String && !TextUtils.isEmpty((String) pageCode)) {
            UbtUtil.logDevTrace(key, info, (String) pageCode);
        } else {
            UbtUtil.logDevTrace(key, info);
        }
    }

    @CRNPluginMethod("debugPrivateTrace")
    public void debugPrivateTrace(Activity activity, String pageName, final ReadableMap params, Callback callback) {
        String key = CRNPluginManager.checkValidString(params, "key");

        HashMap<String, Object> info = params.getMap("info").toHashMap();
        // Dev counterpart of privateTrace, with the same raw Map cast of info.
        UbtUtil.sendPrivateDevTrace(key, (Map) info);
    }

}
