/*
 * Exposes calendar operations to React Native as the "Calendar" plugin: adding an event, checking
 * whether one exists, and removing one. Each public bridge method first gates on calendar
 * permissions, then hands the raw options map to a private *Direct method. That method converts
 * the map into AddCalendarEventParams, asks a CtripCalendarEventHelper built on the activity to do
 * the work, and reports back through the single callback the bridge passed in. On denial or a
 * permission error the same callback gets a failed map with "Permissions Denied" instead. No
 * instance state is kept between calls.
 */
package com.eltatro.base.crn;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.LogUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CRNCalendarPlugin implements CRNPlugin, Serializable {
    /**
     * Static hook read by PatchProxy in each *Direct method; when the proxy reports a call as
     * supported, that method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // Registers this instance with CtripEventBus every time the plugin name is asked for, not
        // just once, before returning the name the bridge exposes.
        CtripEventBus.register(this);
        return "Calendar";
    }


    @CRNPluginMethod("addEvent")
    public void addEvent(final Activity activity, final String callback, final ReadableMap options, final Callback errorCallback) {
        // Asks for read and write calendar access together; the outcome arrives later in one of
        // the two callback methods, so addEvent itself returns before any event is written.
        CTPermissionHelper.requestPermissions(activity,new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                // A null or empty permission or result array counts as a denial rather than a
                // grant.
                if (permissions == null || permissions.length == 0 || results == null || results.length == 0) {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                    return;
                }
                boolean permissionGranted = false;
                // Only the WRITE_CALENDAR entry decides: with permissions [READ_CALENDAR,
                // WRITE_CALENDAR] and results [denied, granted] the event is still added.
                // results[i] is read for each index of permissions, so both arrays must line up
                // index by index.
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[i])
                            && results[i].grantResult == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                        break;
                    }
                }
                if (permissionGranted) {
                    addEventDirect(activity, callback, options, errorCallback);
                } else {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                }
            }

            @Override
            public void onPermissionsError(String s, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                // A failure inside the permission request is reported to the bridge exactly like a
                // denial, and the helper's message is only logged.
                CRNPluginManager.gotoCallback(errorCallback,
                        CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. " + s);
            }
        });

    }

    @CRNPluginMethod("isEventExist")
    public void isEventExist(final Activity activity, final String callback, final ReadableMap options, final Callback errorCallback){
        // Same permission gate as addEvent, matched case-insensitively on WRITE_CALENDAR, but it
        // ends in an existence check instead of an insert.
        CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                if (permissions == null || permissions.length == 0 || results == null || results.length == 0) {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                    return;
                }
                boolean permissionGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[i])
                            && results[i].grantResult == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                        break;
                    }
                }
                if (permissionGranted) {
                    isEventExistedDirect(activity,callback,options,errorCallback);
                } else {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                }
            }

            @Override
            public void onPermissionsError(String s, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                CRNPluginManager.gotoCallback(errorCallback,
                        CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. " + s);
            }
        });

    }

    @CRNPluginMethod("isEventExistWithPermission")
    public void isEventExistWithPermission(final Activity activity, final String callback, final ReadableMap params, final Callback errorCallback){
        // Unlike isEventExist, this variant never prompts: it checks that both READ_CALENDAR and
        // WRITE_CALENDAR are already granted and fails straight away if either is missing.
        boolean permissionGranted = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted) {
            isEventExistedDirect(activity, callback, params, errorCallback);
        } else {
            CRNPluginManager.gotoCallback(errorCallback, CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
        }

    }

    @CRNPluginMethod("removeEvent")
    public void removeEvent(final Activity activity, final String callback, final ReadableMap params, final Callback errorCallback) {
        // Same gate as addEvent; the matching event is removed only after WRITE_CALENDAR is
        // granted.
        CTPermissionHelper.requestPermissions(activity,new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, false, new CTPermissionHelper.CTPermissionCallback() {
            @Override
            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                if (permissions == null || permissions.length == 0 || results == null || results.length == 0) {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                    return;
                }
                boolean permissionGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permissions[i])
                            && results[i].grantResult == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                        break;
                    }
                }
                if (permissionGranted) {
                    removeEventDirect(activity,callback,params,errorCallback);
                } else {
                    CRNPluginManager.gotoCallback(errorCallback,
                            CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                }
            }

            @Override
            public void onPermissionsError(String s, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                CRNPluginManager.gotoCallback(errorCallback,
                        CRNPluginManager.buildFailedMap(callback, "Permissions Denied"));
                LogUtil.e("CRNCalendarPlugin", "requestPermissionsByFragment error. " + s);
            }
        });

    }

    private void removeEventDirect(Activity activity, String callback, ReadableMap options, Callback errorCallback){
        if (PatchProxy.proxy(new Object[]{activity, callback, options, errorCallback}, this, changeQuickRedirect, false, 4742, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, Void.TYPE).isSupported)
            return;
        // Only title, start and end are used here, so desc, location and the alarm fields in
        // options have no effect on which event is removed.
        AddCalendarEventParams params = ReactNativeJson.convertToPOJO(options, AddCalendarEventParams.class);
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        JSONObject result = helper.removeEvent(params.title, params.start, params.end);
        // The bridge callback receives the success map plus the helper's JSON result converted to
        // a React Native map.
        CRNPluginManager.gotoCallback(errorCallback,
                CRNPluginManager.buildSuccessMap(callback), ReactNativeJson.convertJsonToMap(result));
    }

    private void addEventDirect(Activity activity, String callback, ReadableMap options, Callback errorCallback){
        if (PatchProxy.proxy(new Object[]{activity, callback, options, errorCallback}, this, changeQuickRedirect, false, 4738, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, Void.TYPE).isSupported)
            return;
        AddCalendarEventParams params = ReactNativeJson.convertToPOJO(options, AddCalendarEventParams.class);
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        // All seven parameter fields go to the helper in this order; its JSON result is passed
        // back unchanged apart from the map conversion.
        JSONObject result = helper.addEvent(
                params.title, params.desc, params.location,
                params.start, params.end, params.hasAlarm, params.remindMinutes);
        CRNPluginManager.gotoCallback(errorCallback,
                CRNPluginManager.buildSuccessMap(callback), ReactNativeJson.convertJsonToMap(result));
    }

    private boolean isEventExistedDirect(Activity activity, String callback, ReadableMap options, Callback errorCallback){
        // Unlike the void *Direct methods, the patch result here is cast to Boolean and returned,
        // so a supported patch must carry a Boolean result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, callback, options, errorCallback}, this, changeQuickRedirect, false, 4743, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, Boolean.TYPE);
        if (proxyResult.isSupported)
            return (Boolean) proxyResult.result;
        AddCalendarEventParams params = ReactNativeJson.convertToPOJO(options, AddCalendarEventParams.class);
        CtripCalendarEventHelper helper = new CtripCalendarEventHelper(activity);
        // The lookup uses only title, start and end, the same three fields removeEventDirect
        // matches on; the answer goes back as {"isExist": true|false}.
        boolean flag = helper.isEventExist(params.title, params.start, params.end);
        WritableNativeMap m = new WritableNativeMap();
        m.putBoolean("isExist", flag);

        CRNPluginManager.gotoCallback(errorCallback, CRNPluginManager.buildSuccessMap(callback), m);
        // Both callers ignore this return value; the answer reaches JavaScript only through the
        // callback above.
        return flag;
    }

    /**
     * Shared shape for the options of all three operations; adding uses every field, while the
     * existence check and removal read only title, start and end.
     */
    public static class AddCalendarEventParams{
        public String title;
        public String desc;
        public String location;
        public long start;
        public long end;
        public boolean hasAlarm;
        /**
         * A new instance starts with a ten-minute reminder value.
         */
        public int remindMinutes = 10;
    }

}
