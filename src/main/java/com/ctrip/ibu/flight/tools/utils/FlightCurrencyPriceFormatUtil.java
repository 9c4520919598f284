/*
 * Formats prices and currency symbols through the localization number library. Every price
 * formatter first checks FlightMathUtil.isIntegerForDouble and forces zero fraction digits for
 * whole values. The styled public overloads only turn dimension resources into pixels and pick
 * typefaces, then all funnel into one private builder. That builder sets colour, size and typeface
 * separately for the symbol and the number before formatting. The remaining methods read the
 * current or a named currency and return its symbol text, a symbol-free number, a shortened
 * number, or whether the symbol follows the amount.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.DimenRes;

import com.ctrip.ibu.localization.l10n.number.CurrencySymbolOrder;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.RoundingMode;

public class FlightCurrencyPriceFormatUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static CharSequence getCurrencyPriceShowText(String currencyCode, double price) {
        // When the PatchProxy lookup reports the call as supported, its result is returned in
        // place of the body below. The same check opens every method in this file.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode, new Double(price)}, null, changeQuickRedirect, true, 4669, new Class[]{String.class, double.class});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        CurrencyBuilder builder = NumberFormatFactory.currencyBuilder();
        // Whole values lose their decimals, so 120.0 formats with no fraction part, while 120.5
        // keeps the builder's default fraction digits. No colour, size or typeface is set here.
        if (FlightMathUtil.isIntegerForDouble(price)) {
            builder.minimumFractionDigits(0).maximumFractionDigits(0);
        }
        builder.currencyCode(currencyCode);
        return L10nNumberManager.format(price, builder);
    }

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static CharSequence getCurrencyPriceBoldShowText(Context context, String currencyCode, @DimenRes int symbolRes, int symbolColor, double price, @DimenRes int numberRes, int numberColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currencyCode, new Integer(symbolRes), new Integer(symbolColor), new Double(price), new Integer(numberRes), new Integer(numberColor)}, null, changeQuickRedirect, true, 4670, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Both dimension resources are read as sizes and cast to int, which drops the fraction;
        // for example, 15.75 becomes 15. Only the number is bold, and the symbol keeps style 0,
        // which is Typeface.NORMAL.
        return getCurrencyPriceShowText(context, currencyCode, price,
                (int) FlightFontSizeUtil.getDimension(symbolRes), (int) FlightFontSizeUtil.getDimension(numberRes),
                symbolColor, numberColor, 0, Typeface.BOLD);
    }

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static CharSequence getCurrencyPriceFontSizeShowText(Context context, String currencyCode, @DimenRes int symbolRes, int symbolColor, double price, int numberPxSize, int numberColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currencyCode, new Integer(symbolRes), new Integer(symbolColor), new Double(price), new Integer(numberPxSize), new Integer(numberColor)}, null, changeQuickRedirect, true, 4672, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The symbol size comes from a dimension resource, but the number size is already in
        // pixels and is passed through unchanged. Both parts keep the normal typeface.
        return getCurrencyPriceShowText(context, currencyCode, price,
                (int) FlightFontSizeUtil.getDimension(symbolRes), numberPxSize,
                symbolColor, numberColor, 0, 0);
    }

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static CharSequence getCurrencyPriceAllFontSizeShowText(Context context, String currencyCode, int symbolPx, int symbolColor, double price, int numberPx, int numberColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currencyCode, new Integer(symbolPx), new Integer(symbolColor), new Double(price), new Integer(numberPx), new Integer(numberColor)}, null, changeQuickRedirect, true, 4673, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Both sizes are raw pixels, so no resource lookup happens, and both typefaces stay
        // normal.
        return getCurrencyPriceShowText(context, currencyCode, price,
                symbolPx, numberPx,
                symbolColor, numberColor, 0, 0);
    }

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static CharSequence getCurrencyPriceShowText(Context context, String currencyCode, @DimenRes int symbolRes, int symbolColor, double price, @DimenRes int numberRes, int numberColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currencyCode, new Integer(symbolRes), new Integer(symbolColor), new Double(price), new Integer(numberRes), new Integer(numberColor)}, null, changeQuickRedirect, true, 4671, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Works like the bold variant except that both typefaces are normal. This overload differs
        // from the private one only in parameter types and order: price is the fifth argument here
        // and the third there.
        return getCurrencyPriceShowText(context, currencyCode, price,
                (int) FlightFontSizeUtil.getDimension(symbolRes), (int) FlightFontSizeUtil.getDimension(numberRes),
                symbolColor, numberColor, 0, 0);
    }

    /**
     * 根据指定货币，返回主要价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    private static CharSequence getCurrencyPriceShowText(Context context, String currencyCode, double price, int symbolPx, int numberPx, int symbolColor, int numberColor, int symbolStyle, int numberStyle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currencyCode, new Double(price), new Integer(symbolPx), new Integer(numberPx), new Integer(symbolColor), new Integer(numberColor), new Integer(symbolStyle), new Integer(numberStyle)}, null, changeQuickRedirect, true, 4674, new Class[]{Context.class, String.class, Double.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        CurrencyBuilder builder = NumberFormatFactory.currencyBuilder();
        if (FlightMathUtil.isIntegerForDouble(price)) {
            builder.minimumFractionDigits(0).maximumFractionDigits(0);
        }
        // Symbol and number are styled independently, so one call can produce, for example, a
        // small grey symbol beside a large bold amount.
        builder.currencyCode(currencyCode)
                .setSymbolColor(context, symbolColor)
                .setSymbolTypeface(symbolStyle)
                .setSymbolPixelSize(symbolPx)
                .setNumberColor(context, numberColor)
                .setNumberPixelSize(numberPx)
                .setNumberTypeface(numberStyle);
        // The CharSequence is returned unconverted, keeping whatever styling the formatter
        // applied. Calling toString on it, as the String methods below do with their own results,
        // keeps only the characters.
        return L10nNumberManager.format(price, builder);
    }

    /**
     * 根据当前货币，返回货币显示文案
     *
     * @return 货币显示文案
     */
    public static String getCurrencyShowText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4675, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads whichever currency IBUCurrencyManager currently holds, so the result changes
        // whenever the current currency changes.
        IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        return getCurrencyShowText(currency);
    }

    /**
     * 根据指定货币，返回货币显示文案
     *
     * @param currency 货币
     * @return 货币显示文案
     */
    private static String getCurrencyShowText(IBUCurrency currency) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currency}, null, changeQuickRedirect, true, 4676, new Class[]{IBUCurrency.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // currency must not be null, because its name is read directly. The name is the same kind
        // of input the public String overload passes to the symbol lookup.
        final String name = currency.getName();
        return L10nFormatHelper.getCurrencySymbolWithSeparator(name);
    }

    /**
     * 根据指定货币，返回货币显示文案
     *
     * @param currencyName 货币名称
     * @return 货币显示文案
     */
    public static String getCurrencyShowText(String currencyName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyName}, null, changeQuickRedirect, true, 4677, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return L10nFormatHelper.getCurrencySymbolWithSeparator(currencyName);
    }

    /**
     * 根据当前货币，返回价格显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static String getPriceShowText(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(price)}, null, changeQuickRedirect, true, 4678, new Class[]{Double.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        final CharSequence text;
        boolean isInteger = FlightMathUtil.isIntegerForDouble(price);
        int minFractionDigits, maxFractionDigits;
        NumberBuilder builder = NumberFormatFactory.numberBuilder();
        // Minimum and maximum fraction digits are set equal, so the digit count is fixed. Whole
        // values get 0 digits, so 12.0 gives 12. Other values get the current currency's default
        // count, so 12.5 with a default of 2 gives 12.50.
        if (isInteger) {
            minFractionDigits = maxFractionDigits = 0;
            builder.minimumFractionDigits(minFractionDigits).maximumFractionDigits(maxFractionDigits);
        } else {
            // The default fraction count is looked up by the current currency's name, yet the
            // formatted result carries no currency symbol.
            int defaultFraction = RealCurrencyFormatter.getDefaultFractionFromShark(IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
            minFractionDigits = defaultFraction;
            maxFractionDigits = defaultFraction;
            builder.minimumFractionDigits(minFractionDigits).maximumFractionDigits(maxFractionDigits);
        }
        text = L10nNumberManager.format(price, builder);
        return text.toString();
    }

    /**
     * 返回价格的简写显示文案
     *
     * @param price 价格
     * @return 价格显示字符串
     */
    public static String getLowPriceShowText(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(price)}, null, changeQuickRedirect, true, 4679, new Class[]{Double.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        final CharSequence text;

        // Uses the short-number builder with up to two fraction digits and no padding.
        // RoundingMode.UP rounds away from zero, so a value kept to two digits as 1.231 shows 1.24
        // rather than 1.23, and a positive price is never rounded down.
        text = L10nNumberManager.format(price, NumberFormatFactory.shortNumberBuilder()
                .minimumFractionDigits(0)
                .maximumFractionDigits(2)
                .setRoundMode(RoundingMode.UP)
                .groupWithSymbol(true));
        return text.toString();
    }

    /**
     * 当前货币的符号是否显示在价格之后
     *
     * @return 符号是否在价格之后
     */
    public static boolean getCurrencyIsAfterPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4680, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        return getCurrencyIsAfterPrice(currency);
    }

    /**
     * 指定货币的符号是否显示在价格之后
     *
     * @return 符号是否在价格之后
     */
    public static boolean getCurrencyIsAfterPrice(String currencyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode}, null, changeQuickRedirect, true, 4681, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only CurrencySymbolOrder.END counts as after the price; every other order returns false.
        return L10nFormatHelper.getCurrencySymbolOrder(currencyCode) == CurrencySymbolOrder.END;
    }

    private static boolean getCurrencyIsAfterPrice(IBUCurrency currency) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currency}, null, changeQuickRedirect, true, 4682, new Class[]{IBUCurrency.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same test as the String overload, but the name is taken from the currency object, which
        // must not be null.
        return L10nFormatHelper.getCurrencySymbolOrder(currency.getName()) == CurrencySymbolOrder.END;
    }

}
