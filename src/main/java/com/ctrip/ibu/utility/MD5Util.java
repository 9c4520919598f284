/*
 * Hashes bytes or a String with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.ctrip.ibu.utility;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * 根据bytes生成md5字符串
     */
    public static String getMD5(byte[] bytes) {
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        String md5 = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(bytes);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The byte is widened to an int with its sign, then shifted and masked to keep
                // only its high nibble; the low nibble comes next. For example, byte 0xAB (-85)
                // gives 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            md5 = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any failure md5 stays null, so the caller gets "" rather than null.
        return TextUtils.isEmpty(md5) ? "" : md5;
    }


    public static String getMD5(String source) {
        // getBytes() with no argument uses the platform default charset.
        return getMD5(source.getBytes());
    }
}
