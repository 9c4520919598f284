/*
 * Darkens the strip that a sliding page has uncovered: a black mask from the starting edge up to
 * mStart, plus a gradient edge strip ending at mStart. During a drag, updateShadow turns a 0..1
 * fraction into an alpha and stores the offset before asking for a redraw. In RTL both shapes are
 * mirrored against the screen width.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default ceiling for the mask and edge alpha on the 0-255 scale.
     */
    private static final int DEFAULT_MAX_ALPHA = 140;
    private static final int DEFAULT_SHADOW_EDGE_WIDTH_DP = 12;

    private int mShadowEdgeWidthPx; //阴影宽度
    private Paint mPaint;
    private Drawable mGradientDrawable; //边缘阴影
    private int mMaxAlpha = DEFAULT_MAX_ALPHA; //阴影最大透明度
    /**
     * Current alpha, kept within 0..mMaxAlpha by updateShadow; at 0 the mask is skipped and the
     * edge strip is fully transparent.
     */
    private int mShadowAlpha = 0;
    private int mStart = 0; // 阴影位置(左上角x)

    public ShadowView(Context context) {
        super(context);

        init();
    }

    public static ShadowView create(@NonNull Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5290, new Class[]{Context.class});
        if (result.isSupported) {
            return (ShadowView) result.result;
        }
        ShadowView shadowView = new ShadowView(context);
        shadowView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return shadowView;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5291, new Class[0]).isSupported) {
            return;
        }
        mShadowEdgeWidthPx = ViewUtil.dp2px(getContext(), DEFAULT_SHADOW_EDGE_WIDTH_DP);
        mPaint = new Paint();
        // The gradient runs from transparent to partly opaque black, and its orientation flips in
        // RTL, so the dark end always lands on the mStart boundary.
        int[] gradientColors = new int[]{0x00000000, 0x66000000};

        if (isRTL()) {
            mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
        } else {
            mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        }
        invalidate();
    }

    private boolean isRTL() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5294, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FlightRTLUtil.isRTL();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5293, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // RTL coordinates are mirrored against the display width, not this view's width, so the
        // mirrored shapes line up only when the view spans the full screen.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // 绘制左侧蒙层
        if (mShadowAlpha > 0) {
            // Shifting alpha into the top byte with zero RGB gives black at that opacity, e.g.
            // alpha 70 yields 0x46000000.
            mPaint.setColor((mShadowAlpha << 24));
            if (isRTL()) {
                // In RTL the mask covers the rightmost mStart pixels; in LTR it covers the
                // leftmost.
                canvas.drawRect(screenWidth - mStart, 0, screenWidth, getBottom(), mPaint);
            } else {
                canvas.drawRect(0, 0, mStart, getBottom(), mPaint);
            }
        }

        // 绘制左侧边缘阴影
        if (mStart > 0 && mGradientDrawable != null) {
            if (isRTL()) {
                mGradientDrawable.setBounds(screenWidth - mStart, getTop(), screenWidth - mStart + mShadowEdgeWidthPx, getBottom());
            } else {
                // The strip is mShadowEdgeWidthPx wide and ends at mStart, e.g. mStart 300 with a
                // 36 px width gives 264 to 300; in RTL it starts at screenWidth - mStart and
                // extends to the right.
                mGradientDrawable.setBounds(mStart - mShadowEdgeWidthPx, getTop(), mStart, getBottom());
            }
            // The strip uses the same alpha as the mask, so both fade out together as mShadowAlpha
            // drops to 0.
            mGradientDrawable.setAlpha(mShadowAlpha);
            mGradientDrawable.draw(canvas);
        }
    }

    /**
     * Takes effect on the next updateShadow call; the current alpha is not rescaled.
     */
    public void setMaxAlpha(int maxAlpha) {
        mMaxAlpha = maxAlpha;
    }

    /**
     * Changes only the width; nothing redraws until the next invalidate, such as the one in
     * updateShadow.
     */
    public void setShadowEdgeWidthDp(int shadowEdgeWidthDp) {
        if (PatchProxy.proxy(new Object[]{shadowEdgeWidthDp}, this, changeQuickRedirect, false, 5295, new Class[]{int.class}).isSupported) {
            return;
        }
        mShadowEdgeWidthPx = ViewUtil.dp2px(getContext(), shadowEdgeWidthDp);
    }

    public void updateShadow(float scrollPercent, int left) {
        if (PatchProxy.proxy(new Object[]{scrollPercent, left}, this, changeQuickRedirect, false, 5292, new Class[]{float.class, int.class}).isSupported) {
            return;
        }
        // Scales the fraction to alpha and clamps it, e.g. 0.5 with max 140 gives 70, while values
        // below 0 or above 1 clamp to 0 or 140.
        mShadowAlpha = Math.min(Math.max(0, (int) (scrollPercent * mMaxAlpha)), mMaxAlpha);
        // left is a positive distance from the starting edge; SlideBackLayout flips its sign in
        // RTL before calling.
        mStart = left;
        invalidate();
    }
}
