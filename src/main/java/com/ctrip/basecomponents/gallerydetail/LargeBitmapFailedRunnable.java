/*
 * Run on the UI thread when the temporary load fails; starts the adapter's final large-image load
 * with a null bitmap, so the target size falls back to screen-based dimensions.
 */
package com.ctrip.basecomponents.gallerydetail;

public class LargeBitmapFailedRunnable implements Runnable {
    final TempBitmapLoadListener listener;

    LargeBitmapFailedRunnable(TempBitmapLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TempBitmapLoadListener l=listener;
        l.adapter.loadLargeBitmap(
                l.layout,  l.photoView,  l.secondImageView,
                 l.loadingView,  l.reloadBtn,  l.item,
                null);
    }
}
