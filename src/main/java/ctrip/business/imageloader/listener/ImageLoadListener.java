/*
 * The same three load callbacks as DrawableLoadListener, but the image arrives as a Bitmap;
 * neither interface extends the other.
 */
package ctrip.business.imageloader.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener {
    void onLoadingStarted(String imageUri, ImageView view);

    void onLoadingFailed(String imageUri, ImageView view, Throwable failReason);

    void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage);
}
