/*
 * Draws a filled circle of size radius and, when outsideRadius is non-zero, a wider disc behind it
 * that shows as a ring of width outsideRadius. Sizes come from XML attributes in the two-argument
 * constructor or from the chained setters, which keep drawRadius equal to the sum of the two
 * radii. The view measures as a square of side 2 × drawRadius and draws both circles about its
 * centre. Size setters call requestLayout and invalidate, while colour and alpha setters only
 * invalidate. Each method except the constructors may instead be sent to a handler returned by
 * ASMUtils.getInterface.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class CircleView extends View {
    private int radius;
    private int outsideRadius;
    /**
     * Kept equal to outsideRadius + radius; radius 10 and outsideRadius 4 give 14, a 28 by 28 view
     * with both circles centred at (14, 14).
     */
    private int drawRadius;

    Paint circlePaint = new Paint();
    Paint outsidePaint = new Paint();

    /**
     * Leaves both radii zero, so the view measures 0 by 0 until setRadius or setOutsideRadius is
     * called.
     */
    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attribute indices within R.styleable.CircleView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // Values are read by index in R.styleable.CircleView; missing dimensions default to 0 and
        // missing colours to white.
        radius = typedArray.getDimensionPixelSize(2, 0);
        outsideRadius = typedArray.getDimensionPixelSize(5, 0);
        drawRadius = outsideRadius + radius;
        int color = typedArray.getColor(1, Color.WHITE);
        // Alphas are floats from 0 to 1, scaled to 0–255 below; 0.5 gives (int) 127.5 = 127, and
        // the default 1.0 gives 255.
        float alpha = typedArray.getFloat(0, 1.0f);
        int outsideColor = typedArray.getColor(4, Color.WHITE);
        float outsideAlpha = typedArray.getFloat(3, 1.0f);

        // setAlpha must follow setColor, because Paint.setColor also replaces the paint's alpha
        // with the colour's own.
        circlePaint.setColor(color);
        circlePaint.setAlpha((int) (alpha * 255));
        outsidePaint.setColor(outsideColor);
        outsidePaint.setAlpha((int) (outsideAlpha * 255));

        // Releases the TypedArray; no attribute may be read from it after this.
        typedArray.recycle();
    }

    /**
     * Ignores the parent's measure specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 1) != null) {//isSupport
            ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 1).accessFunc(1, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }setMeasuredDimension(drawRadius * 2, drawRadius * 2);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 2) != null) {//isSupport
            ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        circlePaint.setAntiAlias(true);
        outsidePaint.setAntiAlias(true);

        // The outer disc is drawn first with the full drawRadius and the inner circle on top, so
        // only a ring of outsidePaint of width outsideRadius stays visible.
        if (outsideRadius != 0) {
            canvas.drawCircle(drawRadius, drawRadius, drawRadius, outsidePaint);
        }
        canvas.drawCircle(drawRadius, drawRadius, radius, circlePaint);
    }

    public CircleView setRadius(int radius) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 3) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 3).accessFunc(3, new Object[]{new Integer(radius)}, this);
        }
        // requestLayout is needed because onMeasure depends on drawRadius, and invalidate to
        // redraw.
        this.radius = radius;
        drawRadius = outsideRadius + radius;
        requestLayout();
        invalidate();
        return this;
    }

    public CircleView setColor(int color) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 4) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 4).accessFunc(4, new Object[]{new Integer(color)}, this);
        }
        // Paint.setColor also replaces alpha, so an earlier setCircleAlpha is lost unless applied
        // again after this.
        circlePaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * Takes alpha on the 0–255 scale as is; the float overload takes 0–1.
     */
    public CircleView setCircleAlpha(int alpha) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 5) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 5).accessFunc(5, new Object[]{new Integer(alpha)}, this);
        }
        circlePaint.setAlpha(alpha);
        invalidate();
        return this;
    }

    public CircleView setCircleAlpha(float alpha) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 6) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 6).accessFunc(6, new Object[]{new Float(alpha)}, this);
        }
        circlePaint.setAlpha((int) (alpha * 255));
        invalidate();
        return this;
    }

    /**
     * Colour is set before the radius; both trigger a redraw, and the radius also a new layout
     * pass.
     */
    public CircleView setOutside(int color, int outsideRadius) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 7) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 7).accessFunc(7, new Object[]{new Integer(color), new Integer(outsideRadius)}, this);
        }
        setOutsideColor(color);
        setOutsideRadius(outsideRadius);
        return this;
    }

    public CircleView setOutsideRadius(int outsideRadius) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 8) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 8).accessFunc(8, new Object[]{new Integer(outsideRadius)}, this);
        }
        this.outsideRadius = outsideRadius;
        drawRadius = this.outsideRadius + radius;
        requestLayout();
        invalidate();
        return this;
    }

    public CircleView setOutsideColor(int outsideColor) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 9) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 9).accessFunc(9, new Object[]{new Integer(outsideColor)}, this);
        }
        outsidePaint.setColor(outsideColor);
        invalidate();
        return this;
    }

    public CircleView setOutsideAlpha(int alpha) {
        if (ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 10) != null) {//isSupport
            return (CircleView) ASMUtils.getInterface("150cafee14e1f34fc75ebb667eca699a", 10).accessFunc(10, new Object[]{new Integer(alpha)}, this);
        }
        outsidePaint.setAlpha(alpha);
        invalidate();
        return this;
    }
}
