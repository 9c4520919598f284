/*
 * A list view built on UbtCollectableRecycleView that never intercepts touch events from its
 * children, so a child such as a zoomable page keeps every gesture it claims.
 */
package com.eltatro.base.pdf.pdfview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.collect.view.UbtCollectableRecycleView;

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
     * Returning false always leaves each gesture with the child; the list itself scrolls only from
     * events no child consumes.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
