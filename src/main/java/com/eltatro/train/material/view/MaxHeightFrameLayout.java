/*
 * A FrameLayout whose measured height is capped at mMaxHeight. The two-argument constructor takes
 * the cap from XML attributes: first a fraction of the display height, then a fixed dimension,
 * then the 370 default from init. The other constructors use only the default. onMeasure narrows
 * the incoming height spec to the cap before measuring children, and setMaxHeight changes the cap
 * and requests a new layout. init, onMeasure and setMaxHeight each hand their work to an ASMUtils
 * handler instead, when one is returned for this class key and index.
 */
package com.eltatro.train.material.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.DisplayUtils;

/**
 * Material Design FrameLayout 最大高度占比
 */
public class MaxHeightFrameLayout extends FrameLayout {


    /**
     * Height cap in pixels, read on every measure pass.
     */
    private int mMaxHeight;


    public MaxHeightFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        // Styleable entries are read by position: index 1 as the fraction and index 0 as a pixel
        // dimension. Both default to 0, which this constructor treats as unset.
        float maxHeightPercent = a.getFloat(1, 0f);
        int maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();

        /**
         * 存在控件属性
         */
        if (maxHeightPercent != 0f) {
            Point p = new Point();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getSize(p);
            // A nonzero fraction always wins over the fixed dimension. For example, 0.5 on a
            // display 2000 pixels tall gives a cap of 1000 pixels.
            mMaxHeight = (int) (p.y * maxHeightPercent);
        } else {
            if (maxHeight != 0) {
                mMaxHeight = maxHeight;
            } else {
                // With neither attribute set, the cap falls back to the 370 default.
                init();
            }
        }
    }

    /**
     * This constructor ignores attrs, so the XML cap attributes take effect only through the
     * two-argument constructor.
     */
    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 1) != null) {
            ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 1).accessFunc(1, new Object[]{}, MaxHeightFrameLayout.this);
            return;
        }
        mMaxHeight = DisplayUtils.dp2px(getContext(), 370);
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, final int heightMeasureSpec ) {
        if (ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 2) != null) {
            ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 2).accessFunc(2, new Object[]{widthMeasureSpec, heightMeasureSpec}, MaxHeightFrameLayout.this);
            return;
        }
        int heightSpecMode = MeasureSpec.getMode( heightMeasureSpec );
        int heightSpecSize = MeasureSpec.getSize( heightMeasureSpec );
        // Every mode keeps its mode but has its size cut to mMaxHeight, except that UNSPECIFIED
        // becomes AT_MOST mMaxHeight. For example, AT_MOST 1500 with a 1000 cap becomes AT_MOST 1000.
        if( heightSpecMode == MeasureSpec.EXACTLY && heightSpecSize > mMaxHeight ) {
            heightSpecSize = mMaxHeight;
        }

        if( heightSpecMode == MeasureSpec.UNSPECIFIED ) {
            heightSpecSize = mMaxHeight;
            heightSpecMode = MeasureSpec.AT_MOST;
        }

        if( heightSpecMode == MeasureSpec.AT_MOST && heightSpecSize > mMaxHeight ) {
            heightSpecSize = mMaxHeight;
        }
        // The width spec passes through unchanged; only the height is limited.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode));
    }

    public void setMaxHeight( int height ) {
        if (ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 3) != null) {
            ASMUtils.getInterface("122e13ed399e3ef76fa5b4241962ed95", 3).accessFunc(3, new Object[]{height}, MaxHeightFrameLayout.this);
            return;
        }
        mMaxHeight = height;
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout();
    }


}
