/*
 * Turns a hybrid page's request into a native map-choice dialog. The JSON params are parsed into a
 * model with fastjson and checked for a target point. The caller's platform is written into the
 * manager's shared static field, and then the manager's dialog opens. The manager's listener
 * events come back to the page as small JSON objects through a null-safe callback.
 */
package ctrip.android.map.navigation.hybrid;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.map.navigation.CTMapNavigationManager;
import ctrip.android.map.navigation.model.CTMapNavigationModel;
import ctrip.android.map.navigation.model.CTMapPoiMarkerModel;
import ctrip.android.map.navigation.type.NavigationMapType;

/**
 * Map navigation for hybrid pages. The page's params are the JSON form of CTMapNavigationModel
 * (a route) or CTMapPoiMarkerModel (one place); the callback gets {"status": "selected", "mapType":
 * key}, {"status": "cancel"} or {"status": "fail", "message": ...}.
 */
public class CTMapNavigationHybridPluginUtil {

    /**
     * Gets exactly one of the three result shapes per event. Callers may pass a null callback,
     * which callback() skips.
     */
    public interface OnMapNavigationCallback {
        void onCallback(JSONObject result);
    }

    /**
     * A missing activity, JSON that does not parse, or a model without toLatLng fails at once with
     * the "invalid params" result, and no dialog opens.
     */
    public static void showMapNavigationForHybrid(Activity activity, String paramsJson, CTMapNavigationHybridParamsExt ext,
                                                  OnMapNavigationCallback callback) {
        CTMapNavigationModel model = parse(paramsJson, CTMapNavigationModel.class);
        if (activity == null || model == null || model.getToLatLng() == null) {
            callback(callback, result("fail", "message", "invalid params"));
            return;
        }
        // Stored before the dialog opens, because CTMapNavigationLogUtil reads the manager's
        // static currentCallPlatform into every trace. A null ext or null platform leaves whatever
        // value an earlier call stored.
        setCallPlatform(ext);
        CTMapNavigationManager.popMapNavigationDialog(activity, model, listener(callback));
    }

    /**
     * Same flow as the route path, but a single point (latLng) is the only field required.
     */
    public static void showMapPoiForHybrid(Activity activity, String paramsJson, CTMapNavigationHybridParamsExt ext,
                                           OnMapNavigationCallback callback) {
        CTMapPoiMarkerModel model = parse(paramsJson, CTMapPoiMarkerModel.class);
        if (activity == null || model == null || model.getLatLng() == null) {
            callback(callback, result("fail", "message", "invalid params"));
            return;
        }
        setCallPlatform(ext);
        CTMapNavigationManager.popMapPoiDialog(activity, model, listener(callback));
    }

    private static void setCallPlatform(CTMapNavigationHybridParamsExt ext) {
        if (ext != null && ext.callPlatform != null) {
            CTMapNavigationManager.currentCallPlatform = ext.callPlatform;
        }
    }

    /**
     * Adapts the manager's listener to the page callback. Choosing Amap, for example, sends
     * {"status":"selected","mapType":"gaode"}, and a cancel sends {"status":"cancel"}.
     */
    private static CTMapNavigationManager.OnMapNavigationListener listener(final OnMapNavigationCallback callback) {
        return new CTMapNavigationManager.OnMapNavigationListener() {
            @Override
            public void onSelectMap(NavigationMapType mapType) {
                callback(callback, result("selected", "mapType", mapType.getKey()));
            }

            @Override
            public void onCancel() {
                callback(callback, result("cancel", null, null));
            }
        };
    }

    /**
     * A null string and any exception thrown while parsing both give null, which the callers
     * report as invalid params instead of letting it reach the page.
     */
    private static <T> T parse(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds {"status": status} plus at most one extra pair; a null key adds nothing, as for
     * cancel. A JSONException is swallowed, so the caller still gets an object holding whatever
     * was put before the failure.
     */
    private static JSONObject result(String status, String key, String value) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            if (key != null) {
                result.put(key, value);
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Null-safe dispatch shared by the failure path and both listener events.
     */
    private static void callback(OnMapNavigationCallback callback, JSONObject result) {
        if (callback != null) {
            callback.onCallback(result);
        }
    }
}
