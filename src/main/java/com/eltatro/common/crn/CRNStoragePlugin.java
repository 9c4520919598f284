/*
 * Lets CRN pages save, load, remove and list string values in CTStorage, grouped by domain, under
 * the plugin name "Storage". Each method turns the incoming ReadableMap into a SaveParams with
 * ReactNativeJson.convertToPOJO and passes its fields on to CTStorage. Loading and listing are
 * asynchronous, so their replies are sent from inside the CTStorage result callbacks. Save
 * failures are reported only as a metric, and save and remove send nothing back.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 存储能力，供crn使用
 */
public class CRNStoragePlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 1) != null) {
            return (String) ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 1).accessFunc(1, new Object[0], this);
        }
        return "Storage";
    }

    /**
     * Writes value under domain and key with the given expiry and secret flag. The callback is not
     * used on success or on failure.
     */
    @CRNPluginMethod("save")
    public void save(Activity activity, String method_name, ReadableMap parameters, final Callback callback) {
        if (ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 2) != null) {
            ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 2).accessFunc(2, new Object[]{activity, method_name, parameters, callback}, this);
            return;
        }
        try {
            SaveParams nativeSplitBookCrossModel = ReactNativeJson.convertToPOJO(parameters, SaveParams.class);
            CTStorage.getInstance().set(nativeSplitBookCrossModel.domain, nativeSplitBookCrossModel.key, nativeSplitBookCrossModel.value,
                    nativeSplitBookCrossModel.expires, nativeSplitBookCrossModel.isSecret);
        } catch (Exception e) {
            // On any exception, including a failed conversion, a metric records the exception
            // message. It also records key and value, but only when they were sent as strings;
            // values of other types are left out rather than converted.
            Map extras = new HashMap();
            extras.put("message", e.getMessage());
            if (parameters.hasKey("key") && parameters.getType("key") == ReadableType.String) {
                extras.put("key", parameters.getString("key"));
            }
            if (parameters.hasKey("value") && parameters.getType("value") == ReadableType.String) {
                extras.put("value", parameters.getString("value"));
            }
            LogUtil.logMetric("o_storage_result_exception", 1, extras);
        }
    }

    @CRNPluginMethod("load")
    public void load(Activity activity, String method_name, ReadableMap parameters, final Callback callback) {
        if (ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 3) != null) {
            ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 3).accessFunc(3, new Object[]{activity, method_name, parameters, callback}, this);
            return;
        }
        final SaveParams params = ReactNativeJson.convertToPOJO(parameters, SaveParams.class);
        // The lookup passes key before domain, which is the reverse of the order used by set and
        // remove.
        CTStorage.getInstance().getAsync(params.key, params.domain, null, params.isSecret, new CTStorage.ResultCallback() {
            @Override
            public void onResult(String value) {
                if (ASMUtils.getInterface("2ec6aedb24eb38e7da32cb9bd390efee", 1) != null) {
                    ASMUtils.getInterface("2ec6aedb24eb38e7da32cb9bd390efee", 1).accessFunc(1, new Object[]{value}, this);
                    return;
                }
                //给原生app埋 CRNStorage load成功埋点
                Map extras = new HashMap();
                // The value itself is logged only for non-secret entries, while the key is always
                // logged.
                extras.put("key", params.key);
                // secret values are kept out of the metric
                if (!params.isSecret) {
                    extras.put("value", value);
                }
                LogUtil.logMetric("o_storage_load_result", 1, extras);
                // A missing value is sent to JavaScript as an empty string, so the page cannot
                // tell an absent key from one stored as "".
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("load"), value == null ? "" : value);
            }
        });
    }

    @CRNPluginMethod("remove")
    public void remove(Activity activity, String method_name, ReadableMap parameters, final Callback callback) {
        if (ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 4) != null) {
            ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 4).accessFunc(4, new Object[]{activity, method_name, parameters, callback}, this);
            return;
        }
        SaveParams params = ReactNativeJson.convertToPOJO(parameters, SaveParams.class);
        // Deletes key within domain. No reply is sent, so the page gets no confirmation.
        CTStorage.getInstance().remove(params.domain, params.key);
    }

    /**
     * Exposed to JavaScript as getAllKeyValues. It fetches everything in params.domain and replies
     * with a nested map, in which each outer key returned by CTStorage maps to a map of its string
     * pairs.
     */
    @CRNPluginMethod("getAllKeyValues")
    public void getAllKeys(Activity activity, String method_name, ReadableMap parameters, final Callback callback) {
        if (ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 5) != null) {
            ASMUtils.getInterface("b800872949a76147ba44eb1dd6b7596c", 5).accessFunc(5, new Object[]{activity, method_name, parameters, callback}, this);
            return;
        }
        SaveParams params = ReactNativeJson.convertToPOJO(parameters, SaveParams.class);
        CTStorage.getInstance().getAllKeysAsync(params.domain, new CTStorage.ResultAllKeysCallback() {
            @Override
            public void onResult(Map<String, Map<String, String>> result) {
                if (ASMUtils.getInterface("6ac98e69fc6d9cdb2f7258af2e41d069", 1) != null) {
                    ASMUtils.getInterface("6ac98e69fc6d9cdb2f7258af2e41d069", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
                WritableNativeMap writableMap = new WritableNativeMap();
                // A null result still produces a reply with an empty map, so the callback fires
                // once whenever getAllKeysAsync reports back.
                if (result != null) {
                    Iterator iterator = result.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Map<String, String>> entry = (Map.Entry) iterator.next();
                        // Outer entries whose inner map is null are left out entirely rather than
                        // sent as empty maps.
                        if (entry.getValue() == null) {
                            continue;
                        }
                        WritableNativeMap map = new WritableNativeMap();
                        Iterator keyValues = entry.getValue().entrySet().iterator();
                        while (keyValues.hasNext()) {
                            Map.Entry<String, String> keyValue = (Map.Entry<String, String>) keyValues.next();
                            map.putString(keyValue.getKey(), keyValue.getValue());
                        }
                        writableMap.putMap(entry.getKey(), map);
                    }
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("getAllKeyValues"), writableMap);
            }
        });
    }

    /**
     * Fields are filled by name from the JavaScript parameters. Any field that is absent keeps its
     * Java default, so expires stays -1 and isSecret stays false unless the page sends them.
     */
    public static class SaveParams {
        public String domain;
        public String key;
        public String value;
        public long expires = -1;
        public boolean isSecret;
    }
}
