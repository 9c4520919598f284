// Stand-in for the native payload-encoding library's ctrip.foundation.util.EncodeUtil (a native
// library that no registry serves): Encode and Decode hand the bytes back unchanged.
package ctrip.foundation.util;

import android.content.Context;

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
