/*
 * Encodes bytes to single-line Base64, giving an empty string for null or empty input.
 */
package app.block.storage;

import android.util.Base64;

public final class Base64Encoder {
    public static String encodeBase64(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }

        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
