package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of page translation by business line and language (category implus_translate_biz_language).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_PAGE_TRANSLATE_CONFIG; parseConfig re-reads it.
 */
public class IMPageTransConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseConfig() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_PAGE_TRANSLATE_CONFIG, "");
        String content = value == null ? "" : value.toString();
        JSONObject parsed = new JSONObject();
        if (!TextUtils.isEmpty(content)) {
            try {
                parsed = new JSONObject(content);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
        }
        config = parsed;
    }
}
