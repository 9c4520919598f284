package app.media.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompLog;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.LinkedList;

/**
 * Reads one page of the videos in the media store, all of them or one album's, for the video
 * picker. Bucket 0 stands for all videos. Pages hold 50 videos, newest first as getSortOrder says.
 */
public class ImageEditorLauncher extends MediaQueryBase {
    private static final String BUCKET_SELECTION = MediaStore.Video.Media.BUCKET_ID + "=?";
    private static final String[] PROJECTION = new String[]{MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DATE_MODIFIED};

    int pageSize = 50;

    /**
     * Posts the page on the main thread with the count of all videos that match. A missing context
     * or a failed query posts what was read so far.
     */
    public void launch(@NonNull Context context, int pageIndex, int bucketId, @NonNull VideoListListener listener) {
        LinkedList<VideoInfo> result = new LinkedList<>();
        if (context == null) {
            postVideos(result, 0, listener);
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        boolean allVideos = bucketId == 0;
        String selection = allVideos ? null : BUCKET_SELECTION;
        String[] selectionArgs = allVideos ? null : new String[]{String.valueOf(bucketId)};
        int allCount = 0;
        Cursor cursor = null;
        try {
            allCount = countVideos(resolver, selection, selectionArgs);
            cursor = queryVideos(resolver, selection, selectionArgs, pageSize, pageIndex * pageSize);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VideoInfo info = new VideoInfo();
                    info.setVideoPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    info.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                    info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                    long taken = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN));
                    // DATE_MODIFIED is in seconds; DATE_TAKEN in milliseconds and may be missing.
                    info.setCreateTime(taken > 0 ? taken
                            : cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)) * 1000L);
                    result.add(info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            BaseCompLog.logError("VideoTask", "query videos failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        postVideos(result, allCount, listener);
    }

    private int countVideos(ContentResolver resolver, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                    selection, selectionArgs, null);
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Cursor queryVideos(ContentResolver resolver, String selection, String[] selectionArgs, int limit, int offset) {
        if (supportsOffsetQuery()) {
            Bundle extras = new Bundle();
            extras.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            extras.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            extras.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, getSortOrder());
            if (selection != null) {
                extras.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                extras.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            }
            return resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, extras, null);
        }
        return resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs,
                getSortOrder() + " LIMIT " + offset + " , " + limit);
    }

    private void postVideos(final LinkedList<VideoInfo> result, final int allCount, @NonNull final VideoListListener listener) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.postVideoList(result, allCount);
            }
        });
    }
}
