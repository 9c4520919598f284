package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image message. It knows the picture's size before the picture loads
 * (setImageLength), so the bubble takes its final size at once instead of growing when the
 * picture arrives.
 */
public class OverlayImageView extends AppCompatImageView {
    private int imageWidth;
    private int imageHeight;

    public OverlayImageView(Context context) {
        super(context);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The picture's size in px. */
    public void setImageLength(int width, int height) {
        if (width != imageWidth || height != imageHeight) {
            imageWidth = width;
            imageHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (imageWidth > 0 && imageHeight > 0 && getDrawable() == null) {
            setMeasuredDimension(resolveSize(imageWidth, widthMeasureSpec), resolveSize(imageHeight, heightMeasureSpec));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
