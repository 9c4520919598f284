/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, exchanging
 * ciphertext as Base64 text. The constructor derives the AES key from a passphrase and a hex salt
 * via PBKDF2WithHmacSHA1. It then initialises one encrypting and one decrypting Cipher with the
 * same hex IV; both stay bound to this instance and are reused by every encrypt and decrypt call.
 * Checked crypto failures, during construction or later, are rethrown as an IllegalStateException
 * built by fail. The static hex and Base64 helpers are public and need no instance.
 */
package ctrip.android.view.slideviewlib.util;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密演算法
 */
public class AESEncrypt {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    private static byte[] byte_iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final Cipher decryptCipher;
    private final Cipher encryptCipher;
    private SecretKeyFactory factory;
    private String iv;
    /**
     * Iteration count for PBKDF2. keySize is the derived key length in bits, as PBEKeySpec
     * expects, so 128 yields a 16-byte AES key.
     */
    private final int iterationCount;
    private SecretKey key;
    private final int keySize;
    private String passphrase;
    private String salt;
    private KeySpec spec;

    /**
     * salt and iv are hex strings. iv must decode to 16 bytes, the AES block size, or init raises
     * InvalidAlgorithmParameterException, which surfaces as IllegalStateException. keySize must
     * give a legal AES length of 128, 192 or 256 bits.
     */
    public AESEncrypt(int keySize, int iterationCount, String salt, String iv, String passphrase) {
        AppMethodBeat.i(93184);
        this.keySize = keySize;
        this.iterationCount = iterationCount;
        this.salt = salt;
        this.iv = iv;
        this.passphrase = passphrase;
        try {
            this.factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.spec = new PBEKeySpec(passphrase.toCharArray(), hexStringToBytes(salt), iterationCount, keySize);
            // getEncoded returns the raw derived bytes, which SecretKeySpec relabels as an AES
            // key; the PBKDF2 key object itself is not handed to the ciphers.
            this.key = new SecretKeySpec(this.factory.generateSecret(this.spec).getEncoded(), "AES");
            // Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE. Because doFinal returns a
            // Cipher to its initialised state, each later call starts again from this same IV.
            this.encryptCipher.init(1, this.key, new IvParameterSpec(hexStringToBytes(iv)));
            this.decryptCipher.init(2, this.key, new IvParameterSpec(hexStringToBytes(iv)));
            AppMethodBeat.o(93184);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException | InvalidAlgorithmParameterException | InvalidKeyException e) {
            IllegalStateException fail = fail(e);
            AppMethodBeat.o(93184);
            // Having fail return the exception, and throwing it here, lets the compiler see that
            // the catch never completes normally, which the final cipher fields require.
            throw fail;
        }
    }

    public static String base64(byte[] bytes) {
        AppMethodBeat.i(93187);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 28162, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(93187);
            return str;
        }
        // Flag 2 is Base64.NO_WRAP, so the text contains no line breaks.
        String encodeToString = Base64.encodeToString(bytes, 2);
        AppMethodBeat.o(93187);
        return encodeToString;
    }

    private static byte charToByte(char c) {
        AppMethodBeat.i(93190);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Character(c)}, null, changeQuickRedirect, true, 28165, new Class[]{Character.TYPE}, Byte.TYPE);
        if (result.isSupported) {
            byte byteValue = ((Byte) result.result).byteValue();
            AppMethodBeat.o(93190);
            return byteValue;
        }
        // Expects an upper-case character. Anything outside the sixteen digits makes indexOf
        // return -1, which is cast to byte -1.
        byte indexOf = (byte) "0123456789ABCDEF".indexOf(c);
        AppMethodBeat.o(93190);
        return indexOf;
    }

    private IllegalStateException fail(Exception exc) {
        AppMethodBeat.i(93191);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exc}, this, changeQuickRedirect, false, 28166, new Class[]{Exception.class}, IllegalStateException.class);
        if (result.isSupported) {
            IllegalStateException illegalStateException = (IllegalStateException) result.result;
            AppMethodBeat.o(93191);
            return illegalStateException;
        }
        IllegalStateException wrapped = new IllegalStateException(exc);
        AppMethodBeat.o(93191);
        return wrapped;
    }

    public static byte[] hexStringToBytes(String str) {
        AppMethodBeat.i(93189);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28164, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            byte[] dispatched = (byte[]) result.result;
            AppMethodBeat.o(93189);
            return dispatched;
        } else if (str == null || str.equals("")) {
            AppMethodBeat.o(93189);
            return null;
        } else {
            // Upper-casing first lets lower-case hex pass charToByte. The length is halved with
            // integer division, so a trailing odd character is dropped.
            String upperCase = str.toUpperCase();
            int length = upperCase.length() / 2;
            char[] charArray = upperCase.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // The high nibble comes from the first character and the low nibble from the
                // second: "1a" becomes "1A", and 1 << 4 | 10 = 26.
                bytes[i] = (byte) ((charToByte(charArray[pos + 1]) | (charToByte(charArray[pos]) << 4)) & 255);
            }
            AppMethodBeat.o(93189);
            return bytes;
        }
    }

    public String decrypt(String str) {
        String plain;
        AppMethodBeat.i(93186);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 28161, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(93186);
            return dispatched;
        }
        try {
            // Input is decoded with the NO_WRAP Base64 helper. Malformed Base64 raises
            // IllegalArgumentException from Base64.decode; that type is not caught, so it is not
            // wrapped.
            plain = new String(this.decryptCipher.doFinal(base64(str)), "UTF-8");
            str = plain;
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException e) {
            IllegalStateException fail = fail(e);
            AppMethodBeat.o(93186);
            throw fail;
        }
        AppMethodBeat.o(93186);
        return str;
    }

    public String encrypt(String str) {
        String encrypted;
        AppMethodBeat.i(93185);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 28160, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(93185);
            return dispatched;
        }
        try {
            // str must not be null, because getBytes on null throws NullPointerException, which is
            // outside the caught types and is not wrapped.
            byte[] bytes = str.getBytes("UTF-8");
            byte[] doFinal = this.encryptCipher.doFinal(bytes);
            encrypted = base64(doFinal);
            str = encrypted;
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException e) {
            IllegalStateException fail = fail(e);
            AppMethodBeat.o(93185);
            throw fail;
        }
        AppMethodBeat.o(93185);
        return str;
    }

    public static byte[] base64(String str) {
        AppMethodBeat.i(93188);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28163, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            byte[] dispatched = (byte[]) result.result;
            AppMethodBeat.o(93188);
            return dispatched;
        }
        // Uses the same NO_WRAP flag as the encoding helper, so text produced by encrypt decodes
        // back here symmetrically.
        byte[] decode = Base64.decode(str, 2);
        AppMethodBeat.o(93188);
        return decode;
    }
}
