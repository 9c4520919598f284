/*
 * Contract for loading an image by URI with listener callbacks, and reading a bitmap.
 */
package app.shared;

import android.graphics.Bitmap;

public interface ImageLoader2 {
    void loadImage(String uri, UIImageLoaderProxy.ImageLoadingListener loadingListener);
    Bitmap getBitmap(String imageUri);
}
