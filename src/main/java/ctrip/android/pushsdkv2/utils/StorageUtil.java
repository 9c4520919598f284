package ctrip.android.pushsdkv2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The vendor push tokens this device has got, one per vendor prefix ("HW_", "OP_", ...), kept in
 * the app's preferences.
 */
public class StorageUtil {
    private static final String PREFS = "ctrip_push_tokens";

    /**
     * Stores the token under its vendor type; an empty token is not stored.
     */
    public static void savePushToken(Context context, String token, String type) {
        if (context == null || token == null || token.isEmpty() || type == null) {
            return;
        }
        prefs(context).edit().putString(type, token).apply();
    }

    public static String getPushToken(Context context, String type) {
        if (context == null || type == null) {
            return null;
        }
        return prefs(context).getString(type, null);
    }

    /**
     * True once any vendor token is stored.
     */
    public static boolean hasTokens(Context context) {
        return context != null && !prefs(context).getAll().isEmpty();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
