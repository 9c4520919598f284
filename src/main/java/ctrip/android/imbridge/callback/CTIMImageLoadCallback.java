package ctrip.android.imbridge.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Progress of loading one picture as a bitmap.
 */
public interface CTIMImageLoadCallback {
    void onLoadingStarted(String url, ImageView imageView);

    void onLoadingFailed(String url, ImageView imageView, Throwable throwable);

    void onLoadingComplete(String url, ImageView imageView, Bitmap bitmap);
}
