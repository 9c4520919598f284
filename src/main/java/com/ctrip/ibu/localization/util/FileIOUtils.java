/*
 * Copies an input stream into a file in 8 KB chunks, reporting the running byte count after each
 * chunk, and reads a whole file back into a String. The writer throws IOException on null input, a
 * parent folder it can't create, or a failed write, and closes the given stream once copying has
 * begun. The reader turns every error into null.
 */
package com.ctrip.ibu.localization.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Stream-to-file and file-to-string helpers for the string pack downloads. */
public class FileIOUtils {

    /**
     * 8192 bytes, used both as the output buffer size and as the read chunk.
     */
    private static final int BUFFER_SIZE = 8192;

    public interface OnProgressUpdateListener {
        void onProgressUpdate(long written);
    }

    /** Writes the stream to the file (appending when append) and closes the stream. */
    public static void writeFileFromISWithException(File file, InputStream is, boolean append, OnProgressUpdateListener listener) throws IOException {
        if (file == null || is == null) {
            throw new IOException("file or stream is null");
        }
        File parent = file.getParentFile();
        // mkdirs returns false when it can't create the folders; that becomes an IOException
        // before the file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        OutputStream os = null;
        try {
            // append true writes after the end of an existing file; false truncates it first.
            os = new BufferedOutputStream(new FileOutputStream(file, append), BUFFER_SIZE);
            byte[] data = new byte[BUFFER_SIZE];
            long written = 0;
            int len;
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
                // Counts only this call's bytes, not the size the file had before an append:
                // copying 20000 bytes reports 8192, 16384 and then 20000 when each read fills the
                // buffer.
                written += len;
                if (listener != null) {
                    listener.onProgressUpdate(written);
                }
            }
        } finally {
            // The nested finally closes the output even if closing the input throws; closing the
            // BufferedOutputStream also flushes its last buffered bytes to the file.
            try {
                is.close();
            } finally {
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile2String(File file, Charset charset) {
        // Directories and missing paths give null instead of an exception.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[BUFFER_SIZE];
            int len;
            while ((len = is.read(data)) != -1) {
                bos.write(data, 0, len);
            }
            return new String(bos.toByteArray(), charset == null ? Charset.defaultCharset() : charset);
        } catch (IOException e) {
            // Read errors, including a file removed after the isFile check, give null.
            return null;
        }
    }
}
