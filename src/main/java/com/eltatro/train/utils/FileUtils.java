/*
 * Copies one file's bytes into another. It streams them through an 8 KB buffer, and the nested
 * try/finally blocks close both streams, even when opening the output or a read or write throws.
 */
package com.eltatro.train.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the older screens.
 */
public class FileUtils {

    /**
     * Copies src into dst, replacing what dst held.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            // Opening dst creates or truncates it; if this throws, only the outer finally runs and
            // the input is still closed.
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
