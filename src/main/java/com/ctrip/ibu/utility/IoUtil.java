/*
 * Static helpers for stream and reader work: quiet closing, reading a whole stream or reader into
 * a String, and writing a String out with a flush. The writers report failure as false instead of
 * throwing, while both readers pass IOException to the caller.
 */
package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Okio;

/**
 * Input &amp; Output Util
 *
 */

public class IoUtil {

    private IoUtil() {
    }

    /**
     * A null argument is ignored, and an IOException from close is swallowed, so cleanup code can
     * call this without its own try block.
     */
    public static void closeSilently(@Nullable Closeable c) {
        if (c == null) {
            return;
        }

        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static String inputStreamToString(InputStream inputStream) throws IOException {
        // Okio buffers the source and reads until the stream ends, decoding the bytes as UTF-8.
        return Okio.buffer(Okio.source(inputStream)).readString(Charset.forName("utf-8"));
    }

    /**
     * Writes the string as UTF-8 and flushes; false when writing failed.
     */
    public static boolean copyStringToOutputStream(String content, OutputStream os) {
        try {
            // Encodes explicitly as UTF-8, so the bytes do not depend on the platform default
            // charset.
            os.write(content.getBytes(Charset.forName("utf-8")));
            os.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the string and flushes; false when writing failed.
     */
    public static boolean copyStringToWriter(String content, Writer writer) {
        try {
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the reader to its end.
     */
    public static String toString(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        // Reads in chunks of up to 4096 chars until read returns -1, and appends only count chars
        // because the last chunk is usually partial; an empty reader gives "". The reader is not
        // closed here, so the caller still owns it.
        while ((count = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, count);
        }
        return builder.toString();
    }
}
