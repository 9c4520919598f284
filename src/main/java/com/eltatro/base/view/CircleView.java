/*
 * Draws a filled inner circle, optionally surrounded by a larger outer circle, both centred at
 * (totalRadius, totalRadius) in a square view of side 2 * totalRadius. Sizes, colours and alphas
 * come from layout attributes in the two-argument constructor or from chainable setters. Every
 * setter changes one of the two Paint objects or the radius fields and then invalidates; the
 * radius setters also request layout, because the measured size depends on totalRadius. Each
 * method first offers its arguments to PatchProxy and, when the result reports isSupported,
 * returns that result instead of running its own body.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CircleView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both paints are created in every constructor, so the setters and onDraw can use them without
     * a null check.
     */
    Paint innerPaint;
    Paint outsidePaint;


    private int radius;

    private int outsideRadius;
    /**
     * Kept equal to outsideRadius + radius by the constructor and both radius setters; onDraw and
     * onMeasure read only this field for the centre and the size.
     */
    private int totalRadius;

    /**
     * All radii stay 0 here, so the view measures 0x0 until setRadius or setOutsideRadius is
     * called.
     */
    public CircleView(Context context) {
        super(context);
        AppMethodBeat.i(6317);
        innerPaint = new Paint();
        outsidePaint = new Paint();
        AppMethodBeat.o(6317);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6318);
        innerPaint = new Paint();
        outsidePaint = new Paint();

        // Attributes are read by index from this styleable array. A missing dimension defaults to
        // 0, a missing colour to opaque white and a missing alpha to 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);

        radius = typedArray.getDimensionPixelSize(2, 0);
        outsideRadius = typedArray.getDimensionPixelSize(5, 0);

        // For example, radius 10px and outsideRadius 4px give totalRadius 14: a 28x28 view with a
        // 4px band of the outer colour around the inner disc.
        totalRadius = outsideRadius + radius;

        int color = typedArray.getColor(1, 0xffffffff);

        float innerAlpha = typedArray.getFloat(0, 1);

        int outsideColor = typedArray.getColor(4, 0xffffffff);

        float outsideAlpha = typedArray.getFloat(3, 1);

        // Paint.setColor also replaces the alpha with the colour's own alpha, so setAlpha must
        // come after it; a later setColor call drops the alpha set here.
        innerPaint.setColor(color);
        // The attribute is a 0..1 fraction scaled to Paint's 0..255 range; 0.5 gives (int) 127.5 =
        // 127.
        innerPaint.setAlpha((int) (255 * innerAlpha));

        outsidePaint.setColor(outsideColor);
        outsidePaint.setAlpha((int) (255 * outsideAlpha));

        typedArray.recycle();
        AppMethodBeat.o(6318);
    }
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(6320);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25580, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6320);
            return;
        }
        super.onDraw(canvas);
        innerPaint.setAntiAlias(true);
        outsidePaint.setAntiAlias(true);
        // The outer circle is drawn first so that the inner disc paints over its middle. When
        // outsideRadius is 0 the outer circle would have the inner radius and be fully covered, so
        // it is skipped.
        if (0 != this.outsideRadius) {
            canvas.drawCircle(this.totalRadius, this.totalRadius, this.totalRadius, this.outsidePaint);
        }
        canvas.drawCircle(this.totalRadius, this.totalRadius, this.radius, this.innerPaint);
        AppMethodBeat.o(6320);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(6319);
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 25579, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(6319);
            return;
        }
        // The parent's measure specs are not consulted; the size is always the diameter of the
        // outer edge.
        setMeasuredDimension(this.totalRadius * 2, this.totalRadius * 2);
        AppMethodBeat.o(6319);
    }
    public CircleView setRadius(int radius) {
        AppMethodBeat.i(6321);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 25581, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6321);
            return patched;
        } else {
            // totalRadius must be recomputed before requestLayout, because the new measured size
            // and the drawing centre both come from it.
            this.radius = radius;
            this.totalRadius = this.outsideRadius + radius;
            this.requestLayout();
            this.invalidate();
            AppMethodBeat.o(6321);
            return this;
        }
    }
    public CircleView setColor(int color) {
        AppMethodBeat.i(6322);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 25582, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6322);
            return patched;
        } else {
            this.innerPaint.setColor(color);
            this.invalidate();
            AppMethodBeat.o(6322);
            return this;
        }
    }
    /**
     * Takes a raw 0..255 value and passes it straight to the paint; only the inner circle is
     * affected.
     */
    public CircleView setCircleAlpha(int alpha) {
        AppMethodBeat.i(6323);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 25583, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6323);
            return patched;
        } else {
            this.innerPaint.setAlpha(alpha);
            this.invalidate();
            AppMethodBeat.o(6323);
            return this;
        }
    }

    public CircleView setCircleAlpha(float alpha) {
        AppMethodBeat.i(6324);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 25584, new Class[]{Float.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6324);
            return patched;
        } else {
            // Takes a 0..1 fraction, for example 0.25 becomes (int) 63.75 = 63.
            this.innerPaint.setAlpha((int) (255 * alpha));
            this.invalidate();
            AppMethodBeat.o(6324);
            return this;
        }
    }
    /**
     * Sets the colour first and then the radius; each of those setters invalidates on its own, and
     * only the radius setter requests layout.
     */
    public CircleView setOutside(int outsideColor, int outsideRadius) {
        AppMethodBeat.i(6325);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(outsideColor), new Integer(outsideRadius)}, this, changeQuickRedirect, false, 25585, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6325);
            return patched;
        } else {
            this.setOutsideColor(outsideColor);
            this.setOutsideRadius(outsideRadius);
            AppMethodBeat.o(6325);
            return this;
        }
    }
    public CircleView setOutsideRadius(int outsideRadius) {
        AppMethodBeat.i(6326);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(outsideRadius)}, this, changeQuickRedirect, false, 25586, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6326);
            return patched;
        } else {
            this.outsideRadius = outsideRadius;
            this.totalRadius = outsideRadius + this.radius;
            this.requestLayout();
            this.invalidate();
            AppMethodBeat.o(6326);
            return this;
        }
    }
    public CircleView setOutsideColor(int color) {
        AppMethodBeat.i(6327);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 25587, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6327);
            return patched;
        } else {
            this.outsidePaint.setColor(color);
            this.invalidate();
            AppMethodBeat.o(6327);
            return this;
        }
    }
    /**
     * Takes a raw 0..255 alpha for the outer circle; a later setOutsideColor call overwrites it
     * with the new colour's alpha.
     */
    public CircleView setOutsideAlpha(int alpha) {
        AppMethodBeat.i(6328);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 25588, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            CircleView patched = (CircleView) result.result;
            AppMethodBeat.o(6328);
            return patched;
        } else {
            this.outsidePaint.setAlpha(alpha);
            this.invalidate();
            AppMethodBeat.o(6328);
            return this;
        }
    }
}
