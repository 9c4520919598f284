/*
 * Encrypts bytes with an RSA public key given as Base64 text. rsaEncrypt decodes the key through
 * base64Decode, rebuilds it from its X.509 encoding and runs a single PKCS#1 v1.5 padded RSA pass,
 * so data must fit one block: key size in bytes minus 11, e.g. 245 bytes for a 2048-bit key.
 */
package ctrip.android.pay.base.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class CryptoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("NewApi")
    public static byte[] base64Decode(String str) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 45503, new Class[]{String.class});
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Flag 0 is Base64.DEFAULT, so standard-alphabet input is expected; malformed input throws
        // IllegalArgumentException.
        return Base64.decode(str, 0);
    }

    public static byte[] rsaEncrypt(byte[] data, String publicKeyBase64) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, publicKeyBase64}, null, changeQuickRedirect, true, 45505, new Class[]{byte[].class, String.class});
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        byte[] keyBytes = base64Decode(publicKeyBase64);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        // Throws InvalidKeySpecException when the decoded bytes are not an X.509
        // SubjectPublicKeyInfo structure.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; doFinal throws when data is longer than one block.
        instance.init(1, publicKey);
        return instance.doFinal(data);
    }
}
