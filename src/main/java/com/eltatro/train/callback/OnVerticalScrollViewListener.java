/*
 * Callback with two no-argument hooks, one for scrolling to the next item and one for the
 * previous.
 */
package com.eltatro.train.callback;

public interface OnVerticalScrollViewListener {

    public void onScrollToNext();

    public void onScrollToPrevious();
}
