package com.eltatro.train.photo;

import android.view.View;

import com.eltatro.base.photo.ImageEngine;

/**
 * The album picker's settings, shared by the builder that sets them (EasyPhotos.createAlbum ...
 * setSettingParams) and the picker screen that reads them.
 */
public class Setting {
    /** How many photos may be picked; 1 until a builder sets it. */
    public static int count = 1;
    /** Whether the picker offers the camera as an entry. */
    public static boolean isShowCamera = false;
    /** Where the camera entry sits: 0 first in the grid, 1 at the bottom right. */
    public static int cameraLocation = 0;
    /** Loads the thumbnails. */
    public static ImageEngine imageEngine = null;
    /** An optional view shown above the album list, and one shown first in the photo grid. */
    public static View albumItemsAdView = null;
    public static View photosAdView = null;

    public static boolean hasAlbumItemsAd() {
        return albumItemsAdView != null;
    }

    public static boolean hasPhotosAd() {
        return photosAdView != null;
    }

    public static boolean isBottomRightCamera() {
        return cameraLocation == 1;
    }

    /** Back to the defaults, before a builder applies its own values. */
    public static void clear() {
        count = 1;
        isShowCamera = false;
        cameraLocation = 0;
        imageEngine = null;
        albumItemsAdView = null;
        photosAdView = null;
    }
}
