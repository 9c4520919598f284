/*
 * Produces the lowercase hexadecimal MD5 of a string: md5 hashes the string's UTF-8 bytes and
 * hands the digest to toHex, which writes two hex characters per byte. Both methods first ask the
 * Robust PatchProxy whether an installed patch supplies the result, and every exit path closes the
 * AppMethodBeat trace mark it opened on entry.
 */
package app.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by a 4-bit value from 0 to 15; its lowercase letters make the output lowercase.
     */
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String input) {
        AppMethodBeat.i(1476);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 20403, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String patchedResult = (String)proxyResult.result;
            AppMethodBeat.o(1476);
            return patchedResult;
        } else if (input == null) {
            AppMethodBeat.o(1476);
            return null;
        } else {
            String hex;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(input.getBytes(StandardCharsets.UTF_8));
                // MD5 yields 16 bytes, so the hex string built from it is always 32 characters.
                byte[] digest = md.digest();
                hex = toHex(digest);
            } catch (Exception e) {
                RuntimeException wrapped = new RuntimeException(e);
                AppMethodBeat.o(1476);
                throw wrapped;
            }
            AppMethodBeat.o(1476);
            return hex;
        }
    }

    public static String toHex(byte[] digest) {
        AppMethodBeat.i(1475);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{digest}, (Object)null, changeQuickRedirect, true, 20402, new Class[]{byte[].class});
        if (proxyResult.isSupported) {
            String patchedResult = (String)proxyResult.result;
            AppMethodBeat.o(1475);
            return patchedResult;
        } else {
            int nDigest = digest.length;
            StringBuilder ret = new StringBuilder(nDigest * 2);
            for(int i = 0; i < nDigest; ++i) {
                // The shift and mask happen before indexing, and & 15 drops sign-extension bits:
                // byte 0xFA (-6) gives -1 after >> 4, which masks to 15 ('f'), then -6 & 15 is 10
                // ('a'), so the output is "fa".
                ret.append(HEX_DIGITS[digest[i] >> 4 & 15]);
                ret.append(HEX_DIGITS[digest[i] & 15]);
            }
            String hex = ret.toString();
            AppMethodBeat.o(1475);
            return hex;
        }
    }
}
