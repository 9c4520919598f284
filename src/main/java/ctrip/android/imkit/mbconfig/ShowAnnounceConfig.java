/*
 * Reloads the chat announcement config from shared preferences into a static JSONObject, replacing
 * the previous one whole on each call.
 */
package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the chat announcement (category IMAnnouncement).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_CHAT_ANNOUNCE; parseAnnouncement re-reads it.
 */
public class ShowAnnounceConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseAnnouncement() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_CHAT_ANNOUNCE, "");
        String content = value == null ? "" : value.toString();
        JSONObject parsed = new JSONObject();
        if (!TextUtils.isEmpty(content)) {
            try {
                parsed = new JSONObject(content);
            } catch (Exception e) {
                // Malformed text falls back to an empty object rather than keeping the previous
                // config.
                parsed = new JSONObject();
            }
        }
        // Assigned once to the volatile field after parsing, so readers see only a complete
        // object.
        config = parsed;
    }
}
