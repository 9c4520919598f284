/*
 * Turns a price and a currency code into a display string. The public formatters first try the JDK
 * currency formatter for the language and country taken from LanguageUtil's current locale code.
 * If that code has no country part, or the locale or currency is rejected, they fall back to
 * formatPlainPrice, which builds the string from a PriceConfig holding the symbol and whether it
 * goes before the number. Each method checks PatchProxy first and returns the patched result when
 * one is reported.
 */
package com.eltatro.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.PriceConfig;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import app.util2.UbtTracker;

/**
 * Formats prices for display: locale-aware currency formatting when possible, otherwise a
 * two-decimal form (fewer when a digit cap asks for it) with € or £.
 */
public class CurrencyUtil {
    private static final String CURRENCY_EUR = "EUR";
    /**
     * While this is null, PatchProxy reports no support and every method here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取当前货币单位的Symbol
     * @param country 货币代码，EUR 时为 €，其余为 £
     */
    public static String getCurrencySymbol(String country) {
        AppMethodBeat.i(4846);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{country}, null, changeQuickRedirect, true, 24080, new Class[]{String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(4846);
            return result;
        }
        // The comparison ignores case, so "eur" also gives €. Null and every other code, such as
        // "USD", fall through to £.
        String symbol = CURRENCY_EUR.equalsIgnoreCase(country) ? "€" : "£";
        AppMethodBeat.o(4846);
        return symbol;
    }

    private static PriceConfig buildPriceConfig(String currencyName) {
        AppMethodBeat.i(4845);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{currencyName}, null, changeQuickRedirect, true, 24079, new Class[]{String.class});
        if (proxy.isSupported) {
            PriceConfig result = (PriceConfig) proxy.result;
            AppMethodBeat.o(4845);
            return result;
        }
        // Only EUR puts the symbol after the amount, so 12.5 later reads "£12.50" for GBP and
        // "12.50€" for EUR.
        PriceConfig config = new PriceConfig().setFront(!CURRENCY_EUR.equalsIgnoreCase(currencyName)).setSymbol(getCurrencySymbol(currencyName));
        AppMethodBeat.o(4845);
        return config;
    }

    public static String formatCurrency(double price, String status) {
        AppMethodBeat.i(4842);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(price), status}, null, changeQuickRedirect, true, 24076, new Class[]{Double.TYPE, String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(4842);
            return result;
        }
        // Expects a language and a country joined by an underscore, such as "en_GB". A code
        // without an underscore skips the locale formatter entirely.
        String[] arr = LanguageUtil.getCurrentLocaleCode().split("_");
        if (arr.length > 1) {
            String formatted;
            try {
                Locale locale = new Locale(arr[0], arr[1]);
                // Currency.getInstance throws for a null or unknown ISO 4217 code, and the catch
                // below turns that into the plain fallback instead of an error.
                Currency cu = Currency.getInstance(status);
                NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
                nf.setCurrency(cu);
                formatted = nf.format(price);
            } catch (Exception e) {
                String plain = formatPlainPrice(price, status);
                AppMethodBeat.o(4842);
                return plain;
            }
            AppMethodBeat.o(4842);
            return formatted;
        }
        String plain = formatPlainPrice(price, status);
        AppMethodBeat.o(4842);
        return plain;
    }

    public static String formatCurrencyWithDigits(double price, String status, int fractionDigits) {
        AppMethodBeat.i(4843);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(price), status, new Integer(fractionDigits)}, null, changeQuickRedirect, true, 24077, new Class[]{Double.TYPE, String.class, Integer.TYPE});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(4843);
            return result;
        }
        String[] arr = LanguageUtil.getCurrentLocaleCode().split("_");
        if (arr.length > 1) {
            String formatted;
            try {
                Locale locale = new Locale(arr[0], arr[1]);
                Currency cu = Currency.getInstance(status);
                NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
                // Per NumberFormat, a maximum below the current minimum also lowers that minimum,
                // so a cap of 0 can remove the decimals.
                nf.setMaximumFractionDigits(fractionDigits);
                nf.setCurrency(cu);
                formatted = nf.format(price);
            } catch (Exception e) {
                String plain = formatPlainPrice(price, status, fractionDigits);
                AppMethodBeat.o(4843);
                return plain;
            }
            AppMethodBeat.o(4843);
            return formatted;
        }
        String plain = formatPlainPrice(price, status, fractionDigits);
        AppMethodBeat.o(4843);
        return plain;
    }

    private static String formatPlainPrice(double price, String currencyName) {
        AppMethodBeat.i(4844);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(price), currencyName}, null, changeQuickRedirect, true, 24078, new Class[]{Double.TYPE, String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(4844);
            return result;
        }
        String result;
        try {
            // The pattern gives at least one integer digit, exactly two decimals and no grouping:
            // 1234.5 becomes "1234.50" and 0.5 becomes "0.50". Formatting the absolute value keeps
            // the sign out of the digits.
            String data = new DecimalFormat("######0.00").format(Math.abs(price));
            PriceConfig config = buildPriceConfig(currencyName);
            // The minus sign is put ahead of the symbol, so -3.5 in GBP reads "-£3.50" rather than
            // "£-3.50".
            StringBuilder append = new StringBuilder().append(price < 0.0d ? "-" : "");
            if (config.isFront()) {
                data = config.getSymbol() + data;
            } else {
                data = data + config.getSymbol();
            }
            result = append.append(data).toString();
        } catch (Exception e2) {
            // On failure the raw price is reported to UbtTracker and the caller gets an empty
            // string instead of an exception.
            UbtTracker.trackEvent("ExceptionData", "" + price);
            AppMethodBeat.o(4844);
            return "";
        }
        AppMethodBeat.o(4844);
        return result;
    }

    private static String formatPlainPrice(double price, String currencyName, int fractionDigits) {
        // Caps of 2 or more all take the fixed two-decimal path, so a cap of 3 still yields two
        // decimals here.
        if (fractionDigits >= 2) {
            return formatPlainPrice(price, currencyName);
        }
        try {
            DecimalFormat df = new DecimalFormat("######0.00");
            // Same pattern with the maximum cut below two, under DecimalFormat's default half-even
            // rounding: a cap of 0 turns 12.6 into "13", and a cap of 1 turns 12.25 into "12.2".
            df.setMaximumFractionDigits(fractionDigits);
            String data = df.format(Math.abs(price));
            PriceConfig config = buildPriceConfig(currencyName);
            data = config.isFront() ? config.getSymbol() + data : data + config.getSymbol();
            // Signs are handled as in the two-decimal form, with the minus placed before the
            // symbol.
            return (price < 0.0d ? "-" : "") + data;
        } catch (Exception e) {
            UbtTracker.trackEvent("ExceptionData", "" + price);
            return "";
        }
    }
}
