/*
 * Looks up per-currency display data (symbol, pattern name and default fraction-digit counts) from
 * Shark strings scoped to APPID. Each key is a fixed prefix plus the currency code, lowercased
 * with an en-US locale so that the key does not depend on device casing rules. A lookup counts as
 * missing when it is empty or equals its own key; some methods also reject "-1" or any text
 * starting with "key.". On a miss, the method falls back to the currency code, a global setting or
 * 2 digits. Pattern names are then turned into format text by L10nNumberFormatterConfig.
 */
package com.ctrip.ibu.localization.l10n.number.formatter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RealCurrencyFormatter {

    /**
     * Every prefix begins with "key.", which isEffectValue relies on to spot a lookup that came
     * back as its own key.
     */
    private static final String kSharkCurrencyFormats = "key.l10n.app.currency.format.";
    private static final String kSharkCurrencySymbol = "key.l10n.app.currency.symbol.";
    private static final String kSharkCurrencyDefaultFractionDigit = "key.l10n.currency.minor.";
    private static final String kSharkCurrencyDefaultMinFractionDigit = "key.l10n.currency.minimum.";
    private static final String kSharkCurrencyFormat = "key.l10n.app.currency.format";

    private static final String APPID = "6002";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marker meaning that no value is set; it is treated like a missing translation wherever it is
     * checked.
     */
    private static final String DEFAULT_INVALID_VALUE = "-1";

    public static String getCurrencySymbol(String currencyCode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15791, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (TextUtils.isEmpty(currencyCode)) {
            return "";
        } else {
            // For example, "USD" builds key.l10n.app.currency.symbol.usd; when that comes back
            // unchanged outside debug mode, "USD" itself is returned.
            return getSharkValueWithDefault(kSharkCurrencySymbol + currencyCode.toLowerCase(new Locale("en", "US")), currencyCode);
        }
    }

    public static String getCurrencySymbolSpecial(String currencyCode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15792, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }

        // Follows the rules of getSharkValueWithDefault, with a ".special" suffix on the key. An
        // empty lookup returns "", while outside debug mode an echoed key is replaced by the
        // currency code.
        String sharkKey = kSharkCurrencySymbol + currencyCode.toLowerCase(new Locale("en", "US")) + ".special";
        String specialSymbol = Shark.getStringWithAppid(APPID, sharkKey);
        if (TextUtils.isEmpty(specialSymbol)) {
            specialSymbol = "";
        }

        if (Shark.getConfiguration().isDebug() || !TextUtils.equals(sharkKey, specialSymbol)) {
            return specialSymbol;
        } else {
            return currencyCode;
        }
    }

    public static String getCurrencyFormat(String currencyCode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15793, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (TextUtils.isEmpty(currencyCode)) {
            // With no code, the default pattern is returned without querying Shark.
            return L10nNumberFormatterConfig.getCurrencyFormat(L10nNumberFormatterConfig.KEY_DEFAULT_CURRENCY_FORMAT);
        }

        String key = kSharkCurrencyFormats + currencyCode.toLowerCase(new Locale("en", "US"));
        String currencyFormat = Shark.getStringWithAppid(APPID, key);
        // A missing, "-1" or echoed per-currency value falls back to the global format setting.
        // That setting is not checked here; any name the config does not know, including an echoed
        // key, becomes the default pattern.
        if (TextUtils.isEmpty(currencyFormat) || TextUtils.equals(currencyFormat, DEFAULT_INVALID_VALUE) || TextUtils.equals(currencyFormat, key)) {
            currencyFormat = Shark.getStringWithAppid(APPID, kSharkCurrencyFormat);
        }
        return L10nNumberFormatterConfig.getCurrencyFormat(currencyFormat);
    }

    /**
     * 获取默认的小数位
     */
    public static int getDefaultFractionFromShark(String currencyCode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15794, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            int defaultFraction = 2;
            String sharkKey;
            if (TextUtils.isEmpty(currencyCode)) {
                // An empty code is replaced by the name of the current currency before the key is
                // built; the default of 2 is kept unless a valid number is found.
                currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
            }

            sharkKey = kSharkCurrencyDefaultFractionDigit + currencyCode.toLowerCase(new Locale("en", "US"));

            Map<String, String> params = new HashMap<>();
            params.put(SharkAttributesKey.AppID, APPID);
            // This lookup passes the app id through a params map rather than through
            // getStringWithAppid.
            String fractionStr = Shark.getString(sharkKey, params);
            if (!TextUtils.isEmpty(fractionStr) && !TextUtils.equals(sharkKey, fractionStr)) {
                try {
                    // For example, "0" yields 0, while "abc" throws NumberFormatException, which
                    // is printed, and 2 is kept.
                    defaultFraction = Integer.valueOf(fractionStr).intValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return defaultFraction;
        }
    }

    /**
     * 获取默认最小小数位
     */
    public static int getMinDefaultFractionFromShark(String currencyCode) {

        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15795, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            int defaultFraction = 2;
            String sharkKey;
            if (TextUtils.isEmpty(currencyCode)) {
                currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
            }

            sharkKey = kSharkCurrencyDefaultMinFractionDigit + currencyCode.toLowerCase(new Locale("en", "US"));
            String fractionStr = Shark.getStringWithAppid(APPID, sharkKey);
            if (!TextUtils.isEmpty(fractionStr) && !TextUtils.equals(sharkKey, fractionStr)) {
                // A "-1" value, in any case, is skipped and leaves the default of 2.
                if (!fractionStr.equalsIgnoreCase(DEFAULT_INVALID_VALUE)) {
                    try {
                        defaultFraction = Integer.valueOf(fractionStr).intValue();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            return defaultFraction;
        }
    }

    /**
     * 获取默认最大/小小数位
     */
    public static Pair<Integer, Integer> getMinAndMaxDefaultFractionFromShark(String currencyCode) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 15796, new Class[]{String.class});
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        } else {
            if (TextUtils.isEmpty(currencyCode)) {
                currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
            }

            String minKey = kSharkCurrencyDefaultMinFractionDigit + currencyCode.toLowerCase(new Locale("en", "US"));
            String maxKey = kSharkCurrencyDefaultFractionDigit + currencyCode.toLowerCase(new Locale("en", "US"));

            String minStr = Shark.getStringWithAppid(APPID, minKey);
            String maxStr = Shark.getStringWithAppid(APPID, maxKey);

            String min, max;
            // Each bound falls back to the other bound's value before using "2". For example, a
            // missing min with max "0" gives (0, 0), and both missing give (2, 2).
            min = isEffectValue(minStr) ? minStr : isEffectValue(maxStr) ? maxStr : "2";
            max = isEffectValue(maxStr) ? maxStr : isEffectValue(minStr) ? minStr : "2";
            return buildIntPair(min, max);
        }
    }

    private static Pair<Integer, Integer> buildIntPair(String min, String max) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{min, max}, null, changeQuickRedirect, true, 15798, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        } else {
            int defaultFraction = 2;

            int minInt = defaultFraction, maxInt = defaultFraction;
            try {
                // Each side is parsed on its own, and a failure keeps 2 for that side only. For
                // example, ("x", "3") gives (2, 3).
                minInt = Integer.valueOf(min);
            } catch (Throwable ignored) {
            }

            try {
                maxInt = Integer.valueOf(max);
            } catch (Throwable ignored) {
            }
            return new Pair<>(minInt, maxInt);
        }
    }

    private static String getSharkValueWithDefault(String sharkKey, String defaultValue) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{sharkKey, defaultValue}, null, changeQuickRedirect, true, 15790, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            String symbol = Shark.getStringWithAppid(APPID, sharkKey);
            if (TextUtils.isEmpty(symbol)) {
                symbol = "";
            }
            // Outside debug mode, a result equal to the key is replaced by defaultValue; in debug
            // mode the raw result is returned, even when it is the key. An empty lookup returns ""
            // in both modes.
            if (Shark.getConfiguration().isDebug() || !TextUtils.equals(sharkKey, symbol)) {
                return symbol;
            } else {
                return defaultValue;
            }
        }
    }

    private static boolean isEffectValue(String value) {
        com.meituan.robust.PatchProxyResult proxy = com.meituan.robust.PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 15797, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Checks only for empty text, "-1" in any case and echoed keys; non-numeric text passes
        // and is later handled by the parse fallback in buildIntPair.
        return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase(DEFAULT_INVALID_VALUE) && !value.startsWith("key.");
    }
}
