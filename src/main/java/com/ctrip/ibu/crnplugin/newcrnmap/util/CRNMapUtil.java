/*
 * Static helpers for the map plugin. One reports a module call as a metric. The other reads a
 * boolean switch from the mobile config category "MapBaseInfoConfigIBU", which is fetched and
 * parsed as JSON again on every call.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.BaseJavaModule;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CRNMapUtil {

    @Nullable
    private static JSONObject getMapBaseInfoConfigIBU() {
        // Returns null when the category is missing, its content is empty, or the content is not
        // valid JSON. In the last case the exception is printed and swallowed.
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("MapBaseInfoConfigIBU");
            return configModel != null && !TextUtils.isEmpty(configModel.configContent)
                    ? new JSONObject(configModel.configContent)
                    : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void logCRNMapModuleCall(BaseJavaModule baseJavaModule) {
        // Any Throwable from reading the module or logging is dropped, so a logging failure does
        // not reach the caller. The function tag is reported as "none".
        try {
            logCRNAPICall("Map", baseJavaModule.getName(), baseJavaModule.getClass().getName(), "none");
        } catch (Throwable ignore) {
        }
    }

    public static void logCRNAPICall(String componentType, String moduleName, String moduleClass, String function) {
        Map<String, String> tags = new HashMap<>();
        tags.put("componentType", componentType);
        tags.put("ModuleName", moduleName);
        tags.put("ModuleClass", moduleClass);
        tags.put("function", function);
        UBTLogUtil.logMetric("o_component_check_api_call", 0, tags);
    }

    public static boolean userOnMapStatusChangeFinish() {
        JSONObject jsonObject = getMapBaseInfoConfigIBU();
        if (jsonObject != null) {
            // Defaults to true both when the key is absent and when no config could be read.
            return jsonObject.optBoolean("userOnMapStatusChangeFinish", true);
        }
        return true;
    }
}
