/*
 * Small wrappers over the private "ctrip_patch" SharedPreferences file, used for rollback flags
 * and the last build key. Writes go through apply(), so they are queued asynchronously. Reads
 * catch any exception, log it through the delegate and return the caller's default.
 */
package com.ctrip.patch;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferenceUtil {

    /**
     * The preferences are looked up again on every call, which requires PatchCenter.init to have
     * set the context.
     */
    private static SharedPreferences getSharedPreferences() {
        return PatchConstants.getContext()
                .getSharedPreferences("ctrip_patch",
                        Context.MODE_PRIVATE);
    }

    public static void putBoolean(String name, boolean value) {
        getSharedPreferences().edit().putBoolean(name, value).apply();
    }

    public static void putString(String name, String value) {
        getSharedPreferences().edit().putString(name, value).apply();
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        try {
            return getSharedPreferences().getBoolean(name,
                    defaultValue);
        } catch (Exception e) {
            PatchConstants.getPatchDelegate().logError("error when getLong", e);
        }

        return defaultValue;
    }

    public static String getString(String name, String defaultValue) {
        try {
            return getSharedPreferences().getString(name,
                    defaultValue);
        } catch (Exception e) {
            PatchConstants.getPatchDelegate().logError("error when getString", e);
        }

        return defaultValue;
    }
}
