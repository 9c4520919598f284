package com.eltatro.train.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;

/**
 * Gzip helpers for HTTP bodies that the client reads itself: whether a response says it is
 * gzip-encoded, and inflating such a body.
 */
public class GZIPUtils {

    /** True when the Content-Encoding header names gzip. */
    public static boolean isGzip(Headers headers) {
        if (headers == null) {
            return false;
        }
        String encoding = headers.get("Content-Encoding");
        return encoding != null && encoding.toLowerCase().contains("gzip");
    }

    /**
     * Inflates gzip data. Data that is not valid gzip is returned as it came, so a body the server
     * labelled wrongly is still readable.
     */
    public static byte[] uncompress(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return bytes;
        }
        return out.toByteArray();
    }
}
