/*
 * Draws a horizontal row of pointCount circles centred in the view, with the one at selectedIndex
 * in white and the rest in a second colour. setPointCount changes the row's width, so it asks for
 * a new measure and a redraw, while updateSelectedIndex only redraws. onMeasure and onDraw use the
 * same width formula: 2·radius per dot plus one gap between each pair.
 */
package com.ctrip.basecomponents.gallerydetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under the gallery's images, one per image, the current one white and the others grey.
 */
public class GalleryPageControlIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int pointCount;
    private int selectedIndex;

    public GalleryPageControlIndicatorView(Context context) {
        this(context, null);
    }

    public GalleryPageControlIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in pixels from dp. At density 2 the radius is 6 px and the gap is 16 px.
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setPointCount(int count) {
        // A negative count is clamped to 0. A selection that no longer fits is reset to the first
        // dot.
        pointCount = Math.max(0, count);
        if (selectedIndex >= pointCount) {
            selectedIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void updateSelectedIndex(int index) {
        // Out-of-range or unchanged indexes are ignored, so they cause no redraw.
        if (index < 0 || index >= pointCount || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 5 dots at density 2 this is 5·12 + 4·16 = 124 px plus padding. Zero dots give only
        // the padding.
        int width = (int) (pointCount * radius * 2 + Math.max(0, pointCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointCount <= 0) {
            return;
        }
        float total = pointCount * radius * 2 + (pointCount - 1) * gap;
        // This is the left margin plus radius, giving the first centre. With width 200 and total
        // 124: (200−124)/2 + 6 = 44.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pointCount; i++) {
            paint.setColor(i == selectedIndex ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
