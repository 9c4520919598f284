/*
 * Supplies one identity Function shared by every type through an unchecked cast to Function<T, T>,
 * so values pass through unchanged.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;

public class Converters {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stateless, so one raw instance serves all callers.
     */
    private static Function DIRECT_CONVERTER = new Function() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object apply(Object o) {
            return o;
        }
    };

    public static <T> Function<T, T> directConvert() {
        return DIRECT_CONVERTER;
    }

}
