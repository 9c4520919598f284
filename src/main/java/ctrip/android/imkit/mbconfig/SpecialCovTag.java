package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the tags shown on conversations of the chat list (category IMList_ConversationTag).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_LIST_TAG; parseTags re-reads it.
 */
public class SpecialCovTag {
    private static volatile JSONObject config = new JSONObject();

    public static void parseTags() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_LIST_TAG, "");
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
