/*
 * Draws one string as a Drawable sized to the text, in a given color, size and font, so it can
 * stand in for an icon. The constructor resolves the typeface named by mText, then measures the
 * string. calcBounds derives the width, height and baseline that getIntrinsicWidth,
 * getIntrinsicHeight and draw rely on. setSize, setString and setColor only store values, so
 * calcBounds must be called afterwards for the size, text or color to take effect. updateColor and
 * setAlpha apply to the paint and redraw at once.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontTypeFaceManager;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

public class TextDrawable extends ColorDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the typeface, size and color used both for measuring and for drawing.
     */
    private final TextPaint mPaint;
    private float mSize;
    private String mString;
    private int mColor;
    private Typeface mIconfontTypeface;
    private float width;
    private float height;
    private float baseLine;
    private boolean autoMirror;

    public TextDrawable(final Context aApplication, final String aString,
                        final int aColor, final float aSize, final String mText) {
        this(aApplication, aString, aColor, aSize, mText, false);
    }

    public TextDrawable(final Context aApplication, final String aString,
                        final int aColor, final float aSize, final String mText, final boolean autoMirror) {
        super(aColor);

        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // The typeface comes first from IconFontTypeFaceManager's cache. Otherwise
        // fonts/<mText>.ttf is loaded from the assets of the application held by
        // FoundationContextHolder, not from the Context argument, and the result is cached. If
        // createFromAsset throws, for example on a missing asset, the error is reported and the
        // paint keeps its default typeface.
        try {
            mIconfontTypeface = IconFontTypeFaceManager.get().getTypeface(mText);
            if (mIconfontTypeface == null) {
                mIconfontTypeface = Typeface.createFromAsset(FoundationContextHolder.getApplication().getAssets(), "fonts/" + mText + ".ttf");
                if (mIconfontTypeface != null) {
                    IconFontTypeFaceManager.get().putTypeface(mText, mIconfontTypeface);
                    mPaint.setTypeface(mIconfontTypeface);
                }
            } else {
                mPaint.setTypeface(mIconfontTypeface);
            }
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public,
                    "iconfont").addException(e).get());
        }

        width = 0;
        height = 0;

        // A null or empty argument becomes "", so measureText and drawText get a string even then.
        mString = TextUtils.isEmpty(aString) ? "" : aString;
        mColor = aColor;
        mSize = aSize;

        calcBounds();

        this.autoMirror = autoMirror;
    }

    public void calcBounds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0]).isSupported) {
            return;
        }
        mPaint.setTextSize(mSize);
        mPaint.setColor(mColor);

        final Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Ascent is negative above the baseline, so baseLine is the distance from the top down to
        // the baseline. For example, ascent -28 and descent 7 give baseLine 28 and height 35.
        baseLine = -fontMetrics.ascent;
        height = fontMetrics.descent - fontMetrics.ascent;

        width = mPaint.measureText(mString);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5829, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // With translate(width, 0) followed by scale(-1, 1), a point at x ends up at width − x.
        // Text drawn from bounds.left to bounds.left + width therefore lands between −bounds.left
        // and width − bounds.left. With left 0, that is the same 0..width span, mirrored.
        if (autoMirror) {
            canvas.save();
            canvas.translate(width,0);
            canvas.scale(-1,1);
            final float aX = getBounds().left;
            final float aY = getBounds().top + baseLine;
            canvas.drawText(mString, aX, aY, mPaint);
            canvas.restore();
        } else {
            final float aX = getBounds().left;
            final float aY = getBounds().top + baseLine;

            canvas.drawText(mString, aX, aY, mPaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5830, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Rounds up so the text isn't clipped; a height of 34.2 reports 35.
        return (int) Math.ceil(height);
    }

    @Override
    public int getIntrinsicWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5831, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return (int) Math.ceil(width);
    }

    @Override
    public void setAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 5832, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Replaces the top byte and keeps the RGB bits. For example, alpha 0x80 on 0xFF112233
        // gives 0x80112233.
        mColor = (alpha << 24) | (mColor & 0xFFFFFF);
        mPaint.setColor(mColor);
        invalidateSelf();
    }

    /**
     * Overrides ColorDrawable.setColor without calling super or touching the paint. The new color
     * reaches the paint at the next calcBounds.
     */
    @Override
    public void setColor(int color) {
        mColor = color;
    }

    /**
     * Stored only; the paint and the measured bounds stay as they are until calcBounds runs.
     */
    public void setSize(float size) {
        this.mSize = size;
    }

    /**
     * Stored only; width keeps measuring the old string until calcBounds runs.
     */
    public void setString(String mString) {
        this.mString = mString;
    }

    /**
     * Applies the color to the paint and redraws right away. No re-measure is needed because color
     * does not change the size.
     */
    public void updateColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 5833, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        mColor = color;
        mPaint.setColor(mColor);
        invalidateSelf();
    }

    /**
     * Read on every draw, but there is no invalidateSelf here, so the flip shows at the next
     * redraw.
     */
    public void setAutoMirror(boolean autoMirror) {
        this.autoMirror = autoMirror;
    }
}
