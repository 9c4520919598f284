/*
 * Fills pseudo-random buffers with instruction-shaped words and converts them in two calls, once
 * with each project converter and once with the matching XZ filter. Counts and bytes must be
 * identical, and decoding must restore the original.
 */
package branchfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;
import org.tukaani.xz.simple.ARM;
import org.tukaani.xz.simple.ARMThumb;
import org.tukaani.xz.simple.SPARC;
import org.tukaani.xz.simple.SimpleFilter;

/** Each converter encodes as the served XZ filter of its instruction set does, and decodes back. */
public class BranchConvertersTest {
    private static final int START = 4096;

    @Test
    public void armBlMatchesXzArmFilter() {
        byte[] buf = data(1);
        // At i = 0, 12, ..., 1008, the fourth byte of the word is set to a fixed value.
        for (int i = 0; i + 4 <= buf.length; i += 12) buf[i + 3] = (byte) 0xEB;
        check(buf, new ArmBlConverter(true, START), new ArmBlConverter(false, START), new ARM(true, START));
    }

    @Test
    public void thumbBlMatchesXzArmThumbFilter() {
        byte[] buf = data(2);
        for (int i = 0; i + 4 <= buf.length; i += 10) {
            // Every 10 bytes, keeps the low three bits of bytes i+1 and i+3 and forces their upper
            // bits to fixed patterns.
            buf[i + 1] = (byte) (0xF0 | (buf[i + 1] & 7));
            buf[i + 3] = (byte) (0xF8 | (buf[i + 3] & 7));
        }
        check(buf, new ThumbBlConverter(true, START), new ThumbBlConverter(false, START), new ARMThumb(true, START));
    }

    @Test
    public void adrpMatchesXzSparcFilter() {
        byte[] buf = data(3);
        for (int i = 0; i + 4 <= buf.length; i += 8) {
            // i & 8 alternates with each step: i = 0, 16, ... get 0x40 with the next byte's top
            // two bits cleared, while i = 8, 24, ... get 0x7F with those bits set.
            boolean back = (i & 8) != 0;
            buf[i] = (byte) (back ? 0x7F : 0x40);
            buf[i + 1] = (byte) (back ? buf[i + 1] | 0xC0 : buf[i + 1] & 0x3F);
        }
        check(buf, new ArmAdrpConverter(true, START), new ArmAdrpConverter(false, START), new SPARC(true, START));
    }

    private static byte[] data(long seed) {
        // 1023 bytes is not a multiple of 4, so the buffer ends in a partial word; the fixed seed
        // keeps runs repeatable.
        byte[] buf = new byte[1023];
        new Random(seed).nextBytes(buf);
        return buf;
    }

    /** Converted in two calls, as a stream would be: the second call goes on where the first stopped. */
    private static void check(byte[] plain, ByteConverter encoder, ByteConverter decoder, SimpleFilter xz) {
        byte[] ours = plain.clone();
        byte[] theirs = plain.clone();
        int first = encoder.convert(ours, 0, 500);
        assertEquals(xz.code(theirs, 0, 500), first);
        assertEquals(xz.code(theirs, first, plain.length - first), encoder.convert(ours, first, plain.length - first));
        assertArrayEquals(theirs, ours);

        int done = decoder.convert(ours, 0, 500);
        decoder.convert(ours, done, plain.length - done);
        assertArrayEquals(plain, ours);
    }
}
