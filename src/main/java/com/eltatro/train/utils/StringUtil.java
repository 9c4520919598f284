package com.eltatro.train.utils;

import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.train.model.buiness.base.TrainBusiness;

/**
 * String checks and the price texts of the older screens. Prices always carry two decimals with
 * '.' as separator (see CommonUtils.doubleWei); the UK ones are prefixed with "£", the EU ones
 * with "€", and doubleWeiPrice picks the sign from a currency code ("GBP", "EUR").
 */
public class StringUtil {

    public static boolean emptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when any of the texts is null or empty, e.g. when a saved card lacks its number or type.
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

    /**
     * The number in str, or 0 when it is empty or not a whole number.
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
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

    public static String doubleWei(double d) {
        return CommonUtils.doubleWei(d);
    }

    public static String doubleWei(String str) {
        return CommonUtils.doubleWei(str);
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

    /** The price in the currency sign of the business (UK and bus in pounds, EU in euros). */
    public static String doubleWeiPrice(double price, TrainBusiness trainBusiness) {
        return trainBusiness.getCurrency() + doubleWei(price);
    }

    public static String doubleWeiPriceUK(double price) {
        return "£" + doubleWei(price);
    }

    public static String doubleWeiPriceUK(String price) {
        return "£" + doubleWei(price);
    }

    public static String doubleWeiPriceEU(double price) {
        return "€" + doubleWei(price);
    }

    public static String doubleWeiPriceEU(String price) {
        return "€" + doubleWei(price);
    }

    public static String intPriceUK(int price) {
        return "£" + price;
    }

    public static String intPriceEU(int price) {
        return "€" + price;
    }
}
