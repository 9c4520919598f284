package com.eltatro.train.adapter.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a list (orientation 1 = vertical list, 0 = horizontal), drawn
 * with the drawable given to setDivider, e.g. a transparent 2dp gap.
 */
public class MyDiverItemDecoration extends DividerItemDecoration {

    private final Context context;

    public MyDiverItemDecoration(Context context, int orientation) {
        super(context, orientation);
        this.context = context;
    }

    public void setDivider(int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
