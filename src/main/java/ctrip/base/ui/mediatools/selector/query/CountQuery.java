/*
 * Counts the matching media store rows, reading all of them with only the path column. The first
 * row's path is the cover, and rows come newest modified first. A failure or a missing resolver
 * gives count 0 and a null cover.
 */
package ctrip.base.ui.mediatools.selector.query;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Counts the device's media, with the newest one as cover.
 */
public class CountQuery {

    /**
     * A plain holder with public fields; coverPath stays null whenever no row was read.
     */
    public static class CountQueryResult {
        public int count;
        public String coverPath;
    }

    /**
     * Pictures and videos.
     */
    public static CountQueryResult queryAllCount() {
        return count(true, true);
    }

    public static CountQueryResult queryAllVideoCount() {
        return count(false, true);
    }

    private static CountQueryResult count(boolean images, boolean videos) {
        CountQueryResult result = new CountQueryResult();
        Cursor cursor = null;
        try {
            cursor = MediaStoreReader.query(new String[]{MediaStore.MediaColumns.DATA},
                    MediaStoreReader.selection(images, videos, null, null), 0, 0);
            if (cursor != null) {
                // The cursor's row count, so no rows are walked to count them.
                result.count = cursor.getCount();
                if (cursor.moveToFirst()) {
                    result.coverPath = MediaStoreReader.getString(cursor, MediaStore.MediaColumns.DATA);
                }
            }
        } catch (Exception ignored) {
            // No readable media store: nothing counted.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
