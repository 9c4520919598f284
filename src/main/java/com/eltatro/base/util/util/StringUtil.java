package com.eltatro.base.util.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * String checks and price texts of the newer screens (the calls of com.eltatro.train.utils.StringUtil
 * that they use, plus their own). Prices carry two decimals with '.' as separator; the UK ones are
 * prefixed with "£", and doubleWeiPrice picks the sign from a currency code ("GBP", "EUR").
 */
public class StringUtil {

    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when any of the texts is null or empty.
     */
    public static boolean emptyOrNull(String... strs) {
        for (String str : strs) {
            if (emptyOrNull(str)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return emptyOrNull(str);
    }

    public static boolean strIsEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean strIsNotEmpty(String str) {
        return !strIsEmpty(str);
    }

    public static String getNotNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Drops a trailing separator ("," or ", ") left by a joined list; other text is returned as is.
     */
    public static String deleteEndStr(String str) {
        if (emptyOrNull(str)) {
            return "";
        }
        String trimmed = str.trim();
        if (trimmed.endsWith(",")) {
            return trimmed.substring(0, trimmed.length() - 1);
        }
        return str;
    }

    /**
     * The number with two decimals and '.' as separator: 5 gives "5.00"; "" on failure.
     */
    public static String doubleWei(double d) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            return decimalFormat.format(d);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * As {@link #doubleWei(double)} for a number in text: empty gives "0.00", text that is no number "".
     */
    public static String doubleWei(String str) {
        if (emptyOrNull(str)) {
            return "0.00";
        }
        try {
            return doubleWei(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String currencySign(String currency) {
        if ("EUR".equalsIgnoreCase(currency) || "€".equals(currency)) {
            return "€";
        }
        if (emptyOrNull(currency) || "GBP".equalsIgnoreCase(currency) || "£".equals(currency)) {
            return "£";
        }
        return currency;
    }

    public static String doubleWeiPrice(double price, String currency) {
        return currencySign(currency) + doubleWei(price);
    }

    public static String doubleWeiPrice(String price, String currency) {
        return currencySign(currency) + doubleWei(price);
    }

    public static String doubleWeiPriceUK(double price) {
        return "£" + doubleWei(price);
    }

    public static String doubleWeiPriceUK(String price) {
        return "£" + doubleWei(price);
    }

    /**
     * "1" or "true" (any case) is true; anything else, null included, is false.
     */
    public static boolean toBool(String str) {
        return str != null && ("1".equals(str.trim()) || "true".equalsIgnoreCase(str.trim()));
    }

    /**
     * A count in units shown in thousands with at most one decimal: 1500 gives "1.5", 2000 gives "2".
     */
    public static String retainThousand(int value) {
        return new BigDecimal(value).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
