package com.eltatro.train.uc;

import android.view.View;

/**
 * Clicks on the left and right buttons of a UITitleBarView. left returns true when it has handled
 * the click; otherwise the title bar finishes its activity.
 */
public interface IButtonClickListener {
    boolean left(View v);

    void right(View v);
}
