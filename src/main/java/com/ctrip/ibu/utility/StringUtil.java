package com.ctrip.ibu.utility;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import org.json.JSONArray;

import java.util.Collection;

public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    /** True for null, "" and text of blanks only. */
    public static boolean stringIsEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The items joined by the separator, "" for none. */
    public static String arrayToString(Collection<?> items, String separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, items);
    }

    /** Whether str equals one of the candidates. */
    public static boolean isEqualsTheStr(String str, String[] candidates, boolean ignoreCase) {
        if (str == null || candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (ignoreCase ? str.equalsIgnoreCase(candidate) : str.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** The strings of a JSON array; entries that are not strings are given as their text. */
    public static String[] JsonArray2StringArr(JSONArray array) {
        if (array == null) {
            return new String[0];
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /** text with each occurrence of part shown in color. */
    public static SpannableString getSpannableString(String text, String part, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return spannable;
        }
        int start = text.indexOf(part);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return spannable;
    }
}
