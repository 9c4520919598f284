/*
 * Loads RSA public keys and checks SHA256withRSA signatures with them. getGeneralPubKey reads the
 * app's own key from an asset, isPublicKeyValid tests whether a key string parses, and
 * RSAVerifyBySHA256 checks a signature. The last two share toPublicKey, which accepts Base64 with
 * or without PEM header lines and whitespace.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import ctrip.foundation.FoundationContextHolder;

/**
 * RSA signature checks. Keys are Base64 X.509 public keys; the app's general key (for checking
 * downloaded packages) is read from the asset "security/general_pub_key", and without it every
 * check fails.
 */
public class RSAUtil {

    private static final String GENERAL_KEY_ASSET = "security/general_pub_key";

    public static String getGeneralPubKey() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return null;
        }
        // A failure to open or read the asset yields null rather than an exception, as a missing
        // context does, and trimming drops trailing newlines from the key text.
        try (InputStream in = context.getAssets().open(GENERAL_KEY_ASSET)) {
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }

    private static PublicKey toPublicKey(String key) throws Exception {
        // Strips the PEM armour and all whitespace, so PEM text and bare Base64 decode to the same
        // X.509 bytes.
        String body = key.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
    }

    public static boolean isPublicKeyValid(String key) {
        if (StringUtil.emptyOrNull(key)) {
            return false;
        }
        try {
            return toPublicKey(key) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether signature (Base64) is the SHA256withRSA signature of data under publicKey.
     */
    public static boolean RSAVerifyBySHA256(byte[] data, String publicKey, String signature) throws Exception {
        if (data == null || StringUtil.emptyOrNull(publicKey) || StringUtil.emptyOrNull(signature)) {
            return false;
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        // Unlike isPublicKeyValid, a key or signature that fails to parse makes this throw instead
        // of returning false; only null or empty inputs are answered with false.
        verifier.initVerify(toPublicKey(publicKey));
        verifier.update(data);
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
}
