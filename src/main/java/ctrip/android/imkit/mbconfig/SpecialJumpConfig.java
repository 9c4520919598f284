package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Business lines whose chat opens in a special way, from the mobile config IMConfigManager saves
 * under KEY_SAVE_SPECIAL_JUMP: a JSON array of {"bizType", "jumpType"} entries.
 */
public class SpecialJumpConfig {

    public static class SpecialJumpModel implements Serializable {
        public int bizType;
        public int jumpType;
    }

    private static volatile Map<Integer, SpecialJumpModel> models = new HashMap<>();

    public static void parseSpecialJump() {
        Map<Integer, SpecialJumpModel> parsed = new HashMap<>();
        Object saved = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_SPECIAL_JUMP, "");
        String content = saved == null ? "" : saved.toString();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    SpecialJumpModel model = new SpecialJumpModel();
                    model.bizType = item.optInt("bizType");
                    model.jumpType = item.optInt("jumpType");
                    parsed.put(model.bizType, model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        models = parsed;
    }

    /** The entry for a business line, or null when the config has none. */
    public static SpecialJumpModel checkJumpUrl(int bizType) {
        return models.get(bizType);
    }
}
