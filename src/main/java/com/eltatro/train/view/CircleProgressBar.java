/*
 * Every constructor leads into the three-argument one, which switches the bar to indeterminate
 * mode. When no style attribute is given, it falls back to the platform's default progress bar
 * style.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning circle of the loading dialogs: an indeterminate circular progress bar.
 */
public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
