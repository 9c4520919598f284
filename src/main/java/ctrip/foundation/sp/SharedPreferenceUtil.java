/*
 * Reads and writes single values in one private preferences file. Every method finds that file
 * through prefs, which takes the given context or else the app context held by
 * FoundationContextHolder. put chooses the editor call from the runtime type of the value, and get
 * chooses the reader from the type of the default, so a value should be read back with a default
 * of the type it was stored as. The boolean and string shortcuts pass a null context, so they
 * always rely on the holder's context.
 */
package ctrip.foundation.sp;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

/**
 * Small values kept in one shared-preferences file. Without a context the getters answer the
 * default and the setters do nothing.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "ctrip_foundation_sp";

    /**
     * Answers null only when both the given context and the holder's context are null, and callers
     * treat that as "nothing to do".
     */
    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : FoundationContextHolder.getContext();
        return c == null ? null : c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under its own type (String, Integer, Boolean, Float, Long; else its text).
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = prefs(context);
        if (sp == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        // Each boxed type maps to its own editor call; for example, an Integer 5 is stored as an
        // int, and a later get with default 0 returns 5.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, such as a Double 1.5, is stored as the text "1.5" and reads back
            // only through a String default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value read as the type of defaultValue.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // The contains check makes a missing key answer defaultValue itself, even when that
        // default is null.
        if (sp == null || key == null || !sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            // With a null default, or one of another type, the raw stored object comes back,
            // whatever its type.
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // The unboxing holds because with a Boolean default, get answers only a Boolean: either
        // the stored one or the default.
        return (Boolean) get(null, key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        put(null, key, value);
    }

    public static String getString(String key, String defaultValue) {
        Object value = get(null, key, defaultValue);
        // The check matters for a null default, where get can return a stored value of any type;
        // such a value becomes the default.
        return value instanceof String ? (String) value : defaultValue;
    }

    public static void putString(String key, String value) {
        put(null, key, value);
    }
}
