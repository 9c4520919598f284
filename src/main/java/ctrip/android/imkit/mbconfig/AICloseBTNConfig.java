package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of hiding the stop button of AI chats (category IM_Plus_Show_StopBtn).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_HIDE_CLOSE_BTN; parseCloseBtnConfig re-reads it.
 */
public class AICloseBTNConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseCloseBtnConfig() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_HIDE_CLOSE_BTN, "");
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
