package checksum;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The keys decrypt a stored entry that Info-ZIP's `zip -0 -P pw` encrypted with traditional ZIP encryption. */
public class ZipCryptoKeysTest {
    /** The entry's 12-byte encryption header, then the 15 bytes of "hello zipcrypto". */
    private static final String ENCRYPTED = "e22508b73d4db6348960dbe805305a593462021b9bc656dc09bf94";

    @Test
    public void decryptsEntryWrittenByZip() {
        ZipCryptoKeys keys = new ZipCryptoKeys();
        keys.initKeys("pw".toCharArray());
        byte[] out = new byte[ENCRYPTED.length() / 2];
        for (int i = 0; i < out.length; i++) {
            byte plain = (byte) (Integer.parseInt(ENCRYPTED.substring(2 * i, 2 * i + 2), 16) ^ keys.getDecryptByte());
            keys.updateKeys(plain);
            out[i] = plain;
        }
        assertEquals("hello zipcrypto", new String(out, 12, out.length - 12, StandardCharsets.US_ASCII));
    }
}
