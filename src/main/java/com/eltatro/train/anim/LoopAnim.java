/*
 * Slides a view sideways without end. It first moves the view for 4 seconds from 0 to minus the
 * reference view's measured width, then repeats 8-second sweeps between minus and plus that width.
 * Two weak maps keyed by view hold the current animator and the sweep distance. startAnim,
 * addAnim, loop and a per-view attach-state listener all share them: the listener stops the cycle
 * on detach and restarts it on reattach. An end listener continues the chain only if its own
 * animator is still the one stored in sRunning, so a replaced or cancelled animator ends that
 * chain. Each method defers to an ASMUtils handler when one is found.
 */
package com.eltatro.train.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class LoopAnim {
    /**
     * Holds the current animator per view. End listeners compare themselves against it to decide
     * whether to go on.
     */
    private static final Map<View, Animator> sRunning = new WeakHashMap<View, Animator>();
    /**
     * Holds the sweep distance per view, which reattach uses to restart with the same width.
     */
    private static final Map<View, Integer> sDistances = new WeakHashMap<View, Integer>();

    public static void startAnim(View view, View reference) {
        if(ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 1) != null){
            ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 1).accessFunc(1, new Object[]{view, reference}, null);
            return;
        }
        // Measuring with UNSPECIFIED in both directions gives the reference's wanted size with no
        // parent limit, so this works before the reference is laid out.
        reference.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        int refenceHeight = reference.getMeasuredHeight();
        int refenceWidth = reference.getMeasuredWidth();

        // For example, a reference 300 px wide gives a first move from 0 to -300, then sweeps
        // between -300 and 300.
        addAnim(view, refenceWidth);
    }

    private static void addAnim(final View view, final int refenceWidth) {
        if(ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 2) != null){
            ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 2).accessFunc(2, new Object[]{view, new Integer(refenceWidth)}, null);
            return;
        }
        // A new start for the same view replaces its running cycle; a detach stops the cycle and a
        // reattach starts it again.
        Animator previous = sRunning.remove(view);
        if (previous != null) {
            // Because the old animator was removed from sRunning first, its end callback, which
            // cancel triggers, sees a mismatch and does not start another pass.
            previous.cancel();
        }
        // A null result from put means the view is new, so the attach listener is added only once
        // per view. Later starts only update the stored distance.
        if (sDistances.put(view, refenceWidth) == null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!sRunning.containsKey(v)) {
                        // The containsKey check keeps a view that is already running from getting
                        // a second, parallel cycle.
                        addAnim(v, sDistances.get(v));
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removing before cancelling makes the end callback see a mismatch and stop.
                    Animator running = sRunning.remove(v);
                    if (running != null) {
                        running.cancel();
                    }
                }
            });
        }
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationX", new float[]{0, -refenceWidth});
        anim1.setDuration(4000);
        anim1.start();
        sRunning.put(view, anim1);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(ASMUtils.getInterface("c10ea3ad491e3ea36f99b2c0d1a9a49a", 1) != null){
                    ASMUtils.getInterface("c10ea3ad491e3ea36f99b2c0d1a9a49a", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                super.onAnimationEnd(animation);
                if (sRunning.get(view) != animation) {
                    return;
                }

                loop(view, refenceWidth);
            }
        });
    }

    private static void loop(final View view, final int distance) {
        if(ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 3) != null){
            ASMUtils.getInterface("402cf20bb80542a1d07a3aff0cdee95e", 3).accessFunc(3, new Object[]{view, new Integer(distance)}, null);
            return;
        }
        // The sweep starts at -distance, where the first move ended, so there is no jump. With a
        // distance of 300, the view goes from -300 to 300 over 8000 ms and then back, a 16-second
        // cycle.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationX", new float[]{-distance, distance});
        anim1.setDuration(8000);
        anim1.start();
        sRunning.put(view, anim1);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(ASMUtils.getInterface("2e2ab4c1a8e51d74e693ae5413d20471", 1) != null){
                    ASMUtils.getInterface("2e2ab4c1a8e51d74e693ae5413d20471", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                super.onAnimationEnd(animation);
                if (sRunning.get(view) != animation) {
                    return;
                }

                // The return sweep then calls loop again, so the cycle runs until the view is
                // detached or restarted, and each pass creates new animators.
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationX", new float[]{distance, -distance});
                anim2.setDuration(8000);
                anim2.start();
                sRunning.put(view, anim2);
                anim2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(ASMUtils.getInterface("779fbd84715623ce5c9c726a1ddf71a7", 1) != null){
                            ASMUtils.getInterface("779fbd84715623ce5c9c726a1ddf71a7", 1).accessFunc(1, new Object[]{animation}, this);
                            return;
                        }
                        super.onAnimationEnd(animation);
                        // A mismatch here means the view was detached or restarted during the
                        // return sweep.
                        if (sRunning.get(view) != animation) {
                            return;
                        }
                        loop(view, distance);
                    }
                });
            }
        });
    }
}
