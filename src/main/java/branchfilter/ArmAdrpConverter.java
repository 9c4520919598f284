/*
 * Rewrites the address field of matching 4-byte words in a buffer. Encoding adds the word's stream
 * position and decoding subtracts it, so the two directions undo each other. The position field
 * carries the running stream offset across calls, so buffers must be passed to one instance in
 * stream order.
 */
package branchfilter;

public final class ArmAdrpConverter implements ByteConverter {
    private final boolean encoding;
    private int position;

    public ArmAdrpConverter(boolean encoding, int position) {
        this.encoding = encoding;
        this.position = position;
    }

    @Override
    public int convert(byte[] buf, int offset, int length) {
        int i = offset;
        int size = (length + offset) - 4;
        while (i <= size) {
            // Only words whose first byte and the top two bits of the second byte fit one of these
            // two patterns are rewritten; all other words are left as they are.
            if ((buf[i] == 64 && (buf[i + 1] & 192) == 0) || (buf[i] == 127 && (buf[i + 1] & 192) == 192)) {
                // The word is read big-endian, and the shift by two drops its top two bits.
                int src = (((((buf[i] & 255) << 24) | ((buf[i + 1] & 255) << 16)) | ((buf[i + 2] & 255) << 8)) | (buf[i + 3] & 255)) << 2;
                int dest = this.encoding ? (src + ((this.position + i) - offset)) : src - ((this.position + i) - offset);
                // sign-extend bit 24 of the result into bits 22..29
                src = ((((0 - ((dest >>> 24) & 1)) << 22) & 1073741823) | 1073741824) | ((dest >>> 2) & 4194303);
                buf[i] = (byte) (src >>> 24);
                buf[i + 1] = (byte) (src >>> 16);
                buf[i + 2] = (byte) (src >>> 8);
                buf[i + 3] = (byte) src;
            }
            i += 4;
        }
        // Trailing bytes that do not fill a whole word are not consumed. For example, length 10
        // stops i at offset+8 and returns 8.
        int i2 = i - offset;
        this.position += i2;
        return i2;
    }
}
