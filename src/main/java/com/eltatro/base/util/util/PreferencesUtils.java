/*
 * Reads and writes single values in one app-private SharedPreferences file named "config", held in
 * a static field that getSp fills on first use. Each put method edits that shared instance and
 * commits at once. Each two-argument getter delegates to its three-argument overload with a fixed
 * default: null for strings, false for booleans and -1 for ints and longs. Every method first
 * offers its arguments to PatchProxy and returns the patched result when one is supported, and it
 * brackets its work with matching AppMethodBeat.i and o calls.
 */
package com.eltatro.base.util.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PreferencesUtils {
    /**
     * Every PatchProxy.proxy call here checks this field; while the proxy supplies a supported
     * result, the method body after that check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The instance is shared by all calls and all contexts; it is created once and never reset.
     */
    private static SharedPreferences mPreferences;

    private static SharedPreferences getSp(Context context) {
        AppMethodBeat.i(70634);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9508, new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            AppMethodBeat.o(70634);
            return (SharedPreferences) result.result;
        }

        // Because creation is lazy, only the first caller's context opens the file and later
        // contexts are ignored, so any context of the same app works.
        if (mPreferences == null) {
            mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        AppMethodBeat.o(70634);
        return mPreferences;
    }

    public static String getString(Context context, String key) {
        AppMethodBeat.i(70636);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 9510, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(70636);
            return (String) result.result;
        }
        // A missing key returns null, so callers must handle null and not expect an empty string.
        String value = getString(context, key, null);
        AppMethodBeat.o(70636);
        return value;
    }

    /**
     * The new value replaces any value already stored under the key, even one of another type.
     */
    public static void putString(Context context, String key, String value) {
        AppMethodBeat.i(70635);
        if (PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 9509, new Class[]{Context.class, String.class, String.class}, Void.TYPE)
                .isSupported) {
            AppMethodBeat.o(70635);
            return;
        }
        SharedPreferences.Editor e = getSp(context).edit();
        e.putString(key, value);
        // commit writes synchronously before returning, so the value is persisted when putString
        // returns and callers should avoid running it where blocking matters.
        e.commit();
        AppMethodBeat.o(70635);
    }


    public static boolean getBoolean(Context context, String key) {
        AppMethodBeat.i(70639);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 9513, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70639);
            return (Boolean) result.result;
        }
        // A missing key reads as false, so it cannot be told apart from a stored false.
        boolean value = getBoolean(context, key, false);
        AppMethodBeat.o(70639);
        return value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        AppMethodBeat.i(70638);
        // The boolean reaches the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{context, key, Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9512, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            AppMethodBeat.o(70638);
            return;
        }
        SharedPreferences.Editor e = getSp(context).edit();
        e.putBoolean(key, value);
        e.commit();
        AppMethodBeat.o(70638);
    }


    public static int getInt(Context context, String key) {
        AppMethodBeat.i(70642);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 9516, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70642);
            return (Integer) result.result;
        }
        // With -1 as the default, a stored -1 and a missing key give the same result; call the
        // three-argument overload with another default if -1 is a real value.
        int value = getInt(context, key, -1);
        AppMethodBeat.o(70642);
        return value;
    }

    public static void putInt(Context context, String key, int value) {
        AppMethodBeat.i(70641);
        if (PatchProxy.proxy(new Object[]{context, key, Integer.valueOf(value)}, null, changeQuickRedirect, true, 9515, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            AppMethodBeat.o(70641);
            return;
        }
        SharedPreferences.Editor e = getSp(context).edit();
        e.putInt(key, value);
        e.commit();
        AppMethodBeat.o(70641);
    }


    public static long getLong(Context context, String key) {
        AppMethodBeat.i(70645);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 9519, new Class[]{Context.class, String.class}, Long.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70645);
            return (Long) result.result;
        }
        // As with getInt, a stored -1 and a missing key both return -1.
        long value = getLong(context, key, -1);
        AppMethodBeat.o(70645);
        return value;
    }

    public static void putLong(Context context, String key, long value) {
        AppMethodBeat.i(70644);
        if (PatchProxy.proxy(new Object[]{context, key, Long.valueOf(value)}, null, changeQuickRedirect, true, 9518, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE)
                .isSupported) {
            AppMethodBeat.o(70644);
            return;
        }
        SharedPreferences.Editor e = getSp(context).edit();
        e.putLong(key, value);
        e.commit();
        AppMethodBeat.o(70644);
    }

    public static String getString(Context context, String key, String defaultValue) {
        AppMethodBeat.i(70637);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, 9511, new Class[]{Context.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            AppMethodBeat.o(70637);
            return (String) result.result;
        }
        // SharedPreferences returns defaultValue only when the key is missing; if the key holds a
        // value of another type, the platform throws ClassCastException.
        String value = getSp(context).getString(key, defaultValue);
        AppMethodBeat.o(70637);
        return value;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        AppMethodBeat.i(70640);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, Byte.valueOf(defaultValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9514, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70640);
            return (Boolean) result.result;
        }
        // The default covers only a missing key; a non-boolean value under this key throws
        // ClassCastException.
        boolean value = getSp(context).getBoolean(key, defaultValue);
        AppMethodBeat.o(70640);
        return value;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        AppMethodBeat.i(70643);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, Integer.valueOf(defaultValue)}, null, changeQuickRedirect, true, 9517, new Class[]{Context.class, String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70643);
            return (Integer) result.result;
        }
        // Here too, a value of another type under the key throws ClassCastException and does not
        // fall back to defaultValue.
        int value = getSp(context).getInt(key, defaultValue);
        AppMethodBeat.o(70643);
        return value;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        AppMethodBeat.i(70646);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, Long.valueOf(defaultValue)}, null, changeQuickRedirect, true, 9520, new Class[]{Context.class, String.class, Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(70646);
            return (Long) result.result;
        }
        // An int stored with putInt is not widened here; reading it as a long throws
        // ClassCastException.
        long value = getSp(context).getLong(key, defaultValue);
        AppMethodBeat.o(70646);
        return value;
    }

}
