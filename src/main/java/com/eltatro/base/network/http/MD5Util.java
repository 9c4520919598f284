/*
 * Hashes a string to a lowercase hexadecimal MD5 digest: encodeByMD5 digests the UTF-8 bytes and
 * passes them to toHexString, which writes two characters per byte. Each method first takes a
 * PatchProxy result if one is supported, and every exit, including the throw, calls
 * AppMethodBeat.o with the same id its AppMethodBeat.i used.
 */
package com.eltatro.base.network.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String ALGORITHM = "MD5";
    /**
     * Indexed by a nibble value from 0 to 15, so every output digit is lowercase.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * MD5加密
     *
     * @param arg 待加密字符串
     * @return 成功:MD5String, 输入为null时:null
     */
    public static String encodeByMD5(String arg) {
        AppMethodBeat.i(68572);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg}, null, changeQuickRedirect, true, 7546, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(68572);
            return patched;
        }
        // A null input returns null before any digest work, while an empty string still hashes to
        // 32 hex characters.
        if (arg == null) {
            AppMethodBeat.o(68572);
            return null;
        }
        MessageDigest mDigest;
        String hex;
        try {
            mDigest = MessageDigest.getInstance(ALGORITHM);
            mDigest.update(arg.getBytes(StandardCharsets.UTF_8));
            hex = toHexString(mDigest.digest());
        } catch (Exception exp) {
            // Checked failures, such as the algorithm being unavailable, are rethrown unchecked,
            // so callers need no throws clause.
            RuntimeException runtimeException = new RuntimeException(exp);
            AppMethodBeat.o(68572);
            throw runtimeException;
        }
        AppMethodBeat.o(68572);
        return hex;
    }

    /**
     * 字节数组转Hex
     *
     * @param arg 字节数组
     */
    public static String toHexString(byte[] arg) {
        AppMethodBeat.i(68571);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arg}, null, changeQuickRedirect, true, 7545, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(68571);
            return patched;
        }

        // arg must be non-null, and each byte gives two characters, so a 16-byte MD5 digest
        // becomes 32 characters, which is why the capacity is length << 1.
        int length = arg.length;
        StringBuilder buf = new StringBuilder(length << 1);
        for (int index = 0; index < length; index++) {
            // The mask after the shift is needed because >> sign-extends negative bytes: for 0xAB
            // (-85), -85 >> 4 is -6 and -6 & 0x0F is 10, giving 'a', then -85 & 0x0F is 11, giving
            // 'b'.
            buf.append(HEX_DIGITS[(arg[index] >> 4) & 0x0F])
                    .append(HEX_DIGITS[arg[index] & 0x0F]);
        }
        String hex = buf.toString();
        AppMethodBeat.o(68571);
        return hex;
    }

}
