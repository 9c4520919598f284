/*
 * Static helpers that move bitmaps between memory, files and the media store: decoding a file into
 * a Bitmap, writing a Bitmap to a named file in an existing directory, registering a saved image
 * with MediaStore, and drawing an activity's decor view into a new bitmap. The methods share no
 * state apart from the patch hook field. saveBitmap returns an absolute path whose File can be
 * passed to notifyMediaStore, which gets its ContentResolver from ContextHolder.sContext. Most
 * methods first pass their arguments to PatchProxy and return its result when the call is reported
 * as supported.
 */
package com.ctrip.ibu.utility;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {
    /**
     * Hook read by each PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null when target is missing, cannot be opened, or does not decode; a null target
     * also ends at null, because its NullPointerException is caught like any other exception.
     */
    public static Bitmap getBitmapFromLocal(File target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 18143,
                new Class[]{File.class});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        try {
            if (target.exists()) {
                FileInputStream in = new FileInputStream(target);
                try {
                    Bitmap mUploadBitmap = BitmapFactory.decodeStream(in);
                    return mUploadBitmap;
                } finally {
                    // The finally closes the stream whether decoding returns or throws; an
                    // exception from close itself is caught below and turns the result into null.
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Adds an image row for target to the external MediaStore images table, then fills in its byte
     * size with a second update; any failure, including an unset ContextHolder.sContext or a null
     * insert result, is swallowed.
     */
    public static void notifyMediaStore(File target, long createTimeInMillis) {
        if (PatchProxy.proxy(new Object[]{target, new Long(createTimeInMillis)}, null, changeQuickRedirect, true, 18144,
                new Class[]{File.class, long.class}).isSupported) {
            return;
        }

        try {
            // DATE_TAKEN is stored in milliseconds but DATE_ADDED and DATE_MODIFIED in seconds, so
            // 1,700,500 ms becomes 1,700 s, the remainder dropped by integer division.
            long createTimeInSeconds = createTimeInMillis / 1000;
            ContentValues values = new ContentValues();
            ContentResolver resolver = ContextHolder.sContext.getContentResolver();
            values.put(MediaStore.Images.ImageColumns.DATA, target.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.TITLE, target.getName());
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, target.getName());
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, createTimeInMillis);
            values.put(MediaStore.MediaColumns.DATE_ADDED, createTimeInSeconds);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, createTimeInSeconds);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");

            Uri albumUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Clearing limits the update to SIZE instead of rewriting every column set for the
            // insert.
            values.clear();
            File f = new File(target.getAbsolutePath());
            // File.length() returns 0 for a missing file, so such a file is recorded with size 0.
            values.put(MediaStore.MediaColumns.SIZE, f.length());
            resolver.update(albumUri, values, null, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Save bitmap to local file system.
     *
     * @param savedDir    save to directory
     * @param target      save to new file name
     * @param bitmap      the bitmap
     * @param format      bitmap format,same as {@link android.graphics.Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}
     * @param compression the compression of save file
     */
    public static String saveBitmap(
            File savedDir, String target, Bitmap bitmap, Bitmap.CompressFormat format, int compression)
            throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{savedDir, target, bitmap, format, new Integer(compression)}, null,
                changeQuickRedirect, true, 18142,
                new Class[]{File.class, String.class, Bitmap.class, Bitmap.CompressFormat.class, int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the directory's existence is checked; it is not created here.
        if (savedDir == null || !savedDir.exists()) {
            throw new IllegalArgumentException("savedDir must not be null or must exist.");

        }

        File saveFile = new File(savedDir, target);
        // An existing file of the same name is replaced: it is deleted first so createNewFile
        // below can succeed.
        if (saveFile.exists()) {
            if (!saveFile.delete()) {
                throw new IllegalStateException("file " + saveFile.getAbsolutePath() + " exist and can not be delete.");
            }
        }

        try {
            // createNewFile returns false if the file exists again by now; both that and an
            // IOException surface as IllegalStateException carrying the path.
            if (!saveFile.createNewFile()) {
                throw new IllegalStateException("file " + saveFile.getAbsolutePath() + " can not be created.");
            }
        } catch (IOException e) {
            throw new IllegalStateException("file " + saveFile.getAbsolutePath() + " create failed." + e);
        }

        OutputStream os = null;
        try {
            os = new FileOutputStream(saveFile);
            // compress writes the encoded bytes to os, with compression passed as the quality hint
            // (0 to 100 for lossy formats); a false return means encoding failed.
            if (!bitmap.compress(format, compression, os)) {
                throw new IllegalStateException("file " + saveFile.getAbsolutePath() + " compress failed.");
            }
            os.flush();
            // The path is returned before the finally runs, so the stream is closed quietly on
            // success and on failure alike.
            return saveFile.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException("file " + saveFile.getAbsolutePath() + " compress failed." + e);
        } finally {
            IoUtil.closeSilently(os);
        }
    }

    /**
     * Draws the activity's window content, as laid out now, into a bitmap. Null when the window
     * has no size yet.
     */
    public static Bitmap generateScreenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 window needs 1080 * 1920 * 4 =
        // 8,294,400 bytes, about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing through a Canvas backed by the bitmap renders the current view tree into it
        // rather than capturing what the screen shows.
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

}
