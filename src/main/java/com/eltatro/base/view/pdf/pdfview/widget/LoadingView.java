/*
 * Draws a thin anti-aliased ring whose color sweeps from transparent to light grey around its
 * center, and spins it for as long as the view is attached to a window. init sets the paint,
 * stroke width, colors and duration once. onMeasure derives the center, radius and gradient from
 * the measured size, and onDraw only uses those values. The attach and detach callbacks start and
 * clear the rotation. Each method apart from the constructors first offers its call to PatchProxy
 * and skips its own body when the proxy reports it as supported.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * pdf loading view: a rotating ring drawn with a sweep gradient
 */
public class LoadingView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint;
    /**
     * Ring radius in pixels, set in onMeasure so that the outer edge of the stroke meets the
     * view's left and right edges.
     */
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * Colors at the two ends of the sweep; 0 is fully transparent, so the ring fades in around its
     * circumference.
     */
    private int startColor;
    private int endColor;
    private int animationDuration;
    private int strokeWidth;
    private SweepGradient sweepGradient;

    /**
     * Each constructor runs init after the superclass setup, so a view built in code or inflated
     * from XML gets the same paint and colors.
     */
    public LoadingView(Context context) {
        super(context);
        AppMethodBeat.i(7386);
        init();
        AppMethodBeat.o(7386);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(7387);
        init();
        AppMethodBeat.o(7387);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(7388);
        init();
        AppMethodBeat.o(7388);
    }

    /**
     * Scales dp by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: for example, 2 dp at density 2.75 gives 5.5 + 0.5 = 6 px, and
     * at density 1.5 gives 3.5, which truncates to 3.
     */
    private int dpToPx(int dp) {
        AppMethodBeat.i(7389);
        // On the supported path the proxy's result is returned and the conversion is skipped, and
        // AppMethodBeat.o is still called so that it stays paired with the AppMethodBeat.i above.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(dp)}, this, changeQuickRedirect, false, 26601, new Class[]{int.class});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(7389);
            return intValue;
        }
        int density = (int) ((((float) dp) * getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(7389);
        return density;
    }

    private void init() {
        AppMethodBeat.i(7390);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26602, new Class[0]).isSupported) {
            AppMethodBeat.o(7390);
            return;
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edge, and STROKE draws only
        // the outline at the width set below.
        this.paint = new Paint(1);
        // init runs from the constructor, so the stroke width is known before the first onMeasure
        // subtracts half of it from the radius.
        this.strokeWidth = dpToPx(2);
        this.startColor = 0;
        this.endColor = Color.parseColor("#d8d5d8");
        this.animationDuration = 1200;
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        AppMethodBeat.o(7390);
    }

    @Override
    public void onMeasure(int i, int i2) {
        AppMethodBeat.i(7391);
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 26603, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7391);
            return;
        }
        super.onMeasure(i, i2);
        // This runs after super.onMeasure, so the measured size is final. The radius uses only the
        // width and subtracts half the stroke because a stroke straddles its path: a 48 px wide
        // view with a 6 px stroke gets radius 24 - 3 = 21, and the ring spans 18 to 24 px from the
        // center.
        this.centerX = ((float) getMeasuredWidth()) / 2.0f;
        this.centerY = ((float) getMeasuredHeight()) / 2.0f;
        this.radius = (((float) getMeasuredWidth()) / 2.0f) - (((float) this.strokeWidth) / 2.0f);
        // Rebuilt on every measure pass so that it stays centered; with a null positions array the
        // two colors spread evenly over the full turn.
        this.sweepGradient = new SweepGradient(this.centerX, this.centerY, new int[]{this.startColor, this.endColor}, (float[]) null);
        AppMethodBeat.o(7391);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(7392);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26604, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(7392);
            return;
        }
        super.onDraw(canvas);
        // Uses whatever center, radius and gradient the most recent onMeasure produced.
        this.paint.setShader(this.sweepGradient);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        AppMethodBeat.o(7392);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(7393);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26605, new Class[0]).isSupported) {
            AppMethodBeat.o(7393);
            return;
        }
        super.onAttachedToWindow();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f rotates about the view's own
        // center. A repeat count of -1 is Animation.INFINITE, and the linear interpolator keeps
        // the speed constant at one turn per animationDuration milliseconds.
        Animation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration((long) this.animationDuration);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        startAnimation(rotateAnimation);
        AppMethodBeat.o(7393);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(7394);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26606, new Class[0]).isSupported) {
            AppMethodBeat.o(7394);
            return;
        }
        // Clears the endless rotation started on attach before the superclass detaches, so a view
        // that is attached again starts one fresh animation.
        clearAnimation();
        super.onDetachedFromWindow();
        AppMethodBeat.o(7394);
    }
}
