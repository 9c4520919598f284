/*
 * Hashing and encoding helpers: MD5 digests returned as lowercase hex or as Base64, two
 * byte-to-hex converters, and a joiner that renders a map as key=value pairs separated by "&". The
 * methods are independent static functions; getMD5 relies on convertByteArrayToHexString, and no
 * mutable state is shared.
 */
package ctrip.android.view.slideviewlib.util;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MD5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String ALGORITHM = "MD5";
    /**
     * Lowercase digits, so toHexString output is lowercase, matching convertByteArrayToHexString.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String appendString(LinkedHashMap linkedHashMap) {
        AppMethodBeat.i(93199);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkedHashMap}, null, changeQuickRedirect, true, 28174, new Class[]{LinkedHashMap.class}, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(93199);
            return str;
        } else if (linkedHashMap == null) {
            AppMethodBeat.o(93199);
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            // Entries follow the map's insertion order. Keys and values are cast to String, so a
            // non-String entry throws ClassCastException, and a null value is appended as "null".
            // Example: {a=1, b=2} builds "a=1&b=2&" before the trim.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                sb.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()) + "&");
            }
            // 去掉末尾的 "&"
            String substring = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            AppMethodBeat.o(93199);
            return substring;
        }
    }

    private static String convertByteArrayToHexString(byte[] bytes) {
        AppMethodBeat.i(93196);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 28171, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(93196);
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Adding 256 forces a three-digit hex form, so substring(1) keeps a zero-padded pair.
            // Byte 0x0A gives 266, then "10a", then "0a"; byte -1 gives 255 + 256 = 511, then
            // "1ff", then "ff".
            sb.append(Integer.toString((b & 255) + 256, 16).substring(1));
        }
        String hex = sb.toString();
        AppMethodBeat.o(93196);
        return hex;
    }

    public static String encodeMD5ANDBase64(String str) throws Exception {
        AppMethodBeat.i(93197);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28172, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(93197);
            return dispatched;
        }
        String encoded = null;
        // A null input returns null without hashing. Otherwise the 16-byte digest becomes 24
        // Base64 characters using NO_WRAP (flag 2), with no line breaks.
        if (str != null) {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes("utf-8"));
            encoded = Base64.encodeToString(instance.digest(), 2);
        }
        AppMethodBeat.o(93197);
        return encoded;
    }

    public static String getMD5(String str) throws Exception {
        AppMethodBeat.i(93195);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28170, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(93195);
            return dispatched;
        }
        // The result is always 32 lowercase hex characters for the 16-byte digest. Unlike
        // encodeMD5ANDBase64 there is no null guard here, so str must be non-null.
        String convertByteArrayToHexString = convertByteArrayToHexString(MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")));
        AppMethodBeat.o(93195);
        return convertByteArrayToHexString;
    }

    public static String toHexString(byte[] bytes) {
        AppMethodBeat.i(93198);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 28173, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(93198);
            return str;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            char[] digits = HEX_DIGITS;
            // Masking with 240 before the unsigned shift keeps the high nibble within 0 to 15 even
            // for negative bytes: 0xA7 maps to 'a' and then '7'.
            sb.append(digits[(bytes[i] & 240) >>> 4]);
            sb.append(digits[bytes[i] & 15]);
        }
        String hex = sb.toString();
        AppMethodBeat.o(93198);
        return hex;
    }
}
