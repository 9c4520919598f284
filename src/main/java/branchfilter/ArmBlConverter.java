/*
 * Applies the same position-relative rewrite to little-endian words whose high byte is 235. The
 * low three bytes are treated as a 24-bit count of 4-byte units, and the high byte is never
 * changed.
 */
package branchfilter;

public final class ArmBlConverter implements ByteConverter {
    private final boolean encoding;
    private int position;

    public ArmBlConverter(boolean encoding, int position) {
        this.encoding = encoding;
        // Addresses are computed 8 bytes past each word's own position. A field of 1 at stream
        // offset 0 encodes as (4 + 8) / 4 = 3 and decodes back to 1.
        this.position = position + 8;
    }

    @Override
    public int convert(byte[] buf, int offset, int length) {
        int i = offset;
        int size = (length + offset) - 4;
        while (i <= size) {
            if ((buf[i + 3] & 255) == 235) {
                int src = ((((buf[i + 2] & 255) << 16) | ((buf[i + 1] & 255) << 8)) | (buf[i] & 255)) << 2;
                int dest = this.encoding ? (src + ((this.position + i) - offset)) : src - ((this.position + i) - offset);
                src = dest >>> 2;
                buf[i + 2] = (byte) (dest >>> 18);
                buf[i + 1] = (byte) (dest >>> 10);
                buf[i] = (byte) src;
            }
            i += 4;
        }
        int i2 = i - offset;
        this.position += i2;
        return i2;
    }
}
