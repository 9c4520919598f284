package com.eltatro.train.view.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view for one page of a VerticalSlide. While it can still scroll it keeps the drag for
 * itself; at its top or bottom edge the slide takes the drag over and turns the page.
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Back to the top of the content, at once.
     */
    public void goTop() {
        scrollTo(0, 0);
    }
}
