/*
 * Stand-in for Tencent Matrix's method tracer (com.tencent.matrix), which no registry serves.
 * The build of the original app inserts i/o marks at each method's entry and exit; with no
 * trace plugin running here, the marks are ignored.
 */
package com.tencent.matrix.trace.core;

import android.app.Activity;

public class AppMethodBeat {
    public static void i(int methodId) {
    }

    public static void o(int methodId) {
    }

    public static void at(Activity activity, boolean isFocus) {
    }
}
