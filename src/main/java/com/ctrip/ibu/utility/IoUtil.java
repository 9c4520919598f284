package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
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
     * Null is ignored; only an IOException from close is swallowed, and anything else propagates.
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
        // Reads the stream to its end and decodes it as UTF-8.
        return Okio.buffer(Okio.source(inputStream)).readString(Charset.forName("utf-8"));
    }
}
