/*
 * Draws one node of a vertical timeline. A 1dp line runs through the horizontal centre, covered in
 * the middle by a 6dp-radius disc in the content white colour, with a 4dp dot on top. The dot is
 * brand blue when selected and secondary black otherwise. setType and setSelected only store
 * values, and onDraw reads them on each draw to pick which part of the line shows and which dot
 * colour to use.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class LocationSelectDotView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel sizes converted from 1, 4 and 6 dp at construction.
     */
    private float lineWidth,
            innerRadius,
            outRadius;

    private boolean isSelected;
    Paint paint = new Paint();
    Rect rect = new Rect();
    private int lineType = 0;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BOTTOM = 2;
    public static final int TYPE_NONE = 3;

    public LocationSelectDotView(Context context) {
        this(context, null);
    }

    public LocationSelectDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationSelectDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        lineWidth = DimenUtil.dp2px(context, 1);
        innerRadius = DimenUtil.dp2px(context, 4);
        outRadius = DimenUtil.dp2px(context, 6);

        paint.setStrokeWidth(lineWidth);

    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9380, new Class[]{Canvas.class}).isSupported) {
            return;
        }

        // Coordinates come from the canvas clip bounds, with the top taken as 0. For a 40px-tall
        // view, the TYPE_TOP line runs from y 0 to 20 and the TYPE_BOTTOM line from 20 to 40.
        canvas.getClipBounds(rect);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_secondary_black));

        if (lineType != TYPE_NONE) {
            if (lineType == TYPE_TOP) {
                canvas.drawLine(rect.centerX(), 0, rect.centerX(), rect.height() / 2f, paint);
            } else if (lineType == TYPE_BOTTOM) {
                canvas.drawLine(rect.centerX(), rect.height() / 2f, rect.centerX(), rect.height(), paint);
            } else {
                // TYPE_ALL and any unknown type draw the full height.
                canvas.drawLine(rect.centerX(), 0, rect.centerX(), rect.height(), paint);
            }

        }



        // The white outer disc is drawn after the line so it hides the line around the dot. This
        // leaves a 2dp gap between the line ends and the 4dp inner dot.
        int bgColor = ContextCompat.getColor(getContext(), R.color.color_content_white);
        paint.setColor(bgColor);
        canvas.drawCircle(rect.centerX(), rect.centerY(), outRadius, paint);

        if (isSelected) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_branding_blue));
        } else {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_secondary_black));

        }

        canvas.drawCircle(rect.centerX(), rect.centerY(), innerRadius, paint);


    }


    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.lineType = type;
    }
}
