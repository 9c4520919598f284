/*
 * Image view that takes its height from a picture's aspect ratio. After setPicWidthHeight, it
 * fills the offered width and scales its height to match. Until both sizes are positive, it
 * measures like a normal image view.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MaskResizableImageView extends AppCompatImageView {

    private int picWidth;

    private int picHeight;

    public MaskResizableImageView(Context context) {
        super(context);
    }

    public MaskResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (picWidth <=0 || picHeight <=0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 400x300 picture in a 1080-px width gives 300*1080/400 = 810 px high.
        int measureHeight = (int)((float)(picHeight * measureWidth) / (float)(picWidth));
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setPicWidthHeight(int width, int height) {
        this.picWidth = width;
        this.picHeight = height;
        // Asks for a new measure pass so the new ratio takes effect.
        requestLayout();
    }
}
