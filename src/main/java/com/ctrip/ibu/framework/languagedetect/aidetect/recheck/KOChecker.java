/*
 * Rechecks a detection of "en" and turns it into "ko" when the text exactly matches an entry in
 * the "specialWordKo" config list. Any other detected value, or an unlisted text, is returned
 * unchanged. The list comes from ProperNounsChecker.getSpecialWord and is cached in configWord
 * after the first successful load.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect.recheck;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;

public class KOChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Remains null if the config lookup fails, so the fetch is attempted again on the next call.
     */
    private static JSONArray configWord;

    private static JSONArray getSpecialWord() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15080, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        if (configWord == null) {
            configWord = ProperNounsChecker.getSpecialWord("specialWordKo");
        }
        return configWord;
    }

    public static String verifyError(String text, String wrong, String right) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, wrong, right}, null, changeQuickRedirect, true, 15079, new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only an "en" result is reconsidered. For example, a detected "ja" stays "ja" even for a
        // listed word.
        if ("en".equals(wrong)) {
            JSONArray sJSONArray = getSpecialWord();
            if (sJSONArray != null) {
                for (int i = 0; i < sJSONArray.length(); ++i) {
                    // This is an exact, untrimmed, case-sensitive comparison, and a null text
                    // would throw here.
                    if (text.equals(sJSONArray.optString(i))) {
                        return "ko";
                    }
                }
            }
        }
        return wrong;
    }
}
