/*
 * All three constructors run init after the RecyclerView constructor, so the setting holds however
 * the list is created, in code or from a layout file.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat kit's list. It lays out like RecyclerView, with no over-scroll glow.
 */
public class IMKitRecyclerView extends RecyclerView {
    public IMKitRecyclerView(Context context) {
        super(context);
        init();
    }

    public IMKitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMKitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Only the edge over-scroll effect is turned off; scrolling itself is unchanged.
     */
    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
