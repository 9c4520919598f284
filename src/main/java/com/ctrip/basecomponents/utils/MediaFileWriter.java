/*
 * Copies a file into shared image storage. copyFileToGallery opens the source,
 * writeStreamToGallery picks a MediaStore insert on Android Q and later or a plain file path below
 * it, and copyStream moves the bytes in 1 KB chunks. saveFileInBackground runs the same copy off
 * the main thread. writeCachedLocation stamps an image's EXIF with the last cached coordinate
 * through ImageSaveUtil. Errors are swallowed, so callers get no result.
 */
package com.ctrip.basecomponents.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileWriter {

    /**
     * From Q on, relativePath is a MediaStore relative path. Below Q it is prefixed straight onto
     * fileName, so it must end with a separator there: "dir/" + "a.jpg" gives "dir/a.jpg".
     */
    private static void writeStreamToGallery(InputStream inputStream, String relativePath, String fileName) throws Throwable {
        long dateTaken = System.currentTimeMillis();
        OutputStream outputStream;
        String filePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, dateTaken / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri url = FoundationContextHolder.getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url != null) {
                outputStream = FoundationContextHolder.context.getContentResolver().openOutputStream(url);
            } else {
                // Thrown so that copyFileToGallery's catch ends the operation when MediaStore
                // returns no Uri.
                throw new Exception("uri is null");
            }
        } else {
            filePath = relativePath + fileName;
            outputStream = new FileOutputStream(filePath);
        }
        copyStream(outputStream, inputStream);
        // filePath is set only on the pre-Q branch, so only that branch sends the media-scan
        // broadcast.
        if (!TextUtils.isEmpty(filePath)) {
            FoundationContextHolder.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        }
    }

    public static void saveFileInBackground(String path, String relativePath, String fileName) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                copyFileToGallery(path, relativePath, fileName);
            }
        });
    }

    public static void copyFileToGallery(String path, String relativePath, String fileName) {
        InputStream inputStream = null;
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            // copyStream closes the output stream; the input stream is closed in the finally
            // below.
            writeStreamToGallery(inputStream, relativePath, fileName);
        } catch (Throwable e) {

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void writeCachedLocation(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Only the cached coordinate is used, so nothing is written when no location has been
            // cached.
            CTCoordinate2D location = CTLocationUtil.getCachedCoordinate();
            if (location != null) {
                ImageSaveUtil.writeExifLocation(path, location.latitude, location.longitude);
            }
        } catch (Throwable e) {
        }
    }

    private static void copyStream(OutputStream outputStream, InputStream inputStream) throws Throwable {
        byte[] buffer = new byte[1024];
        int readNum = -1;
        try {
            while (true) {
                readNum = inputStream.read(buffer);
                if (readNum == -1) {
                    break;
                }
                outputStream.write(buffer, 0, readNum);
                // Flushes after each chunk of up to 1024 bytes.
                outputStream.flush();
            }
        } finally {
            try {
                // The output stream is closed even when a read or write throws; that exception
                // still propagates to the caller.
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }
}
