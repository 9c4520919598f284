package com.ctrip.valet.messagecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A view shown in place of content that failed to load: a text and a button whose click runs the
 * action set through {@link #setFailedViewAction}. Subclasses draw the text and the button.
 */
public abstract class IBUAbsFailedView extends FrameLayout {

    protected FailedViewAction mFailedViewAction;

    public IBUAbsFailedView(Context context) {
        this(context, null);
    }

    public IBUAbsFailedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns this so setters can be chained. */
    public IBUAbsFailedView setFailedViewAction(FailedViewAction action) {
        mFailedViewAction = action;
        return this;
    }

    public abstract IBUAbsFailedView setBtnText(String btnText);

    public abstract IBUAbsFailedView setFailedText(String failedText);
}
