package com.eltatro.train.photo;

import android.net.Uri;

import com.eltatro.base.photo.Photo;

import java.util.ArrayList;

/**
 * The photos picked so far, in the order they were picked, shared by the album and preview
 * screens.
 */
public class Result {

    public static final ArrayList<Photo> photos = new ArrayList<>();

    /**
     * Adds a photo once; a photo already picked is not added again.
     */
    public static void addPhoto(Photo photo) {
        if (!photos.contains(photo)) {
            photos.add(photo);
        }
    }

    public static void removePhoto(Photo photo) {
        photos.remove(photo);
    }

    public static int count() {
        return photos.size();
    }

    public static String getPhotoPath(int position) {
        return photos.get(position).path;
    }

    public static Uri getPhotoUri(int position) {
        return photos.get(position).uri;
    }
}
