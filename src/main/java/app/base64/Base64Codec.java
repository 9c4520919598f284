/*
 * Converts between byte arrays and standard Base64 text that uses the A–Z, a–z, 0–9, +, / alphabet
 * with '=' padding. A static block fills two lookup tables once: encodeTable turns a 6-bit value
 * into its character, and decodeTable turns an ASCII code back into that value or -1. encode goes
 * through encodeToChars, which packs each 3 bytes into 4 characters. decode strips whitespace in
 * place, unpacks each 4 characters into 3 bytes, and checks the padding of the final group.
 * decode, encode and stripWhitespace first offer the call to PatchProxy and run their own body
 * only when it reports the call unsupported.
 */
package app.base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Base64编码
 */
public final class Base64Codec {
    /**
     * Hook object handed to every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by ASCII code, so only characters below 128 may be looked up; each entry is the
     * character's 6-bit value, or -1 when the character is not in the alphabet.
     */
    private static final byte[] decodeTable = new byte[128];
    /**
     * Inverse of decodeTable: the index is the 6-bit value 0–63 and the entry is the character
     * that encodes it.
     */
    private static final char[] encodeTable = new char[64];

    /**
     * Static initializer for the tables
     */
    static {
        // --------- the code table (and the characters used) ----------
        // fill with invalid values so the character validation will work
        for (int i = 0; i < 128; decodeTable[i++] = (byte) -1)
            ;

        // make the valid characters decodable
        for (int i = 'Z', code = 25; i >= 'A'; --i, --code) {
            // Counting down from 'Z' with code 25 gives 'A' the value 0, so the letters map to
            // 0–25; the next two loops give a–z 26–51 and 0–9 52–61.
            decodeTable[i] = (byte) code;
        }
        for (int i = 'z', code = 51; i >= 'a'; --i, --code) {
            decodeTable[i] = (byte) code;
        }
        for (int i = '9', code = 61; i >= '0'; --i, --code) {
            decodeTable[i] = (byte) code;
        }
        // '=' stays at -1, so isValidBase64Char rejects it and decode has to test for padding
        // separately with isPadding.
        decodeTable['+'] = (byte) 62;
        decodeTable['/'] = (byte) 63;

        // build the encoding table
        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (char) ('A' + i);

        // j continues from 26, so lowercase letters fill 26–51 and digits then fill 52–61, exactly
        // mirroring decodeTable.
        for (int i = 0, j = 26; i <= 25; i++, j++)
            encodeTable[j] = (char) ('a' + i);

        for (int i = 0, j = 52; i <= 9; i++, j++)
            encodeTable[j] = (char) ('0' + i);

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 解码一个base64字符串
     *
     * @param in - base64 编码字符串
     * @return 如果成功输出二进制，出错返回空
     */
    public static byte[] decode(String in) {
        // If PatchProxy reports the call as supported, its result is returned and the decoding
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, null,
                changeQuickRedirect, true, 50442, new Class[]{String.class});
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        } else {
            char[] encoded;
            byte[] decoded = null;

            // A null input gives null, not an empty array.
            if (in == null)
                return null;

            encoded = in.toCharArray();
            // Whitespace is removed in place, and only the first len characters are read from here
            // on, so the leftover tail of the array is ignored.
            int len = stripWhitespace(encoded);
            // 为4的倍数

            if ((len % 4) != 0)
                return null;

            int batchNum = len / 4;
            // An empty or whitespace-only string reaches here with len 0 and returns an empty
            // array rather than null.
            if (batchNum == 0)
                return new byte[0];

            // Sized for full groups; it is returned as is only when the last group has no padding,
            // and otherwise it is copied into a shorter array.
            byte[] temp = new byte[batchNum * 3];
            int encodedIndex = 0;
            int temIndex = 0;

            // 处理完全的分组
            batchNum--;
            // batchNum has been decremented, so this loop decodes every group except the last,
            // because only the last group may hold padding; a '=' in an earlier group fails
            // isValidBase64Char and returns null.
            for (int i = 0; i < batchNum; i++) {
                char c0 = encoded[encodedIndex++];
                char c1 = encoded[encodedIndex++];
                char c2 = encoded[encodedIndex++];
                char c3 = encoded[encodedIndex++];

                if (!isValidBase64Char(c0) || !isValidBase64Char(c1)
                        || !isValidBase64Char(c2) || !isValidBase64Char(c3)) {
                    return null;
                }

                // Decode
                byte b0 = decodeTable[c0];
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                // Example: "TWFu" gives 19, 22, 5, 46; 19<<2 | 22>>4 = 77 ('M'), 6<<4 | 5>>2 = 97
                // ('a'), and (5<<6 | 46) cast to byte = 110 ('n'). Table values are 0–63, so the
                // right shifts never see a sign bit.
                temp[temIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
                temp[temIndex++] = (byte) (((b1 & 0xf) << 4)
                        | ((b2 >> 2) & 0xf));
                temp[temIndex++] = (byte) ((b2 << 6) | b3);
            }
            char c0 = encoded[encodedIndex++];
            char c1 = encoded[encodedIndex++];

            // A bad first or second character in the last group returns null through decoded,
            // which has not been assigned yet.
            if (!(isValidBase64Char(c0) && isValidBase64Char(c1))) {
                return decoded;
            }

            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            char c2 = encoded[encodedIndex++];
            char c3 = encoded[encodedIndex++];
            // With no padding, the last group decodes like the others, and temp already has the
            // exact size.
            if (isValidBase64Char(c2) && isValidBase64Char(c3)) {
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                temp[temIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
                temp[temIndex++] = (byte) (((b1 & 0xf) << 4)
                        | ((b2 >> 2) & 0xf));
                temp[temIndex] = (byte) ((b2 << 6) | b3);
                return temp;
            }

            if (isPadding(c2) && isPadding(c3)) { // two padding chars
                if ((b1 & 0xf) != 0) { // last 4 bits should be zero
                    return null;
                }
                // Two '=' mean the group carries one byte, so the result is batchNum*3 + 1 long
                // and temIndex equals batchNum*3 here; for example, "TQ==" gives 19<<2 | 16>>4 =
                // 77.
                decoded = new byte[batchNum * 3 + 1];
                System.arraycopy(temp, 0, decoded, 0, batchNum * 3);
                decoded[temIndex] = (byte) ((b0 << 2) | (b1 >> 4));
            } else if (!isPadding(c2) && isPadding(c3)) { // one padding char
                if (!isValidBase64Char(c2)) {
                    return null;
                }
                byte b2 = decodeTable[c2];
                if ((b2 & 3) != 0) { // last 2 bits should be zero
                    return null;
                }
                // One '=' means the group carries two bytes, so the result is batchNum*3 + 2 long.
                decoded = new byte[batchNum * 3 + 2];
                System.arraycopy(temp, 0, decoded, 0, batchNum * 3);
                decoded[temIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
                decoded[temIndex] = (byte) (((b1 & 0xf) << 4)
                        | ((b2 >> 2) & 0xf));
            } else {
                // Any other mix, such as a '=' followed by a non-padding character, is rejected.
                return null;
            }

            return decoded;
        }
    }

    /**
     * 打包二进制数组成为base64 编码的String.
     *
     * @param raw
     *            待编码的字节数组
     * @return 编码后的base64字符串
     */
    public static String encode(byte[] raw) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{raw}, null,
                changeQuickRedirect, true, 50441, new Class[]{byte[].class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            char[] encoded = encodeToChars(raw);
            // encodeToChars gives null for both a null and an empty array, so both encode to the
            // empty string.
            if (encoded == null) {
                return "";
            }
            return new String(encoded);
        }
    }

    public static char[] encodeToChars(byte[] raw) {
        if (raw == null) {
            return null;
        }

        int bits = raw.length * 8;
        if (bits == 0) {
            return null;
        }

        // last is 0, 8 or 16, which is the number of bits left after the whole 3-byte groups,
        // meaning 0, 1 or 2 trailing bytes.
        int last = bits % 24;
        int batch = bits / 24;

        // The output length is ceil(bits/24)*4; for example, 4 bytes give batch 1 and last 8, so 8
        // characters.
        char[] encoded = new char[(last != 0 ? (batch + 1) : batch) * 4];
        int rawIndex = 0;
        int encodedIndex = 0;

        for (int i = 0; i < batch; i++) {
            int b0 = raw[rawIndex++];
            int b1 = raw[rawIndex++];
            int b2 = raw[rawIndex++];
            // a0 keeps the low 2 bits of b0 and a1 keeps the low 4 bits of b1, ready to be joined
            // with the high bits of the following byte.
            int a0 = b0 & 3;
            int a1 = b1 & 0xf;
            // Bytes are signed, so shifting a negative byte fills the top with ones; the XOR
            // clears the fill bits that the byte cast keeps, leaving the unsigned top bits.
            // Example: b0 = -1 (0xFF), -1>>2 = -1, then ^0xC0 and (byte) give 0x3F = 63.
            int s0 = (byte) (((b0 & -128) != 0) ? ((b0 >> 2) ^ 0xc0) : (b0 >> 2));
            int s1 = (byte) (((b1 & -128) != 0) ? ((b1 >> 4) ^ 0xf0) : (b1 >> 4));
            int s2 = (byte) (((b2 & -128) != 0) ? ((b2 >> 6) ^ 0xfc) : (b2 >> 6));

            encoded[encodedIndex++] = encodeTable[s0];
            // The second character is b0's low 2 bits above b1's high 4, the third is b1's low 4
            // above b2's high 2, and the fourth is b2's low 6.
            encoded[encodedIndex++] = encodeTable[s1 | (a0 << 4)];
            encoded[encodedIndex++] = encodeTable[a1 << 2 | s2];
            encoded[encodedIndex++] = encodeTable[b2 & 0x3f];
        }

        // One trailing byte fills one character plus 2 bits of the next, followed by two '='.
        // Example: 77 ('M') gives 19 'T' and 1<<4 = 16 'Q', so "TQ==".
        if (last == 8) {
            int b0 = raw[rawIndex++];
            int a0 = b0 & 3;
            int s0 = (byte) (((b0 & -128) != 0) ? ((b0 >> 2) ^ 0xc0) : (b0 >> 2));
            encoded[encodedIndex++] = encodeTable[s0];
            encoded[encodedIndex++] = encodeTable[a0 << 4];
            encoded[encodedIndex++] = '=';
            encoded[encodedIndex++] = '=';
        } else if (last == 16) {
            int b0 = raw[rawIndex++];
            int b1 = raw[rawIndex++];
            int a0 = b0 & 3;
            int a1 = b1 & 0xf;
            int s0 = (byte) (((b0 & -128) != 0) ? ((b0 >> 2) ^ 0xc0) : (b0 >> 2));
            int s1 = (byte) (((b1 & -128) != 0) ? ((b1 >> 4) ^ 0xf0) : (b1 >> 4));

            encoded[encodedIndex++] = encodeTable[s0];
            encoded[encodedIndex++] = encodeTable[s1 | (a0 << 4)];
            encoded[encodedIndex++] = encodeTable[a1 << 2];
            encoded[encodedIndex++] = '=';
        }
        return encoded;
    }

    /**
     * Whether the character belongs to the base64 alphabet.
     */
    private static boolean isValidBase64Char(char c) {
        // The c < 128 test keeps the index inside decodeTable, so any char at or above 128 is
        // invalid.
        return c < 128 && decodeTable[c] != -1;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    private static boolean isWhitespace(char c) {
        // Only these four characters are skipped; any other whitespace character makes decode
        // fail.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Remove white-space from the array of characters
     *
     * @param array -
     *            characters
     * @return int count of characters written to the array
     */
    private static int stripWhitespace(char[] array) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null,
                changeQuickRedirect, true, 50443, new Class[]{char[].class});
        if (proxy.isSupported) {
            return (int) proxy.result;
        } else {
            if (array == null) {
                return 0;
            }
            // two pointers into the array
            int from = 0, to = 0;
            // length of the array
            int len = array.length;
            // Two-pointer compaction: to never passes from, so kept characters move left without
            // overwriting unread ones, and the returned count becomes the new logical length.
            while (from < len) {
                if (!isWhitespace(array[from])) {
                    array[to++] = array[from];
                }
                from++;
            }
            return to;
        }
    }
}
