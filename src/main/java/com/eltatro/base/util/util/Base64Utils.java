/*
 * Converts between Base64 text and plain strings or files. Each method first passes its arguments
 * and a fixed id to PatchProxy, and if the result reports isSupported, that result is returned and
 * the body is skipped.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.util2.Base64Codec;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class Base64Utils {
    private static final String UTF_8 = "UTF-8";
    /**
     * Passed to every PatchProxy.proxy call below, with a null receiver because the methods are
     * static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void decodeBase64Save2File(String data,File file) throws Exception {
        if(PatchProxy.proxy(new Object[]{data,file}, null, changeQuickRedirect, true, 8785, new Class[]{String.class,File.class}, Void.TYPE).isSupported){
            return;
        }
        // Decoding runs before the file is opened, so malformed input throws without creating or
        // truncating the file.
        byte[] buffer = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(buffer);
        } finally {
            // Closing in finally releases the stream even when write fails, and the exception
            // still reaches the caller.
            out.close();
        }

    }

    public static String decodeData(String data) {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8783, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (data == null) {
            return null;
        } else {
            try {
                // The decoded bytes become text in the platform default charset, and any decoding
                // failure returns null.
                str = new String(Base64Codec.decode(data));
            } catch (Exception e) {
                return null;
            }
        }
        return str;
    }

    public static String encodeData(String data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8784, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (data == null) {
            return null;
        } else {
            // The input is encoded from its UTF-8 bytes.
            return new String(Base64Codec.encode(data.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
