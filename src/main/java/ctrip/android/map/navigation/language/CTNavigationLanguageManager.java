/*
 * Resolves an entry to display text: the table's text for its key, or the entry's English default
 * when that text is null or empty. A null entry gives null.
 */
package ctrip.android.map.navigation.language;

import android.text.TextUtils;

import ctrip.android.map.CTMapConfig;

/**
 * Looks navigation texts up in the map's multi-language table.
 */
public class CTNavigationLanguageManager {

    public static String getLanguageText(CTNavigationLanguageData data) {
        if (data == null) {
            return null;
        }
        String text = CTMapConfig.getMultiLanguageDesByKey(data.key);
        return TextUtils.isEmpty(text) ? data.defaultText : text;
    }
}
