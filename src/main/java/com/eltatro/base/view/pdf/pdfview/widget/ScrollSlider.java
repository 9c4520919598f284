/*
 * A plain View whose three constructors pass their arguments to View unchanged; it adds no
 * drawing, measuring or touch handling of its own.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The slider beside a PDF page list (layout_pdf_view's scroll_slider).
 */
public class ScrollSlider extends View {

    public ScrollSlider(Context context) {
        super(context);
    }

    public ScrollSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
