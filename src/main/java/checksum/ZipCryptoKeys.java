/*
 * Keeps the three key registers of the traditional PKZIP stream cipher: initKeys resets them and
 * seeds them from a password, updateKeys advances them by one byte, and getDecryptByte reads the
 * next keystream byte from keys[2].
 */
package checksum;

/**
 * @name ZipCryptoKeys
 * <p>
 * Holds the cryptographic keys used to encrypt/decrypt files
 */
public class ZipCryptoKeys {
    /**
     * Reflected CRC-32 lookup table for the polynomial 0xedb88320, filled once by the static
     * block.
     */
    private static final int[] crcTable = new int[256];
    private final int[] keys = new int[3]; // keys0, 1, 2

    static {
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                if ((r & 1) == 1) {
                    r = (r >>> 1) ^ 0xedb88320;
                } else {
                    r >>>= 1;
                }
            }
            crcTable[i] = r;
        }
    }

    private int crcUpdate(int oldCrc, byte b) {
        int index = (oldCrc ^ b) & 0xff;
        return crcTable[index] ^ (oldCrc >>> 8);
    }

    public byte getDecryptByte() {
        int temp = keys[2] | 2;
        // Only bits 8 to 15 of the product reach the byte, so only the low 16 bits of temp affect
        // the result.
        return (byte) (((temp * (temp ^ 1)) >>> 8));
    }

    public void initKeys(char[] password) {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;

        for (int i = 0; i < password.length; i++) {
            // Each char keeps only its low byte, so characters above 0xFF lose their high bits.
            updateKeys((byte) (password[i] & 0xff));
        }
    }

    public void updateKeys(byte currentByte) {
        keys[0] = crcUpdate(keys[0], currentByte);
        keys[1] += (keys[0] & 0xff);
        keys[1] = keys[1] * 134775813 + 0x01;
        keys[2] = crcUpdate(keys[2], (byte) (keys[1] >> 24));
    }
}
