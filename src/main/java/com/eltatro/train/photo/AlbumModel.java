/*
 * A single shared instance is returned by getInstance. query starts a thread that rebuilds
 * albumItems through initAlbum and then calls the callback unless stopQuery has cleared canRun.
 * getAlbumItems and getCurrAlbumItemPhotos hand out the same lists that initAlbum clears and
 * refills in place, so a read made before the callback can see a partial or empty result.
 */
package com.eltatro.train.photo;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.eltatro.base.photo.Photo;
import com.eltatro.train.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The device's pictures, read from MediaStore on a worker thread and grouped into albums: the
 * first album holds every picture, the others one folder each, newest first. The callback runs on
 * that worker thread once the query is done.
 */
public class AlbumModel {
    /**
     * Created lazily, under the class lock, by getInstance.
     */
    private static AlbumModel instance;
    private final ArrayList<AlbumItem> albumItems = new ArrayList<>();
    /**
     * Volatile so the worker thread sees the write from stopQuery; it is checked before each row
     * and again before the callback.
     */
    private volatile boolean canRun = true;

    public interface CallBack {
        void onAlbumWorkedCallBack();
    }

    public static synchronized AlbumModel getInstance() {
        if (instance == null) {
            instance = new AlbumModel();
        }
        return instance;
    }

    public void query(Context context, final CallBack callBack) {
        final Context appContext = context.getApplicationContext();
        // Reset here so that an earlier stopQuery does not cancel this new query.
        canRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                initAlbum(appContext);
                // The callback also runs when initAlbum returned early, for example with a null
                // cursor, and then the album list is empty.
                if (canRun && callBack != null) {
                    callBack.onAlbumWorkedCallBack();
                }
            }
        }).start();
    }

    public void stopQuery() {
        canRun = false;
    }

    /**
     * Synchronized, so a second query's thread waits for the first to finish and then clears the
     * list and rebuilds it.
     */
    private synchronized void initAlbum(Context context) {
        albumItems.clear();
        // Maps each folder path to its album; folders join albumItems in the order they are first
        // seen, so the folder holding the newest photo comes first.
        Map<String, AlbumItem> byFolder = new LinkedHashMap<>();
        AlbumItem all = null;
        // The first album, of every picture, is named as the picker's title.
        String allName = context.getString(R.string.key_train_selector_folder_video_easy_photos);
        // The getters below read these columns by position (0 to 8), so this array and those
        // indices must change together.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            // Stopping mid-loop leaves the albums holding only the rows read so far.
            while (canRun && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long time = cursor.getLong(3);
                String type = cursor.getString(4);
                int width = cursor.getInt(5);
                int height = cursor.getInt(6);
                long size = cursor.getLong(7);
                String albumName = cursor.getString(8);
                // Rows with no size or no path appear in no album and never become a cover.
                if (size <= 0 || path == null) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                Photo photo = new Photo(name, uri, path, time, width, height, size, 0, type);
                // Created at the first kept row, so its cover is the newest photo; with no kept
                // rows, no albums exist.
                if (all == null) {
                    all = new AlbumItem(allName, "", path, uri);
                    albumItems.add(all);
                }
                all.addImageItem(photo);
                // For example, ".../DCIM/Camera/a.jpg" gives ".../DCIM/Camera"; the same Photo
                // object is added to both albums.
                String folderPath = new File(path).getParent();
                AlbumItem folder = byFolder.get(folderPath);
                if (folder == null) {
                    folder = new AlbumItem(albumName, folderPath, path, uri);
                    byFolder.put(folderPath, folder);
                    albumItems.add(folder);
                }
                folder.addImageItem(photo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<AlbumItem> getAlbumItems() {
        return albumItems;
    }

    /** The photos of the album at this index; none if there is no such album. */
    public LinkedList<Photo> getCurrAlbumItemPhotos(int currAlbumItemIndex) {
        // A fresh empty list is returned out of range; in range the album's own list is returned.
        if (currAlbumItemIndex < 0 || currAlbumItemIndex >= albumItems.size()) {
            return new LinkedList<>();
        }
        return albumItems.get(currAlbumItemIndex).photos;
    }
}
