/*
 * A RecyclerView subclass whose three constructors pass their arguments straight to RecyclerView;
 * it adds no zoom, layout or touch behaviour, so it lays out and scrolls like a plain
 * RecyclerView.
 */
package com.eltatro.base.view.pdf.v2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The page list of the PDF browser (common_tp_pdf_browser_weight's pdf_browser_rv).
 */
public class CTPdfZoomRecyclerView extends RecyclerView {

    public CTPdfZoomRecyclerView(Context context) {
        super(context);
    }

    public CTPdfZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTPdfZoomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
