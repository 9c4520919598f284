/*
 * Provides DES string encryption with hex output, hex decoding, and MD5 hashing of keys into
 * file-name-safe strings. encrypt(String, String) turns text into bytes, runs the private
 * byte-level DES encrypt and renders the result with byte2hex; decrypt(String, String) reverses
 * that through hex2byte and the private byte-level decrypt. Each method first offers its call to
 * PatchProxy and returns the proxy's result instead when it is supported.
 */
package com.ctrip.ibu.storage.util;

import com.ctrip.ibu.storage.support.StorageRuntimeException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密规则：现在只有DES加密，尽管很弱。
 */

public class EncryptUtil {
    //真正使用的key的值为:_sKey+key
    private final static String _sKey = "YOUR_DES_KEY_PREFIX";
    private final static String DES = "DES";
    private final static String MD5 = "MD5";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two uppercase hex digits per byte; example: bytes {10, -1} give "0a" then "ff", returned as
     * "0AFF".
     */
    public static String byte2hex(byte[] b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, 17694, new Class[]{byte[].class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String hs = "";
        String stmp = "";

        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString yields
            // "ff" rather than "ffffffff".
            stmp = (Integer.toHexString(b[i] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
        }

        return hs.toUpperCase();
    }

    /**
     * Converts a byte array to a HEX string
     */
    private static String bytesToHexString(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17696, new Class[]{byte[].class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same two-digit padding as byte2hex but kept lowercase: bytes {10, -1} give "0aff".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String decrypt(String srcString, String key) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{srcString, key}, null, changeQuickRedirect, true, 17689, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // The effective key is the fixed prefix followed by key, encoded in the platform default
        // charset.
        byte[] byteKey = (_sKey + key).getBytes();

        // srcString must be hex text as produced by encrypt; hex2byte turns it back into raw
        // cipher bytes.
        byte[] tmpByteKey = hex2byte(srcString.getBytes());
        byte[] srcByte = decrypt(tmpByteKey, byteKey);

        // Decoded with the platform default charset, matching the getBytes call in encrypt.
        return new String(srcByte);
    }

    public static String encrypt(String dest, String key) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dest, key}, null, changeQuickRedirect, true, 17690, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built exactly as in decrypt, so a value only decrypts with the same key string.
        byte[] byteKey = (_sKey + key).getBytes();

        byte[] tmpByteKey = encrypt(dest.getBytes(), byteKey);

        // Raw cipher bytes are not valid text, so they are returned as uppercase hex, which
        // hex2byte parses back.
        return byte2hex(tmpByteKey);
    }

    /**
     * Maps any key to 32 lowercase hex characters, the 16-byte MD5 digest rendered by
     * bytesToHexString.
     */
    public static String hashKeyForDisk(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 17695, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance(MD5);
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Fallback when MD5 is unavailable: the decimal String.hashCode, which may start with
            // a minus sign.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public static byte[] hex2byte(byte[] b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, 17693, new Class[]{byte[].class});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // Each output byte takes two characters, so odd-length input is rejected with
        // StorageRuntimeException.
        if ((b.length % 2) != 0)
            throw new StorageRuntimeException("");

        byte[] b2 = new byte[b.length / 2];

        // Example: "0AFF" is read as pairs "0A" and "FF", parsed as 10 and 255, and stored as
        // bytes 10 and -1.
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }

        return b2;
    }

    /**
     * 解密
     */
    private static byte[] decrypt(byte[] src, byte[] key) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, key}, null, changeQuickRedirect, true, 17692, new Class[]{byte[].class, byte[].class});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        SecureRandom sr = new SecureRandom();

        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException when fewer
        // than 8 are given.
        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        // doFinal may throw on bytes that did not come from encrypt with the same key; the
        // exception is declared, not caught here.
        return cipher.doFinal(src);
    }

    /**
     * DES加密
     */
    private static byte[] encrypt(byte[] src, byte[] key) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, key}, null, changeQuickRedirect, true, 17691, new Class[]{byte[].class, byte[].class});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        SecureRandom sr = new SecureRandom();

        // Same key derivation as decrypt; the two must stay in step or stored values become
        // unreadable.
        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(src);
    }

}
