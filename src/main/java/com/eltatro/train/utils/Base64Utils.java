/*
 * Static helpers that convert text to and from Base64 with android.util.Base64, returning null for
 * null input or on failure, plus one that writes decoded bytes to a file. Each first forwards to
 * an ASMUtils handler when one is registered for its index.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Base64Utils {
    
    private static final String UTF_8 = "UTF-8";

    /**
     * BASE64解码
     */
    public static String decodeData(String data) {
        if (ASMUtils.getInterface("", 1) != null) {
            // The methods are static, so the handler receives null as its target.
            return (java.lang.String) ASMUtils.getInterface("", 1).accessFunc(1, new Object[] { data }, null);
        }
        if(data == null) {
            return null;
        }
        try {
            // DEFAULT flags accept line breaks in the input; any decoding error yields null, and
            // the bytes become text in the platform default charset, whereas encodeData reads
            // UTF-8.
            return new String(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
        } catch (Exception e) {
            
                return null;
            }
    }
    
    /**
     * BASE64编码
     */
    public static String encodeData(String data) {
        if (ASMUtils.getInterface("", 2) != null) {
            return (java.lang.String) ASMUtils.getInterface("", 2).accessFunc(2, new Object[] { data }, null);
        }
        if (data == null) {
            return null;
        }
        try {
            // NO_WRAP keeps the output on a single line with no trailing newline.
            return new String(android.util.Base64.encode(data.getBytes(UTF_8), android.util.Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {

            return null;
        }
    }
    
    /**
     * BASE64解码，保存到文件中
     */
    public static void decodeBase64Save2File(String base64Src, File file) throws IOException{
        if (ASMUtils.getInterface("", 3) != null) {
            ASMUtils.getInterface("", 3).accessFunc(3, new Object[] { base64Src, file }, null);
            return;
        }
        // There is no null check or catch here, so invalid Base64 and write errors reach the
        // caller; the finally block closes the stream even when the write fails.
        byte[] decodedBytes = android.util.Base64.decode(base64Src, android.util.Base64.DEFAULT);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(decodedBytes);
        } finally {
            fos.close();
        }
    }
    
}
