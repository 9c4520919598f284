package com.eltatro.train.view.expandablelayout.expand2;

/**
 * What an expandable layout can be asked to do: open or close with an animation, switch between
 * the two, close at once, and tell whether it is open.
 */
public interface onExpandListener {
    void toggle();

    void expand();

    void collapse();

    void collapseWithoutAnim();

    boolean isExpanded();
}
