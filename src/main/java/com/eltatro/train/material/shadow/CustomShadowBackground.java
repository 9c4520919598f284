/*
 * Draws a shape that is either a circle or a rounded rectangle. The shape sits inside the
 * drawable's bounds, inset by the shadow radius. A copy of the same shape is drawn first with the
 * shadow paint and shifted by the offsets, and the background paint then covers it. The background
 * paint uses a given LinearGradient, a horizontal gradient built from the color array, or the
 * plain color, chosen again on every bounds change. The paints and the shared RectF are owned by
 * this drawable and are changed in place.
 */
package com.eltatro.train.material.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The background that ShadowConfig.Builder makes: a rounded (or round) shape filled with a color,
 * a gradient or a given LinearGradient, with a blurred shadow of shadowRadius px around it moved
 * by the offsets. The shape is inset by the shadow radius so the shadow stays inside the bounds.
 */
public class CustomShadowBackground extends Drawable {
    private final int mColor;
    @Nullable
    private final int[] mGradientColorArray;
    @Nullable
    private final float[] mGradientPositions;
    private final int mShadowColor;
    @Nullable
    private final LinearGradient mLinearGradient;
    private final int mRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private final boolean mIsCircle;

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CustomShadowBackground(int color, @Nullable int[] gradientColorArray, @Nullable float[] gradientPositions,
                                  int shadowColor, @Nullable LinearGradient linearGradient,
                                  int radius, int shadowRadius, int offsetX, int offsetY, boolean isCircle) {
        mColor = color;
        mGradientColorArray = gradientColorArray;
        mGradientPositions = gradientPositions;
        mShadowColor = shadowColor;
        mLinearGradient = linearGradient;
        mRadius = radius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mIsCircle = isCircle;

        mShadowPaint.setColor(shadowColor);
        // With a shadowRadius of zero or below, no blur is set, so the shadow is drawn as a sharp
        // copy of the shape.
        if (shadowRadius > 0) {
            mShadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
        mBgPaint.setColor(color);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets each side by the shadow radius so the blur has room inside the bounds; for bounds
        // 0,0,100,60 and a shadowRadius of 8, the rect becomes 8,8,92,52.
        mRect.set(bounds.left + mShadowRadius, bounds.top + mShadowRadius,
                bounds.right - mShadowRadius, bounds.bottom - mShadowRadius);
        // A supplied LinearGradient keeps its own coordinates and is not fitted to the new rect.
        if (mLinearGradient != null) {
            mBgPaint.setShader(mLinearGradient);
        } else if (mGradientColorArray != null && mGradientColorArray.length > 1) {
            // Rebuilt on each bounds change because it spans the current rect's left to right edge
            // at its vertical center; an array needs more than one color, so a single-color array
            // falls back to the plain color.
            mBgPaint.setShader(new LinearGradient(mRect.left, mRect.centerY(), mRect.right, mRect.centerY(),
                    mGradientColorArray, mGradientPositions, Shader.TileMode.CLAMP));
        } else {
            mBgPaint.setShader(null);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mIsCircle) {
            // Uses the shorter side so the circle fits inside the rect; an 84 by 44 rect gives a
            // radius of 22.
            float r = Math.min(mRect.width(), mRect.height()) / 2f;
            canvas.drawCircle(mRect.centerX() + mOffsetX, mRect.centerY() + mOffsetY, r, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), r, mBgPaint);
        } else {
            // mRect is shifted for the shadow and then shifted back, so the background and later
            // draws use the unshifted rect.
            mRect.offset(mOffsetX, mOffsetY);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mShadowPaint);
            mRect.offset(-mOffsetX, -mOffsetY);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Only the background paint is filtered, so the shadow keeps its color.
        mBgPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blurred shadow and the rounded corners leave pixels
        // partly or fully transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
