/*
 * Loads images from file paths, shrinks them toward a target JPEG size, encodes them as JPEG
 * bytes, and copies files byte by byte. compress chains getBitmap, then imageZoom with a 2048 KB
 * target, then a quality-100 JPEG encode. imageZoom measures the current JPEG size and passes
 * per-side target dimensions to zoomImage. Every method first calls PatchProxy.proxy with the
 * shared static changeQuickRedirect and returns the proxied result instead whenever isSupported is
 * true. Every return is preceded by AppMethodBeat.o with the same number passed to AppMethodBeat.i
 * on entry.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CompressUtilsV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an empty array when the file cannot be decoded, because a null bitmap skips the
     * encode but the empty stream is still read out.
     */
    private static byte[] compress(String filePath) {
        AppMethodBeat.i(69481);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 8379, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            byte[] bArr = (byte[]) result.result;
            AppMethodBeat.o(69481);
            return bArr;
        }
        Bitmap image = getBitmap(filePath);
        // The target is in kilobytes: a 6144 KB JPEG gives a ratio of 3, so each side is divided
        // by sqrt(3), about 1.73.
        image = imageZoom(image, 2048.0d);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (image != null) {
            // Quality 100 matches the quality imageZoom measured at, so its size estimate applies
            // to these bytes.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        byte[] bytes = baos.toByteArray();
        AppMethodBeat.o(69481);
        return bytes;
    }

    // Scales the bitmap down so that its JPEG size is about maxkb kilobytes.
    public static Bitmap imageZoom(Bitmap bitmap, double maxkb) {
        AppMethodBeat.i(69482);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Double(maxkb)}, null, changeQuickRedirect, true, 8380, new Class[]{Bitmap.class, Double.TYPE}, Bitmap.class);
        if (result.isSupported) {
            Bitmap bitmap2 = (Bitmap) result.result;
            AppMethodBeat.o(69482);
            return bitmap2;
        }
        // A null bitmap is returned as null without measuring.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // The byte count is divided as an int before widening, so it is truncated to whole
            // kilobytes: 2047 bytes counts as 1 KB, and anything under 1024 bytes counts as 0.
            double size = (double) (baos.toByteArray().length / 1024);
            // At or under the target, the same bitmap instance comes back unscaled.
            if (size > maxkb) {
                // Dividing both sides by sqrt(b) shrinks the pixel count by b. For example,
                // 4000x3000 at 8192 KB with maxkb 2048 gives b = 4, sqrt 2, and a 2000x1500
                // result. The estimate holds only as far as JPEG size follows pixel count.
                double b = size / maxkb;
                // maxkb is reused here to hold the width, since the target is no longer needed
                // once b is computed.
                maxkb = (double) bitmap.getWidth();
                double sqrt = Math.sqrt(b);
                bitmap = zoomImage(bitmap, maxkb / sqrt, ((double) bitmap.getHeight()) / Math.sqrt(b));
            }
        }
        AppMethodBeat.o(69482);
        return bitmap;
    }

    /**
     * Requires a non-null bitmap with nonzero width and height. The scale per axis is the target
     * size over the current size, so the two axes may scale by different amounts.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        AppMethodBeat.i(69483);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Double(newWidth), new Double(newHeight)}, null, changeQuickRedirect, true, 8381, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class);
        if (result.isSupported) {
            Bitmap bitmap2 = (Bitmap) result.result;
            AppMethodBeat.o(69483);
            return bitmap2;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        // For example, a 4000-wide source with newWidth 2000 gives an x scale of 0.5.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        // The whole source is transformed with filtering on. The new bitmap's size is the source
        // size times the scale.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        AppMethodBeat.o(69483);
        return newbm;
    }

    /**
     * Returns null when the file cannot be opened or decoded. Exceptions are printed rather than
     * thrown.
     */
    public static Bitmap getBitmap(String filePath) {
        AppMethodBeat.i(69484);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 8382, new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            Bitmap bitmap2 = (Bitmap) result.result;
            AppMethodBeat.o(69484);
            return bitmap2;
        }
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            File file = new File(filePath);
            // A missing path is created as an empty file before it is opened, and the
            // createNewFile result is printed. If creation fails, the FileInputStream constructor
            // throws FileNotFoundException, which the outer catch handles.
            if (!file.exists()) {
                boolean created = false;
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("---创建文件结果----" + created);
            }
            inputStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and the failure path, closing the stream before the bitmap
            // or null is returned.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(69484);
        }
        return bitmap;
    }

    /**
     * Does nothing when oldPath does not exist. Any Exception during the copy is caught, printed
     * with a fixed message, and not rethrown, so a partial copy can be left at newPath.
     */
    public static void copyFile(Context context, String oldPath, String newPath) {
        AppMethodBeat.i(69485);
        if (PatchProxy.proxy(new Object[]{context, oldPath, newPath}, null, changeQuickRedirect, true, 8383, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69485);
            return;
        }
        try {
            if (new File(oldPath).exists()) {
                InputStream inputStream = new FileInputStream(oldPath);
                FileOutputStream fileOutputStream = null;
                try {
                    // Ensures the images directory exists under the app files directory before the
                    // output opens. newPath itself is opened exactly as given.
                    isFileExist(context, "images");
                    fileOutputStream = new FileOutputStream(newPath);
                    int bytesum = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // Copies in chunks of up to 1024 bytes and prints the running total after
                        // each chunk; a 2500-byte file prints 1024, 2048, 2500.
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        bytesum += read;
                        System.out.println(bytesum);
                        fileOutputStream.write(buffer, 0, read);
                    }
                } finally {
                    // The nested finally closes the output even when closing the input throws.
                    try {
                        inputStream.close();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
        AppMethodBeat.o(69485);
    }

    /**
     * Returns the named directory under getFilesDir(), creating it and any missing parents when
     * absent. The mkdirs result is not checked.
     */
    private static File isFileExist(Context context, String imgFile) {
        AppMethodBeat.i(69486);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, imgFile}, null, changeQuickRedirect, true, 8384, new Class[]{Context.class, String.class}, File.class);
        if (result.isSupported) {
            File file = (File) result.result;
            AppMethodBeat.o(69486);
            return file;
        }
        File file2 = new File(context.getFilesDir(), imgFile);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        AppMethodBeat.o(69486);
        return file2;
    }
}
