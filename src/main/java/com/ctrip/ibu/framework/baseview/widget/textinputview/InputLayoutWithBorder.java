/*
 * Draws a rounded rectangle outline on top of the ConstraintLayout's children after they are
 * drawn. The paint is set up once in init from the radius, stroke width and colour fields.
 * setColor and setStartX change the state that drawBorder reads and then invalidate. drawBorder
 * traces the top edge, whole or split around a gap, then the right, bottom and left sides with a
 * quarter arc of radius at each corner. setStartX should run after layout, because in RTL it
 * converts the caption width using getWidth.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.eltatro.train.R;

/**
 * Container of IBUTextInput that draws a rounded 1 dp border over its children. The top edge can
 * leave a gap for the floating caption: setStartX gives where the gap ends (LTR) or starts (RTL),
 * -1 closes it.
 */
public class InputLayoutWithBorder extends ConstraintLayout {
    /**
     * Field initialisers run before the constructor bodies call init, so init can use these
     * values.
     */
    private final float radius = getResources().getDimension(R.dimen.DP_4);
    private final float leftOrRightMargin = getResources().getDimension(R.dimen.DP_8);
    private final float lineWidth = getResources().getDimension(R.dimen.DP_1);
    private Paint mPaint;
    /**
     * -1 means no gap in the top edge; otherwise this is the x where the gap meets the line,
     * already converted by setStartX.
     */
    private float startX = -1f;
    @ColorInt
    private int color = ContextCompat.getColor(getContext(), R.color.color_tertiary_gray);
    private boolean isRtl = false;

    public InputLayoutWithBorder(Context context) {
        super(context);
        init();
    }

    public InputLayoutWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayoutWithBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The border lies on top of the children.
        super.dispatchDraw(canvas);
        drawBorder(canvas);
    }

    private void drawBorder(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (startX == -1f) {
            canvas.drawLine(radius, 0, width - radius, 0, mPaint);
        } else if (isRtl) {
            // RTL gap: it runs from startX to the margin inside the right edge. Width 300, margin
            // 8 and a caption 50 wide give startX 242, so the lines run from radius to 242 and
            // from 292 to 300 minus radius.
            canvas.drawLine(radius, 0, startX, 0, mPaint);
            canvas.drawLine(width - leftOrRightMargin, 0, width - radius, 0, mPaint);
        } else {
            // LTR gap: it runs from the start margin to startX. A caption 50 wide with margin 8
            // gives startX 58, so the gap spans 8 to 58.
            canvas.drawLine(radius, 0, leftOrRightMargin, 0, mPaint);
            canvas.drawLine(startX, 0, width - radius, 0, mPaint);
        }
        // Arc angles are degrees clockwise from the positive x axis, so start -90 with sweep 90 is
        // the top-right corner.
        canvas.drawArc(width - radius * 2, 0, width, radius * 2, -90, 90, false, mPaint);
        // Every bottom piece is drawn lineWidth above the bottom edge, so the side lines end
        // lineWidth higher to meet the bottom arcs.
        canvas.drawLine(width, radius, width, height - radius - lineWidth, mPaint);
        canvas.drawArc(width - radius * 2, height - radius * 2 - lineWidth, width, height - lineWidth, 0, 90, false, mPaint);
        canvas.drawLine(width - radius, height - lineWidth, radius, height - lineWidth, mPaint);
        canvas.drawArc(0, height - radius * 2 - lineWidth, radius * 2, height - lineWidth, 90, 90, false, mPaint);
        canvas.drawLine(0, height - radius - lineWidth, 0, radius, mPaint);
        canvas.drawArc(0, 0, radius * 2, radius * 2, 180, 90, false, mPaint);
    }

    public void setColor(@ColorInt int color) {
        // The same colour causes no repaint.
        if (this.color != color) {
            this.color = color;
            mPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Width of the caption that the top edge leaves open, from the start margin; -1 for none.
     */
    public void setStartX(int startX) {
        // The direction is read on each call and stored for drawBorder, which uses it to choose
        // the side of the gap.
        isRtl = IBURtlManager.isRtl(getContext());
        if (startX == -1) {
            this.startX = -1f;
        } else if (isRtl) {
            this.startX = getWidth() - leftOrRightMargin - startX;
        } else {
            this.startX = startX + leftOrRightMargin;
        }
        invalidate();
    }
}
