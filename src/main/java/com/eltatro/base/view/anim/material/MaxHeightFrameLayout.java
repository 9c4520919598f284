/*
 * Frame layout whose measured height is capped at maxHeight before the frame layout measures its
 * children. The cap is set once at construction. The two-argument constructor reads either a
 * display-height fraction or a pixel size from XML, and otherwise 370 dp is used. setMaxHeight
 * replaces the cap and schedules a new measure.
 */
package com.eltatro.base.view.anim.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.base.R;

import app.util2.DisplayUtil2;

/**
 * <p>最大高度框框布局</p>
 */
public class MaxHeightFrameLayout extends FrameLayout {

    private int maxHeight;

    public MaxHeightFrameLayout(@NonNull Context context) {
        super(context);
        initMaxHeight();
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        // Attributes are read by index within the MaxHeightFrameLayout styleable; a missing value
        // reads as 0, which falls through to the next branch below.
        float maxHeightScale = a.getFloat(1, 0);
        int maxHeightPixel = a.getDimensionPixelSize(0, 0);
        a.recycle();

        if (maxHeightScale != 0) {
            // 使用百分比高度
            Point p = new Point();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(p);
            // The fraction wins over a pixel size when both are set; for example, a display height
            // of 2000 px and a fraction of 0.6 give 1200 px.
            maxHeight = (int) (p.y * maxHeightScale);

        } else if (maxHeightPixel != 0) {
            // 使用固定高度
            maxHeight = maxHeightPixel;

        } else {
            // 默认高度
            initMaxHeight();
        }

    }

    /**
     * Unlike the two-argument constructor, this one ignores the XML max-height attributes and
     * always starts at the 370 dp default.
     */
    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMaxHeight();
    }

    private void initMaxHeight() {
        maxHeight = DisplayUtil2.dipToPx(getContext(), 370);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In every mode the size is capped at maxHeight and the mode is kept, except that UNSPECIFIED
        // becomes AT_MOST maxHeight. For example, AT_MOST
        // 1500 with maxHeight 1000 becomes AT_MOST 1000, and EXACTLY 800 stays 800.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = height > maxHeight ? maxHeight : height;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = maxHeight;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height > maxHeight ? maxHeight : height;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Needed so the new cap takes effect, since onMeasure only reads maxHeight during the next
        // measure pass.
        requestLayout();
    }
}
