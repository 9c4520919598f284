/*
 * Declares the image operations the photo code relies on. One is a cached-bitmap lookup, sized by
 * width and height, that may throw. The other three show the image at a Uri in an ImageView as a
 * plain photo, as an animated GIF, or as a GIF's still frame.
 */
package com.eltatro.base.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageEngine {

    /**
     * 拿缓存图片
     */
    Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception;

    /**
     * 加载普通的图片
     */
    void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    /**
     * 加载gif图片展示
     */
    void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    /**
     * 以Bitmap形式加载gif图片
     */
    void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);
}
