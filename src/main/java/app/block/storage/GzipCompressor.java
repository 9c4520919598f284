/*
 * Gzip-compresses a byte array in memory through Okio; null input returns null.
 */
package app.block.storage;

import cn.hikyson.godeye.core.utils.IoUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipCompressor {
    public static byte[] gzipCompress(byte[] content) {
        if (content == null) {
            return null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BufferedSink gzipSink = Okio.buffer(new GzipSink(Okio.sink(os)));
        try {
            gzipSink.write(content);
            gzipSink.flush();
        } catch (IOException ignored) {
        } finally {
            // Closing the sink writes the gzip trailer, so the output bytes are read only after
            // this close.
            IoUtil.closeSilently(gzipSink);
        }

        return os.toByteArray();
    }
}
