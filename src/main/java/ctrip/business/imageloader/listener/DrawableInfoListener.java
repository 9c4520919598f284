package ctrip.business.imageloader.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ctrip.business.imageloader.view.CtripImageInfo;

/**
 * A DrawableLoadListener that is also told the size of the loaded image.
 */
public interface DrawableInfoListener extends DrawableLoadListener {
    void onLoadingComplete(String imageUri, ImageView view, Drawable loadedImage, CtripImageInfo imageInfo);
}
