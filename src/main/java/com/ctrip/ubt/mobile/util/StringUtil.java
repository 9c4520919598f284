package com.ctrip.ubt.mobile.util;

public class StringUtil {
    /** True for null or "". */
    public static boolean emptyOrNull(String s) {
        return s == null || s.length() == 0;
    }
}
