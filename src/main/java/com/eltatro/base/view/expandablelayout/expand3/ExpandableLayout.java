package com.eltatro.base.view.expandablelayout.expand3;

import android.content.Context;
import android.util.AttributeSet;

import com.eltatro.base.view.expandablelayout.expand2.ExpandableLinearLayout;

/** The expandable layout the layouts name: the expand2 layout under its newer name. */
public class ExpandableLayout extends ExpandableLinearLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
