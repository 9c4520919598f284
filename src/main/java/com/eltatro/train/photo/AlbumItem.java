package com.eltatro.train.photo;

import android.net.Uri;

import com.eltatro.base.photo.Photo;

import java.util.LinkedList;

/**
 * One album of the picker: its name, folder, cover (its newest photo) and photos, newest first.
 */
public class AlbumItem {
    public String name;
    public String folderPath;
    public String coverImagePath;
    public Uri coverImageUri;
    public final LinkedList<Photo> photos = new LinkedList<>();

    AlbumItem(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
        this.name = name;
        this.folderPath = folderPath;
        this.coverImagePath = coverImagePath;
        this.coverImageUri = coverImageUri;
    }

    public void addImageItem(Photo photo) {
        photos.add(photo);
    }
}
