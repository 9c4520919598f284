/*
 * Deterministic byte generator built on AES-256 used as a raw block function (ECB, no padding).
 * init creates new 32-byte key and 16-byte IV arrays and a cipher keyed from the key array;
 * stirRand XORs caller bytes into the IV and then rewrites the key array with generated bytes.
 * Each output step encrypts a cleared working block, folds it into the IV by encryption, emits IV
 * bytes and advances the IV once more. nextRand() packs four generated bytes into an int, and the
 * hexDump helpers format byte or int arrays as hex text.
 */
package com.eltatro.train.business.uk.seed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PseudoRNGImplementation implements IPseudoRNG {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as an empty IV, so encryptBlock's XOR loop does nothing and the block is encrypted as
     * it stands.
     */
    private static final byte[] NO_BYTES = new byte[0];
    /**
     * 16-byte working block shared by every nextRand step and cleared at the start of each step.
     */
    private final byte[] RNG_VECTOR;
    private Cipher aes;
    /**
     * Both arrays are replaced by init; stirRand changes aesIV in place and overwrites aesKey, and
     * nextRand advances aesIV.
     */
    public byte[] aesKey;
    public byte[] aesIV;
    public static final boolean TRACE = false;
    /**
     * Lengths in bytes: a 32-byte AES-256 key and a 16-byte block.
     */
    public static final int AES_KEYLENGTH = 256/8;
    public static final int AES_BLOCKSIZE = 128/8;

    public PseudoRNGImplementation() {
        AppMethodBeat.i(80050);
        RNG_VECTOR = new byte[16];
        AppMethodBeat.o(80050);
    }

    public static String hexDump(final byte[] data) {
        AppMethodBeat.i(80056);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18384, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(80056);
            return result;
        }
        // Formats the whole array in groups of 16 bytes.
        String dump = hexDump(data, 0, data.length, 16);
        AppMethodBeat.o(80056);
        return dump;
    }

    public static final void zeroArray(final byte[] array) {
        for (int i=array.length; --i>=0;) {
            array[i] = 0;
        }
    }

    //  block = E[key](block xor iv), encrypting the first 16 bytes in place
    final void encryptBlock(final byte[] block, final byte[] iv) {
        AppMethodBeat.i(80055);
        if (PatchProxy.proxy(new Object[]{block, iv}, this, changeQuickRedirect, false, 18383, new Class[]{byte[].class, byte[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80055);
            return;
        }
        // Only the first iv.length bytes are XORed, so an empty iv leaves the block untouched;
        // block must hold at least 16 bytes for the encryption.
        for (int i=0; i<iv.length; i++)
            block[i] = (byte)(block[i]^iv[i]);
        try {
            // Encrypts in place, with input and output at the same offset; on failure the stack
            // trace is printed and block keeps its XORed, unencrypted bytes.
            aes.doFinal(block, 0, 16, block, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(80055);
    }

    @Override
    public final void init() {
        AppMethodBeat.i(80051);
        // When a Robust patch handles the call the body is skipped; AppMethodBeat.i and
        // AppMethodBeat.o bracket every return or throw so the trace stays paired.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18379, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(80051);
            return;
        }
        // Each call discards the previous key, IV and cipher, so init resets the generator before
        // any stirring.
        aesKey = new byte[AES_KEYLENGTH];
        aesIV = new byte[AES_BLOCKSIZE];
        SecretKeySpec kSpec = new SecretKeySpec(aesKey, "AES");
        try {
            aes = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, kSpec);
        } catch(InvalidKeyException iex) {
            IllegalStateException failure = new IllegalStateException("Could not initialise RNG - " +
                    "have you patched Java with the JCE Unlimited Strength Jurisdiction "+
                    "Policy Files to allow full strength crypto?", iex);
            AppMethodBeat.o(80051);
            throw failure;
        }catch(Exception ex) {
            IllegalStateException failure = new IllegalStateException("Could not initialise RNG", ex);
            AppMethodBeat.o(80051);
            throw failure;
        }
        AppMethodBeat.o(80051);
    }

    @Override
    public final void stirRand(final byte[] mixVector) {
        AppMethodBeat.i(80052);
        if (PatchProxy.proxy(new Object[]{mixVector}, this, changeQuickRedirect, false, 18380, new Class[]{byte[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80052);
            return;
        }
        // mixVector may be at most 16 bytes, the IV length, and init must have run first; a
        // shorter vector changes only the leading IV bytes.
        for (int i=0; i<mixVector.length; i++)
            aesIV[i] = (byte)(aesIV[i]^mixVector[i]);
        // Fills all 32 key bytes from two output steps, so each stir also advances the IV.
        nextRand(aesKey, 0, aesKey.length);               //	Regenerate key
        AppMethodBeat.o(80052);
    }

    public final void nextRand(final byte[] rand, final int offs, final int len) {
        AppMethodBeat.i(80053);
        if (PatchProxy.proxy(new Object[]{rand, new Integer(offs), new Integer(len)}, this, changeQuickRedirect, false, 18381, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80053);
            return;
        }
        // Each step yields up to 16 bytes; for example, len 20 runs two steps, copying 16 bytes
        // and then 4.
        for (int i=offs, n=offs+len; i<n; i+=RNG_VECTOR.length) {
            zeroArray(RNG_VECTOR);              //  block=0
            encryptBlock(RNG_VECTOR, NO_BYTES); //  block=E[key](block)
            encryptBlock(aesIV, RNG_VECTOR);    //  IV=E[key](IV xor block)
            // Only min(16, remaining) bytes are copied, yet a partial last step still advances the
            // IV in full.
            System.arraycopy(aesIV, 0, rand, i, Math.min(RNG_VECTOR.length, n-i));
            // Encrypting again after the copy leaves the IV different from the bytes just emitted.
            encryptBlock(aesIV, RNG_VECTOR);    //  IV=E[key](IV xor block)
        }
        AppMethodBeat.o(80053);
    }

    @Override
    public final int nextRand() {
        int retVal;

        AppMethodBeat.i(80054);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18382, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(80054);
            return result;
        }
        byte[] rand = new byte[4];
        nextRand(rand, 0, 4);
        // Little-endian assembly: bytes 01 02 03 04 give 0x04030201; the sum equals a bitwise OR
        // because the bytes do not overlap, and a set top bit makes the result negative.
        retVal = (int)(rand[0]&0xff);
        retVal += (int)((rand[1]&0xff)<<8);
        retVal += (int)((rand[2]&0xff)<<16);
        retVal += (int)((rand[3]&0xff)<<24);
        AppMethodBeat.o(80054);
        return retVal;
    }

    public static String hexDump(final byte[] bytes, int offs, int len,
                                 int bytesPerLine) {
        AppMethodBeat.i(80057);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes, new Integer(offs), new Integer(len), new Integer(bytesPerLine)}, null, changeQuickRedirect, true, 18385, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(80057);
            return result;
        }
        StringBuffer hexStr = new StringBuffer(len*4);
        // Output is '[', two lowercase hex digits per byte with a space before each new group of
        // bytesPerLine bytes, then ']'; b starts at bytesPerLine + 1 so no space comes before the
        // first group. With bytesPerLine 2, {1, 2, 3} gives [0102 03].
        int n = len+offs, b = bytesPerLine+1;
        hexStr.append('[');
        for (int i=offs-1; ++i<n; ) {
            if (--b==0) {
                hexStr.append(' ');
                b = bytesPerLine;
            }
            // Adding 0x100 and dropping the first digit forces two digits: 0x0a becomes 10a, then
            // 0a.
            hexStr.append(Integer.toHexString((bytes[i]&0xff)+0x100).substring(1));
        }
        hexStr.append(']');
        String dump = hexStr.toString();
        AppMethodBeat.o(80057);
        return dump;
    }

    public static String hexDump(final int[] lws) {
        AppMethodBeat.i(80058);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lws}, null, changeQuickRedirect, true, 18386, new Class[]{int[].class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(80058);
            return result;
        }
        String dump = hexDump(lws, 0, lws.length, 16);
        AppMethodBeat.o(80058);
        return dump;
    }

    public static String hexDump(final int[] lws, int offs, int len,
                                 final int bytesPerLine) {
        AppMethodBeat.i(80059);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lws, new Integer(offs), new Integer(len), new Integer(bytesPerLine)}, null, changeQuickRedirect, true, 18387, new Class[]{int[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(80059);
            return result;
        }
        // Each group holds bytesPerLine / 4 ints, for example 4 ints for the default of 16.
        int lineLongs = bytesPerLine/4;
        StringBuffer hexStr = new StringBuffer(len*4);
        int n = len+offs, b = lineLongs+1, lw;
        hexStr.append('[');
        for (int i=offs-1; ++i<n; ) {
            if (--b==0) {
                hexStr.append(' ');
                b = lineLongs;
            }
            lw = lws[i];
            // Each int prints low byte first, so 0x11223344 appears as 44332211.
            for (int j=4; --j>=0; lw>>=8)
                hexStr.append(Integer.toHexString((lw&0xff)+0x100).substring(1));
        }
        hexStr.append(']');
        String dump = hexStr.toString();
        AppMethodBeat.o(80059);
        return dump;
    }
}
