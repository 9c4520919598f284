/*
 * Reports to Flutter, under the plugin name Permission, a status for each capability named in the
 * functions array. Each name is mapped through PermissionUtils.permissionMap to an Android
 * permission or to the checkGps marker. The statuses go into a JSON object keyed by the requested
 * name: 1 means granted, 2 means denied with the rationale to be shown, and 0 covers the remaining
 * cases.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;

import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.FoundationContextHolder;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CTFlutterPermissionPlugin extends CTBaseFlutterPlugin {

    @CTFlutterPluginMethod
    public void checkPermissions(Activity activity, FlutterEngine engine, JSONObject jsonObject, MethodChannel.Result result) {
        JSONObject resultsObject = new JSONObject();

        try {
            if (activity == null || jsonObject == null) {
                callbackFail(result, "activity or param is null", null);
                return;
            }

            JSONArray jsonArray = jsonObject.optJSONArray("functions");
            if (jsonArray == null) {
                callbackFail(result, "functions param is null", null);
                return;
            }

            Map<String, String> permissionMap = PermissionUtils.permissionMap;
            if (permissionMap == null || permissionMap.size() < 0) {
                callbackFail(result, "permissionMap is null", null);
                return;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                // Names with no mapping are skipped, so they are absent from the result rather
                // than reported as 0. A name repeated in the array overwrites its own key.
                String realPermission = PermissionUtils.permissionMap.get(jsonArray.getString(i));

                if (realPermission != null) {
                    // checkGps reports whether location services are available rather than a
                    // runtime permission: 1 when they are, 0 otherwise.
                    if (realPermission.equals("checkGps")) {
                        boolean isgpsEnabled = CTLocationUtil.isLocationServiceAvailable();
                        if (isgpsEnabled) {
                            resultsObject.put(jsonArray.getString(i), "1"); //已授权
                        } else {
                            resultsObject.put(jsonArray.getString(i), "0");
                        }
                    } else {
                        // Grants are checked against the current foreground activity from
                        // FoundationContextHolder, not the activity passed in.
                        if (PermissionUtils.hasSelfPermissions(FoundationContextHolder.getCurrentActivity(), realPermission)) {
                            resultsObject.put(jsonArray.getString(i), "1"); //已授权
                        } else {
                            // A rationale that should be shown indicates an earlier denial. With
                            // neither a grant nor a rationale, the name gets 0.
                            if (!realPermission.equals("checkGps") && PermissionUtils.shouldShowRequestPermissionRationale(FoundationContextHolder.getCurrentActivity(), realPermission)) {
                                resultsObject.put(jsonArray.getString(i), "2"); //曾经取消过授权
                            } else {
                                resultsObject.put(jsonArray.getString(i), "0"); //未询问
                            }
                        }
                    }
                }
            }
            callbackSuccess(result, resultsObject);
        } catch (Exception e) {
            // Any exception fails the whole call and discards the statuses collected so far.
            callbackFail(result, e.getMessage(), null);
        }
    }

    @Override
    public String getPluginName() {
        return "Permission";
    }
}
