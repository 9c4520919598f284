package ctrip.android.imkit.mbconfig;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;

/**
 * Which chat messages raise an in-app push, from the mobile configs IMConfigManager saves: the
 * business lines pushed (white list; empty means all), the pages it may show on, and the business
 * lines and pages it never shows for (black list). A config is a JSON array or a comma-separated
 * list; the black list is a JSON object with "bizTypes" and "pages" lists.
 */
public class ShowPushConfig {
    /** True while a chat screen is in front. */
    public static volatile boolean isInIMPage;

    private static volatile Set<String> whiteBiz = new HashSet<>();
    private static volatile Set<String> whitePages = new HashSet<>();
    private static volatile Set<String> blackBiz = new HashSet<>();
    private static volatile Set<String> blackPages = new HashSet<>();

    private static String saved(String key) {
        Object value = SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), key, "");
        return value == null ? "" : value.toString();
    }

    private static Set<String> parseList(Object content) {
        Set<String> set = new HashSet<>();
        if (content == null) {
            return set;
        }
        if (content instanceof JSONArray) {
            JSONArray array = (JSONArray) content;
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    set.add(item.trim());
                }
            }
            return set;
        }
        String text = content.toString().trim();
        if (text.startsWith("[")) {
            try {
                return parseList(new JSONArray(text));
            } catch (Exception e) {
                return set;
            }
        }
        for (String item : text.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                set.add(item.trim());
            }
        }
        return set;
    }

    public static void parseWhiteBiz() {
        whiteBiz = parseList(saved(IMConfigManager.KEY_SAVE_PUSH_BIZTYPE));
    }

    public static void parseWhitePage() {
        whitePages = parseList(saved(IMConfigManager.KEY_SAVE_PUSH_LIST));
    }

    public static void parseBlackBizAndPage() {
        Set<String> biz = new HashSet<>();
        Set<String> pages = new HashSet<>();
        String content = saved(IMConfigManager.KEY_SAVE_PUSH_BLACK_PAGE);
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                biz = parseList(json.opt("bizTypes"));
                pages = parseList(json.opt("pages"));
            } catch (Exception e) {
                pages = parseList(content);
            }
        }
        blackBiz = biz;
        blackPages = pages;
    }

    /** True when messages of this business line raise no push. */
    public static boolean isNoPush(String bizType) {
        if (bizType == null) {
            return false;
        }
        if (blackBiz.contains(bizType)) {
            return true;
        }
        return !whiteBiz.isEmpty() && !whiteBiz.contains(bizType);
    }
}
