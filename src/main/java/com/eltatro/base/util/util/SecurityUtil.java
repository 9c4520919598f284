/*
 * String and key helpers that build a lowercase hex digest, pass text through Rc4Cipher, decode
 * Base64, and parse, cache and use an RSA public key, plus a DES-CBC encryption that outputs
 * uppercase hex. getKey fills the static key field once and returns it on later calls, and
 * rsaEncrypt takes such a key to produce Base64 ciphertext. Each method first lets Robust's
 * PatchProxy return a patched result, and Matrix's AppMethodBeat brackets each method for tracing.
 */
package com.eltatro.base.util.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.network.http.MD5Util;
import app.base64.Base64Codec;
import app.util2.Rc4Cipher;
import com.tencent.matrix.trace.core.AppMethodBeat;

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

public class SecurityUtil {
    /**
     * Robust hook consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String rcKey = "";
    /**
     * Process-wide cache filled by getKey; it stays null if getPublicKey fails, so a later call
     * tries parsing again.
     */
    private static PublicKey key;

    public static final String md5(String inString) {
        AppMethodBeat.i(70763);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inString}, null, changeQuickRedirect, true, 9633, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70763);
            return str;
        }
        String result = null;
        // Lowercase hex digits indexed by nibble value 0–15.
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            byte[] ex = inString.getBytes();
            MessageDigest md = MessageDigest.getInstance("");
            md.update(ex);
            byte[] tmp = md.digest();
            char[] str = new char[tmp.length * 2];
            int k = 0;

            // Each digest byte becomes two characters, high nibble then low nibble. The & 15
            // discards the sign extension from the int promotion, so byte -85 (0xAB) gives hex[10]
            // 'a' then hex[11] 'b'.
            for (int i = 0; i < tmp.length; ++i) {
                byte byte0 = tmp[i];
                str[k++] = hex[byte0 >>> 4 & 15];
                str[k++] = hex[byte0 & 15];
            }

            result = new String(str);
        } catch (Exception e) {
            // Any failure is only printed, and the method returns null.
            e.printStackTrace();
        }

        AppMethodBeat.o(70763);
        return result;
    }

    public static String getRC4Encrypt(String txt) {
        AppMethodBeat.i(70764);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{txt}, null, changeQuickRedirect, true, 9634, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70764);
            return str;
        } else if (StringUtil.emptyOrNull(txt)) {
            AppMethodBeat.o(70764);
            return "";
        } else {
            String returnStr = Rc4Cipher.crypt(txt, "");
            AppMethodBeat.o(70764);
            return returnStr;
        }
    }

    public static String getRC4Decrypt(String txt) {
        AppMethodBeat.i(70765);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{txt}, null, changeQuickRedirect, true, 9635, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70765);
            return str;
        }
        // Uses the same Rc4Cipher.crypt call and key argument as getRC4Encrypt, but with no empty
        // or null check, so txt goes straight to the cipher.
        String returnStr = Rc4Cipher.crypt(txt, "");
        AppMethodBeat.o(70765);
        return returnStr;
    }

    public static byte[] decryptBase64(String key) {
        AppMethodBeat.i(70766);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 9636, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            byte[] bArr = (byte[]) proxyResult.result;
            AppMethodBeat.o(70766);
            return bArr;
        }
        byte[] result = null;
        // Null or empty input skips decoding and returns null.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key)) {
            // Flag 0 is Base64.DEFAULT, which decodes the standard alphabet and accepts line
            // breaks.
            result = android.util.Base64.decode(key.getBytes(), 0);
        }

        AppMethodBeat.o(70766);
        return result;
    }

    public static PublicKey getKey(String cert) {
        AppMethodBeat.i(70767);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cert}, null, changeQuickRedirect, true, 9637, new Class[]{String.class}, PublicKey.class);
        if (proxyResult.isSupported) {
            PublicKey publicKey = (PublicKey) proxyResult.result;
            AppMethodBeat.o(70767);
            return publicKey;
        } else if (key != null) {
            AppMethodBeat.o(70767);
            return key;
        } else {
            key = getPublicKey(cert);
            PublicKey publicKey2 = key;
            AppMethodBeat.o(70767);
            return publicKey2;
        }
    }

    public static PublicKey getPublicKey(String cert) {
        AppMethodBeat.i(70768);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cert}, null, changeQuickRedirect, true, 9638, new Class[]{String.class}, PublicKey.class);
        if (proxyResult.isSupported) {
            PublicKey publicKey = (PublicKey) proxyResult.result;
            AppMethodBeat.o(70768);
            return publicKey;
        }
        PublicKey result = null;

        try {
            // The certificate text is Base64-decoded into X.509 SubjectPublicKeyInfo bytes and
            // parsed as an RSA key.
            X509EncodedKeySpec e = new X509EncodedKeySpec(Base64Codec.decode(cert));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            result = keyFactory.generatePublic(e);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
            ex.printStackTrace();
        }

        AppMethodBeat.o(70768);
        return result;
    }

    public static String rsaEncrypt(String content, PublicKey key) throws Exception {
        AppMethodBeat.i(70769);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, key}, null, changeQuickRedirect, true, 9639, new Class[]{String.class, PublicKey.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70769);
            return str;
        }
        // With PKCS#1 v1.5 padding, one doFinal call takes at most the key's byte length minus 11,
        // for example 245 UTF-8 bytes for a 2048-bit key; longer content throws to the caller.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key);
        String encrypt = Base64Codec.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        AppMethodBeat.o(70769);
        return encrypt;
    }

    public static String desEncrypt(String dataSource, String password) {
        AppMethodBeat.i(70770);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataSource, password}, null, changeQuickRedirect, true, 9640, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70770);
            return str;
        }
        try {
            // The data is URL-encoded as UTF-8 before encryption, so the plaintext is the
            // percent-encoded form, for example a space becomes "+".
            String URLCode = URLEncoder.encode(dataSource, "utf-8");
            Cipher e = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The password's UTF-8 bytes serve as both the DES key and the CBC IV. DESKeySpec
            // needs at least 8 bytes, and the IV must be exactly 8, so other lengths throw and end
            // in the catch.
            DESKeySpec desKey = new DESKeySpec(password.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            IvParameterSpec iv = new IvParameterSpec(password.getBytes(StandardCharsets.UTF_8));
            e.init(1, secretKey, iv);
            byte[] encryptData = e.doFinal(URLCode.getBytes(StandardCharsets.UTF_8));
            // The ciphertext is returned as uppercase hex, two characters per byte.
            String result = MD5Util.toHexString(encryptData).toUpperCase();
            AppMethodBeat.o(70770);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppMethodBeat.o(70770);
            return "";
        }
    }
}
