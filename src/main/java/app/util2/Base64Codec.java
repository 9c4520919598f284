/*
 * Converts between byte arrays and standard Base64 text over the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding; both tables are filled once when the class loads, decodeTable being the
 * inverse of encodeTable with -1 for every other character. encode emits four characters per three
 * input bytes, pads the last group and adds no line breaks. decode first squeezes out spaces,
 * tabs, CR and LF, then requires whole four-character groups, decodes all but the last group in a
 * loop and accepts padding only in the last one. Malformed input makes decode return null.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class Base64Codec {

	public static ChangeQuickRedirect changeQuickRedirect;
	private static final char encodeTable[] = new char[64];
	private static final byte decodeTable[] = new byte[128];

	static {
		for (int i = 0; i < 128; i++)
			decodeTable[i] = -1;

		// The codes 65–90, 97–122 and 48–57 are ASCII 'A'–'Z', 'a'–'z' and '0'–'9', which map to
		// values 0–25, 26–51 and 52–61.
		for (int i = 90; i >= 65; i--)
			decodeTable[i] = (byte) (i - 65);

		for (int i = 122; i >= 97; i--)
			decodeTable[i] = (byte) (i - 97 + 26);

		for (int i = 57; i >= 48; i--)
			decodeTable[i] = (byte) (i - 48 + 52);

		decodeTable['+' ] = 62;
		decodeTable['/' ] = 63;

		int i = 0;

		for (i = 0; i <= 25; i++)
			encodeTable[i] = (char) ((int) 'A' + i);

		for (i = 26; i <= 51; i++)
			encodeTable[i] = (char) (('a' + i) - 26);

		for (i = 52; i <= 61; i++)
			encodeTable[i] = (char) (('0' + i) - 52);

		encodeTable[62] = '+';

		encodeTable[63] = '/';
	}

	public static byte[] decode(String base64) {
		AppMethodBeat.i(5271);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{base64},  null,
                changeQuickRedirect,  true,  24541, new Class[]{String.class});
        if(proxyResult.isSupported){
            byte[] result = (byte[])proxyResult.result;
            AppMethodBeat.o(5271);
            return result;
        }
        if (base64 == null) {
			AppMethodBeat.o(5271);
			return null;
		}

		char data[] = base64.toCharArray();

		// Whitespace is removed in place, so only the first len characters of data count
		// afterwards; input made only of whitespace gives len 0 and an empty array below.
		int len = removeWhitespace(data);

		if (len % 4 != 0) {
			AppMethodBeat.o(5271);
			return null;
		}

		int data_len = len / 4;

		if (data_len == 0) {
			AppMethodBeat.o(5271);
			return new byte[0];
		}

		byte decodedData[] = new byte[data_len * 3];

		int i = 0;
		int k = 0;

		// i counts groups and j is each group's first character; the loop stops one group early so
		// the last group, the only one allowed to carry '=', is handled below. A '=' in an earlier
		// group fails isValidChar because its table entry is -1.
		for (int j = 0; i < data_len - 1; j += 4) {
			char char0 = data[j];
			char char1 = data[j + 1];
			char char2 = data[j + 2];
			char char3 = data[j + 3];

			if (!isValidChar(char0) || !isValidChar(char1)) {
				AppMethodBeat.o(5271);
				return null;
			}

			if (!isValidChar(char2) || !isValidChar(char3)) {
				AppMethodBeat.o(5271);
				return null;
			}

			byte byte0 = decodeTable[char0];

			byte byte1 = decodeTable[char1];

			byte byte2 = decodeTable[char2];

			byte byte3 = decodeTable[char3];

			// Four 6-bit values give three bytes: the first takes all 6 bits of byte0 and the top
			// 2 of byte1, the second the low 4 of byte1 and the top 4 of byte2, the third the low
			// 2 of byte2 and all 6 of byte3.
			decodedData[k] = (byte) (byte0 << 2 | byte1 >> 4);

			decodedData[k + 1] = (byte) ((byte1 & 15) << 4 | byte2 >> 2 & 15);

			decodedData[k + 2] = (byte) (byte2 << 6 | byte3);

			i++;

			k += 3;
		}

		// start of the last quadruplet
		int l = i * 4;

		if (!isValidChar(data[l]) || !isValidChar(data[l + 1])) {
			AppMethodBeat.o(5271);
			return null;
		}

		byte byte0 = decodeTable[data[l]];

		byte byte1 = decodeTable[data[l + 1]];

		if (isPadding(data[l + 2]) && isPadding(data[l + 3])) {

			// In "xx==" the low 4 bits of the second value carry no data and must be zero. For
			// "TQ==", T is 19 and Q is 16, 16 & 15 is 0, and the single byte is 19 << 2 | 16 >> 4
			// = 77.
			if ((byte1 & 15) != 0) { // last 4 bits should be zero
				AppMethodBeat.o(5271);
				return null;
			}

			byte[] tmp = new byte[i * 3 + 1];

			System.arraycopy(decodedData, 0, tmp, 0, i * 3);

			tmp[k] = (byte) (byte0 << 2 | byte1 >> 4);

			AppMethodBeat.o(5271);
			return tmp;
		}

		if (isValidChar(data[l + 2]) && isPadding(data[l + 3])) {

			byte byte2 = decodeTable[data[l + 2]];

			// In "xxx=" the low 2 bits of the third value must be zero; "TWE=" gives T=19, W=22,
			// E=4, so the bytes are 77 and (6 << 4) | (4 >> 2) = 97.
			if ((byte2 & 3) != 0) { // two last bits should be zero
				AppMethodBeat.o(5271);
				return null;
			}

			byte[] tmp = new byte[i * 3 + 2];

			System.arraycopy(decodedData, 0, tmp, 0, i * 3);

			tmp[k] = (byte) (byte0 << 2 | byte1 >> 4);

			tmp[k + 1] = (byte) ((byte2 >> 2) & 15 | ((byte1 & 15) << 4));

			AppMethodBeat.o(5271);
			return tmp;
		}

		if (!isValidChar(data[l + 2]) || !isValidChar(data[l + 3])) {
			AppMethodBeat.o(5271);
			return null;
		}

		byte byte2 = decodeTable[data[l + 2]];

		byte byte3 = decodeTable[data[l + 3]];

		decodedData[k] = (byte) (byte0 << 2 | byte1 >> 4);

		decodedData[k + 1] = (byte) ((byte1 & 15) << 4 | (byte2 >> 2) & 15);

		decodedData[k + 2] = (byte) (byte3 | byte2 << 6);

		AppMethodBeat.o(5271);
		return decodedData;
	}

	public static String encode(byte data[]) {
		AppMethodBeat.i(5270);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{data},  null,
                changeQuickRedirect,  true,  24540, new Class[]{byte[].class});
        if(proxyResult.isSupported){
            String result = (String)proxyResult.result;
            AppMethodBeat.o(5270);
            return result;
        }
        if (data == null) {
			AppMethodBeat.o(5270);
			return null;
		}

		int start = 0;

		// len counts bits, so len % 24 is 0, 8 or 16 when 0, 1 or 2 bytes remain after whole
		// triplets, and the output holds four characters per triplet plus four for any remainder.
		int len = data.length * 8;

		if (len == 0) {
			AppMethodBeat.o(5270);
			return "";
		}

		int mode = len % 24;

		int num_triplet = len / 24;

		char encodedData[] = new char[mode != 0 ? (num_triplet + 1) * 4
				: num_triplet * 4];

		int p = 0;

		for (int i = 0; i < num_triplet; i++) {

			byte byte0 = data[start++];

			byte byte1 = data[start++];

			byte byte2 = data[start++];

			byte byte3 = (byte) (byte1 & 15);

			byte byte4 = (byte) (byte0 & 3);

			// Shifting a negative byte right copies its sign bit; XOR with 192, 240 or 252 clears
			// those copies so the value is the unsigned top 6, 4 or 2 bits. For byte0 = -1, -1 >>
			// 2 is -1, and XOR 192 cast to byte gives 63.
			byte byte5 = (byte) ((byte0 & -128) != 0 ? (byte0 >> 2) ^ 192
					: byte0 >> 2);

			byte byte6 = (byte) ((byte1 & -128) != 0 ? (byte1 >> 4) ^ 240
					: byte1 >> 4);

			byte byte7 = (byte) ((byte2 & -128) != 0 ? (byte2 >> 6) ^ 252
					: byte2 >> 6);

			encodedData[p++] = encodeTable[byte5];

			encodedData[p++] = encodeTable[byte6 | (byte4 << 4)];

			encodedData[p++] = encodeTable[(byte3 << 2) | byte7];

			encodedData[p++] = encodeTable[byte2 & 63];
		}

		// One leftover byte becomes two characters plus "=="; {77} gives 'T' (77 >> 2 = 19), 'Q'
		// ((77 & 3) << 4 = 16) and so "TQ==", which decode turns back into {77}.
		if (mode == 8) {

			byte byte0 = data[start++];

			byte byte4 = (byte) (byte0 & 3);

			byte byte5 = (byte) ((byte0 & -128) != 0 ? (byte0 >> 2) ^ 192
					: byte0 >> 2);

			encodedData[p++] = encodeTable[byte5];

			encodedData[p++] = encodeTable[byte4 << 4];

			encodedData[p++] = '=';

			encodedData[p++] = '=';

		} else if (mode == 16) {

			byte byte0 = data[start++];

			byte byte1 = data[start++];

			byte byte3 = (byte) (byte1 & 15);

			byte byte4 = (byte) (byte0 & 3);

			byte byte5 = (byte) ((byte0 & -128) != 0 ? (byte0 >> 2) ^ 192
					: byte0 >> 2);

			byte byte6 = (byte) ((byte1 & -128) != 0 ? (byte1 >> 4) ^ 240
					: byte1 >> 4);

			encodedData[p++] = encodeTable[byte5];

			encodedData[p++] = encodeTable[byte6 | (byte4 << 4)];

			encodedData[p++] = encodeTable[byte3 << 2];

			encodedData[p++] = '=';
		}

		String result = new String(encodedData);
		AppMethodBeat.o(5270);
		return result;
	}

	private static boolean isValidChar(char ch) {
		// The range test must come first, since decodeTable has only 128 entries and a higher char
		// would index past its end.
		if ((ch >= 128) || (decodeTable[ch] == (byte) -1)) {
			return false;
		}
		return true;
	}

	private static boolean isPadding(char ch) {
		if (ch != '=') {
			return false;
		}
		return true;
	}

	private static boolean isWhitespace(char ch) {
		if ((ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t')) {
			return true;
		}
		return false;
	}

	private static int removeWhitespace(char data[]) {
		AppMethodBeat.i(5272);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{data},  null,
                changeQuickRedirect,  true,  24542, new Class[]{char[].class});
        if(proxyResult.isSupported){
            int result = (Integer)proxyResult.result;
            AppMethodBeat.o(5272);
            return result;
        }
		if (data == null) {
			AppMethodBeat.o(5272);
			return 0;
		}

		int newSize = 0;

		int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(data[i])) {
				data[newSize++] = data[i];
			}
		}

		AppMethodBeat.o(5272);
		return newSize;
	}
}
