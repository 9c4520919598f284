package ctrip.android.view.h5v2.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.UBTLogUtil;

/**
 * Links that leave the app for another app: the mobile config says whether the user confirms
 * first, and every such jump is logged.
 */
public class ThirdAppJumpSchemaUtils {
    private static final String CONFIG_CATEGORY = "ThirdAppJumpConfig";

    public static class ThirdAppJumpDataConfig {
        /**
         * When true, a jump out of a CRN page asks the user first.
         */
        public boolean enableCrn;
    }

    /**
     * The config as the mobile config holds it now; null while no config has been loaded.
     */
    @Nullable
    public static ThirdAppJumpDataConfig getEffectiveThirdAppJumpConfig() {
        CtripMobileConfigManager.CtripMobileConfigModel configModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory(CONFIG_CATEGORY);
        if (configModel == null) {
            return null;
        }
        JSONObject configJSON = configModel.configJSON();
        if (configJSON == null) {
            return null;
        }
        ThirdAppJumpDataConfig config = new ThirdAppJumpDataConfig();
        config.enableCrn = configJSON.optBoolean("enableCrn", false);
        return config;
    }

    public static void thirdAppJumpLog(String url, String source, @Nullable Map<String, ?> extra) {
        Map<String, Object> logMap = new HashMap<>();
        if (extra != null) {
            logMap.putAll(extra);
        }
        logMap.put("url", url);
        logMap.put("source", source);
        UBTLogUtil.logDevTrace("o_third_app_jump", logMap);
    }
}
