/*
 * Builds a WHERE clause over media type, bucket and mime type with ? placeholders. It runs the
 * clause on the external files table through the app's content resolver, sorted by date modified,
 * newest first. From Android 11 (R) a page is asked for with Bundle query arguments; before that,
 * with a LIMIT clause added to the sort order. Columns are read by name and fall back to null or 0
 * when absent.
 */
package ctrip.base.ui.mediatools.selector.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import ctrip.foundation.FoundationContextHolder;

/**
 * Reads the external media store's files table for the selector's queries: pictures and/or videos,
 * newest first, optionally one bucket, one page at a time. Values always go as selection arguments.
 */
final class MediaStoreReader {

    /**
     * The files table of the external volume holds pictures, videos and other files; media_type
     * tells them apart.
     */
    static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Newest first, so callers can take the first row of a group as its cover.
     */
    static final String SORT_ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " desc";

    private MediaStoreReader() {
    }

    /**
     * A WHERE clause with ? placeholders and its arguments, in the same order as the placeholders.
     */
    static final class Selection {
        final String sql;
        final String[] args;

        Selection(String sql, String[] args) {
            this.sql = sql;
            this.args = args;
        }
    }

    /**
     * media_type in the wanted types, and the bucket and mime types when given.
     */
    static Selection selection(boolean images, boolean videos, String bucketId, List<String> mimeTypes) {
        // Example: pictures and videos, bucket b, mime types image/jpeg and image/png give
        // (media_type=? or media_type=?) and bucket_id=? and mime_type in (?,?). The arguments are
        // the picture type code, the video type code, b, image/jpeg and image/png.
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        sql.append("(");
        if (images) {
            sql.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (videos) {
            if (images) {
                sql.append(" or ");
            }
            sql.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        sql.append(")");
        // A null bucket means all buckets; an empty string would still be matched as a bucket id.
        if (bucketId != null) {
            sql.append(" and ").append(MediaStore.MediaColumns.BUCKET_ID).append("=?");
            args.add(bucketId);
        }
        // An empty mime list adds no filter, the same as null, so an empty in () is never built.
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            sql.append(" and ").append(MediaStore.MediaColumns.MIME_TYPE).append(" in (");
            for (int i = 0; i < mimeTypes.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(mimeTypes.get(i));
            }
            sql.append(")");
        }
        return new Selection(sql.toString(), args.toArray(new String[0]));
    }

    static ContentResolver resolver() {
        // Null until FoundationContextHolder.context is set; callers then see a null cursor and
        // treat it as no media.
        return FoundationContextHolder.context == null ? null : FoundationContextHolder.context.getContentResolver();
    }

    /**
     * One page (limit rows from offset), or every row when limit is not positive. May be null.
     */
    static Cursor query(String[] columns, Selection selection, int limit, int offset) {
        ContentResolver resolver = resolver();
        if (resolver == null) {
            return null;
        }
        // A limit of 0 or below means every row; AlbumQuery and CountQuery pass 0.
        if (limit <= 0) {
            return resolver.query(FILES_URI, columns, selection.sql, selection.args, SORT_ORDER);
        }
        // From Android 11 (R), the selection, its arguments, the sort order, the offset and the
        // limit all go in one Bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, SORT_ORDER);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection.sql);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selection.args);
            return resolver.query(FILES_URI, columns, queryArgs, null);
        }
        // Before R the page is added to the sort order. Offset 60 with limit 30 gives
        // date_modified desc LIMIT 60 , 30, which SQLite reads as skip 60, take 30.
        return resolver.query(FILES_URI, columns, selection.sql, selection.args,
                SORT_ORDER + " LIMIT " + offset + " , " + limit);
    }

    static String getString(Cursor cursor, String column) {
        // getColumnIndex gives -1 for a column that is not in the cursor, which reads as null
        // here.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    static long getLong(Cursor cursor, String column) {
        // A missing column reads as 0, so an absent duration or size comes out as 0.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }
}
