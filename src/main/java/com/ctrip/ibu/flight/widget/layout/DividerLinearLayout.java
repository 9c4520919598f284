/*
 * Lays out children like a LinearLayout and paints its own dividers before the first child,
 * between children and after the last child, as chosen by a bit mask. Space for the dividers is
 * reserved during measure. measureChildWithMargins first restores each child's saved margins, then
 * writes the divider size into its leading margin, and into the last child's trailing margin for
 * the end divider. dispatchDraw then paints each divider into that gap, using the drawable when
 * one is set and a filled rectangle in the paint colour otherwise. Setters that change the size or
 * the mask request a new layout so the margins are written again.
 */
package com.ctrip.ibu.flight.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.WeakHashMap;

import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class DividerLinearLayout extends LinearLayout {
    /**
     * Bit flags for showDividers that may be ORed together, so ALL is 7, and BEGIN | END, which is
     * 5, draws only the two outer dividers.
     */
    public static final int SHOW_DIVIDER_STYLE_NONE = 0;
    public static final int SHOW_DIVIDER_STYLE_BEGIN = 0x1;
    public static final int SHOW_DIVIDER_STYLE_MIDDLE = 0x2;
    public static final int SHOW_DIVIDER_STYLE_END = 0x4;
    public static final int SHOW_DIVIDER_STYLE_ALL = SHOW_DIVIDER_STYLE_BEGIN | SHOW_DIVIDER_STYLE_MIDDLE | SHOW_DIVIDER_STYLE_END;

    /**
     * Read by every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns without running the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Colour read from attributes and handed to colorPaint once by initParams; setDividerColor
     * updates the paint, not this field.
     */
    private int dividerColor;
    /**
     * When non-null, this is drawn instead of the colour rectangle for every divider.
     */
    private Drawable dividerDrawable;
    /**
     * 分隔线的宽度（行分隔为高度）
     */
    protected int dividerSize;

    /**
     * Insets used only for dividers drawn with isDividerFromParent false, which are all except the
     * first child's divider and the end divider; insets along the line shorten it, and insets
     * across it thin it inside dividerSize.
     */
    public int dividerPaddingLeft = 0;
    public int dividerPaddingTop = 0;
    public int dividerPaddingRight = 0;
    public int dividerPaddingBottom = 0;

    /**
     * Bit mask of SHOW_DIVIDER_STYLE_* flags, read by hasDividerChildAt during both measure and
     * draw.
     */
    private int showDividers;

    /**
     * Supplies the colour for dividers whenever dividerDrawable is null.
     */
    private Paint colorPaint = new Paint();

    /**
     * Margins each child's layout params held before divider space was written into them.
     */
    private final Map<LinearLayout.LayoutParams, int[]> childOwnMargins = new WeakHashMap<>();

    public DividerLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by their position in the styleable array; a missing colour falls back to
     * the branding colour resource, a missing size to 0.5dp in pixels, and a missing mask to ALL.
     */
    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DividerLinearLayout);
        dividerDrawable = typedArray.getDrawable(1);

        dividerColor = typedArray.getColor(0, getResources().getColor(R.color.trip_flight_color_branding));
        // The int cast truncates, so a size of 1.5px becomes 1 and anything under one pixel
        // becomes 0.
        dividerSize = (int) typedArray.getDimension(6, ViewUtil.dp2px(getContext(), 0.5f));
        showDividers = typedArray.getInt(7, SHOW_DIVIDER_STYLE_ALL);

        dividerPaddingLeft = (int) typedArray.getDimension(3, 0);
        dividerPaddingTop = (int) typedArray.getDimension(5, 0);
        dividerPaddingRight = (int) typedArray.getDimension(4, 0);
        dividerPaddingBottom = (int) typedArray.getDimension(2, 0);

        typedArray.recycle();

        // Must run after the attributes are read, because it chooses drawable or colour mode from
        // the fields just set.
        initParams();
    }

    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0]).isSupported) {
            return;
        }
        colorPaint.setAntiAlias(true);
        colorPaint.setStyle(Paint.Style.FILL);
        colorPaint.setStrokeWidth(1);
        // With a drawable from XML the field already holds it, so setDividerDrawable returns at
        // its identity check and the attribute size read above is kept instead of the drawable's
        // intrinsic size.
        if (dividerDrawable != null) {
            setDividerDrawable(dividerDrawable);
        } else {
            setDividerColor(dividerColor, dividerSize);
        }
    }

    public void setDividerColor(int color, int dividerSize) {
        if (PatchProxy.proxy(new Object[]{color, dividerSize}, this, changeQuickRedirect, false, 5263, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Clearing the drawable switches drawing to colour mode. The size argument only sets the
        // paint's stroke width; the dividerSize field, which sizes both the drawn rectangle and
        // the reserved margins, is not changed here.
        dividerDrawable = null;
        colorPaint.setColor(color);
        colorPaint.setStrokeWidth(dividerSize);
        requestLayout();
    }

    /**
     * Overrides LinearLayout's divider without calling the base method, so the base class never
     * gets this drawable and the dividers come only from dispatchDraw here.
     */
    @Override
    public void setDividerDrawable(Drawable divider) {
        if (PatchProxy.proxy(new Object[]{divider}, this, changeQuickRedirect, false, 5264, new Class[]{Drawable.class}).isSupported) {
            return;
        }
        // Passing the drawable already held does nothing, and dividerSize is not recomputed.
        if (dividerDrawable == divider) {
            return;
        }
        dividerDrawable = divider;
        if (divider != null) {
            // Thickness follows orientation: a horizontal row needs the drawable's width, a
            // vertical column its height.
            if (getOrientation() == LinearLayout.HORIZONTAL) {
                dividerSize = dividerDrawable.getIntrinsicWidth();
            } else {
                dividerSize = dividerDrawable.getIntrinsicHeight();
            }
        } else {
            // Clearing the drawable sets the size to 0, which removes the reserved margins and
            // gives colour dividers zero thickness until dividerSize is changed.
            dividerSize = 0;
        }
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, fall back to the
        // divider_line_height dimension.
        if (dividerSize <= 0 && dividerDrawable != null) {
            dividerSize = getResources().getDimensionPixelSize(R.dimen.divider_line_height);
        }
        requestLayout();
    }

    /**
     * LinearLayout measures each child through this method, so this is where divider space becomes
     * part of the child's margins.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(parentWidthMeasureSpec), new Integer(widthUsed), new Integer(parentHeightMeasureSpec), new Integer(heightUsed)}, this, changeQuickRedirect, false, 5266, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        int index = indexOfChild(child);
        int orientation = getOrientation();
        LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Margins are saved the first time a params object is seen, and every pass starts from the
        // saved values. A child that stops needing a divider therefore gets its own margin back;
        // for example, a child that is no longer last once another is added. Later edits to
        // margins on the same params object are overwritten by the saved values, so new margins
        // need a new LayoutParams object.
        int[] ownMargins = childOwnMargins.get(lp);
        if (ownMargins == null) {
            // The array order is top, bottom, start, end, and the restores below index into it in
            // that order.
            ownMargins = new int[]{lp.topMargin, lp.bottomMargin, lp.getMarginStart(), lp.getMarginEnd()};
            childOwnMargins.put(lp, ownMargins);
        }
        if (orientation == LinearLayout.VERTICAL) {
            lp.topMargin = ownMargins[0];
            lp.bottomMargin = ownMargins[1];
        } else {
            lp.setMarginStart(ownMargins[2]);
            lp.setMarginEnd(ownMargins[3]);
        }
        // The divider replaces the leading margin rather than adding to it: a child with topMargin
        // 12 and dividerSize 2 is measured with topMargin 2.
        if (hasDividerChildAt(index)) {
            if (orientation == LinearLayout.VERTICAL) {
                lp.topMargin = dividerSize;
            } else {
                lp.setMarginStart(dividerSize);
            }
        }
        int childCount = getChildCount();
        // Only the last child carries the end divider, so its trailing margin becomes dividerSize
        // when the END flag is set.
        if (index == childCount - 1 && hasDividerChildAt(childCount)) {
            if (orientation == LinearLayout.VERTICAL) {
                lp.bottomMargin = dividerSize;
            } else {
                lp.setMarginEnd(dividerSize);
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Index 0 means the divider before the first child, an index equal to the child count means
     * the one after the last, and an index in between means the one before that child; any other
     * index gives false. With no children, 0 is both cases and BEGIN decides, because it is tested
     * first.
     */
    public boolean hasDividerChildAt(int childIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{childIndex}, this, changeQuickRedirect, false, 5267, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (childIndex == 0) {
            return (showDividers & SHOW_DIVIDER_STYLE_BEGIN) != 0;
        } else if (childIndex == getChildCount()) {
            return (showDividers & SHOW_DIVIDER_STYLE_END) != 0;
        } else if (childIndex > 0 && childIndex < getChildCount()) {
            // A middle divider is left out while no earlier child is VISIBLE: with child 0 GONE
            // and children 1 and 2 visible, child 1 gets no divider but child 2 does.
            return (showDividers & SHOW_DIVIDER_STYLE_MIDDLE) != 0 && notAllGoneBeforeThisChild(childIndex);
        }
        return false;
    }

    private boolean notAllGoneBeforeThisChild(int childIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{childIndex}, this, changeQuickRedirect, false, 5268, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only VISIBLE counts, so INVISIBLE children before the index are treated like GONE ones.
        for (int i = 0; i < childIndex; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5269, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // Children are drawn first so the dividers paint on top of them.
        super.dispatchDraw(canvas);
        if (getOrientation() == LinearLayout.VERTICAL) {
            drawDividersVertical(canvas);
        } else {
            drawDividersHorizontal(canvas);
        }
    }

    private void drawDividersVertical(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5270, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (hasDividerChildAt(i)) {
                if (child != null && child.getVisibility() != View.GONE) {
                    LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Subtracting the top margin that measure set to dividerSize puts the divider
                    // at the top of the reserved gap; a child top of 102 with topMargin 2 gives y
                    // 100.
                    final int position = child.getTop() - lp.topMargin;
                    // Only the first child's divider counts as from the parent, so it ignores the
                    // divider padding.
                    drawHorizontalDivider(canvas, position, i == 0);
                } else if (i == 0) {
                    drawHorizontalDivider(canvas, getPaddingTop(), true);
                }
            }
        }
        if (hasDividerChildAt(count)) {
            // The end divider sits flush against the bottom padding: height 200, bottom padding 8
            // and size 2 draw from y 190.
            int position = getMeasuredHeight() - getPaddingBottom() - dividerSize;
            drawHorizontalDivider(canvas, position, true);
        }
    }

    private void drawDividersHorizontal(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5272, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (hasDividerChildAt(i)) {
                if (child != null && child.getVisibility() != View.GONE) {
                    LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Same as the vertical case along x using the start margin; a child left of 52
                    // with marginStart 2 gives x 50.
                    final int position = child.getLeft() - lp.getMarginStart();
                    drawVerticalDivider(canvas, position, i == 0);
                } else if (i == 0) {
                    drawVerticalDivider(canvas, getPaddingLeft(), true);
                }
            }
        }
        if (hasDividerChildAt(count)) {
            int position = getMeasuredWidth() - getPaddingRight() - dividerSize;
            drawVerticalDivider(canvas, position, true);
        }
    }

    /**
     * 绘制水平分割线
     */
    private void drawHorizontalDivider(Canvas canvas, int y, boolean isDividerFromParent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(y), new Byte(isDividerFromParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5271, new Class[]{Canvas.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // Spans the content width and is dividerSize thick from y. With paddings of 10, width 300,
        // dividerPaddingLeft 16, size 2, y 100 and the other insets 0, a divider not from the
        // parent covers 26,100 to 290,102.
        final int f_left = getPaddingLeft() + (isDividerFromParent ? 0 : dividerPaddingLeft);
        final int f_top = y + (isDividerFromParent ? 0 : dividerPaddingTop);
        final int f_right = getWidth() - getPaddingRight() - (isDividerFromParent ? 0 : dividerPaddingRight);
        final int f_bottom = y + dividerSize - (isDividerFromParent ? 0 : dividerPaddingBottom);
        if (dividerDrawable != null) {
            // Bounds are set again on each call because one drawable instance paints every
            // divider.
            dividerDrawable.setBounds(f_left, f_top, f_right, f_bottom);
            dividerDrawable.draw(canvas);
        } else {
            canvas.drawRect(f_left, f_top, f_right, f_bottom, colorPaint);
        }
    }

    /**
     * 绘制垂直分割线
     */
    private void drawVerticalDivider(Canvas canvas, int x, boolean isDividerFromParent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(x), new Byte(isDividerFromParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5273, new Class[]{Canvas.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // Mirrors the horizontal case: dividerSize wide from x and as tall as the content, with
        // the left and right insets thinning it and the top and bottom insets shortening it.
        final int f_left = x + (isDividerFromParent ? 0 : dividerPaddingLeft);
        final int f_top = getPaddingTop() + (isDividerFromParent ? 0 : dividerPaddingTop);
        final int f_right = x + dividerSize - (isDividerFromParent ? 0 : dividerPaddingRight);
        final int f_bottom = getHeight() - getPaddingBottom() - (isDividerFromParent ? 0 : dividerPaddingBottom);
        if (dividerDrawable != null) {
            dividerDrawable.setBounds(f_left, f_top, f_right, f_bottom);
            dividerDrawable.draw(canvas);
        } else {
            canvas.drawRect(f_left, f_top, f_right, f_bottom, colorPaint);
        }
    }

    public int getShowDividersStyle() {
        return showDividers;
    }

    public void setShowDividersStyle(int showDividers) {
        if (PatchProxy.proxy(new Object[]{showDividers}, this, changeQuickRedirect, false, 5262, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // A layout pass is needed, not only a redraw, because the flags decide which child margins
        // are reserved during measure.
        if (this.showDividers != showDividers) {
            this.showDividers = showDividers;
            requestLayout();
        }
    }

    public void setDividerPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (PatchProxy.proxy(new Object[]{new Integer(paddingLeft), new Integer(paddingTop), new Integer(paddingRight), new Integer(paddingBottom)}, this, changeQuickRedirect, false, 5265, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // These insets are read only while drawing dividers that are not from the parent.
        if (this.dividerPaddingLeft != paddingLeft || this.dividerPaddingTop != paddingTop || this.dividerPaddingRight != paddingRight || this.dividerPaddingBottom != paddingBottom) {
            this.dividerPaddingLeft = paddingLeft;
            this.dividerPaddingTop = paddingTop;
            this.dividerPaddingRight = paddingRight;
            this.dividerPaddingBottom = paddingBottom;
            requestLayout();
        }
    }
}
