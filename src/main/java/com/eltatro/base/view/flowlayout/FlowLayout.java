/*
 * Lays out children in wrapping rows. onMeasure measures the children, then computeFlowBounds
 * walks them in index order, gives each a margin-aware Rect stored as its tag, and returns the
 * total size that becomes this view's measured size. onLayout only reads those tags, so it depends
 * on a measure pass over the same children. onMeasure, onLayout and computeFlowBounds first offer
 * the call to PatchProxy and return early when it is handled, calling AppMethodBeat.o on both
 * paths.
 */
package com.eltatro.base.view.flowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * A layout that positions its children left-to-right and wraps them onto a new
 * row when the available width is exceeded. The height of a row equals its tallest child.
 */

public class FlowLayout extends ViewGroup {
    /**
     * Handed to each PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * computeFlowBounds casts every child's params to MarginLayoutParams, so inflated children get
     * that type here.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(7084);
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 26310, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7084);
            return;
        }
        int viewWidth, viewHeight;//解决wrap_content问题
        // Children are measured with this view's own specs, with no margins subtracted.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //父布局的宽度限制
        int layoutMaxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With a spec width of 300 and right padding 10, a child wraps once its right edge plus
        // margins would pass 290.
        Map<String, Integer> flowLayoutMap = computeFlowBounds(layoutMaxWidth - getPaddingRight());
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                viewWidth = layoutMaxWidth;
                break;
            // After any wrap, allChildWidth equals the full spec size; on one row it is the row's
            // extent, e.g. left padding 10, two 110-wide children and right padding 10 give 240.
            case MeasureSpec.AT_MOST:
                viewWidth = flowLayoutMap.get("allChildWidth");
                break;
            default:
                viewWidth = 0;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY: {//明确指出了
                viewHeight = heightSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//不确定，但最大是...
                // The AT_MOST size is not used as a cap here.
                viewHeight = flowLayoutMap.get("allChildHeight");
                break;
            }
            default:
                viewHeight = flowLayoutMap.get("allChildHeight");
        }
        setMeasuredDimension(viewWidth, viewHeight);
        AppMethodBeat.o(7084);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(7085);
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, 26311, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7085);
            return;
        }
        // The cast needs each tag to still be the measured Rect; View.layout takes coordinates
        // relative to this view, so l, t, r and b go unused.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // bounds were computed during measure and stored in the tag
            Rect bounds = (Rect) getChildAt(i).getTag();
            child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
        AppMethodBeat.o(7085);
    }

    /**
     * Places children in rows and stores each child's Rect in its tag, overwriting any tag already
     * there. Returns "allChildWidth" and "allChildHeight". With no children these are the left
     * plus right padding and the top plus bottom padding.
     */
    private Map<String, Integer> computeFlowBounds(int maxWidth) {
        AppMethodBeat.i(7086);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{maxWidth}, this, changeQuickRedirect, false, 26312, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            Map<String, Integer> patched = (Map<String, Integer>) proxyResult.result;
            AppMethodBeat.o(7086);
            return patched;
        }

        Map maps = new HashMap();
        int currentLeft = getPaddingLeft();
        int allChildWidth;
        int currentTop = getPaddingTop();
        int allChildHeight;
        int currentRowHeight = 0;
        // Any wrap clears this, even one on the first child.
        boolean is_one_line = true;
        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int actualChildWidth = layoutParams.leftMargin + layoutParams.rightMargin + childWidth;
            int actualChildHeight = layoutParams.topMargin + layoutParams.bottomMargin + childHeight;
            /*换行计算*/
            if (currentLeft + actualChildWidth > maxWidth) {
                // The top drops by the finished row's height, and the row restarts at this child's
                // height. A first child wider than the limit wraps with row height 0, so it stays
                // at the top padding but still counts as multi-line.
                currentLeft = getPaddingLeft();
                currentTop = currentTop + currentRowHeight;
                currentRowHeight = actualChildHeight;
                is_one_line = false;
            }
            currentRowHeight = Math.max(currentRowHeight, actualChildHeight);
            currentLeft += actualChildWidth;
            // currentLeft has already advanced, so the left edge subtracts the full width: from
            // 10, with margins 5 and 5 and width 100, currentLeft becomes 120 and the Rect spans
            // 15 to 115. Children are top-aligned in their row.
            Rect bounds = new Rect(
                    currentLeft - actualChildWidth + layoutParams.leftMargin,
                    currentTop + layoutParams.topMargin,
                    currentLeft - layoutParams.rightMargin,
                    currentTop + actualChildHeight - layoutParams.bottomMargin
            );
            // store the computed bounds for use in onLayout
            child.setTag(bounds);
        }
        if (is_one_line) {
            allChildWidth = currentLeft + getPaddingRight();
        } else {
            allChildWidth = maxWidth + getPaddingRight();
        }
        // currentTop already includes the top padding.
        allChildHeight = currentTop + currentRowHeight + getPaddingBottom();

        maps.put("allChildWidth", allChildWidth);
        maps.put("allChildHeight", allChildHeight);
        AppMethodBeat.o(7086);
        return maps;
    }
}
