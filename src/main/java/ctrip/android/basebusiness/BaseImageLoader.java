package ctrip.android.basebusiness;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The image loader that the app gives BaseImageLoaderProxy.init: shows an image from a URL in a
 * view, or loads it as a bitmap.
 */
public interface BaseImageLoader {
    void displayImage(String url, ImageView imageView, BaseImageLoaderProxy.DrawableLoadListener listener);

    void loadBitmap(String url, BaseImageLoaderProxy.ImageLoadListener listener);

    void loadBitmap(String url, ImageView imageView, BaseImageLoaderProxy.ImageLoadListener listener);

    Bitmap loadBitmapSync(String url);
}
