/*
 * Keeps one shared Key2 whose updateDigest adds nothing, so using it as a signature leaves the
 * digest as the other keys make it.
 */
package cache.key;

import app.transform.Key2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class EmptySignature implements Key2 {
    private static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    private EmptySignature() {
    }

    @Override // app.transform.Key2
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
    }
}
