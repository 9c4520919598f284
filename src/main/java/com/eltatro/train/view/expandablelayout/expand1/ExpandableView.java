package com.eltatro.train.view.expandablelayout.expand1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A header that stays and a content part under it that folds away. Views declared inside it in
 * XML go, the first to the header and the second to the content. It starts folded.
 */
public class ExpandableView extends LinearLayout {

    private final FrameLayout headerLayout;
    private final FrameLayout contentLayout;
    private boolean expand = false;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headerLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML come after the two frames.
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            if (headerLayout.getChildCount() == 0) {
                headerLayout.addView(child);
            } else {
                contentLayout.addView(child);
            }
        }
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        expand = true;
        contentLayout.setVisibility(VISIBLE);
    }

    public void collapse() {
        expand = false;
        contentLayout.setVisibility(GONE);
    }

    public void toggle() {
        if (expand) {
            collapse();
        } else {
            expand();
        }
    }
}
