/*
 * Draws a rounded card with a blurred shadow under it. The Builder collects the colors, radii and
 * offsets, and build() passes them to the private constructor, which sets up one paint for the
 * shadow and one for the fill. onBoundsChange works out the card rectangle from the bounds, and
 * draw paints the shadow pass and then the fill into that same rectangle. Alpha and color filter
 * go to both paints.
 */
package com.eltatro.base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a white rounded rectangle with a soft shadow around it. The shadow is drawn
 * with Paint.setShadowLayer, so the view that carries it must use a software layer.
 */
public class ShadowDrawable extends Drawable {

    /**
     * Only its shadow layer shows, because its own fill is transparent; the blur, offset and color
     * come from the constructor.
     */
    private final Paint shadowPaint;
    private final Paint bgPaint;
    private final int cornerRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    /**
     * The card area inside the bounds; it is null until onBoundsChange first runs, and draw
     * computes it in that case.
     */
    private RectF rect;

    private ShadowDrawable(int bgColor, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Worked example: bounds 0 to 100 wide, shadowRadius 10 and offsetX 4 give a card from 6
        // to 86. The shadow is shifted 4 and blurred 10, so it spans 0 to 100, exactly the bounds.
        super.onBoundsChange(bounds);
        // The card is inset by the shadow's reach on each side, so the shadow stays inside bounds.
        rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (rect == null) {
            onBoundsChange(getBounds());
        }
        // The shadow is drawn first and the fill goes over the same rectangle, so the card hides
        // the shadow beneath it and only the rim shows.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Rounded corners and the blurred shadow leave partly see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Without setters the card has a white fill (there is no setter for it), a translucent black
     * shadow, and zero corner radius, shadow radius and offsets.
     */
    public static class Builder {
        private int bgColor = Color.WHITE;
        private int cornerRadius;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius;
        private int offsetX;
        private int offsetY;

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(bgColor, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY);
        }
    }
}
