// Stand-in for the PhotoView library's zoomable image view (uk.co.senab.photoview,
// chrisbanes/PhotoView), which no registry serves here. It shows the image without pinch zoom and
// reports single taps to the OnPhotoTapListener.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                if (onPhotoTapListener != null) {
                    float x = getWidth() > 0 ? e.getX() / getWidth() : 0f;
                    float y = getHeight() > 0 ? e.getY() / getHeight() : 0f;
                    onPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
                return true;
            }
        });
    }

    /** The stand-in never zooms, so the image always stands at scale 1. */
    public float getScale() {
        return 1f;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /** Zoom limits and zooming are taken and ignored: the stand-in never zooms. */
    public void setMinimumScale(float scale) {
    }

    public void setMediumScale(float scale) {
    }

    public void setMaximumScale(float scale) {
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
