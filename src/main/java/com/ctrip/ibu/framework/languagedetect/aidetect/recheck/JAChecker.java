/*
 * Rechecks a detection of "zh". Text that exactly matches an entry in the "specialWordJa" config
 * list becomes "ja". Text that DateUtil.isCorrectDate accepts becomes right. Any other detected
 * value is returned unchanged. The word list is loaded through ProperNounsChecker.getSpecialWord
 * and cached in configWord.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect.recheck;

import com.ctrip.ibu.framework.languagedetect.base.DateUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;

public class JAChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily filled cache. It stays null while the config is missing or unparseable, so each call
     * retries the lookup until a list is found.
     */
    private static JSONArray configWord;

    private static JSONArray getSpecialWord() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15078, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        if (configWord == null) {
            configWord = ProperNounsChecker.getSpecialWord("specialWordJa");
        }
        return configWord;
    }

    public static String verifyError(String text, String wrong, String right) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, wrong, right}, null, changeQuickRedirect, true, 15077, new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only "zh" is reconsidered. For example, a detected "en" is returned as "en" even if the
        // text is a listed word.
        if ("zh".equals(wrong)) {
            JSONArray sJSONArray = getSpecialWord();
            if (sJSONArray != null) {
                for (int i = 0; i < sJSONArray.length(); ++i) {
                    // The match is exact and case-sensitive, and text is not trimmed, so text must
                    // be non-null here.
                    if (text.equals(sJSONArray.optString(i))) {
                        return "ja";
                    }
                }
            }

            // The word list is checked first, so a listed word yields "ja" even when it would also
            // pass the date check.
            if (DateUtil.isCorrectDate(text)) {
                return right;
            }
        }
        return wrong;
    }
}
