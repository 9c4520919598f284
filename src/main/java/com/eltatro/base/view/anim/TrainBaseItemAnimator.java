package com.eltatro.base.view.anim;

import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Base of the list item animators of this package: TrainItemAnimator queues the add, remove, move
 * and change animations, reports each start and finish through SimpleItemAnimator's dispatch
 * methods, and tells onAnimationChangedListener when a batch of removals has had its time.
 */
public abstract class TrainBaseItemAnimator extends SimpleItemAnimator {

    /** Told when the pending removals of a batch have run for the remove duration. */
    public interface AnimationChangedListener {
        void onAnimationChanged();
    }

    protected AnimationChangedListener onAnimationChangedListener;

    public void setOnAnimationChangedListener(AnimationChangedListener listener) {
        this.onAnimationChangedListener = listener;
    }
}
