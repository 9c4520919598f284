/*
 * Draws a soft rounded-rectangle shadow around its children by painting it into a bitmap that
 * becomes the view's background. At construction it reads corner radius, shadow radius, offsets
 * and colour from XML attributes and pads the content so the children sit inside the shadow. The
 * bitmap is rebuilt in onSizeChanged when there is no background yet, when rebuilding on size
 * change is on, or when forced, and in onLayout after invalidateShadow(). mForceInvalidateShadow
 * is shared by both paths and cleared by whichever rebuilds first.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;

public class IMKitShadowLayout extends FrameLayout {

    private float mCornerRadius;
    private float mShadowRadius;
    private float mDx;
    private float mDy;
    private int mShadowColor;

    /**
     * When false, a size change rebuilds the shadow only if no background exists yet or a rebuild
     * was forced.
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    /**
     * Set by invalidateShadow() and used up by the next onSizeChanged or onLayout that sees a
     * non-zero size.
     */
    private boolean mForceInvalidateShadow = false;

    public IMKitShadowLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public IMKitShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IMKitShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Makes a bitmap that stores only alpha, sized to the whole view, and draws one rounded
     * rectangle on it. The rectangle's shadow layer forms the visible shadow, and since the caller
     * passes a transparent fill the rectangle itself adds nothing.
     */
    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {

        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(output);

        // Inset by shadowRadius on every side so the blur fits inside the bitmap.
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        // The offset's size is taken from both edges whatever its sign, shrinking the rectangle
        // evenly. For example, height 100, radius 8 and dy -4 give top 12 and bottom 88, leaving
        // room for the shadow shifted either way.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // The layout editor preview skips the shadow layer, so it draws nothing visible.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attributes = getTypedArray(context, attributeSet, com.ctrip.imkit.R.styleable.IMKitShadowLayout);
        if (attributes == null) {
            return;
        }

        try {

            // attribute indices: 0 corner radius, 1 dx, 2 dy, 3 shadow color, 4 shadow radius
            mCornerRadius = attributes.getDimension(0, DensityUtils.dp2px(4));
            // Both radii default to 4 dp and both offsets to 0 when the attribute is absent.
            mShadowRadius = attributes.getDimension(4, DensityUtils.dp2px(4));

            mDx = attributes.getDimension(1, 0);
            mDy = attributes.getDimension(2, 0);

            // The shadow colour falls back to a colour resource when the attribute is not set.
            mShadowColor = attributes.getColor(3, ResourceUtil.getColor(context,R.color.imkit_666666_8));

        } finally {
            //noinspection ConstantConditions
            attributes.recycle();
        }
    }

    private void initView(Context context, AttributeSet attributeSet) {

        initAttributes(context,attributeSet);

        // Padding on each side is the shadow radius plus the offset's absolute value, truncated to
        // int; radius 8.0 px and dx -3 give 11 px left and right.
        int xPadding = (int) (mShadowRadius + Math.abs(mDx));
        int yPadding = (int) (mShadowRadius + Math.abs(mDy));

        setPadding(xPadding,yPadding,xPadding,yPadding);
    }

    /**
     * Replaces the background with a new bitmap each call; w and h are the full view size, padding
     * included.
     */
    private void setBackgroundCompat(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w,h,mCornerRadius,
                mShadowRadius, mDx, mDy, mShadowColor, Color.TRANSPARENT);

        BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);
        setBackground(drawable);
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    /**
     * Makes the next layout pass rebuild the shadow even if the size has not changed.
     */
    public void invalidateShadow() {
        mForceInvalidateShadow = true;

        requestLayout();
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Skipped while width or height is zero, leaving the flag set for a later pass.
        if (mForceInvalidateShadow && right - left > 0 && bottom - top > 0) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(right - left, bottom - top);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            Drawable background = getBackground();
            // With no background yet, the shadow is built even when rebuilding on size change is
            // off.
            if (background == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // Returns 0 rather than the background bitmap's size, so a shadow bitmap from an earlier
        // size never stops the view measuring smaller.
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }
}
