/*
 * Receives the result of the adapter's temporary RGB_565 image load and carries the page's views
 * and item so the next stage can run later. Both outcomes are handed to ThreadUtils.runOnUiThread:
 * success as a LargeBitmapLoadedRunnable with the bitmap, failure as a LargeBitmapFailedRunnable.
 * Each runnable calls loadLargeBitmap on the same adapter with these stored fields.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.view.UpDownRelativeLayout;

import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import uk.co.senab.photoview.PhotoView;

public class TempBitmapLoadListener implements ImageLoadListener {
    /**
     * The fields are package-private, so the two runnables read them directly.
     */
    final GalleryDetailPagerAdapter adapter;
    final UpDownRelativeLayout layout;
    final PhotoView photoView;
    final ImageView secondImageView;
    final View loadingView;
    final View reloadBtn;
    final ImageItem item;

    TempBitmapLoadListener(GalleryDetailPagerAdapter adapter, UpDownRelativeLayout layout, PhotoView photoView, ImageView secondImageView, View
            loadingView, View reloadBtn, ImageItem item) {
        this.adapter = adapter;
        this.layout = layout;
        this.photoView = photoView;
        this.secondImageView = secondImageView;
        this.loadingView = loadingView;
        this.reloadBtn = reloadBtn;
        this.item = item;
    }

    @Override
    public void onLoadingStarted(String imageUri, ImageView view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, ImageView view, Bitmap bitmap) {
        ThreadUtils.runOnUiThread(new LargeBitmapLoadedRunnable(this, bitmap));
    }

    @Override
    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
        ThreadUtils.runOnUiThread(new LargeBitmapFailedRunnable(this));
    }
}
