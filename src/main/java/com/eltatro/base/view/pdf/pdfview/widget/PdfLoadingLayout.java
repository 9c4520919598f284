package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.eltatro.base.databinding.LayoutPdfLoadingBinding;

/**
 * The loading state over a PDF page list: holds layout_pdf_loading (the waiting row and the reload
 * button).
 */
public class PdfLoadingLayout extends FrameLayout {

    public PdfLoadingLayout(Context context) {
        this(context, null);
    }

    public PdfLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutPdfLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
