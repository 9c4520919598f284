/*
 * startListen registers one MediaObserver on each of the internal and external image tables, after
 * first calling stopListen so repeated starts do not register twice. Each change notification runs
 * handleChange on the main thread. handleChange reads the newest row of the table that changed and
 * filters it by time, by keyword and against lastPath before calling the listener. stopListen
 * unregisters both observers.
 */
package com.eltatro.train.screenshot;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store while listening and reports each image that is added within a few
 * seconds of the start and whose path or name says it is a screenshot.
 */
public class ScreenshotManager {

    /** Called on the main thread with the new image's content uri and file path. */
    public interface OnScreenshotListener {
        void onShot(Uri uri, String path);
    }

    /**
     * Matched as substrings of the whole lowercased path, so a folder name such as "Screenshots"
     * matches every file inside it.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap"};

    /** An image older than this when it is seen is not a fresh screenshot. */
    private static final long MAX_AGE_MS = 10_000;

    private final Context context;
    /**
     * Observer callbacks, and with them the query and the listener, run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenshotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startTime;
    /**
     * Repeated notifications for the same image report it only once; this value is kept across
     * stop and restart.
     */
    private String lastPath;

    private ScreenshotManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenshotManager newInstance(Context context) {
        return new ScreenshotManager(context);
    }

    public void setListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        stopListen();
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        ContentResolver resolver = context.getContentResolver();
        if (internalObserver != null) {
            resolver.unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            resolver.unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void handleChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri,
                    new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            long id = cursor.getLong(0);
            String path = cursor.getString(1);
            // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds to compare with
            // startTime.
            long dateAdded = cursor.getLong(2) * 1000;
            // For example, with a start at 100,000 ms and an image added at 103,000 ms, a check at
            // 110,000 ms (age 7,000) passes, while a check at 114,000 ms (age 11,000) drops it.
            if (path == null || dateAdded < startTime || System.currentTimeMillis() - dateAdded > MAX_AGE_MS) {
                return;
            }
            if (!isScreenshot(path) || path.equals(lastPath)) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                // The reported uri is the table that changed plus the row id.
                listener.onShot(ContentUris.withAppendedId(contentUri, id), path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenshot(String path) {
        // Locale.US keeps lowercasing the same on every device locale.
        String lower = path.toLowerCase(Locale.US);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each observer passes its own table, so only the newest row of the table that changed
            // is examined.
            handleChange(contentUri);
        }
    }
}
