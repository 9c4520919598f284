package com.eltatro.base.util.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a JPEG file in the app's files/images folder (the folder the app's
 * FileProvider serves), so it can be handed to other screens by Uri.
 */
public class BitmapFileUtil {

    /** Writes bitmap as name + ".jpg"; a null bitmap or a failed write gives null. */
    public static File saveBitmap(String name, Bitmap bitmap, Context context, int quality) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
