package com.eltatro.train.utils;

/**
 * Number base conversions.
 */
public class SysConvert {

    /**
     * Decimal to hexadecimal text, upper case and without padding, e.g. 255 gives "FF".
     */
    public static String DToH(int value) {
        return Integer.toHexString(value).toUpperCase();
    }
}
