/*
 * Animates a view's height by rewriting its layout params on every animation frame. A lazily
 * created shared instance supplies the animators. createHeightAnimator returns an unstarted int
 * animator from start to end, and expand makes the view visible, then runs one from 0 up to the
 * given height over 300 ms.
 */
package com.eltatro.base.view.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>高度改变动画辅助类</p>
 */
public class HeightAnimHelper {

    private static HeightAnimHelper instance;

    public static HeightAnimHelper getInstance() {

        if (instance == null) {
            instance = new HeightAnimHelper();
        }
        return instance;
    }

    public void expand(View view, int maxHeight) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(view, 0, maxHeight);
        animator.setDuration(300);
        animator.start();
    }

    public ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // The view must already have layout params, for example from being added to a
                // parent, because the height is written into that object.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
