package ctrip.foundation.util;

import android.content.Context;

/**
 * The payload encoding is done by a native library that can't be had here: Encode and Decode pass
 * the bytes through unchanged.
 */
public class EncodeUtil {

    /** Nothing to set up without the native library. */
    public static void setInfo(boolean enable, Context context) {
    }

    public static byte[] Encode(byte[] data) {
        return data;
    }

    public static byte[] Decode(byte[] data) {
        return data;
    }
}
