/*
 * Asserts that a varargs list of values is present and non-null, throwing IbuNetworkUnexpectError
 * otherwise. When a null is the cause, it first logs the current stack trace as a dev trace.
 */
package com.ctrip.ibu.network.util;

import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.UBTLogUtil;

import java.util.Arrays;
import java.util.HashMap;

public class NullChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void checkNotNull(Object... args) {
        if (PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 17317,
                new Class[]{Object[].class}).isSupported) {
            return;
        }
        // args itself is null when a lone untyped null is passed, because Java then treats that
        // null as the array.
        if (args == null) {
            HashMap map = new HashMap<>();
            map.put("trace", Arrays.toString(new Throwable().getStackTrace()));
            UBTLogUtil.logDevTrace("trip_exception_stack_info", map);
            throw new IbuNetworkUnexpectError("Can not be null here.");
        }

        // A call with no arguments also fails, without the trace log.
        if (args.length == 0) {
            throw new IbuNetworkUnexpectError("Can not be empty here.");
        }

        for (Object arg : args) {
            if (arg == null) {
                HashMap map = new HashMap<>();
                map.put("trace", Arrays.toString(new Throwable().getStackTrace()));
                UBTLogUtil.logDevTrace("trip_exception_stack_info", map);
                throw new IbuNetworkUnexpectError("Can not be null here.");
            }
        }
    }
}
