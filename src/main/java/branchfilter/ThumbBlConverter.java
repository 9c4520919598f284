/*
 * Rewrites 22-bit offsets split across a pair of little-endian halfwords, each tagged by fixed
 * high bits in its second byte. Encoding adds the stream position plus 4, and decoding subtracts
 * it. The scan moves in 2-byte steps and jumps 4 bytes past a rewritten pair, so no halfword of a
 * rewritten pair is matched again.
 */
package branchfilter;

public final class ThumbBlConverter implements ByteConverter {
    private final boolean encoding;
    private int position;

    public ThumbBlConverter(boolean encoding, int position) {
        this.encoding = encoding;
        this.position = position + 4;
    }

    @Override
    public int convert(byte[] buf, int offset, int length) {
        int i = offset;
        int size = (length + offset) - 4;
        while (i <= size) {
            if ((buf[i + 1] & 248) == 240 && (buf[i + 3] & 248) == 248) {
                // Eleven bits come from each halfword, and the final shift by one turns the
                // halfword count into bytes.
                int src = (((((buf[i + 1] & 7) << 19) | ((buf[i] & 255) << 11)) | ((buf[i + 3] & 7) << 8)) | (buf[i + 2] & 255)) << 1;
                int dest = this.encoding ? (src + ((this.position + i) - offset)) : src - ((this.position + i) - offset);
                src = dest >>> 1;
                // The tag bits are written back, so the rewritten pair still matches when decoded.
                buf[i + 1] = (byte) (((dest >>> 20) & 7) | 240);
                buf[i] = (byte) (dest >>> 12);
                buf[i + 3] = (byte) (((dest >>> 9) & 7) | 248);
                buf[i + 2] = (byte) src;
                i += 2;
            }
            i += 2;
        }
        // A match at the last valid index pushes i 4 bytes on, so the count can equal the full
        // length. Otherwise up to 3 bytes stay for the next call: length 10 with no match returns
        // 8.
        int i2 = i - offset;
        this.position += i2;
        return i2;
    }
}
