package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Mobile config of words an AI chat refuses to send (category IMPlus_Sensitive_Word_Config), saved
 * by IMConfigManager under KEY_SAVE_IM_SENSITIVE_WORD. The config is a JSON array (or an object
 * with a "list" array) of entries: "bizTypes" (the business lines it applies to; empty means all),
 * "words" (the words) and "tip" (the text shown instead of sending).
 */
public class SensitiveWordConfig {

    public static class Model {
        public List<Integer> bizTypes = new ArrayList<>();
        public List<String> words = new ArrayList<>();
        public String tip;

        boolean appliesTo(int bizType) {
            return bizTypes.isEmpty() || bizTypes.contains(bizType);
        }

        boolean matches(String text) {
            String lower = text.toLowerCase();
            for (String word : words) {
                if (!TextUtils.isEmpty(word) && lower.contains(word.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
    }

    private static volatile List<Model> models = new ArrayList<>();

    public static void parseSensWords() {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), IMConfigManager.KEY_SAVE_IM_SENSITIVE_WORD, "");
        String content = value == null ? "" : value.toString().trim();
        List<Model> parsed = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = content.startsWith("[") ? new JSONArray(content) : new JSONObject(content).optJSONArray("list");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Model model = new Model();
                    JSONArray biz = item.optJSONArray("bizTypes");
                    for (int j = 0; biz != null && j < biz.length(); j++) {
                        model.bizTypes.add(biz.optInt(j));
                    }
                    JSONArray words = item.optJSONArray("words");
                    for (int j = 0; words != null && j < words.length(); j++) {
                        model.words.add(words.optString(j));
                    }
                    model.tip = item.optString("tip", null);
                    parsed.add(model);
                }
            } catch (Exception e) {
                parsed = new ArrayList<>();
            }
        }
        models = parsed;
    }

    /** The entry whose words the text contains, for this business line; null when the text may go out. */
    public static Model getInValidateModel(int bizType, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (Model model : models) {
            if (model.appliesTo(bizType) && model.matches(text)) {
                return model;
            }
        }
        return null;
    }
}
