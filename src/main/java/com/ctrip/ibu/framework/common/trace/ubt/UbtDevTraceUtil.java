/*
 * Defines the flight product-type string constant next to two static behavior-trace entry points.
 */
package com.ctrip.ibu.framework.common.trace.ubt;

import com.meituan.robust.ChangeQuickRedirect;

public class UbtDevTraceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void appendUserBehaviorTrace(String trace) {

    }

    public static void clearBehaviorLink() {

    }

    public static final String PRODUCT_TYPE_FLIGHT = "flight";
}
