/*
 * Answers JS permission queries by mapping JS function names to permission strings through
 * PermissionUtils.permissionMap, and reports back through a callback built with CRNPluginManager.
 * checkPermissions reads the current state at once and returns a status per function name.
 * requestPermissions asks the user through IBUPermissions and reports the status after the request
 * completes. gotoSystemSetting opens the app's settings page. Function names absent from
 * permissionMap are skipped and get no entry in the result.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.facebook.fbreact.specs.NativePermissionSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;

import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ReactModule(name = NativeCRNPermissionModule.NAME)
public class NativeCRNPermissionModule extends NativePermissionSpec {

    /**
     * Shared by the annotation and getName, so JS looks this module up as Permission.
     */
    public static final String NAME = "Permission";

    public NativeCRNPermissionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    /**
     * Expects options.functions to be an array of function names. A missing or unconvertible
     * array, or a null permissionMap, gives a failed callback with code -1, while an empty array
     * gives success with an empty map.
     */
    @Override
    public void checkPermissions(ReadableMap options, final Callback callback) {
        // Created before the try so the catch block can still return whatever entries were written
        // before an exception.
        final WritableMap jsonObject = new WritableNativeMap();
        try {
            ReadableArray functions = options.getArray("functions");
            if (functions == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "cant find functions"));
                return;
            }
            final ArrayList functionArray = ReactNativeJson.toArrayList(functions);
            if (functionArray == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "functions toArrayList error "));
                return;
            }
            Map<String, String> permissionMap = PermissionUtils.permissionMap;
            if (permissionMap == null || permissionMap.size() < 0) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "permissionMap null"));
                return;
            }
            // "1" granted, "2" denied but rationale can be shown, "0" otherwise
            for (int i = 0; i < functionArray.size(); i++) {
                String tempPermission = permissionMap.get(functionArray.get(i));
                if (tempPermission != null) {
                    // For photov2, the checkPhotoPermissions value is stored under the mapped
                    // string itself, and the remaining checks are skipped.
                    if (tempPermission.equals("photov2")) {
                        jsonObject.putString(tempPermission, String.valueOf(PermissionUtils.checkPhotoPermissions()));
                        continue;
                    }
                    // checkGps is answered from location service availability, "1" or "0", without
                    // any runtime permission check.
                    if (tempPermission.equals("checkGps")) {
                        if (CTLocationUtil.isLocationServiceAvailable()) {
                            jsonObject.putString((String) functionArray.get(i), "1");
                        } else {
                            jsonObject.putString((String) functionArray.get(i), "0");
                        }
                    } else if (PermissionUtils.hasSelfPermissions(FoundationContextHolder.getCurrentActivity(), tempPermission)) {
                        // Held permissions are checked against FoundationContextHolder's current
                        // activity, not the React context's activity.
                        jsonObject.putString((String) functionArray.get(i), "1");
                    } else if (!tempPermission.equals("checkGps") && PermissionUtils.shouldShowRequestPermissionRationale(FoundationContextHolder.getCurrentActivity(), tempPermission)) {
                        // "2" is reached only when the permission is not held and the rationale
                        // check returns true.
                        jsonObject.putString((String) functionArray.get(i), "2");
                    } else {
                        jsonObject.putString((String) functionArray.get(i), "0");
                    }
                }
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), jsonObject);

        } catch (Exception e) {
            // Any exception ends in a failed callback that still carries the entries written so
            // far.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, e.getMessage()), jsonObject);
        }
    }

    /**
     * Runs the same input checks as checkPermissions, gathers the permissions to request, then
     * asks for them from a posted runnable. The callback therefore fires later from the request
     * result, after this method has returned.
     */
    @Override
    public void requestPermissions(ReadableMap options, final Callback callback) {
        final WritableMap jsonObject = new WritableNativeMap();
        try {
            ReadableArray functions = options.getArray("functions");
            if (functions == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "cant find functions"));
                return;
            }
            final ArrayList functionArray = ReactNativeJson.toArrayList(functions);
            if (functionArray == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "functions toArrayList error "));
                return;
            }
            Map<String, String> permissionMap = PermissionUtils.permissionMap;
            if (permissionMap == null || permissionMap.size() < 0) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "permissionMap null"));
                return;
            }
            // system permission -> function name requested by JS
            final Map<String, String> permissionsMapping = new HashMap<>();
            final List<String> requestPermissions = new ArrayList<>();
            for (int i = 0; i < functionArray.size(); i++) {
                String tempPermission = permissionMap.get(functionArray.get(i));
                // checkGps and unknown names are never requested and never appear in the result.
                if (tempPermission == null || tempPermission.equals("checkGps")) {
                    continue;
                }
                // photo expands to the array from requestPhotoPermissions, so one function name
                // can add several permissions to the request.
                if (tempPermission.equals("photo")) {
                    requestPermissions.addAll(Arrays.asList(PermissionUtils.requestPhotoPermissions()));
                } else {
                    requestPermissions.add(tempPermission);
                }
                // Keyed by permission string, so when two function names map to the same
                // permission, only the last name is kept for the result, while the request list
                // holds the permission twice.
                permissionsMapping.put(tempPermission, (String) functionArray.get(i));
            }
            String introduce = options.hasKey("introduce") ? options.getString("introduce") : "";
            String explain = options.hasKey("explain") ? options.getString("explain") : "";

            Activity currentActivity = getCurrentActivity();
            // Prefers the React context's activity and falls back to FoundationContextHolder's
            // current activity.
            Activity sourceActivity = currentActivity == null ? FoundationContextHolder.getCurrentActivity() : currentActivity;

            final String finalIntroduce = introduce;
            final String finalExplain = explain;
            final Activity finalActivity = sourceActivity;
            // Fails with "Request Permissions is null" when nothing is left to request, e.g. only
            // checkGps or unknown names were sent, or when no activity was found.
            if (requestPermissions != null && requestPermissions.size() > 0 && finalActivity != null) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // The Consumer runs after the request completes; it ignores the result
                        // object and reads each permission's state again.
                        IBUPermissions.newInstance(finalActivity).request(finalIntroduce, finalExplain, requestPermissions.toArray(new String[requestPermissions.size()])).subscribe(new Consumer<RequestPermissionsResult>() {
                            @Override
                            public void accept(RequestPermissionsResult result) {
                                try {
                                    // Each entry yields "1" or "0" under the JS function name;
                                    // unlike checkPermissions, there is no "2" state here.
                                    Iterator<String> iterator = permissionsMapping.keySet().iterator();
                                    while (iterator.hasNext()) {
                                        String permission = iterator.next();
                                        String tempPermission = permissionsMapping.get(permission);
                                        if (tempPermission != null) {
                                            // A function named photo reports the
                                            // checkPhotoPermissions value instead of a
                                            // single-permission check.
                                            if (tempPermission.equals("photo")) {
                                                jsonObject.putString(tempPermission, String.valueOf(PermissionUtils.checkPhotoPermissions()));
                                                continue;
                                            }
                                            // Checked against FoundationContextHolder.context
                                            // rather than the activity that made the request.
                                            jsonObject.putString(tempPermission, PermissionUtils.hasSelfPermissions(FoundationContextHolder.context, permission) ? "1" : "0");
                                        }
                                    }
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // This failure carries no partial results, unlike the outer
                                    // catch.
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "Handle Request Permissions Error:" + e.getMessage()));
                                }
                            }
                        });
                    }
                });
            } else {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "Request Permissions is null"));
            }
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, e.getMessage()), jsonObject);
        }
    }

    /**
     * Opens the app-details settings screen for this package via
     * ACTION_APPLICATION_DETAILS_SETTINGS.
     */
    @Override
    public void gotoSystemSetting(Callback callback) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = FoundationContextHolder.getCurrentActivity();
        }
        // With no activity from either source, the method returns without invoking the callback.
        if (currentActivity == null) {
            return;
        }
        Uri packageURI = Uri.parse("package:" + currentActivity.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        currentActivity.startActivity(intent);
        // Success is reported right after startActivity, not after the user leaves the settings
        // screen.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap());
    }
}
