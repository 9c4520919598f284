/*
 * Hosts one child view pinned to its right edge and paints an indicator bubble to the left of it
 * showing the currently touched index entry. A child such as SideBar pushes state in through
 * setDrawData while a touch moves, and hides the bubble with setTagStatus(false). Each of these
 * calls stores fields and invalidates, and onDraw reads those fields. onMeasure measures the child
 * first so that onLayout can read its measured width. onLayout stores that width in childWidth so
 * onDraw can place the bubble beside the child.
 */
package com.eltatro.common.business.garvoria.view.sidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;


import app.util2.BitmapUtil2;
import app.util2.DisplayUtil2;

public class IndexBar extends ViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private Paint paint;
    private int width;
    private int height;
    private int color;
    /**
     * Gates all drawing in onDraw. setDrawData turns it on and setTagStatus can turn it off.
     */
    private boolean tagVisible;
    /**
     * Y coordinate passed in by the caller, used to center the bubble vertically on the touched
     * entry.
     */
    private float indicatorY;
    private String text = "";
    private final float offset; // 水平偏移
    /**
     * Set in onLayout from the first child's measured width. It stays 0 until a child is laid out,
     * so without a child the bubble sits only the fixed common_60 distance from the right edge.
     */
    private int childWidth; // 右边子view的宽度


    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offset = getResources().getDimensionPixelSize(R.dimen.common_25);
        this.context = context;
        initPaint(attrs);
    }

    private void initPaint(AttributeSet attrs) {
        // When PatchProxy reports the call as supported, the body is skipped. The same guard opens
        // each method below that has one.
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 28995, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }
        // A ViewGroup skips onDraw by default, so clearing the will-not-draw flag is what lets the
        // bubble be painted.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 28996, new Class[]{int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The same fields are also written by onMeasure. onLayout and onDraw use whichever value
        // was stored last.
        this.height = h;
        this.width = w;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28997, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Children are measured before this view's own size so that onLayout can read the child's
        // measured width.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED 时保留原有尺寸
        switch (widthMode) {
            case MeasureSpec.EXACTLY: // fill_parent 或 精确值
            case MeasureSpec.AT_MOST: // wrap_content
                width = widthSize;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                height = heightSize;
                break;
        }
        // With an UNSPECIFIED spec the previous width or height is reused, and that value is 0
        // before any size has been stored.
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 28998, new Class[]{boolean.class, int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        // Only the first child is positioned, and it fills the full height at the right edge. Any
        // further children get no position from this method.
        if (getChildCount() <= 0) return;
        View childView = getChildAt(0);
        childWidth = childView.getMeasuredWidth();
        // 子view靠右摆放
        childView.layout(width - childWidth, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29001, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (tagVisible) {
            // drawHeight reads paint.ascent() and descent() before the text size is set further
            // down. So the first draw measures with the paint's default size, and later draws use
            // the common_20 size left from the previous frame.
            paint.setColor(color);
            // 背景位置
            float drawWidth = width - childWidth - getResources().getDimension(R.dimen.common_60);
            // 背景位置
            float drawHeight = indicatorY - (paint.ascent() + paint.descent()) / 2 - getResources().getDimension(R.dimen.common_25);
            // 指示器
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_indexbar);
            // The bubble bitmap's size is used to center the label inside it. For example, a 100
            // px wide bitmap and a 20 px wide label give x = drawWidth + 40, minus the common_4
            // shift.
            float bitmapWidth = mBitmap.getWidth();
            float bitmapHeight = mBitmap.getHeight();
            canvas.drawBitmap(mBitmap, drawWidth, drawHeight, null);

            paint.setColor(Color.WHITE);
            paint.setTextSize(getResources().getDimension(R.dimen.common_20));
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            int w = rect.width();
            int h = rect.height();
            float x = drawWidth + (bitmapWidth - w) / 2 - getResources().getDimension(R.dimen.common_4);
            // drawText positions text by its baseline, not its top, so the centered position is
            // pushed down by the common_14 offset.
            float y = drawHeight + (bitmapHeight - h) / 2 + getResources().getDimension(R.dimen.common_14);
            // A "*" entry is shown as a large white icon instead of text, shifted 7 dp left and 21
            // dp up from the text position.
            if(text.equalsIgnoreCase("*")){
                Bitmap selectBitmap = BitmapUtil2.loadDrawableBitmap(context, R.drawable.ic_svg_hot_white_big);
                canvas.drawBitmap(selectBitmap, x - DisplayUtil2.dipToPx(context, 7.0F), y - DisplayUtil2.dipToPx(context, 21.0F), null);
            } else {
                canvas.drawText(text, x, y, paint);
            }
        }
    }

    /**
     * Stores the y, label and color, makes the bubble visible and requests a redraw. str must be
     * non-null because onDraw calls length and equalsIgnoreCase on it.
     */
    public void setDrawData(float y, String str, int color) {
        if (PatchProxy.proxy(new Object[]{new Float(y), str, new Integer(color)}, this, changeQuickRedirect, false, 28999, new Class[]{float.class, String.class, int.class}).isSupported) {
            return;
        }
        this.color = color;
        this.indicatorY = y;
        this.text = str;
        this.tagVisible = true;
        invalidate();
    }

    /**
     * Shows or hides the bubble without touching the stored label or position, so showing it again
     * redraws the last entry.
     */
    public void setTagStatus(boolean tagVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(tagVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29000, new Class[]{boolean.class}).isSupported) {
            return;
        }
        this.tagVisible = tagVisible;
        invalidate();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Returns the proxy's result when it is supported, and otherwise the ViewGroup default.
        // These overrides add no layout behavior of their own.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29002, new Class[0]);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return super.generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams lp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lp}, this, changeQuickRedirect, false, 29003, new Class[]{LayoutParams.class});
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return super.generateLayoutParams(lp);
    }

}
