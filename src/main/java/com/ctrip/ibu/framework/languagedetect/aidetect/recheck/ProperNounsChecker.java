/*
 * Reads word lists from the "LanguageDetectionBizConfig" mobile config category, whose content is
 * parsed as a JSON object keyed by list name. getSpecialWord serves any key and is also used by
 * the JA and KO checkers. isProperNouns trims the text and tests it for exact membership in the
 * "properNouns" list, which is cached after the first successful load.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect.recheck;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProperNounsChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cached "properNouns" list. Null means it has not been loaded yet or the last load failed.
     */
    private static JSONArray sJSONArray;

    private static JSONArray getProperNouns() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15082, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        if (sJSONArray == null) {
            sJSONArray = getSpecialWord("properNouns");
        }
        return sJSONArray;
    }

    /**
     * The config is re-read and re-parsed on every call. Callers cache the result themselves.
     */
    public static JSONArray getSpecialWord(String configKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configKey}, null, changeQuickRedirect, true, 15083, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        // If the category or its content is absent, the method falls through and returns null.
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("LanguageDetectionBizConfig");
        if (configModel != null && configModel.configContent != null) {
            try {
                JSONObject jsonObject = new JSONObject(configModel.configContent);
                // getJSONArray throws when the key is missing or its value is not an array. In
                // that case, as with malformed JSON, the exception is swallowed and null is
                // returned.
                return jsonObject.getJSONArray(configKey);
            } catch (JSONException e) {

            }
        }
        return null;
    }

    public static boolean isProperNouns(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 15081, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Null or empty text is never a proper noun.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Trimming lets " Foo " match a list entry "Foo", but case must still match exactly.
        text = text.trim();
        JSONArray sJSONArray = getProperNouns();
        if (sJSONArray != null) {
            for (int i = 0; i < sJSONArray.length(); ++i) {
                if (text.equals(sJSONArray.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
