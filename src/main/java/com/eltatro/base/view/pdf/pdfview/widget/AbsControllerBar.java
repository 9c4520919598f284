package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Base of the bar under a PDF page list: holds the view a subclass builds in getView and passes
 * its previous / next clicks on to the PageNavigationListener.
 */
public abstract class AbsControllerBar extends FrameLayout {
    private PageNavigationListener pageNavigationListener;

    public AbsControllerBar(Context context) {
        this(context, null);
    }

    public AbsControllerBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsControllerBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = getView();
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Builds the bar's content; called once, from the constructor. */
    public abstract View getView();

    public abstract void setPreviousText(String text);

    public abstract void setNextText(String text);

    public abstract void setPageIndexText(String text);

    public void setPageNavigationListener(PageNavigationListener listener) {
        pageNavigationListener = listener;
    }

    protected void clickPrevious() {
        if (pageNavigationListener != null) {
            pageNavigationListener.clickPrevious();
        }
    }

    protected void clickNext() {
        if (pageNavigationListener != null) {
            pageNavigationListener.clickNext();
        }
    }
}
