/*
 * Reads one page of media store rows off the calling thread and turns each into a
 * CTMediaSelectorMediaInfo, or a CTMediaSelectorVideoInfo for video rows. query hands the work to
 * ThreadUtils. queryPage builds the selection from the subclass's queryImages/queryVideos answers
 * and the album id, then reads pageSize rows starting at pageNum * pageSize through
 * MediaStoreReader. The callback runs on that background thread, not on the caller's thread.
 */
package ctrip.base.ui.mediatools.selector.query;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Pages through the device's media on a background thread; subclasses say which kinds of media.
 */
public abstract class BaseQuery {

    /**
     * The album id that stands for every video of the device.
     */
    public static final String ALL_VIDEO_ALBUM_ID = "all_video_album_id";

    /**
     * Column of a video's length; it is in every projection but is read only for video rows.
     */
    private static final String DURATION = "duration";

    /**
     * getString/getLong look columns up by name, so a column the cursor lacks reads as null or 0
     * rather than failing.
     */
    private static final String[] COLUMNS = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_TAKEN,
            DURATION
    };

    /**
     * isSuccess is false only when queryPage threw. A missing content resolver still reports
     * success, with an empty list.
     */
    public interface OnMediaQueryResultCallback {
        /**
         * list is empty when the page lies past the end, null when the query failed.
         */
        void onMediaQueryResult(boolean isSuccess, List<CTMediaSelectorMediaInfo> list);
    }

    /**
     * Whether pages include pictures; ignored for ALL_VIDEO_ALBUM_ID.
     */
    protected abstract boolean queryImages();

    /**
     * Whether pages include videos; forced on for ALL_VIDEO_ALBUM_ID.
     */
    protected abstract boolean queryVideos();

    /**
     * @param albumId   a bucket id, ALL_VIDEO_ALBUM_ID, or null for all media
     * @param mimeTypes only these mime types when not null
     */
    public void query(final int pageNum, final int pageSize, final String albumId, final List<String> mimeTypes,
                      final OnMediaQueryResultCallback callback) {
        // The callback below is called from this background thread, so a listener that touches
        // views has to post to the main thread itself.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<CTMediaSelectorMediaInfo> list = null;
                boolean success = true;
                try {
                    list = queryPage(pageNum, pageSize, albumId, mimeTypes);
                } catch (Exception e) {
                    // Any exception leaves list null, which the callback reads as failure.
                    LogUtil.e("BaseQuery", "query failed", e);
                    success = false;
                }
                if (callback != null) {
                    callback.onMediaQueryResult(success, list);
                }
            }
        });
    }

    private List<CTMediaSelectorMediaInfo> queryPage(int pageNum, int pageSize, String albumId, List<String> mimeTypes) {
        // The all-videos album is not a real bucket. It turns pictures off and videos on and drops
        // the bucket filter, whatever the subclass says. Example: an ImageQuery given
        // ALL_VIDEO_ALBUM_ID returns only videos.
        boolean allVideos = ALL_VIDEO_ALBUM_ID.equals(albumId);
        MediaStoreReader.Selection selection = MediaStoreReader.selection(
                !allVideos && queryImages(), allVideos || queryVideos(), allVideos ? null : albumId, mimeTypes);
        List<CTMediaSelectorMediaInfo> result = new ArrayList<>();
        // pageNum counts from 0. Page 2 with size 30 reads from offset 60, rows 60 to 89.
        Cursor cursor = MediaStoreReader.query(COLUMNS, selection, pageSize, pageNum * pageSize);
        // No content resolver gives an empty page, reported as success.
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                // The media type picks the info class; every row that is not a video becomes a
                // plain media info.
                boolean video = MediaStoreReader.getLong(cursor, MediaStore.Files.FileColumns.MEDIA_TYPE)
                        == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                CTMediaSelectorMediaInfo info;
                if (video) {
                    CTMediaSelectorVideoInfo videoInfo = new CTMediaSelectorVideoInfo();
                    videoInfo.setDuration(MediaStoreReader.getLong(cursor, DURATION));
                    info = videoInfo;
                } else {
                    info = new CTMediaSelectorMediaInfo();
                }
                info.setOriginalFilePath(MediaStoreReader.getString(cursor, MediaStore.MediaColumns.DATA));
                info.setMimeType(MediaStoreReader.getString(cursor, MediaStore.MediaColumns.MIME_TYPE));
                // Width and height are read as long and narrowed to int.
                info.setWidth((int) MediaStoreReader.getLong(cursor, MediaStore.MediaColumns.WIDTH));
                info.setHeight((int) MediaStoreReader.getLong(cursor, MediaStore.MediaColumns.HEIGHT));
                info.setSize(MediaStoreReader.getLong(cursor, MediaStore.MediaColumns.SIZE));
                info.setDateTaken(MediaStoreReader.getLong(cursor, MediaStore.MediaColumns.DATE_TAKEN));
                // Rows without a file path are dropped, so a page can hold fewer than pageSize
                // items while later pages still exist.
                if (info.getOriginalFilePath() != null) {
                    result.add(info);
                }
            }
        } finally {
            // The cursor is closed even when a row throws; the exception then reaches query's
            // catch.
            cursor.close();
        }
        return result;
    }
}
