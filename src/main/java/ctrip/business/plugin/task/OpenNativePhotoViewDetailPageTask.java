/*
 * Turns a page's photo-browser request into gallery ImageItems and opens the gallery over the
 * activity, starting at the requested index and in thumbnail mode when the meta asks for it.
 */
package ctrip.business.plugin.task;

import android.app.Activity;

import com.ctrip.basecomponents.plugin.InvokFromPlatform;

import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.business.plugin.crn.module.NativePhotoBrowserModule;
import ctrip.business.plugin.crn.photobrowser.CRNImageItem;

import java.util.ArrayList;

/**
 * Opens the photo browser for a page's GalleryShowParams. The browser then tells the platform of
 * each photo the user turns to (PhotoViewDetailActivity.LoadMoreGalleryEvent).
 */
public class OpenNativePhotoViewDetailPageTask {

    public static void open(Activity activity, NativePhotoBrowserModule.GalleryShowParams params, InvokFromPlatform platform) {
        // Without an activity, params or a photo list, nothing opens and nothing is reported back.
        if (activity == null || params == null || params.photoList == null) {
            return;
        }
        ArrayList<ImageItem> images = new ArrayList<>();
        for (CRNImageItem item : params.photoList) {
            // Null photos are skipped, so every photo after a skipped one moves down one place in
            // the list.
            if (item != null) {
                images.add(item.toImageItem());
            }
        }
        boolean thumbnails = false;
        if (params.meta != null) {
            // The business code is written to a static field of Gallery, so it stays set after
            // this call returns.
            Gallery.galleryBusinessCode = params.meta.businessCode;
            thumbnails = params.meta.isThumbnailModel;
        }
        Gallery.showImages(activity, images, params.showPhotoIndex, thumbnails, platform);
    }
}
