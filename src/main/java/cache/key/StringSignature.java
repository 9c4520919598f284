/*
 * Wraps a non-null string as a Key2 that feeds its UTF-8 bytes into a digest and compares by that
 * string's value.
 */
package cache.key;

import app.transform.Key2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class StringSignature implements Key2 {
    private final String signature;

    public StringSignature(String signature) {
        // Null is rejected here so that updateDigest, equals and hashCode can use the field
        // without checks.
        if (signature == null) {
            throw new NullPointerException("Signature cannot be null!");
        }
        this.signature = signature;
    }

    @Override // app.transform.Key2
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        messageDigest.update(this.signature.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact same class can be equal, so a subclass instance is never equal to a plain
        // StringSignature.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringSignature that = (StringSignature) o;
        return this.signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    public String toString() {
        return "StringSignature{signature='" + this.signature + "'}";
    }
}
