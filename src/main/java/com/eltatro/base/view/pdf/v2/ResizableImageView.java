package com.eltatro.base.view.pdf.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A page image that takes the full width it is given and a height that keeps the page's
 * proportions, as set by setPicWidthHeight (the drawable's own size until then).
 */
public class ResizableImageView extends AppCompatImageView {
    private int picWidth;
    private int picHeight;

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The size of the picture shown, used for the aspect ratio of the next measure. */
    public void setPicWidthHeight(int width, int height) {
        if (picWidth != width || picHeight != height) {
            picWidth = width;
            picHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = picWidth;
        int h = picHeight;
        if ((w <= 0 || h <= 0) && getDrawable() != null) {
            w = getDrawable().getIntrinsicWidth();
            h = getDrawable().getIntrinsicHeight();
        }
        if (w > 0 && h > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) Math.ceil((double) width * h / w));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
