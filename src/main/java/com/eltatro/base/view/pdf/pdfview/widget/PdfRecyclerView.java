/*
 * Keeps the behaviour of UbtCollectableRecycleView for PDF pages but changes how touch gestures
 * are shared between the list and its children.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.collect.view.UbtCollectableRecycleView;

/**
 * Never intercepts touch events, so they always reach the child views.
 */
public class PdfRecyclerView extends UbtCollectableRecycleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PdfRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PdfRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Because this returns false, a drag never pulls a gesture away from a child that took the
     * down event. Events that no child consumes still reach this list's own onTouchEvent, so
     * scrolling happens only on that path.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
