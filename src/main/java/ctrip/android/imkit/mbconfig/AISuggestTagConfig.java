package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the AI suggestion tags (category IMPlus_AI_Suggest_Tag).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_CHAT_AI_SUG_TAG; parseConfig re-reads it.
 */
public class AISuggestTagConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseConfig() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_CHAT_AI_SUG_TAG, "");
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
