package ctrip.foundation.collect.app.replay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * Limits of the replay trace, from the "ReplayConfig" mobile config: the highest behaviour
 * sequence a session may reach (maxBehaviorSeq) and the AB tests, mobile configs and storage
 * domains (or domain.key pairs) that are never recorded. Without that config nothing is left out
 * and a session keeps DEFAULT_MAX_BEHAVIOR_SEQ behaviours.
 */
public class ReplayConfig {

    private static final String CATEGORY = "ReplayConfig";
    static final int DEFAULT_MAX_BEHAVIOR_SEQ = 1000;

    /** Set by the host app; null leaves locale, currency and country unrecorded. */
    public static ReplayTraceInit.GlobalConfigSupplier sGlobalConfigSupplier;

    static int getMaxBehaviorSeq() {
        JSONObject config = config();
        if (config != null && config.containsKey("maxBehaviorSeq")) {
            return config.getIntValue("maxBehaviorSeq");
        }
        return DEFAULT_MAX_BEHAVIOR_SEQ;
    }

    static boolean disableABTest(String expCode) {
        return listed("disableABTests", expCode);
    }

    static boolean disableMobileConfig(String name) {
        return listed("disableMobileConfigs", name);
    }

    static boolean disableKV(String domain, String key) {
        return listed("disableStorages", domain) || listed("disableStorages", domain + "." + key);
    }

    private static boolean listed(String listName, String value) {
        JSONObject config = config();
        if (config == null || value == null) {
            return false;
        }
        JSONArray list = config.getJSONArray(listName);
        return list != null && list.contains(value);
    }

    private static JSONObject config() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory(CATEGORY);
            return model == null ? null : JSON.parseObject(model.configContent);
        } catch (Exception e) {
            return null;
        }
    }
}
