/*
 * Reloads the send-video config from shared preferences into a static JSONObject, replacing the
 * previous one whole on each call.
 */
package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of sending videos in chat (category IM_Plus_Send_Video).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_SEND_VIDEO; parseVideoSendConfig re-reads it.
 */
public class SendVideoConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseVideoSendConfig() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_SEND_VIDEO, "");
        String content = value == null ? "" : value.toString();
        JSONObject parsed = new JSONObject();
        // Nothing stored, or an empty string, skips parsing and leaves an empty object.
        if (!TextUtils.isEmpty(content)) {
            try {
                parsed = new JSONObject(content);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
        }
        // Assigned once to the volatile field after parsing finishes, so other threads see the old
        // or the new object, never a partial one.
        config = parsed;
    }
}
