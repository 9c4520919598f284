package ctrip.foundation.util;

import android.content.Context;

/**
 * The payload encoding is done by a native library that can't be had here: Encode and Decode pass
 * the bytes through unchanged.
 */
public class EncodeUtil {

    private static boolean enabled;
    private static Context appContext;

    public static void setInfo(boolean enable, Context context) {
        enabled = enable;
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static byte[] Encode(byte[] data) {
        return data;
    }

    public static byte[] Decode(byte[] data) {
        return data;
    }
}
