/*
 * Builds and caches the DecimalFormat for the app's current locale, then returns it. On a miss in
 * the calling thread's cache, it picks a base NumberFormat from either the configured default
 * locale or the language's system locale. It then overlays a pattern and the decimal and grouping
 * separators, read as localized strings under one app id. An empty value or "-1" counts as unset
 * and leaves the locale's own setting in place. Each method first offers its call to PatchProxy
 * and returns the patched result when one is supported.
 */
package com.ctrip.ibu.localization.l10n.number.formatter;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * 数字本地化
 *
 * 1. 识别支持的语言，根据语言选择数字格式化方式
 *
 * 2. 根据多语言配置，替换数字分割与小数点符号，形如"123,456,789.123"
 */
public class RealNumberFormatter {
    /**
     * App id under which the three number-format string keys are looked up.
     */
    private static final String APPID = "6002";

    /**
     * A lookup result equal to this is treated as not configured.
     */
    private static final String DEFAULT_INVALID_VALUE = "-1";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * DecimalFormat is not thread-safe, so each thread keeps its own cache and never receives an
     * instance built on another thread.
     */
    private static ThreadLocal<LruCache<String, DecimalFormat>> threadLocal = new ThreadLocal<>();

    public static DecimalFormat getDecimalFormat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15799, new Class[0]);
        if (result.isSupported) {
            return (DecimalFormat) result.result;
        }
        IBULocaleManager mIBULocaleManager = IBULocaleManager.getInstance();
        IBULocale language = mIBULocaleManager.getCurrentLocale();
        // Created lazily per thread with room for two locales. A third locale evicts the least
        // recently used one, which is rebuilt on its next request.
        LruCache<String, DecimalFormat> formatterCache = threadLocal.get();
        if (formatterCache == null) {
            formatterCache = new LruCache<>(2);
            threadLocal.set(formatterCache);
        }
        // Keyed by the locale string, so repeated calls for one locale return the same instance. A
        // caller that changes its pattern or symbols changes it for later callers on this thread.
        DecimalFormat decimalFormat = formatterCache.get(language.getLocale());

        if (decimalFormat == null) {
            NumberFormat format;
            // When the configuration flags this language code, the configured default locale is
            // used instead of the language's own system locale.
            if (Shark.getConfiguration().useArabicNumberForLanguageCode(language.getLauangeCode())) {
                format = NumberFormat.getInstance(
                        LocaleUtil.getLocaleByLocaleStr(Shark.getConfiguration().getDefaultLocale()));
            } else {
                format = NumberFormat.getInstance(language.getSystemLocale());
            }

            if (format instanceof DecimalFormat) {
                decimalFormat = (DecimalFormat) format;
            } else {
                // Fallback when the locale's NumberFormat is not a DecimalFormat; it takes the JVM
                // default locale's settings.
                decimalFormat = new DecimalFormat();
            }

            // Cached before it is configured, but the same object is configured below before it is
            // returned. The strings are read only on a miss, so a cached formatter keeps the
            // pattern and separators it was built with.
            formatterCache.put(language.getLocale(), decimalFormat);

            // Formatter pattern
            String numberFormatPattern = Shark.getStringWithAppid(APPID, "key.l10n.number.format");
            // Decimal separator
            String decimalSeparator = Shark.getStringWithAppid(
                    APPID,
                    "key.l10n.number.separator.decimal"
            );
            // Grouping separator
            String groupingSeparator = Shark.getStringWithAppid(
                    APPID,
                    "key.l10n.number.separator.grouping"
            );

            if (isEffectiveValue(numberFormatPattern)) {
                try {
                    decimalFormat.applyPattern(numberFormatPattern);
                } catch (Exception e) {
                    // An invalid pattern throws. It is logged, and the locale's own pattern stays
                    // in effect.
                    LogcatUtil.e("NumberFormatter", e.getMessage(), e);
                }
            }

            // getDecimalFormatSymbols returns a copy, so the edits below only take effect through
            // the setDecimalFormatSymbols call at the end.
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();

            // Apply decimal separator config when configured
            if (isEffectiveValue(decimalSeparator)) {
                // The configured value is passed through L10nNumberFormatterConfig first, and only
                // the first character of the result is used. For example, "," sets ','.
                decimalSeparator = L10nNumberFormatterConfig.getDecimalSeparator(decimalSeparator);
                if (!TextUtils.isEmpty(decimalSeparator)) {
                    char[] value = decimalSeparator.toCharArray();
                    if (value.length > 0) {
                        symbols.setDecimalSeparator(value[0]);
                    }
                }
            }
            // Apply grouping separator config when configured
            if (isEffectiveValue(groupingSeparator)) {
                groupingSeparator = L10nNumberFormatterConfig.getGroupingSeparator(groupingSeparator);
                if (!TextUtils.isEmpty(groupingSeparator)) {
                    char[] value = groupingSeparator.toCharArray();
                    if (value.length > 0) {
                        symbols.setGroupingSeparator(value[0]);
                    }
                }
            }
            decimalFormat.setDecimalFormatSymbols(symbols);
        }
        return decimalFormat;
    }

    /**
     * True only for a non-empty value other than "-1". Null, "" and "-1" give false, while "."
     * gives true.
     */
    private static boolean isEffectiveValue(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 15800,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(value) && !TextUtils.equals(DEFAULT_INVALID_VALUE, value);
    }

}
