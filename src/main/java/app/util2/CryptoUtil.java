/*
 * Stateless string helpers for digests, ciphertext and key parsing. digestHex hashes a string to
 * lowercase hex, hashOrEmpty and hashString forward to Rc4Cipher, and parsePublicKey, rsaEncrypt
 * and desEncrypt supply the RSA-wrapped key and DES-encrypted body that RequestHeaderHelper builds
 * requests from. Each method first offers the call to the Robust PatchProxy. On failure, digestHex
 * returns null, desEncrypt returns an empty string, parsePublicKey returns null only for the two
 * key exceptions it catches, and rsaEncrypt throws.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.http.HashUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 计算摘要并转为小写十六进制字符串，失败时返回null
    public static final String digestHex(final String content) {
        AppMethodBeat.i(6095);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 25363, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(6095);
            return result;
        }
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String hex;
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] input = content.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(input);
            byte[] digest = messageDigest.digest();
            int length = digest.length;
            // Each digest byte becomes two hex characters, so a 16-byte digest gives a
            // 32-character string.
            char[] hexChars = new char[length * 2];
            int pos = 0;
            for (int i = 0; i < length; i++) {
                byte b = digest[i];
                // The byte is sign-extended to int before the shift, and the mask keeps only the
                // high nibble; for example, byte 0xA7 gives 'a' here and '7' on the next line.
                hexChars[pos++] = hexDigits[b >>> 4 & 0xf];
                hexChars[pos++] = hexDigits[b & 0xf];
            }
            hex = new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(6095);
            return null;
        }
        AppMethodBeat.o(6095);
        return hex;
    }

    // 空值返回空字符串，非空值交给Rc4Cipher处理
    public static String hashOrEmpty(String content) {
        AppMethodBeat.i(6096);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 25364, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(6096);
            return result;
        }
        // Content that StringUtil2 treats as empty returns an empty string without reaching
        // Rc4Cipher.
        if (StringUtil2.isEmptyString(content)) {
            AppMethodBeat.o(6096);
            return "";
        }
        String rc4Result = Rc4Cipher.crypt(content, "");
        AppMethodBeat.o(6096);
        return rc4Result;
    }

    public static String hashString(String content) {
        AppMethodBeat.i(6097);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 25365, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(6097);
            return result;
        }
        // Unlike hashOrEmpty, there is no emptiness guard here; the input goes straight to
        // Rc4Cipher.
        String result2 = Rc4Cipher.crypt(content, "");
        AppMethodBeat.o(6097);
        return result2;
    }

    public static PublicKey parsePublicKey(String derB64) {
        AppMethodBeat.i(6100);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{derB64}, null, changeQuickRedirect, true, 25368, new Class[]{String.class});
        if (proxyResult.isSupported) {
            PublicKey result = (PublicKey) proxyResult.result;
            AppMethodBeat.o(6100);
            return result;
        }
        try {
            // Expects Base64 of an X.509 SubjectPublicKeyInfo structure; only the two key
            // exceptions below are caught, and anything else, including decode errors, reaches the
            // caller.
            byte[] der = Base64Codec.decode(derB64);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(der);
            PublicKey publicKeyGenerate = KeyFactory.getInstance("RSA").generatePublic(keySpec);
            AppMethodBeat.o(6100);
            return publicKeyGenerate;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
            AppMethodBeat.o(6100);
            return null;
        }
    }

    public static String rsaEncrypt(String plainText, PublicKey publicKey) throws Exception {
        AppMethodBeat.i(6101);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{plainText, publicKey}, null, changeQuickRedirect, true, 25369, new Class[]{String.class, PublicKey.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(6101);
            return result;
        }
        // PKCS#1 v1.5 padding limits plaintext to the key size in bytes minus 11, for example 245
        // bytes for a 2048-bit key; longer input makes doFinal throw to the caller.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        String ret = Base64Codec.encode(out);
        AppMethodBeat.o(6101);
        return ret;
    }

    public static String desEncrypt(String number, String secret) {
        AppMethodBeat.i(6102);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{number, secret}, null, changeQuickRedirect, true, 25370, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(6102);
            return result;
        }
        try {
            // The URL-encoded form is what gets encrypted, so a space in the input becomes '+'
            // before encryption.
            String value = URLEncoder.encode(number, "utf-8");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key uses the first 8 bytes of the secret, and the same bytes serve as the CBC
            // IV, which DES requires to be exactly 8 bytes; in practice the secret must be 8 UTF-8
            // bytes, or init throws and the method returns an empty string.
            DESKeySpec dks = new DESKeySpec(secret.getBytes(StandardCharsets.UTF_8));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(dks);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(secret.getBytes(StandardCharsets.UTF_8)));
            // PKCS5 padding rounds up to a multiple of 8 bytes, so a 5-byte value gives 16
            // uppercase hex characters and an 8-byte value gives 32.
            String encryptedString = HashUtils.toHex(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8))).toUpperCase();
            AppMethodBeat.o(6102);
            return encryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(6102);
            return "";
        }
    }
}
