/*
 * Stores and reads typed values in one private preferences file. The runtime class of the value,
 * or of the default, picks the typed editor or getter. put writes through apply, and get returns
 * the default when the stored type doesn't match. The CP helpers pass a null context, so they work
 * on the application context from BaseContextUtil.
 */
package ctrip.android.imlib.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM SDK's own preferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ctrip_im_sdk_sp";

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application context, and the CP helpers rely on this.
        Context ctx = context != null ? context : BaseContextUtil.getApplicationContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so 1.5 is stored
            // as "1.5". A null value passes a null string, which the platform treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply queues the disk write without blocking the caller, and get sees the new value in
        // memory at once.
        editor.apply();
    }

    /** The stored value, of the default's type. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        try {
            if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            }
            // A String default, or a default of any other type, is read as a string. With a null
            // default a missing key gives null.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putCPString(String key, String value) {
        put(null, key, value);
    }

    public static String getCPString(String key, String defaultValue) {
        // get returns a String or null here, because a String or null default always takes the
        // string path.
        return (String) get(null, key, defaultValue);
    }

    public static void putCPBoolean(String key, boolean value) {
        put(null, key, value);
    }

    public static boolean getCPBoolean(String key, boolean defaultValue) {
        // The boxed Boolean default makes get return a non-null Boolean, so the cast and the
        // unboxing succeed.
        return (Boolean) get(null, key, defaultValue);
    }
}
