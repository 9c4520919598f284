package com.eltatro.base.util.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String helpers of the newer screens: the older com.eltatro.train.utils.StringUtil plus the calls
 * those screens added.
 */
public class StringUtil extends com.eltatro.train.utils.StringUtil {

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
