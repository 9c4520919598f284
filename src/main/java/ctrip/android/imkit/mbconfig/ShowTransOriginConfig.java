package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of where the source of a translation is shown (category IMPlus_Translate_Source).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_PLUS_TRANS_SOURCE; parseTags re-reads it.
 */
public class ShowTransOriginConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseTags() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_PLUS_TRANS_SOURCE, "");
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
