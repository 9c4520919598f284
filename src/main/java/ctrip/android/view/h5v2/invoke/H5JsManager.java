package ctrip.android.view.h5v2.invoke;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5.view.H5ScriptLoader;
import ctrip.foundation.util.UBTLogUtil;

/**
 * The bridge script that pages run, and the callback scripts sent through it.
 */
public class H5JsManager {

    public static String getBridgeJsCode() {
        return H5ScriptLoader.getBridgeScript();
    }

    /**
     * The callback script for {"tagname": ..., ...}; type names the kind of callback ("event").
     */
    public static String getBridgeCallbackJSString(JSONObject param, String type) {
        JSONObject json = param == null ? new JSONObject() : param;
        try {
            json.put("callback_type", type);
        } catch (JSONException ignored) {
        }
        return H5Global.makeBridgeCallbackJSString(json);
    }

    public static void traceBridgeCallback(String url, String name, String type, boolean bridgeInjected) {
        HashMap<String, String> data = new HashMap<>();
        data.put("url", url == null ? "" : url);
        data.put("name", name);
        data.put("type", type);
        data.put("bridge_inject_success", String.valueOf(bridgeInjected));
        UBTLogUtil.logDevTrace("o_hybrid_bridge_callback", data);
    }
}
