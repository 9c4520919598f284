/*
 * Loads one page of images from the MediaStore images table, across all images or within one
 * bucket, and posts the page plus the total match count to an ImageListListener. loadImages first
 * rebuilds the shared static MIME selection from the supported type list, then fills thumbnailMap
 * with mini thumbnail paths, then buildImageList counts all matches and queries one page of
 * pageSize rows. addItemsFromCursor turns the rows into ImageInfo entries, applying the listener's
 * path filter and the thumbnail lookup. Results reach the listener through ThreadUtils.post.
 */
package app.media.query;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompLog;
import com.ctrip.basecomponents.utils.BaseCompUbt;

import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * 读取插入媒体资源数据库的任务.
 */
public class ImageLoadTask extends MediaQueryBase {
    /**
     * Static, so shared by every instance; these defaults match the four initial mimeTypeArgs, and
     * loadImages rebuilds all three before each load so the placeholder and argument counts stay
     * equal.
     */
    private static String mimeTypeSelection = "mime_type=? or mime_type=? or" + " mime_type=?" + " or" +
            " mime_type=?";
    /**
     * The bucket id placeholder comes first, so its argument must come first too; prependArg
     * arranges that.
     */
    private static String bucketSelection = MediaStore.Images.Media.BUCKET_ID + "=? and (" + mimeTypeSelection + " )";
    private static String[] mimeTypeArgs = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"};

    /**
     * Maps an image _ID, as text, to its mini thumbnail file path; filled by loadThumbnails and
     * emptied after each page is processed.
     */
    private Map<String, String> thumbnailMap = new HashMap<>();
    /**
     * Rows per page; page index 2 reads sorted rows 100 to 149.
     */
    int pageSize = 50;

    /**
     * Walks the page cursor into result and posts it with imageCount, the total for the whole
     * selection rather than the page size. A null or empty cursor posts with a count of 0.
     * thumbnailMap is cleared either way, so it must be reloaded before the next page.
     */
    @SuppressLint("Range")
    private void addItemsFromCursor(Map<String, String> thumbnailMap, int imageCount, ArrayList<ImageInfo> result, Cursor cursor, @NonNull ImageListListener listener) {
        BaseCompLog.logDebug("ImageTask", "addItem:");
        if (cursor == null || !cursor.moveToFirst()) {
            postImages(result, 0, listener);
        } else {
            do {
                BaseCompLog.logDebug("ImageTask", "addItem:do");
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Filtered paths add nothing; the isLast check only ends the loop one step early,
                // since moveToNext would return false there anyway.
                if (listener.needFilter(path)) {
                    BaseCompLog.logDebug("ImageTask", "path:" + path + " has been filter");
                    if (cursor.isLast()) {
                        break;
                    }

                    continue;
                }

                String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // The same _ID is read as text for the thumbnail key and as an int for the
                // ImageInfo id.
                Integer _id =  cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String mimeType = null;
                // A missing or unreadable MIME column leaves imageType null instead of failing the
                // page.
                try {
                    mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                } catch (Exception e) {
                }
                String parent = getParentDirectory(path);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.id = _id;
                imageInfo.path = parent;
                imageInfo.allPath = path;
                imageInfo.imageType = mimeType;
                BaseCompLog.logError("ImageTask", "addItem imageId== " + imageId);
                BaseCompLog.logError("ImageTask", "addItem _id== " + _id);
                BaseCompLog.logError("ImageTask", "addItem map== " + thumbnailMap.size());
                BaseCompLog.logError("ImageTask", "addItem map.get(imageId)== " + thumbnailMap.get(imageId));
                BaseCompLog.logError("ImageTask", "addItem map.get(_id)== " + thumbnailMap.get(_id));
                // The lookup uses the string id because loadThumbnails stored string keys; images
                // without a mini thumbnail get a null thumbPath.
                imageInfo.thumbPath = thumbnailMap.get(imageId);

                BaseCompLog.logError("ImageTask", "addItem imageInfo.thumbPath== " + imageInfo.thumbPath);
                // Entries equal by ImageInfo equality are added only once.
                if (!result.contains(imageInfo)) {
                    BaseCompLog.logDebug("ImageTask", "addItem:result.contains");
                    result.add(imageInfo);
                }

                if (cursor.isLast()) {
                    break;
                }
            } while (cursor.moveToNext());

            postImages(result, imageCount, listener);
            BaseCompLog.logDebug("ImageTask", "postMedias:allCount" + imageCount);
        }
        clearThumbnailMap();
    }

    /**
     * 根据相册id构建图片列表
     *
     * @param context
     * @param bucketId   相册id
     * @param pageIndex  页码
     * @param listener   监听接口
     * @return
     */
    private ArrayList<ImageInfo> buildImageList(Context context, String bucketId, int pageIndex, @NonNull ImageListListener listener) {
        BaseCompLog.logError("ImageTask", "buildAlbumList bucketId== " + bucketId);
        final ArrayList<ImageInfo> result = new ArrayList<>();
        String[] imageProjection = getImageProjection();
        int allCount = 0;
        Cursor cursor = null;
        // A null context posts an empty list with count 0 and sends a tracking event instead of
        // querying.
        if (null == context) {
            postImages(result, 0, listener);
            HashMap<String, Object> data = new HashMap<>();
            data.put("error", "get image list context is null");
            BaseCompUbt.trackValue("o_img_task_error", 0, data);
            return result;
        }
        ContentResolver resolver = context.getContentResolver();


        try {
            // Bucket id "0" means the all-images album, which drops the bucket condition from both
            // queries.
            boolean isDefaultAlbum = "0".equals(bucketId);
            // The count query has no limit, so allCount is the total of matching images used for
            // paging, not the page size.
            allCount = countImages(resolver, bucketId, imageProjection, isDefaultAlbum);
            BaseCompLog.logError("ImageTask", "buildAlbumList isDefaultAlbum== " + isDefaultAlbum);

            // The offset is pageIndex times pageSize, e.g. page 3 skips 150 rows and asks for 50.
            cursor = queryImages(resolver, bucketId, imageProjection, isDefaultAlbum, mimeTypeSelection, mimeTypeArgs,
                    getSortOrder(), bucketSelection, pageSize, pageIndex * pageSize);
            addItemsFromCursor(thumbnailMap, allCount, result, cursor, listener);
        } catch (Exception ex) {
            // A failure still posts the list built so far with whatever count was reached, so the
            // listener gets an answer.
            reportError(ex, "");
            postImages(result, allCount, listener);
        } finally {
            // The page cursor is closed on every path; countImages closes its own cursor.
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }

    private void clearThumbnailMap() {
        if (null != thumbnailMap) {
            thumbnailMap.clear();
        }
    }

    @NonNull
    private String[] getImageProjection() {
        return new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT};
    }

    private String buildMimeSelection(int length) {
        // Builds n placeholders joined by " or ", e.g. length 3 gives " mime_type=? or mime_type=?
        // or mime_type=?"; the last term is always appended, so the result has at least one
        // placeholder.
        String mimeTypeSelection = " ";
        for (int i = 0; i < length - 1; i++) {
            mimeTypeSelection += "mime_type" + "=?" + " or ";
        }
        mimeTypeSelection += "mime_type" + "=?";
        return mimeTypeSelection;
    }

    /**
     * E.g. "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM"; a path with no slash is returned whole and
     * reported in a trace event, and null or empty gives "".
     */
    private String getParentDirectory(String path) {
        String parent = "";
        if (!TextUtils.isEmpty(path)) {
            if (path.contains("/")) {
                parent = path.substring(0, path.lastIndexOf("/"));
            } else {
                Map<String, Object> data = new HashMap<>();
                data.put("path", path);
                data.put("separator", File.separator);
                UBTLogUtil.logDevTrace("pic_album_image_path_contains", data);
                parent = path;
            }
        }
        return parent;
    }

    /**
     * Counts matches by fetching every matching row and reading the cursor size; a null cursor
     * counts as 0, and the cursor is closed in every case.
     */
    private int countImages(ContentResolver resolver, String bucketId, String[] imageProjection, boolean defaultAlbum) {
        Cursor cursor = null;
        try {
            if (defaultAlbum) {
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, mimeTypeSelection,
                        mimeTypeArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            } else {
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, bucketSelection,
                        prependArg(bucketId, mimeTypeArgs), MediaStore.Images.Media.DATE_MODIFIED + " desc");
            }
            if (cursor == null) {
                return 0;
            }

            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Collects the base image types, plus HEIC on Android 10 and above, plus any configured
     * extras; the Set drops duplicates, so a configured "image/png" is not doubled, and its
     * unspecified order is harmless because each placeholder accepts any type.
     */
    private String[] getSupportedMimeTypes() {
        Set<String> supportedMimeTypes = new HashSet<>();
        supportedMimeTypes.add("image/jpeg");
        supportedMimeTypes.add("image/png");
        supportedMimeTypes.add("image/jpg");
        supportedMimeTypes.add("image/*");
        supportedMimeTypes.add("image/gif");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            supportedMimeTypes.add("image/heic");
        }
        List<String> extraSupportedTypes = getExtraMimeTypes();
        if (extraSupportedTypes != null) {
            supportedMimeTypes.addAll(extraSupportedTypes);
        }
        String[] mimeTypeArray = new String[supportedMimeTypes.size()];
        supportedMimeTypes.toArray(mimeTypeArray);
        return mimeTypeArray;
    }

    /**
     * E.g. bucket "123" with ["image/png","image/gif"] gives ["123","image/png","image/gif"],
     * matching the placeholder order of bucketSelection.
     */
    private String[] prependArg(String bucketId, String[] mimeTypeArgs) {
        String[] newArgs = new String[mimeTypeArgs.length + 1];
        newArgs[0] = bucketId;
        System.arraycopy(mimeTypeArgs, 0, newArgs, 1, mimeTypeArgs.length);
        return newArgs;
    }

    /**
     * Sends a developer trace holding the error string and, when a throwable is given, its stack
     * text and message.
     */
    static void reportError(Throwable t, String error) {
        HashMap<String, Object> data = new HashMap<>();
        if (null != t) {
            data.put("throwableStackTrace", ThreadUtils.getStackTraceString(t.getStackTrace()));
            data.put("throwable_toString", t.toString());
        }
        data.put("errorMsg", error);
        UBTLogUtil.logDevTrace("o_img_task_error", data);
    }

    /**
     * The listener receives the same list instance that buildImageList returns.
     */
    private void postImages(final ArrayList<ImageInfo> result, final int allCount,
                            @NonNull final ImageListListener listener) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.postMedia(result, allCount);
            }
        });
    }

    private Cursor queryImages(ContentResolver resolver, String bucketId, String[] imageProjection, boolean defaultAlbum,
                               String mimeTypeSelection, String[] mimeTypeArgs, String sortOrder, String bucketSelection,
                               int limit, int offset) {
        Cursor cursor;
        // On Android 11 and above, paging and sorting go in Bundle query arguments, and the
        // selection keys are set only when a selection string is given.
        if (supportsOffsetQuery()) {
            Bundle extras = new Bundle();
            extras.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            extras.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            extras.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            if (defaultAlbum) {
                if (null != mimeTypeSelection) {
                    extras.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, mimeTypeSelection);
                    extras.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimeTypeArgs);
                }
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, extras, null);
            } else {
                if (null != bucketSelection) {
                    extras.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, bucketSelection);
                    extras.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            prependArg(bucketId, mimeTypeArgs));
                }
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, extras, null);
            }
        } else {
            // Older releases get paging by appending it to the sort order, e.g. "date_modified
            // desc LIMIT 100 , 50", SQLite's offset-then-count form.
            String sortOrderWithOffset = sortOrder + " LIMIT " + offset + " , " + limit;
            if (defaultAlbum) {
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, mimeTypeSelection,
                        mimeTypeArgs, sortOrderWithOffset);
            } else {
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, bucketSelection,
                        prependArg(bucketId, mimeTypeArgs), sortOrderWithOffset);
            }
        }
        return cursor;
    }

    /**
     * 查询缩略图路径,以图片id为键存入缩略图表
     */
    private Map<String, String> loadThumbnails(@NonNull Context context) {
        // Reads mini thumbnails, keyed by IMAGE_ID text, into the thumbnailMap field itself, which
        // is then returned; entries from earlier loads stay unless cleared.
        String[] thumbNailssProjection = new String[]{
                MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor thumbnailsCursor = null;
        try {

            thumbnailsCursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(
                    context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Thumbnails.MINI_KIND, thumbNailssProjection);
            // With no thumbnails the map comes back unchanged, and images simply get a null
            // thumbPath.
            if (thumbnailsCursor == null || !thumbnailsCursor.moveToFirst()) {
                return thumbnailMap;
            }
            do {
                String imageId = thumbnailsCursor.getString(thumbnailsCursor
                        .getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                String imagePath = thumbnailsCursor.getString(thumbnailsCursor
                        .getColumnIndex(MediaStore.Images.Thumbnails.DATA));

                BaseCompLog.logError("ImageTask", "queryThumbnails imageId== " + imageId);
                BaseCompLog.logError("ImageTask", "queryThumbnails imagePath== " + imagePath);
                thumbnailMap.put(imageId, imagePath);
                BaseCompLog.logError("ImageTask", "queryThumbnails mThumbnailMap== " + thumbnailMap.size());
            } while (thumbnailsCursor.moveToNext());
        } catch (Exception e) {
            // A failure keeps whatever entries were added before it.
            e.printStackTrace();
        } finally {
            if (thumbnailsCursor != null) {
                thumbnailsCursor.close();
            }
        }
        return thumbnailMap;
    }

    /**
     * 
     * @param context
     * @param pageIndex  页码
     * @param bucketId   相册id
     * @param listener
     */
    public void loadImages(@NonNull Context context, int pageIndex, int bucketId, @NonNull ImageListListener listener) {
        // Rebuilds the static selection and arguments before any query; the placeholder count
        // follows the type count, e.g. 6 types give 6 "mime_type=?" terms.
        mimeTypeArgs = getSupportedMimeTypes();
        mimeTypeSelection = buildMimeSelection(mimeTypeArgs.length);
        bucketSelection = MediaStore.Images.Media.BUCKET_ID + "=? and (" + mimeTypeSelection + " )";
        // The bucket id travels as text; 0 selects the all-images album in buildImageList.
        String bid = String.valueOf(bucketId);
        // Thumbnails must be loaded before buildImageList, because addItemsFromCursor reads and
        // then clears them.
        thumbnailMap = loadThumbnails(context);
        buildImageList(context, bid, pageIndex, listener);
    }

}
