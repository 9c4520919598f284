package ctrip.android.imbridge.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Progress of showing one picture in a view.
 */
public interface CTIMDrawableLoadCallback {
    void onLoadingStarted(String url, ImageView imageView);

    void onLoadingFailed(String url, ImageView imageView, Throwable throwable);

    void onLoadingComplete(String url, ImageView imageView, Drawable drawable);
}
