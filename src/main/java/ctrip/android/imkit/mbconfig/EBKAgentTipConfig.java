package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of the label of the "agent" button per product (category IMPlus_AI_Agent_Text),
 * saved by IMConfigManager under KEY_SAVE_IM_PLUS_EBK_AGENT_TIP. The config is a JSON array (or an
 * object with a "list" array) of entries with "productId" and "agentText".
 */
public class EBKAgentTipConfig {

    public static class TipModel {
        public int productId;
        public String agentText;
    }

    private static volatile Map<Integer, TipModel> tips = new HashMap<>();

    public static void parseTips() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_PLUS_EBK_AGENT_TIP, "");
        String content = value == null ? "" : value.toString().trim();
        Map<Integer, TipModel> parsed = new HashMap<>();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = content.startsWith("[") ? new JSONArray(content) : new JSONObject(content).optJSONArray("list");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    TipModel model = new TipModel();
                    model.productId = item.optInt("productId");
                    model.agentText = item.optString("agentText", null);
                    parsed.put(model.productId, model);
                }
            } catch (Exception e) {
                parsed = new HashMap<>();
            }
        }
        tips = parsed;
    }

    /** The tip configured for this product, or null. */
    public static TipModel getAgentTip(int productId) {
        return tips.get(productId);
    }
}
