/*
 * Exposes a CRN plugin named "IBULog" that forwards tracking calls from script code to UbtUtil or
 * to UBTMobileAgent. Most methods read the event key from "key", convert the "info" map to a
 * HashMap and pass both on unchanged. trace and debugTrace also use a page id from "info" when one
 * is present. sendEvent reads separate type, target and category strings plus a "userInfo" map.
 * None of the methods invoke the callback.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.HashMap;

public class IBULogPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "IBULog";
    }

    /**
     * 痕迹点
     */
    @CRNPluginMethod("trace")
    public void traceEvent(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8061, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String eventKey = CRNPluginManager.checkValidString(readableMap, "key");
        // The whole info map is forwarded, including any pageId entry.
        HashMap<String, Object> eventInfo = readableMap.getMap("info").toHashMap();
        Object pageId = eventInfo.get("pageId");
        // Only a non-empty String pageId selects the page-specific overload. Example: info
        // {"pageId":"P1","x":1} is traced under page "P1". A numeric pageId or an empty string
        // falls back to the two-argument call.
        if (pageId instanceof String && !TextUtils.isEmpty((CharSequence) pageId)) {
            UbtUtil.trace(eventKey, eventInfo, (String) pageId);
        } else {
            UbtUtil.trace(eventKey, eventInfo);
        }
    }

    /**
     * 点击事件
     */
    @CRNPluginMethod("click")
    public void clickEvent(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8060, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String eventKey = CRNPluginManager.checkValidString(readableMap, "key");
        HashMap<String, Object> eventInfo = readableMap.getMap("info").toHashMap();
        // A click event sends only the key and info, with no page id lookup.
        UbtUtil.sendClickEvent(eventKey, eventInfo);
    }

    @CRNPluginMethod("privateTrace")
    public void privateTrace(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8062, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String eventKey = CRNPluginManager.checkValidString(readableMap, "key");
        HashMap<String, Object> eventInfo = readableMap.getMap("info").toHashMap();
        // A private trace passes the key and info to UbtUtil's private trace, with no page id
        // handling.
        UbtUtil.sendPrivateTrace(eventKey, eventInfo);
    }

    @CRNPluginMethod("sendEvent")
    public void sendEvent(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8063, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Each of the three strings comes from the same validated-string lookup used for "key".
        // They are passed in order to the agent together with the userInfo map.
        String type = CRNPluginManager.checkValidString(readableMap, "type");
        String target = CRNPluginManager.checkValidString(readableMap, "target");
        String category = CRNPluginManager.checkValidString(readableMap, "category");
        ReadableMap userInfoMap = readableMap.getMap("userInfo");
        HashMap<String, Object> userInfo = userInfoMap.toHashMap();
        UBTMobileAgent.getInstance().sendEvent(type, target, category, userInfo);
    }

    @CRNPluginMethod("sendPageShow")
    public void sendPageShow(Activity activity, String s, ReadableMap readableMap, Callback callback) {

    }

    @CRNPluginMethod("debugTrace")
    public void debugTrace(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8064, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        String eventKey = CRNPluginManager.checkValidString(readableMap, "key");
        HashMap<String, Object> eventInfo = readableMap.getMap("info").toHashMap();
        Object pageId = eventInfo.get("pageId");
        // Uses the same page id rule as trace, but sends the event to the development trace log.
        if (pageId instanceof String && !TextUtils.isEmpty((CharSequence) pageId)) {
            UbtUtil.logDevTrace(eventKey, eventInfo, (String) pageId);
        } else {
            UbtUtil.logDevTrace(eventKey, eventInfo);
        }
    }

    /**
     * 私有Trace版本点
     */
    @CRNPluginMethod("debugPrivateTrace")
    public void debugPrivateTrace(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8065, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // The private development trace has no page id routing and always uses the two-argument
        // call.
        String eventKey = CRNPluginManager.checkValidString(readableMap, "key");
        HashMap<String, Object> eventInfo = readableMap.getMap("info").toHashMap();
        UbtUtil.sendPrivateDevTrace(eventKey, eventInfo);
    }

}
