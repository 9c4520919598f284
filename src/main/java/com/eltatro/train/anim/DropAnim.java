/*
 * Animates a view's layout height between two pixel values: it opens a view from zero to a given
 * height, or collapses it from its current height to zero and then hides it. Both entry points
 * build their animator through createDropAnimator, whose update listener writes each animated int
 * into the view's LayoutParams. A single shared instance comes from getInstance. Each method first
 * asks ASMUtils for a handler under its key and index; if one exists, the arguments go to it and
 * the method's own body is skipped.
 */
package com.eltatro.train.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

public class DropAnim {

    private static DropAnim dropAnim;

    public static DropAnim getInstance() {
        if(ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 1) != null){
            return (DropAnim) ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 1).accessFunc(1, new Object[0], null);
        }
        // The instance is created on the first call and reused after that.
        if (dropAnim == null) {
            dropAnim = new DropAnim();
        }
        return dropAnim;
    }

    /**
     * 根据高度展开view
     *
     * @param v
     * @param initialHeight
     */
    public void animateOpen(final View v, int initialHeight) {
        if(ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 2) != null){
            ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 2).accessFunc(2, new Object[]{v, new Integer(initialHeight)}, this);
            return;
        }
        // The view is made visible before the animator starts, so the first frame sets its height
        // to 0 and it grows into view. For example, initialHeight 200 runs the height from 0 to
        // 200 over 300 ms.
        v.setVisibility(View.VISIBLE);
        ValueAnimator va = createDropAnimator(v, 0, initialHeight);
        va.setDuration(300);
        va.start();
    }

    //隐藏动画
    public void animateClose(final View v) {
        if(ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 3) != null){
            ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 3).accessFunc(3, new Object[]{v}, this);
            return;
        }
        // getHeight is the laid-out height. A view that has not been laid out yet reports 0, so
        // the animation then runs from 0 to 0.
        int originalHeight = v.getHeight();
        ValueAnimator va = createDropAnimator(v, originalHeight, 0);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(ASMUtils.getInterface("ef403f5f25174006bcf3fee6d92c7ad5", 1) != null){
                    ASMUtils.getInterface("ef403f5f25174006bcf3fee6d92c7ad5", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                // GONE is applied only after the height reaches 0, so the view stops taking layout
                // space. LayoutParams height stays 0, so reopening needs animateOpen with an
                // explicit height.
                v.setVisibility(View.GONE);
            }
        });
        va.start();
    }

    public ValueAnimator createDropAnimator(final View v, int start, int end) {
        if(ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 4) != null){
            return (ValueAnimator) ASMUtils.getInterface("b0537329fde51f778a67fef97a8cf9a0", 4).accessFunc(4, new Object[]{v, new Integer(start), new Integer(end)}, this);
        }
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(ASMUtils.getInterface("90d06a4441e644d458554fcdb688c037", 1) != null){
                    ASMUtils.getInterface("90d06a4441e644d458554fcdb688c037", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                // ofInt makes the animated value a boxed Integer, and the cast unboxes it.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v
                        .getLayoutParams();
                // Setting the params again on each frame makes the view re-layout at the new
                // height. The last value remains after the animator ends.
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return va;
    }
}
