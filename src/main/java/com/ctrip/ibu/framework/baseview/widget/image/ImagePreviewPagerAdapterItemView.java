/*
 * Builds one zoomable image preview page: a progress overlay and a PhotoView whose zoom and
 * rotation stay locked until a bitmap arrives, and which closes the hosting activity on a tap or a
 * long vertical drag. loadData starts an asynchronous bitmap load. Its listener holds both views
 * weakly, logs the load time and hides the overlay, and on success it unlocks gestures and shows
 * the bitmap.
 */
package com.ctrip.ibu.framework.baseview.widget.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImagePreviewPagerAdapterItemView extends FrameLayout {
    public final static String IMAGE_PREVIEW_PAGER_ADAPTER_ITEM_VIEW = "image_preview_pager_adapter_item_view";

    /**
     * Overlay shown while a load is in progress and hidden on success or failure.
     */
    private FrameLayout mProgressBarFl;
    @NonNull
    private PhotoView ivImage;
    @Nullable
    PhotoView.OnMultiTouchListener onMultiTouchListener;

    public ImagePreviewPagerAdapterItemView(Context context) {
        this(context, null);
    }

    public ImagePreviewPagerAdapterItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePreviewPagerAdapterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Gestures start disabled so the empty view cannot be zoomed or rotated; the image load
     * listener turns them back on once the bitmap is set.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_photo_view, this);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        mProgressBarFl = (FrameLayout) view.findViewById(R.id.fl_progress_bar);
        ivImage = (PhotoView) view.findViewById(R.id.iv_image);

        ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivImage.disenable();
        ivImage.disableRotate();

        // Tapping the overlay or the image finishes the activity only when the view's context is
        // an Activity; otherwise the tap does nothing.
        mProgressBarFl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        ivImage.setOnVerticalTransitionListener(new PhotoView.OnVerticalTransitionListener() {
            @Override
            public void onVerticalTransition(float dy) {
                // a long enough vertical drag closes the preview
                if (Math.abs(dy) > 400 && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    // A short drag, or any drag when the context is not an Activity, keeps the
                    // page open and sets the background back to the resource color, replacing any
                    // faded value left by onScale.
                    int color = ContextCompat.getColor(getContext(), R.color.color_black_bg);
                    ivImage.setBackgroundColor(color);
                }
            }

            @Override
            public void onScale(float scale) {
                // fade the black background as the image shrinks
                scale = scale > 0.95f ? 0.95f : scale;
                // Example: scale 0.5 gives alpha (int)127.5 = 127, and shifting it into the top
                // byte makes a half-transparent black; the 0.95 cap keeps alpha at least 12.
                int alpha = (int) (255 * (1 - scale));
                int backColor = alpha << 24;
                ivImage.setBackgroundColor(backColor);
            }
        });
    }

    /**
     * The url must be non-null, since startsWith is called on it; the start time taken first feeds
     * the cost logged by the listener.
     */
    public void loadData(String url) {
        final long start = SystemClock.elapsedRealtime();

        ivImage.setOnMultiTouchListener(onMultiTouchListener);

        // Weak references let the overlay and image be collected if the page goes away before the
        // loader calls back.
        MyImageLoadingListener imageLoadingListener
                = new MyImageLoadingListener(start, new WeakReference<>(mProgressBarFl), new WeakReference<>(ivImage));

        if (url.startsWith("http") || url.startsWith("file://")) {
            CtripImageLoader.getInstance().
                    loadBitmap(url, imageLoadingListener);
        } else {
            // plain local paths are loaded as file URIs
            CtripImageLoader.getInstance().
                    loadBitmap("file://" + url, imageLoadingListener);
        }
    }

    public ImagePreviewPagerAdapterItemView setOnMultiTouchListener(@Nullable PhotoView.OnMultiTouchListener onMultiTouchListener) {
        this.onMultiTouchListener = onMultiTouchListener;
        return this;
    }

    /**
     * Drawable-load callback that only acts on completion, unlocking zoom and rotation when the
     * target is a PhotoView; start and failure are ignored.
     */
    public static class MyDrawLoadingListener implements DrawableLoadListener {

        @Override
        public void onLoadingStarted(String url, ImageView view) {

        }

        @Override
        public void onLoadingFailed(String url, ImageView view, Throwable throwable) {

        }

        @Override
        public void onLoadingComplete(String url, ImageView view, Drawable drawable) {
            try {
                if (view instanceof PhotoView) {
                    ((PhotoView) view).enable();
                    ((PhotoView) view).enableRotate();
                }
            } catch (Exception e) {
                // Any exception while unlocking is reported to the exception helper under the
                // public group rather than thrown.
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "MyDrawLoadingListener")
                        .addException(e).get());
            }
        }
    }

    /**
     * Bitmap-load callback tied to one loadData call; its fields are only set in the constructor.
     */
    public static class MyImageLoadingListener implements ImageLoadListener {

        private final long start;
        private WeakReference<FrameLayout> progressBarWeakReference;
        private WeakReference<PhotoView> imageViewWeakReference;

        public MyImageLoadingListener(long start, WeakReference<FrameLayout> progressBarWeakReference, WeakReference<PhotoView> imageViewWeakReference) {
            this.start = start;
            this.progressBarWeakReference = progressBarWeakReference;
            this.imageViewWeakReference = imageViewWeakReference;

        }

        /**
         * Sends the elapsed milliseconds and an event label carrying the URL as one map.
         */
        private void trace(long cost, String event) {
            Map<String, Object> map = new HashMap<>();
            map.put("cost", cost);
            map.put("event", event);
            UbtUtil.trace(IMAGE_PREVIEW_PAGER_ADAPTER_ITEM_VIEW, map);
        }

        @Override
        public void onLoadingStarted(String url, ImageView view) {
            // Each callback rereads its weak reference and skips the view if it was already
            // collected.
            FrameLayout progressBar = progressBarWeakReference.get();
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onLoadingFailed(String url, ImageView view, Throwable throwable) {
            // Cost is milliseconds since loadData ran, from the same monotonic clock.
            long cost = SystemClock.elapsedRealtime() - start;

            trace(cost, "onLoadingFailed " + url);

            FrameLayout progressBar = progressBarWeakReference.get();
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
        }

        @Override
        public void onLoadingComplete(String url, ImageView view, Bitmap bitmap) {
            long cost = SystemClock.elapsedRealtime() - start;

            trace(cost, "onLoadingComplete " + url);

            FrameLayout progressBar = progressBarWeakReference.get();
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }

            PhotoView imageView = imageViewWeakReference.get();
            if (imageView != null) {
                // Gestures are unlocked before the bitmap is set, reversing the lock applied in
                // init.
                imageView.enable();
                imageView.enableRotate();

                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
