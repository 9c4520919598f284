/*
 * Draws a frame layout with quarter-circle notches cut from chosen corners, like a ticket. The
 * corner radius and the corners to cut come from XML attributes. In onDraw, each flagged corner
 * gets a pie-shaped arc drawn with a CLEAR paint, which erases this view's own drawing there. The
 * software layer set up in initAttributes lets the cleared area stay transparent.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.R;

import ctrip.foundation.util.DeviceUtil;

public class TallaRelTicketLayout extends FrameLayout {

    /**
     * Bit set read from XML; the default of 0 cuts no corner.
     */
    private int cornerFlags;

    private int cornerRadius;

    /**
     * Shared by the four corner helpers so onDraw allocates nothing; each helper call overwrites
     * it, so its result must be used before the next helper call.
     */
    private RectF cornerRect = new RectF();

    private Paint clearPaint;

    public TallaRelTicketLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public TallaRelTicketLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TallaRelTicketLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * True only when every bit of checkedFlag is set in cornerFlags. For flags 5, checking 4 gives
     * 5|4 = 5 (true), while checking 2 gives 7 (false).
     */
    private boolean hasFlag(int cornerFlags, int checkedFlag) {
        return (cornerFlags | checkedFlag) == cornerFlags;
    }

    /**
     * Each corner helper builds a square with side 2 × cornerRadius centred on the corner point,
     * so exactly one quarter of the circle lies inside the content area.
     */
    private RectF bottomLeftCornerRect(float bottom, float left) {
        cornerRect.set(left - cornerRadius, bottom - cornerRadius, left + cornerRadius, bottom + cornerRadius);
        return cornerRect;
    }

    private RectF bottomRightCornerRect(float bottom, float right) {
        cornerRect.set(right - cornerRadius, bottom - cornerRadius, right + cornerRadius, bottom + cornerRadius);
        return cornerRect;
    }

    private RectF topLeftCornerRect(float top, float left) {
        cornerRect.set(left - cornerRadius, top - cornerRadius, left + cornerRadius, top + cornerRadius);
        return cornerRect;

    }

    private RectF topRightCornerRect(float top, float right) {
        cornerRect.set(right - cornerRadius, top - cornerRadius, right + cornerRadius, top + cornerRadius);
        return cornerRect;
    }

    private void initAttributes(AttributeSet attrs) {
        // Without attributes, as in the one-argument constructor, cornerRadius and cornerFlags
        // stay 0 and no notch is drawn. When attributes are present, the radius defaults to 7 dp.
        if (null != attrs) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TallaRelTicketLayout);
            try {
                cornerRadius = array.getDimensionPixelSize(1, DeviceUtil.getPixelFromDip(7));
                cornerFlags = array.getInteger(0, 0);
            } finally {
                array.recycle();
            }
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw and can paint over the notches, so the cut only affects
        // what this view draws itself.
        super.onDraw(canvas);
        // Notches are cut at the padded content edges, not at the outer view bounds.
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();

        // corner flags: 1 top left, 2 top right, 4 bottom left, 8 bottom right
        if (hasFlag(cornerFlags, 1)) {
            // Android angles run clockwise from the positive x axis, so starting at 90° and
            // sweeping -90° covers the quadrant below and to the right of the top-left point,
            // which is inside the view. Each of the other corners uses its own inward quadrant,
            // and useCenter true makes every arc a filled wedge.
            canvas.drawArc(topLeftCornerRect(top, left), 90, -90, true, clearPaint);
        }

        if (hasFlag(cornerFlags, 2)) {
            canvas.drawArc(topRightCornerRect(top, right), 180, -90, true, clearPaint);
        }

        if (hasFlag(cornerFlags, 4)) {
            canvas.drawArc(bottomLeftCornerRect(bottom, left), 0, -90, true, clearPaint);
        }

        if (hasFlag(cornerFlags, 8)) {
            canvas.drawArc(bottomRightCornerRect(bottom, right), 270, -90, true, clearPaint);
        }
    }
}
