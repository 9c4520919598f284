package crypto.pbkdf2;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.Test;

/** Keys derived as the JDK's PBKDF2 derives them, for a length that ends inside a block and for the default length. */
public class Pbkdf2GeneratorTest {
    @Test
    public void derivesAsJdkPbkdf2() throws Exception {
        byte[] salt = "NaCl-salt".getBytes(StandardCharsets.UTF_8);
        char[] password = "pässword".toCharArray();
        Pbkdf2Generator generator = new Pbkdf2Generator(new Pbkdf2Params("HmacSHA1", null, salt, 1000));

        assertArrayEquals(jdk("PBKDF2WithHmacSHA1", password, salt, 1000, 25), generator.derive(password, 25));
        assertArrayEquals(jdk("PBKDF2WithHmacSHA1", password, salt, 1000, 20), generator.derive(password, 0));
    }

    private static byte[] jdk(String algorithm, char[] password, byte[] salt, int iterations, int bytes) throws Exception {
        return SecretKeyFactory.getInstance(algorithm).generateSecret(new PBEKeySpec(password, salt, iterations, bytes * 8)).getEncoded();
    }
}
