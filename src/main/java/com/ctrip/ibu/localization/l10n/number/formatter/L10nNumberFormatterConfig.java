/*
 * Maps symbolic setting names, such as COMMA or NUMBER_SPACE_CURRENCY, to the actual grouping
 * separator, decimal separator or currency pattern text. Three static tables are filled once in
 * the static block and are only read afterwards by the three getters. Each getter returns the
 * table entry for its key. When the key is null, unknown or maps to empty text, the getter logs a
 * trace event and returns the default entry instead.
 */
package com.ctrip.ibu.localization.l10n.number.formatter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;

public class L10nNumberFormatterConfig {

    private static final String KEY_APOSTROPHE = "APOSTROPHE";
    private static final String VALUE_APOSTROPHE = "'";

    private static final String KEY_COMMA = "COMMA";
    private static final String VALUE_COMMA = ",";

    private static final String KEY_FULL_STOP = "FULL_STOP";
    private static final String VALUE_FULL_STOP = ".";

    private static final String KEY_MIDDLE_DOT = "MIDDLE_DOT";
    private static final String VALUE_MIDDLE_DOT = "\u00b7";

    private static final String KEY_DOT_ABOVE = "DOT_ABOVE";
    private static final String VALUE_DOT_ABOVE = "\u02d9";

    private static final String KEY_SPACE = "SPACE";
    private static final String VALUE_SPACE = "\u00a0";

    private static final String KEY_THIN_SPACE = "THIN_SPACE";
    private static final String VALUE_THIN_SPACE = "\u2009";

    private static final String KEY_NARROW_NO_BREAK_SPACE = "SPACE";
    private static final String VALUE_NARROW_NO_BREAK_SPACE = "\u202f";

    private static final String KEY_CURRENCY_NUMBER = "CURRENCY_NUMBER";
    /**
     * Patterns place argument 1 and argument 2 in the order that the key name gives. For example,
     * String.format of "%2$s%1$s" with "A" and "B" yields "BA".
     */
    private static final String VALUE_CURRENCY_NUMBER = "%1$s%2$s";

    private static final String KEY_CURRENCY_SPACE_NUMBER = "CURRENCY_SPACE_NUMBER";
    /**
     * The SPACE pattern variants put the same character as VALUE_SPACE between the two parts.
     */
    private static final String VALUE_CURRENCY_SPACE_NUMBER = "%1$s\u00a0%2$s";

    private static final String KEY_NUMBER_CURRENCY = "NUMBER_CURRENCY";
    private static final String VALUE_NUMBER_CURRENCY = "%2$s%1$s";

    private static final String KEY_NUMBER_SPACE_CURRENCY = "NUMBER_SPACE_CURRENCY";
    private static final String VALUE_NUMBER_SPACE_CURRENCY = "%2$s\u00a0%1$s";

    /**
     * Public aliases let callers ask for the defaults without knowing the key names; they match
     * the fallbacks that the getters use.
     */
    public static final String KEY_DEFAULT_CURRENCY_FORMAT = KEY_CURRENCY_SPACE_NUMBER;
    public static final String KEY_DEFAULT_GROUPING_SEPARATOR = KEY_COMMA;
    public static final String KEY_DEFAULT_DECIMAL_SEPARATOR = KEY_FULL_STOP;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Decimal separators hold only COMMA and FULL_STOP, so any other key passed to
     * getDecimalSeparator falls back to FULL_STOP.
     */
    private static final ArrayMap<String, String> DECIMAL_SEPARATORS = new ArrayMap<>();
    private static final ArrayMap<String, String> GROUPING_SEPARATORS = new ArrayMap<>();
    private static final ArrayMap<String, String> CURRENCY_FORMATS = new ArrayMap<>();

    /**
     * Package-private and empty; every member is static.
     */
    L10nNumberFormatterConfig() {
    }

    public static String getGroupingSeparator(String key) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 15788, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For example, "APOSTROPHE" returns "'", while "FOO" or null finds nothing, so the comma
        // entry is returned and the grouping error event is traced.
        String string = GROUPING_SEPARATORS.get(key);
        if (TextUtils.isEmpty(string)) {
            string = GROUPING_SEPARATORS.get(KEY_COMMA);
            Shark.getConfiguration().getLog().trace("ibu.l10n.shark.number.grouping.separator.error", null);
        }
        return string;
    }

    public static String getDecimalSeparator(String key) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 15787, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String string = DECIMAL_SEPARATORS.get(key);
        if (TextUtils.isEmpty(string)) {
            string = DECIMAL_SEPARATORS.get(KEY_FULL_STOP);
            Shark.getConfiguration().getLog().trace("ibu.l10n.shark.number.decimal.separator.error", null);
        }
        return string;
    }

    public static String getCurrencyFormat(String key) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 15789, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // RealCurrencyFormatter passes a Shark value here as the key rather than a pattern; any
        // name that is not recognised yields the CURRENCY_SPACE_NUMBER pattern.
        String string = CURRENCY_FORMATS.get(key);
        if (TextUtils.isEmpty(string)) {
            string = CURRENCY_FORMATS.get(KEY_CURRENCY_SPACE_NUMBER);
            Shark.getConfiguration().getLog().trace("ibu.l10n.shark.currency.format.error", null);
        }
        return string;
    }

    static {
        // The fallback entries COMMA, FULL_STOP and CURRENCY_SPACE_NUMBER must be put here,
        // because the getters return them when a lookup misses.
        GROUPING_SEPARATORS.put(KEY_SPACE, VALUE_SPACE);
        GROUPING_SEPARATORS.put(KEY_APOSTROPHE, VALUE_APOSTROPHE);
        GROUPING_SEPARATORS.put(KEY_COMMA, VALUE_COMMA);
        GROUPING_SEPARATORS.put(KEY_FULL_STOP, VALUE_FULL_STOP);
        GROUPING_SEPARATORS.put(KEY_MIDDLE_DOT, VALUE_MIDDLE_DOT);
        GROUPING_SEPARATORS.put(KEY_THIN_SPACE, VALUE_THIN_SPACE);
        GROUPING_SEPARATORS.put(KEY_NARROW_NO_BREAK_SPACE, VALUE_NARROW_NO_BREAK_SPACE);
        GROUPING_SEPARATORS.put(KEY_DOT_ABOVE, VALUE_DOT_ABOVE);

        DECIMAL_SEPARATORS.put(KEY_COMMA, VALUE_COMMA);
        DECIMAL_SEPARATORS.put(KEY_FULL_STOP, VALUE_FULL_STOP);

        CURRENCY_FORMATS.put(KEY_CURRENCY_NUMBER, VALUE_CURRENCY_NUMBER);
        CURRENCY_FORMATS.put(KEY_CURRENCY_SPACE_NUMBER, VALUE_CURRENCY_SPACE_NUMBER);
        CURRENCY_FORMATS.put(KEY_NUMBER_CURRENCY, VALUE_NUMBER_CURRENCY);
        CURRENCY_FORMATS.put(KEY_NUMBER_SPACE_CURRENCY, VALUE_NUMBER_SPACE_CURRENCY);
    }
}
