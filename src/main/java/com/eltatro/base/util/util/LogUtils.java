/*
 * Static logging helpers that prefix a message with the simple name of the calling class and
 * method. Every method first hands its arguments to Robust's PatchProxy and, when the result
 * reports isSupported, returns the patch's result instead of running its own body. AppMethodBeat.i
 * and AppMethodBeat.o bracket each method under one id, and .o runs on every return path. wtf
 * builds its text with buildMessage and sends it to Log.wtf.
 */
package com.eltatro.base.util.util;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LogUtils {
    private static final String TAG = "app_name";
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class and shared by all its static
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so the class is used only through its static methods.
     */
    private LogUtils() {
    }

    private static String buildMessage(String msg) {
        AppMethodBeat.i(70521);
        // When a patch handles the call, its string is returned and the stack is not inspected.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 9395, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70521);
            return dispatched;
        }
        // Frame 0 is buildMessage and frame 1 is the LogUtils method that called it, so index 2
        // names that method's caller. Calling buildMessage through one more or one fewer level
        // would name the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String clazz = caller.getClassName();
        // The package is dropped, so "com.eltatro.Foo" calling bar with "hi" gives "Foo.bar(): hi".
        clazz = clazz.substring(clazz.lastIndexOf(".") + 1);
        String message = clazz + "." + caller.getMethodName() + "(): " + msg;
        AppMethodBeat.o(70521);
        return message;
    }

    public static void d(String message) {
        AppMethodBeat.i(70514);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9388, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70514);
    }

    public static void e(String message) {
        AppMethodBeat.i(70515);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9389, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70515);
    }

    public static void i(String message) {
        AppMethodBeat.i(70516);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9390, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70516);
    }

    public static void println(String message) {
        AppMethodBeat.i(70520);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9394, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70520);
    }

    public static void v(String message) {
        AppMethodBeat.i(70517);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9391, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70517);
    }

    public static void w(String message) {
        AppMethodBeat.i(70518);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9392, new Class[]{String.class}, Void.TYPE).isSupported) {
        }
        AppMethodBeat.o(70518);
    }

    public static void wtf(String message) {
        AppMethodBeat.i(70519);
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9393, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The literal tag has the same text as TAG.
            Log.wtf("app_name", buildMessage(message));
        }
        AppMethodBeat.o(70519);
    }
}
