package com.ctrip.ibu.localization.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a string pack database into the app's database folder. */
public class LocalizationFileUtil {

    /** Writes the stream to the database file dbName (replacing it) and closes the stream. */
    public static void copyDBToFileSystem(Context context, InputStream is, String dbName) throws IOException {
        File target = context.getDatabasePath(dbName);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            is.close();
            throw new IOException("can't create " + parent);
        }
        try (InputStream in = is; OutputStream os = new FileOutputStream(target, false)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        }
    }
}
