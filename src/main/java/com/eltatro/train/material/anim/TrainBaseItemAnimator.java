package com.eltatro.train.material.anim;

import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Base of the train list item animators: subclasses such as TrainItemAnimator queue the add,
 * remove, move and change animations, report each start and finish through SimpleItemAnimator's
 * dispatch methods, and tell animationFinishListener when a batch of removals has had its time.
 */
public abstract class TrainBaseItemAnimator extends SimpleItemAnimator {

    /** Told when the pending removals of a batch have run for the remove duration. */
    public interface AnimationFinishListener {
        void onAnimationFinish();
    }

    protected AnimationFinishListener animationFinishListener;

    public void setAnimationFinishListener(AnimationFinishListener animationFinishListener) {
        this.animationFinishListener = animationFinishListener;
    }
}
