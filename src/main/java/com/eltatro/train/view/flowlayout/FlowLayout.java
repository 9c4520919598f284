/*
 * Flow layout that places children left to right and starts a new row when the next child, with
 * its horizontal margins, would pass the available width. onMeasure measures every child, then
 * compute walks them in order, stores each child's final bounds as a Rect in the child's tag, and
 * returns the total width and height in a map. onLayout only reads those tags, so it relies on a
 * measure pass having run first. Each of the three methods first asks ASMUtils.getInterface for a
 * handler under its own index, and when one is returned it passes the arguments and this view to
 * it and skips its own body.
 */
package com.eltatro.train.view.flowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  流式布局
 *
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams for inflated children is what lets compute cast each
        // child's params to MarginLayoutParams and read its margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 1) != null) {
            ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Children must be measured before compute, because compute reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // The row limit is the spec width minus the right padding, while compute starts each row
        // at the left padding, so rows stop short of the right padding.
        Map<String, Integer> sizeMap = compute(sizeWidth - getPaddingRight());
        int width = 0;
        int height = 0;
        // In AT_MOST (wrap_content) mode the width comes from compute, and in any mode other than
        // EXACTLY or AT_MOST it stays 0.
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else if (modeWidth == MeasureSpec.AT_MOST) {
            //wrap_content
            width = sizeMap.get("allChildWidth");
        }
        // Any height mode other than EXACTLY, AT_MOST included, takes the computed content height.
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else {
            height = sizeMap.get("allChildHeight");
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 2) != null) {
            ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 2).accessFunc(2, new Object[]{changed, l, t, r, b}, this);
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // The Rect was stored by compute during the last measure and is relative to this
            // layout, so no placement math happens here.
            Rect childRect = (Rect) getChildAt(i).getTag();
            childView.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    private Map<String, Integer> compute(int widthSize) {
        if (ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 3) != null) {
            return (Map) ASMUtils.getInterface("f872bad4e2b282bf00816c166b770c39", 3).accessFunc(3, new Object[]{widthSize}, this);
        }
        // width is the running x position in the current row and height is the current row's top;
        // maxHeight tracks the tallest child in the row, margins included.
        int width = getPaddingLeft();
        int height = getPaddingTop();
        int childCount = getChildCount();
        int maxHeight = 0;
        // Stays true only while every child fits on the first row, and any wrap clears it.
        boolean realMax = true;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childMeasureWidth = childView.getMeasuredWidth();
            int childMeasureHeight = childView.getMeasuredHeight();
            MarginLayoutParams childLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int realChildWidth = childMeasureWidth + childLayoutParams.leftMargin + childLayoutParams.rightMargin;
            int realChildHeight = childMeasureHeight + childLayoutParams.topMargin + childLayoutParams.bottomMargin;
            //是否换行逻辑
            if (width + realChildWidth > widthSize) {
                // Example with widthSize 300, left padding 10 and children 120 wide: the first two
                // end at 130 and 250, the third would reach 370, so it moves to x 10 and the row
                // top drops by the previous row's tallest child. A first child wider than
                // widthSize also lands here; it adds 0 to height but still clears realMax.
                width = getPaddingLeft();
                height += maxHeight;
                maxHeight = realChildHeight;
                realMax = false;
            }
            maxHeight = Math.max(maxHeight, realChildHeight);
            width += realChildWidth;
            //设置每个chid tag Rect, 避免重复计算
            Rect childRect = new Rect(width - realChildWidth + childLayoutParams.leftMargin,
                    childLayoutParams.topMargin + height,
                    width - childLayoutParams.rightMargin,
                    height + realChildHeight - childLayoutParams.bottomMargin);
            childView.setTag(childRect);
        }


        Map<String, Integer> sizeMap = new HashMap<String, Integer>();
        // With no wrap, the content width is the end of the single row plus right padding; after a
        // wrap, the layout takes the whole row limit plus right padding.
        if (realMax) {
            sizeMap.put("allChildWidth", width + getPaddingRight());
        } else {
            sizeMap.put("allChildWidth", widthSize + getPaddingRight());
        }
        // The last row's height has not been added to height yet, so its maxHeight is added here.
        sizeMap.put("allChildHeight", height + maxHeight + getPaddingBottom());
        return sizeMap;
    }
}
