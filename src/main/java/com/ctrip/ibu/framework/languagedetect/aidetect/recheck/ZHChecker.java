/*
 * Rechecks a detection of "ja" by scanning the trimmed text for kana. If any character is in the
 * Hiragana, Katakana or Katakana Phonetic Extensions block, "ja" is kept; otherwise the
 * alternative code right is returned. Any other detected value passes through unchanged.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect.recheck;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ZHChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String verifyError(String text, String wrong, String right) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, wrong, right}, null, changeQuickRedirect, true, 15084, new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("ja".equals(wrong)) {
            // Whitespace-only text yields no characters, so the loop finds no kana and right is
            // returned.
            char[] charText = text.trim().toCharArray();
            for (char t : charText) {
                //校验假名
                Character.UnicodeBlock ub = Character.UnicodeBlock.of(t);
                if (ub == Character.UnicodeBlock.HIRAGANA || ub == Character.UnicodeBlock.KATAKANA || ub == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) {
                    return "ja";
                }
            }
            // Reached only when no kana is present. For example, text made only of kanji for "ja"
            // returns right.
            return right;
        }
        return wrong;
    }

}
