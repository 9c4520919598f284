/*
 * Run on the UI thread after the temporary load succeeds; passes that bitmap to the adapter's
 * final large-image load, which reads only its width and height to choose the decode size.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.graphics.Bitmap;

public class LargeBitmapLoadedRunnable implements Runnable {
    final Bitmap bitmap;
    final TempBitmapLoadListener listener;

    LargeBitmapLoadedRunnable(TempBitmapLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        TempBitmapLoadListener l=listener;
        l.adapter.loadLargeBitmap(
                l.layout,  l.photoView,  l.secondImageView,
                 l.loadingView,  l.reloadBtn,  l.item,
                bitmap);
    }
}
