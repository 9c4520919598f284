/*
 * Builds the album list in one pass over every picture and video row, grouping rows by bucket id
 * in a LinkedHashMap. Rows come sorted by date modified, newest first. So the first row seen for a
 * bucket sets its name and cover, and insertion order becomes the order of the list.
 */
package ctrip.base.ui.mediatools.selector.query;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorAlbumInfo;

/**
 * The device's albums (media store buckets holding pictures or videos), the album with the newest
 * media first, each with its count and newest media as cover.
 */
public class AlbumQuery {

    public static List<CTMediaSelectorAlbumInfo> query() {
        Map<String, CTMediaSelectorAlbumInfo> albums = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            // A limit of 0 asks MediaStoreReader for every row, not a page: pictures and videos,
            // with no bucket or mime filter.
            cursor = MediaStoreReader.query(new String[]{
                            MediaStore.MediaColumns.BUCKET_ID,
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.MediaColumns.DATA},
                    MediaStoreReader.selection(true, true, null, null), 0, 0);
            while (cursor != null && cursor.moveToNext()) {
                String bucketId = MediaStoreReader.getString(cursor, MediaStore.MediaColumns.BUCKET_ID);
                // Rows without a bucket belong to no album, so they are neither counted nor shown.
                if (TextUtils.isEmpty(bucketId)) {
                    continue;
                }
                CTMediaSelectorAlbumInfo album = albums.get(bucketId);
                // Only a bucket's first row sets the name and cover. Example: rows A(b1), B(b2),
                // C(b1) give b1 with cover A and count 2, then b2 with cover B and count 1.
                if (album == null) {
                    album = new CTMediaSelectorAlbumInfo();
                    album.setId(bucketId);
                    album.setName(MediaStoreReader.getString(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    album.setCoverPath(MediaStoreReader.getString(cursor, MediaStore.MediaColumns.DATA));
                    albums.put(bucketId, album);
                }
                album.setCount(album.getCount() + 1);
            }
        } catch (Exception ignored) {
            // No readable media store: no albums.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A failure partway still returns the albums gathered before it, in map order.
        return new ArrayList<>(albums.values());
    }
}
