/*
 * Scans the external MediaStore files table for images or videos of nonzero size and groups them
 * into albums keyed by bucket id. loadAlbumList drives it in a fixed order: loadAlbums fills
 * albumMap from one cursor, then collectAlbums turns the map into a list headed by a combined
 * all-media album, posts it through ThreadUtils and clears the map.
 * BaseCompAlbumUtil.useGroupByQuery picks one of two query modes. One is a provider-side GROUP BY
 * that returns one counted row per bucket. The other is a per-file query whose rows are counted
 * locally in pathGroupMap.
 */
package app.media.query;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.ctrip.basecomponents.pic.support.AlbumInfo;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompAlbumUtil;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompLog;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.eltatro.train.R;

import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * 读取相册.
 */
@WorkerThread
public class AlbumLoadTask extends MediaQueryBase {
    /**
     * Every album query runs against this general files URI, filtered by media_type, so one code
     * path covers both images and videos.
     */
    private static final Uri externalFilesUri = MediaStore.Files.getContentUri("external");
    private static final String[] imageMimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"};
    private static final String[] jpegMimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};
    /**
     * Projection for the per-file query mode: _ID feeds getAlbumUri, BUCKET_ID keys the albums and
     * the display name labels them.
     */
    private static final String[] albumProjection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE};

    /**
     * Source of synthetic ids for albums without a bucket id; it only grows during the object's
     * life, so ids it hands out are not reused.
     */
    private int unnamedAlbumCount = 1;
    /**
     * Albums found by the current load, keyed by bucket id; ArrayMap keeps insertion order, which
     * sets list order and decides which album lends its images to the default album.
     */
    private Map<String, AlbumInfo> albumMap = new ArrayMap<>();
    /**
     * One combined album reused across calls; collectAlbums resets its count and name each time
     * before filling it.
     */
    private AlbumInfo defaultAlbum = AlbumInfo.createDefaultAlbum(); // 默认相册-所有图片/所有视频

    /**
     * Returns the album for a bucket id from albumMap, or a new one that gets a synthetic id when
     * the bucket id is empty and the label "unknow" when the name is empty; loadAlbums registers
     * new albums itself.
     */
    @NonNull
    private AlbumInfo getOrCreateAlbum(String mBucketName, String mBucketId) {
        AlbumInfo album = null;
        // An empty bucket id skips the lookup, so every such call would yield a fresh album.
        if (!TextUtils.isEmpty(mBucketId))
            album = albumMap.get(mBucketId);
        if (album == null) {
            album = new AlbumInfo();
            if (!TextUtils.isEmpty(mBucketId))
                album.mBucketId = mBucketId;
            else {
                album.mBucketId = String.valueOf(unnamedAlbumCount); // 防止重复
                unnamedAlbumCount++;
            }

            if (!TextUtils.isEmpty(mBucketName))
                album.mBucketName = mBucketName;
            else {
                album.mBucketName = "unknow";
                unnamedAlbumCount++;
            }
            BaseCompLog.logError("AlbumTask", "buildAlbumInfo album.images==" + album.images.size());
            if (album.images.size() > 0) {
                albumMap.put(mBucketId, album);
            }
        }
        return album;
    }

    /**
     * 读取本地相册
     *
     * @param context
     * @param isVideo 如果为true,则获取视频相册，如果不是，则返回图片相册
     */
    @SuppressLint("Range")
    private void loadAlbums(Context context, boolean isVideo) {
        // The single selection argument is the media_type constant as text, matched against the
        // "=?" placeholder in either query.
        String[] selectionAllArgs = isVideo ? buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) : buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);

        // Projection for GROUP BY mode: COUNT(*) aliased as "count" gives the files per bucket,
        // and DATA gives one file path from which album.path is derived.
        String[] albumFields = new String[]{MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATA,
                String.format("COUNT(*) as %s", "count")};
        // Without a context nothing is queried and albumMap is left as it was, so collectAlbums
        // then posts whatever the map holds, normally an empty list.
        if (null == context) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("error", "get album list context is null");
            BaseCompUbt.trackValue("o_album_task_error", 0.0, data);
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor buffer = null;
        long time = System.currentTimeMillis();
        try {
            Map<String, Long> pathGroupMap = new HashMap<>();
            // The mode is checked again inside the row loop, and both checks must agree, since
            // only GROUP BY mode has the count and DATA columns and only per-file mode has _ID.
            if (BaseCompAlbumUtil.useGroupByQuery()) {
                // selection中闭合括号后追加GROUP BY,按相册分组并统计数量
                buffer = contentResolver.query(externalFilesUri, albumFields, MediaStore.Files.FileColumns.MEDIA_TYPE + "=? and " +
                        MediaStore.Files.FileColumns.SIZE + ">0) GROUP BY (" + MediaStore.Files.FileColumns.BUCKET_ID, selectionAllArgs, MediaStore.MediaColumns.DATE_ADDED + " desc");
            } else {
                // Per-file mode returns one row per file, newest DATE_TAKEN first; this first pass
                // only counts rows per bucket, e.g. three files in bucket "b1" leave pathGroupMap
                // as {b1=3}.
                buffer = contentResolver.query(externalFilesUri, albumProjection, MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " +
                                MediaStore.Files.FileColumns.SIZE + ">0", selectionAllArgs,
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");
                if (buffer != null) {
                    while (buffer.moveToNext()) {
                        String path = buffer.getString(buffer.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                        Long count = pathGroupMap.get(path);
                        pathGroupMap.put(path, count == null ? 1 : count + 1);
                    }
                }
            }

            // moveToFirst rewinds the cursor after the counting pass, so the same rows are read a
            // second time to build the albums.
            if (buffer != null && buffer.moveToFirst()) {
                do {
                    long time2 = System.currentTimeMillis();
                    BaseCompLog.logError("AlbumTask", "相册Cursor遍历");
                    int albumId = buffer.getInt(buffer.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    String buckId = buffer.getString(buffer.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    // Rows without a bucket id are skipped; inside a do-while, continue jumps to
                    // moveToNext, so the loop still advances, and getOrCreateAlbum below never
                    // sees an empty bucket id.
                    if (TextUtils.isEmpty(buckId)) {
                        continue;
                    }
                    String name = buffer.getString(buffer.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                    Uri uri = null;
                    Long count = null;
                    String path = null;
                    // Per-file mode supplies a content URI and the precounted total; GROUP BY mode
                    // supplies the provider's count and a file path, leaving the other values
                    // null.
                    if (!BaseCompAlbumUtil.useGroupByQuery()) {
                        uri = getAlbumUri(buffer, isVideo);
                        count = pathGroupMap.get(buckId);
                    } else {
                        count = buffer.getLong(buffer.getColumnIndex("count"));
                        path = buffer.getString(buffer.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    }
                    LogUtil.e("AlbumTask", "相册model赋值 name==" + name);
                    LogUtil.e("AlbumTask", "相册model赋值 count==" + count);
                    LogUtil.e("AlbumTask", "相册model赋值 buckId==" + buckId);
                    AlbumInfo album = null;

                    // In per-file mode several rows share a bucket, so the same album comes back
                    // and collects one ImageInfo per row, while its name, id, path and uri are
                    // overwritten by each row.
                    album = getOrCreateAlbum(name, buckId);
                    album.displayName = TextUtils.isEmpty(name) ? " " : name;
                    album.id = albumId;
                    // A null count keeps the album's previous mCount.
                    if (count != null) {
                        album.mCount = count;
                    }
                    // Parent directory of the file, e.g. "/storage/DCIM/Camera/a.jpg" gives
                    // "/storage/DCIM/Camera"; per-file mode has no path and yields "".
                    album.path = path != null && path.contains("/") ? path.substring(0, path.lastIndexOf("/")) : "";
                    album.uri = uri == null ? null : uri.toString();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.allPath = path;
                    imageInfo.uri = uri == null ? null : uri.toString();
                    album.images.add(imageInfo);
                    // Only the first album built for a bucket is stored; later rows for that
                    // bucket get the stored one back from getOrCreateAlbum.
                    if (null == albumMap.get(buckId)) {
                        albumMap.put(buckId, album);
                    }
                    BaseCompLog.logDebug("AlbumTask", " build one album info time: " + (System.currentTimeMillis() - time2));
                } while (buffer.moveToNext());
            }
        } catch (Exception e) {
            // Any query or column failure ends the scan quietly; albums built so far stay in
            // albumMap and are still posted.
            e.printStackTrace();
        } finally {
            BaseCompLog.logDebug("AlbumTask", " build album info time: " + (System.currentTimeMillis() - time));
            // The cursor is closed on every path, including after an exception.
            if (buffer != null) {
                buffer.close();
            }
        }
    }

    private void clearAlbumMap() {
        if (null != albumMap) {
            albumMap.clear();
        }
    }

    /**
     * Builds the posted list: every album from albumMap in insertion order, then the default album
     * at the front with the summed count, e.g. albums of 3 and 5 files give a head entry counting
     * 8.
     */
    private void collectAlbums(@NonNull AlbumListListener listener, boolean isVideo) {
        defaultAlbum.mCount = 0;
        if (isVideo) {
            defaultAlbum.displayName = "所有视频";
        } else {
            defaultAlbum.displayName = BaseCompLanguage.getString(R.string.key_image_select_text_all_images);
        }
        LinkedList<AlbumInfo> albumLists = new LinkedList<>();
        if (albumMap == null) {
            postAlbums(listener, albumLists);
            return;
        }

        BaseCompLog.logError("AlbumTask", "getAlbumList mBucketMap== " + albumMap.size());

        Iterator<Map.Entry<String, AlbumInfo>> iterator = albumMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AlbumInfo> entry = iterator.next();
            albumLists.add(entry.getValue());
            defaultAlbum.mCount += entry.getValue().mCount;
        }

        // The default album is added only when at least one album exists, and it shares the first
        // album's image list object rather than a merged list.
        if (albumLists.size() > 0 && albumLists.get(0) != null) {
            defaultAlbum.images = albumLists.get(0).images;
            albumLists.add(0, defaultAlbum);
        }

        postAlbums(listener, albumLists);
        // Clearing happens after posting; the posted list is its own LinkedList, so it keeps its
        // albums while the map is emptied for the next load.
        clearAlbumMap();
    }

    /**
     * Selection args for the given media type.
     */
    private static String[] buildMediaTypeArgs(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    /**
     * 视频或图片的uri
     *
     * @param cursor
     * @param isVideo
     */
    private Uri getAlbumUri(Cursor cursor, boolean isVideo) {
        // Builds a content URI from the row's _ID, e.g. _ID 42 for a video gives the video
        // collection URI ending in /42.
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        return ContentUris.withAppendedId(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * The listener runs through ThreadUtils.post, not on the loading thread.
     */
    private void postAlbums(@NonNull final AlbumListListener listener, final LinkedList<AlbumInfo> albumLists) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.postAlbumList(albumLists);
            }
        });
    }

    /**
     * 读取本地相册
     *
     * @param context
     * @param isVideo 如果为true,则获取视频相册，如果不是，则返回图片相册
     * @param listener
     */
    public void loadAlbumList(@NonNull Context context, boolean isVideo, @NonNull AlbumListListener listener) {
        // Order matters: loadAlbums must fill albumMap before collectAlbums reads and clears it;
        // the scan runs on the calling thread and only the result is posted.
        loadAlbums(context, isVideo);
        collectAlbums(listener, isVideo);
    }
}
