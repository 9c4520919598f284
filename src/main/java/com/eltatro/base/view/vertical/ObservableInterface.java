/*
 * Reports whether a scrolling view sits at its top or bottom edge, and sends it back to the top.
 */
package com.eltatro.base.view.vertical;

public interface ObservableInterface {
    boolean isTop();

    boolean isBottom();

    void goTop();
}
