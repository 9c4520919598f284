/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters, with encodeByMD5 feeding its digest to getFormattedText.
 */
package com.eltatro.train.http;

import com.miderel.patchdispatcher.ASMUtils;

import java.security.MessageDigest;

public class MD5Util {

    private static final String ALGORITHM = "MD5";

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


	private static String getFormattedText(byte[] bytes) {
		 // When ASMUtils returns a handler for this key and index, the call goes to that handler
		 // and its result is returned in place of the body below.
		 if (ASMUtils.getInterface("5fe2e95c627a80dff31edc07458ce0a3",1) != null) {return (String) ASMUtils.getInterface("5fe2e95c627a80dff31edc07458ce0a3",1 ).accessFunc(1, new Object[]{bytes}, null);}
			int len = bytes.length;
			StringBuilder buf = new StringBuilder(len * 2);
			for (int j = 0; j < len; j++) {
				// Masking after the signed shift keeps the index in 0..15, so byte 0xAB gives 'a'
				// and then 'b'.
				buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
				buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
			}
			return buf.toString();
	}

    public static String encodeByMD5(String str) {
        if (ASMUtils.getInterface("5fe2e95c627a80dff31edc07458ce0a3",2) != null) {return (String) ASMUtils.getInterface("5fe2e95c627a80dff31edc07458ce0a3",2 ).accessFunc(2, new Object[]{str}, null);}
        // Null input returns null instead of a digest.
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(str.getBytes("utf-8"));
            return getFormattedText(messageDigest.digest());
        } catch (Exception e) {
            // Checked errors from the digest or charset lookup are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
