package ctrip.base.ui.gallery;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.basecomponents.plugin.InvokFromPlatform;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Opens the photo browser. The share data and business code of the gallery being shown are held
 * here for the browser page, which reads them when the user shares.
 */
public class Gallery {

    /** The share channels a hybrid page gave for the gallery being shown, or null. */
    public static JSONArray hybridShareDataList;

    /** The business code of the gallery being shown, passed on with a share. */
    public static String galleryBusinessCode;

    /**
     * Shows the images as a grid of thumbnails; tapping one opens it large.
     */
    public static void showSmallImages(Activity activity, ArrayList<ImageItem> images, String shareData, String rightCustomImage) {
        showImages(activity, images, 0, true, null);
    }

    /**
     * Shows the images one at a time, large, starting at index.
     */
    public static void showLargeImages(Activity activity, ArrayList<ImageItem> images, int index, boolean hideDownload, String shareData, String rightCustomImage) {
        showImages(activity, images, index, false, null);
    }

    /**
     * @param platform the caller that wants to hear of each page the user turns to (a
     *                 LoadMoreGalleryEvent per page), or null for none
     */
    public static void showImages(Activity activity, ArrayList<ImageItem> images, int index, boolean thumbnails, InvokFromPlatform platform) {
        if (activity == null || images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoViewDetailActivity.class);
        intent.putParcelableArrayListExtra(PhotoViewDetailActivity.EXTRA_IMAGES, images);
        intent.putExtra(PhotoViewDetailActivity.EXTRA_INDEX, index);
        intent.putExtra(PhotoViewDetailActivity.EXTRA_THUMBNAILS, thumbnails);
        if (platform != null) {
            intent.putExtra(PhotoViewDetailActivity.EXTRA_PLATFORM, platform.name());
        }
        activity.startActivity(intent);
    }
}
