/*
 * Lets React Native pages add, remove and look up calendar events under the plugin name
 * "Calendar". Each public entry point requests READ_CALENDAR and WRITE_CALENDAR. Only when the
 * result arrays report WRITE_CALENDAR as granted does it call the matching private Direct method;
 * otherwise it answers with a failed map carrying "Permissions Denied". The Direct methods turn
 * the ReadableMap into AddCalendarEventParams, hand it to a new calendar event helper bound to the
 * activity, and return the helper's answer in a success callback. Every method, including the
 * permission callbacks, first defers to a patch dispatcher replacement when one exists.
 */
package com.eltatro.common.crn;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.LogUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 操作日历的插件
 */
public class CRNCalendarPlugin implements CRNPlugin, Serializable {
    /**
     * Filled from the incoming param by ReactNativeJson.convertToPOJO. The same class also serves
     * removal and existence lookups, which read only title, start and end.
     */
    public static class AddCalendarEventParams {
        /**
         * Given an initial value of 10 and passed to the helper whether or not hasAlarm is set.
         */
        public int remindMinutes = 10;//设置提醒时间。 单位:分钟。
        public String title;//待办的标题。
        public String desc;//待办的内容。
        public String location;//地点。
        public long start;//时间戳  开始的时间戳。
        public long end;//时间戳  结束的时间戳。
        public boolean hasAlarm;//是否添加提醒。
    }

    /**
     * 插件名称
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",1)!=null) {
            return (String) ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",1).accessFunc(1,new Object[0],this);
        }

        // Event bus registration is done inside this method, so it runs each time the name is
        // requested, just before the name is returned.
        CtripEventBus.register(this);
        return "Calendar";
    }

    /**
     * 添加一个事件
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("addEvent")
    public void addEvent(final Activity activity, final String callbackId, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",2)!=null) {
            ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",2).accessFunc(2,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // The permission answer comes back later through the callback object below, so addEvent
        // returns before any event is written.
        CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] grantResults) {
                if (ASMUtils.getInterface("6637b4d70e1612deaa32707173463ac6",1)!=null) {
                    ASMUtils.getInterface("6637b4d70e1612deaa32707173463ac6",1).accessFunc(1,new Object[]{permissions,grantResults},this);
                    return;
                }

                // Only the WRITE_CALENDAR entry decides the outcome; the READ_CALENDAR result is
                // never checked. For example, permissions [READ, WRITE] with results [DENIED,
                // GRANTED] reach addEventDirect, while [GRANTED, DENIED] falls through to the
                // failure reply.
                if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                    for (int pos = 0; pos < permissions.length; pos++) {
                        // The name is compared ignoring case, and grantResults is read at the same
                        // index pos as permissions.
                        if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[pos])) {
                            if (grantResults[pos].grantResult == PackageManager.PERMISSION_GRANTED) {
                                //同意权限
                                addEventDirect(activity, callbackId, param, callback);
                                // Returning here keeps the failure reply below from also being
                                // sent after a successful add.
                                return;
                            }
                        }
                    }
                }
                // Reached when either array is null or empty, or when WRITE_CALENDAR is absent or
                // not granted.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
            }

            @Override
            public void onPermissionsError(String errorMsg, String[] permissions, CTPermissionHelper.PermissionResult[] failedResultList) {
                if (ASMUtils.getInterface("6637b4d70e1612deaa32707173463ac6",2)!=null) {
                    ASMUtils.getInterface("6637b4d70e1612deaa32707173463ac6",2).accessFunc(2,new Object[]{errorMsg,permissions,failedResultList},this);
                    return;
                }

                // The reply carries the same "Permissions Denied" text as a refusal, so JS cannot
                // tell a helper error from a denial; only the log keeps errorMsg.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. "+ errorMsg);
            }
        });
    }

    /**
     * 添加一个事件
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    private void addEventDirect(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",3)!=null) {
            ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",3).accessFunc(3,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // The parameters are converted only after permission is granted. Whatever the helper puts
        // in its JSONObject is converted to a map for the reply.
        AddCalendarEventParams eventParams = ReactNativeJson.convertToPOJO(param, AddCalendarEventParams.class);
        // A new helper is made on each call and bound to the given activity; nothing is kept on
        // the plugin.
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        JSONObject result = helper.addEvent(eventParams.title,
                eventParams.desc,
                eventParams.location,
                eventParams.start,
                eventParams.end,
                eventParams.hasAlarm,
                eventParams.remindMinutes);
        // The outer map is success whatever the helper reports, so any error the helper signals is
        // carried only inside result.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), ReactNativeJson.convertJsonToMap(result));
    }

    /**
     * 移除一个事件
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("removeEvent")
    public void removeEvent(final Activity activity, final String callbackId, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",4)!=null) {
            ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",4).accessFunc(4,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // Same permission flow as addEvent, ending in removeEventDirect when write access is
        // granted.
        CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] grantResults) {
                if (ASMUtils.getInterface("9600a317957a7742d0ea056e2827777d",1)!=null) {
                    ASMUtils.getInterface("9600a317957a7742d0ea056e2827777d",1).accessFunc(1,new Object[]{permissions,grantResults},this);
                    return;
                }

                // As in addEvent, only the WRITE_CALENDAR result is checked; the READ_CALENDAR
                // result is ignored.
                if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                    for (int pos = 0; pos < permissions.length; pos++) {
                        if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[pos])) {
                            if (grantResults[pos].grantResult == PackageManager.PERMISSION_GRANTED) {
                                //同意权限
                                removeEventDirect(activity, callbackId, param, callback);
                                return;
                            }
                        }
                    }
                }
                // Sent for null or empty arrays or a missing or refused write grant; nothing is
                // removed.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
            }

            @Override
            public void onPermissionsError(String errorMsg, String[] permissions, CTPermissionHelper.PermissionResult[] failedResultList) {
                if (ASMUtils.getInterface("9600a317957a7742d0ea056e2827777d",2)!=null) {
                    ASMUtils.getInterface("9600a317957a7742d0ea056e2827777d",2).accessFunc(2,new Object[]{errorMsg,permissions,failedResultList},this);
                    return;
                }

                // Same reply text as a denial, with the helper's message only logged.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. "+ errorMsg);
            }
        });

    }

    /**
     * 查看事件是否存在
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("isEventExist")
    public void isEventExist(final Activity activity, final String callbackId, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",5)!=null) {
            ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",5).accessFunc(5,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // Even this lookup needs write access to succeed, because the grant check below looks only
        // at WRITE_CALENDAR.
        CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] grantResults) {
                if (ASMUtils.getInterface("990037e3993da86e162a1339d61265a6",1)!=null) {
                    ASMUtils.getInterface("990037e3993da86e162a1339d61265a6",1).accessFunc(1,new Object[]{permissions,grantResults},this);
                    return;
                }

                // A granted READ_CALENDAR alone is not enough; the loop proceeds only on a granted
                // WRITE_CALENDAR entry.
                if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                    for (int pos = 0; pos < permissions.length; pos++) {
                        if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[pos])) {
                            if (grantResults[pos].grantResult == PackageManager.PERMISSION_GRANTED) {
                                //同意权限
                                isEventExistedDirect(activity, callbackId, param, callback);
                                return;
                            }
                        }
                    }
                }
                // Failure reply for empty or null arrays, or a write permission that was not
                // granted.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
            }

            @Override
            public void onPermissionsError(String errorMsg, String[] permissions, CTPermissionHelper.PermissionResult[] failedResultList) {
                if (ASMUtils.getInterface("990037e3993da86e162a1339d61265a6",2)!=null) {
                    ASMUtils.getInterface("990037e3993da86e162a1339d61265a6",2).accessFunc(2,new Object[]{errorMsg,permissions,failedResultList},this);
                    return;
                }

                // The error is reported to JS as a denial and the detailed message goes only to
                // the log.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. "+ errorMsg);
            }
        });

    }


    /**
     * Removes by title, start and end only; desc, location, alarm and reminder values in param are
     * read into the object but not passed on.
     */
    private void removeEventDirect(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",6)!=null) {
            ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",6).accessFunc(6,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        AddCalendarEventParams eventParams = ReactNativeJson.convertToPOJO(param, AddCalendarEventParams.class);
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        JSONObject result = helper.removeEvent(eventParams.title,
                eventParams.start,
                eventParams.end);
        // The helper's JSON result is wrapped in a success reply regardless of its content.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), ReactNativeJson.convertJsonToMap(result));
    }

    /**
     * Sends the answer under the key "isExist" and also returns it; the permission callback that
     * calls this method discards the return value.
     */
    private boolean isEventExistedDirect(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",7)!=null) {
            // The dispatcher's Object result is cast to boolean, which unboxes it.
            return (boolean) ASMUtils.getInterface("2691f348fd8585964229b8b1c59172e7",7).accessFunc(7,new Object[]{activity,callbackId,param,callback},this);
        }

        AddCalendarEventParams eventParams = ReactNativeJson.convertToPOJO(param, AddCalendarEventParams.class);
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        boolean isExist = helper.isEventExist(eventParams.title,
                eventParams.start,
                eventParams.end);
        WritableNativeMap map = new WritableNativeMap();
        // Built as a plain map rather than a converted JSONObject, because the helper returns a
        // boolean here.
        map.putBoolean("isExist", isExist);
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), map);
        return isExist;
    }

}
