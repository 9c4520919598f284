/*
 * Reads the id, latitude, longitude and date taken of images in external MediaStore storage, one
 * page at a time, and hands them to a callback through AlbumExecutor. getMediaInfoList first
 * counts every matching image with getTotalCount. It then has query fetch pageSize rows at offset
 * page * pageSize, and getInfo turns each row into a MediaImageInfo before postMedias delivers the
 * list together with the total. Only the four image MIME types in the shared selection are read. A
 * null context and an empty page each deliver an empty list with a count of 0.
 */
package ctrip.business.pic.album.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.media.query.MediaQueryBase;
import ctrip.business.pic.album.core.AlbumExecutor;
import ctrip.business.pic.album.core.MediaImageInfo;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class MediaInfoTask extends MediaQueryBase {

    /**
     * 用来查询的公共columns 列
     */
    @NonNull
    private String[] getColumns() {
        // getInfo looks up each of these four columns by name, so all four must stay in this
        // projection.
        return new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.DATE_TAKEN,
        };
    }

    private static final String TAG = "MediaInfoTask";


    /**
     * Rows per page. The offset is page * pageSize, so page 0 reads rows 0 to 49 and page 2 reads
     * rows 100 to 149.
     */
    int pageSize = 50;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String IMAGE_JPEG = "image/jpeg";
    private static final String IMAGE_PNG = "image/png";
    private static final String IMAGE_JPG = "image/jpg";
    private static final String IMAGE_GIF = "image/gif";
    /**
     * The leading space lets this be appended straight to a column name, as getTotalCount does
     * with DATE_MODIFIED.
     */
    private static final String DESC = " desc";

    /**
     * 仅查询图片类型
     */
    private static final String SELECTION_IMAGE_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=?";
    private static final String CONJUNCTION_SQL = "=? or";

    /**
     * Values for the four ? placeholders in SELECTION_IMAGE_MIME_TYPE, so the array length must
     * stay equal to the placeholder count.
     */
    private static final String[] SELECTION_ARGS_IMAGE_MIME_TYPE = new String[]{
            IMAGE_JPEG,
            IMAGE_PNG,
            IMAGE_JPG,
            IMAGE_GIF
    };

    /**
     * 分页获取图片的媒体信息
     */
    public void getMediaInfoList(Context context, int page, @NonNull IMediaTaskCallback callback) {
        AppMethodBeat.i(101665);
        // If PatchProxy handles the call, nothing is queried and no callback is made here.
        if (PatchProxy.proxy(new Object[]{context, new Integer(page), callback}, this, changeQuickRedirect, false, 35951, new Class[]{Context.class, Integer.TYPE, IMediaTaskCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101665);
            return;
        }
        ArrayList<MediaImageInfo> result = new ArrayList<>();
        String[] columns = getColumns();
        Cursor cursor = null;
        // A null context skips all queries and posts an empty list with count 0, so the callback
        // still fires once.
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // The total covers every matching image, not just this page, and is passed to the
                // callback together with one page of rows.
                int totalCount = getTotalCount(contentResolver, columns);
                cursor = query(
                        contentResolver,
                        columns,
                        SELECTION_IMAGE_MIME_TYPE,
                        SELECTION_ARGS_IMAGE_MIME_TYPE,
                        getSortOrder(),
                        pageSize,
                        page * pageSize
                );
                getInfo(totalCount, result, cursor, callback);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                AppMethodBeat.o(101665);
            }
        } else {
            postMedias(result, 0, callback);
            AppMethodBeat.o(101665);
        }
    }


    private Cursor query(ContentResolver contentResolver, String[] columns, String selectionMimeType,
                         String[] selectionArgsMimeType, String sortOrder, int limit, int offset) {
        AppMethodBeat.i(101667);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentResolver, columns, selectionMimeType, selectionArgsMimeType, sortOrder, new Integer(limit), new Integer(offset)}, this, changeQuickRedirect, false, 35953, new Class[]{ContentResolver.class, String[].class, String.class, String[].class, String.class, Integer.TYPE, Integer.TYPE}, Cursor.class);
        if (proxyResult.isSupported) {
            Cursor patchedCursor = (Cursor) proxyResult.result;
            AppMethodBeat.o(101667);
            return patchedCursor;
        }
        Cursor cursor;
        // From API level R, paging uses a Bundle of query arguments. The selection and its
        // arguments are added only when a selection string is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            if (selectionMimeType != null) {
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selectionMimeType);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgsMimeType);
            }
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, queryArgs, null);
        } else {
            // Older versions append a SQL LIMIT to the sort order with the offset first, so page 1
            // becomes the sort order followed by " LIMIT 50 , 50".
            String sort = sortOrder + " LIMIT " + offset + " , " + limit;
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    selectionMimeType, selectionArgsMimeType, sort);
        }
        AppMethodBeat.o(101667);
        return cursor;
    }


    private void getInfo(int totalCount, ArrayList<MediaImageInfo> result, Cursor cursor, @NonNull IMediaTaskCallback callback) {
        AppMethodBeat.i(101666);
        if (PatchProxy.proxy(new Object[]{new Integer(totalCount), result, cursor, callback}, this, changeQuickRedirect, false, 35952, new Class[]{Integer.TYPE, ArrayList.class, Cursor.class, IMediaTaskCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101666);
            return;
        }
        LogUtil.d(TAG, "getInfo:");
        // moveToFirst is false for an empty cursor. That case takes the else branch and posts an
        // empty list with count 0 instead of totalCount.
        if (cursor != null && cursor.moveToFirst()) {
            while (true) {
                LogUtil.d(TAG, "getInfo:do");
                // Each column is read as a string and copied into MediaImageInfo without any
                // parsing.
                String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String latitude = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE));
                String longitude = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE));
                String datetaken = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                MediaImageInfo mediaImageInfo = new MediaImageInfo();
                mediaImageInfo.id = (imageId);
                mediaImageInfo.latitude = (latitude);
                mediaImageInfo.longitude = (longitude);
                mediaImageInfo.datetaken = (datetaken);

                LogUtil.e(TAG, "getInfo imageId== " + imageId);
                LogUtil.e(TAG, "getInfo latitude== " + latitude);
                LogUtil.e(TAG, "getInfo longitude== " + longitude);
                LogUtil.e(TAG, "getInfo datetaken== " + datetaken);

                // An entry is added only if the list's contains does not already find one equal to
                // it.
                if (!result.contains(mediaImageInfo)) {
                    LogUtil.d(TAG, "getInfo:result.contains");
                    result.add(mediaImageInfo);
                }

                // The loop stops after the last row or when moveToNext fails, so each row is read
                // at most once.
                if (!cursor.isLast()) {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // Only a non-empty page reports the full totalCount from getTotalCount.
            postMedias(result, totalCount, callback);
            LogUtil.d(TAG, "postMedias:totalCount=" + totalCount);
        } else {
            postMedias(result, 0, callback);
        }
        AppMethodBeat.o(101666);
    }

    private int getTotalCount(ContentResolver contentResolver, String[] columns) {
        AppMethodBeat.i(101668);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentResolver, columns}, this, changeQuickRedirect, false, 35954, new Class[]{ContentResolver.class, String[].class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patchedCount = (Integer) proxyResult.result;
            AppMethodBeat.o(101668);
            return patchedCount;
        }
        int result = 0;
        Cursor cursor = null;
        try {
            // Same selection with no limit. Only getCount is used, so the rows themselves are
            // never read.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    SELECTION_IMAGE_MIME_TYPE, SELECTION_ARGS_IMAGE_MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED + DESC);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(101668);
        }
        return result;
    }


    private void postMedias(final ArrayList<MediaImageInfo> list, final int count, @NonNull final IMediaTaskCallback callback) {
        AppMethodBeat.i(101669);
        if (PatchProxy.proxy(new Object[]{list, new Integer(count), callback}, this, changeQuickRedirect, false, 35955, new Class[]{ArrayList.class, Integer.TYPE, IMediaTaskCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101669);
            return;
        }
        // callback.postMedia is not called directly; it runs later inside this Runnable, which is
        // handed to AlbumExecutor.runUI.
        AlbumExecutor.getInstance().runUI(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(101664);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35956, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(101664);
                    return;
                }
                if (callback != null) {
                    callback.postMedia(list, count);
                }
                AppMethodBeat.o(101664);
            }
        });
        AppMethodBeat.o(101669);
    }

}
