/*
 * Formats prices as text in two ways. toFixedPrice first tries the platform currency formatter for
 * the app's current language and region. If that language has no region part or the formatter
 * throws, it falls back to a fixed two-decimal number with a £ or € sign. For "EUR" the sign is
 * placed after the number and for every other code it is placed before. toFixedNumber gives the
 * bare two-decimal number with a '.' separator. Formatting failures are reported through
 * ServiceInfoUtil and yield an empty string.
 */
package com.eltatro.base.util;

import com.eltatro.base.model.PriceConfig;
import com.eltatro.base.util.util.ServiceInfoUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceUtils {
    public static class Symbol {
        public static final String GBP = "£";
        public static final String EUR = "€";
    }

    public static class Format {
        public static final String DOUBLE = "######0.00";
    }

    public static String getCurrencySymbol(String currencyType) {
        // Only "EUR", ignoring case, gives €; any other code, null included, gives £.
        return "EUR".equalsIgnoreCase(currencyType) ? Symbol.EUR : Symbol.GBP;
    }

    /**
     * 根据货币类型获取货币符号及其位置
     */
    private static PriceConfig getPriceConfig(String currencyType) {
        // front is false only for EUR, so for example 5 euros becomes "5.00€" and 5 pounds becomes
        // "£5.00".
        return new PriceConfig()
                .setFront(!"EUR".equalsIgnoreCase(currencyType))
                .setSymbol(getCurrencySymbol(currencyType));
    }

    /**
     * 保留两位小数
     */
    public static String toFixedNumber(double price) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            // Forces '.' whatever the device locale, so 3.456 gives "3.46" and 0.5 gives "0.50";
            // the single 0 before the point keeps the leading zero.
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            return decimalFormat.format(price);
        } catch (Exception ex) {
            ServiceInfoUtil.pushActionControl("ExceptionData", "" + price);
            return "";
        }
    }

    public static String toFixedPrice(double price, String currencyType) {
        // Expects a language tag such as "de_DE"; a tag without '_' skips the locale formatter.
        String[] language = LanguageUtils.getCurLanguage().split("_");
        if (language.length > 1) {
            try {
                Locale locale = new Locale(language[0], language[1]);
                // A null or unknown currency code makes this throw, which sends the price to the
                // fallback format.
                Currency currency = Currency.getInstance(currencyType);
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
                numberFormat.setCurrency(currency);
                return numberFormat.format(price);
            } catch (Exception ex) {
                return toFixedPriceBase(price, currencyType);
            }
        }

        return toFixedPriceBase(price, currencyType);
    }


    private static String toFixedPriceBase(double price, String currencyType) {
        try {
            // Formats the absolute value and adds the sign in front, so -12.5 in GBP gives
            // "-£12.50" and not "£-12.50". No separator is set here, so the default locale's
            // decimal separator applies.
            String priceStr = new DecimalFormat(Format.DOUBLE).format(Math.abs(price));
            PriceConfig priceConfig = getPriceConfig(currencyType);
            return (price < 0 ? "-" : "") + (priceConfig.isFront() ? priceConfig.getSymbol() + priceStr : priceStr + priceConfig.getSymbol());
        } catch (Exception ex) {
            ServiceInfoUtil.pushActionControl("ExceptionData", "" + price);
            return "";
        }
    }
}
