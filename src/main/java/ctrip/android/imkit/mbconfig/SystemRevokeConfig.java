package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the tips shown for system-recalled messages (category IMPlus_System_Recall_Tip).
 * IMConfigManager stores the config's JSON under IMConfigManager.KEY_SAVE_IM_SYS_RECALL_TIP; parseTips re-reads it.
 */
public class SystemRevokeConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void parseTips() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_SYS_RECALL_TIP, "");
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
