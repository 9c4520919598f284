/*
 * Keeps a view swinging sideways by animating its translationX. startAnim measures one view and
 * passes its measured width to addAnim as the distance for the other view. addAnim plays a 4 s
 * slide from 0 to -distance, and its end callback hands over to loop, which alternates 8 s legs
 * between -distance and +distance. sRunning holds the one current animator per view, and
 * sDistances holds its last distance. Each end callback chains the next leg only while its
 * animator is still the stored one, so removing or replacing that entry ends the old chain.
 */
package com.eltatro.base.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;
import java.util.WeakHashMap;

public class LoopAnim {

    /**
     * Holds the current animator per view; each end callback compares itself with this entry, so
     * removing the entry before cancelling is what stops a chain. Weak keys do not keep views
     * alive.
     */
    private static final Map<View, Animator> sRunning = new WeakHashMap<View, Animator>();
    /**
     * Holds the last distance per view, read back on reattach; the first put for a view also
     * decides whether the attach listener is added.
     */
    private static final Map<View, Integer> sDistances = new WeakHashMap<View, Integer>();

    /**
     * slides the view in by the given distance, then keeps it looping
     */

    private static void addAnim(final View view, final int distance) {
        AppMethodBeat.i(71727);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, distance}, null,changeQuickRedirect,true,10480,new Class[]{View.class, int.class},void.class);
        if (proxy.isSupported) {
            AppMethodBeat.o(71727);
            return;
        }

        // The entry is removed before cancel because cancel also fires onAnimationEnd; with the
        // entry gone, the old callback fails its identity check and does not start loop.
        Animator previous = sRunning.remove(view);
        if (previous != null) {
            previous.cancel();
        }
        // put returns the previous distance, so null means this view has no listener yet. Later
        // calls only update the distance, so listeners do not pile up.
        if (sDistances.put(view, distance) == null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A view reattached without a new startAnim (e.g. a cached list row) starts again.
                    if (!sRunning.containsKey(v)) {
                        // This restarts from the slide-in with the stored distance; the view is
                        // already in sDistances, so no second listener is added.
                        addAnim(v, sDistances.get(v));
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Same remove-then-cancel order, so the cancelled leg does not chain a new one
                    // while the view is detached.
                    Animator running = sRunning.remove(v);
                    if (running != null) {
                        running.cancel();
                    }
                }
            });
        }

        // For distance 300 the view moves from 0 to -300 px and ends where loop's first leg
        // begins, so there is no jump.
        ObjectAnimator mImgCultureAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -distance);
        mImgCultureAnim.setDuration(4000);
        mImgCultureAnim.start();
        sRunning.put(view, mImgCultureAnim);
        mImgCultureAnim.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(71723);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10483, new Class[]{Animator.class}, void.class);
                if (proxy.isSupported) {
                    AppMethodBeat.o(71723);
                    return;
                }
                super.onAnimationEnd(animation);
                // Only the animator still stored for the view may continue; a cancelled or
                // replaced one stops here.
                if (sRunning.get(view) != animation) {
                    AppMethodBeat.o(71723);
                    return;
                }
                loop(view, distance);
                AppMethodBeat.o(71723);
            }
        });
        AppMethodBeat.o(71727);
    }

    /**
     * Swings from -distance to +distance, then back, 8 s each way, and then calls itself again.
     * The cycle stops when the view is detached (and starts again when it is reattached) or when
     * the anim is started again for it. Each repeat is started from an end callback, so the stack does
     * not grow, but each cycle builds new animators.
     */
    static void loop(final View view, final int distance) {
        AppMethodBeat.i(71728);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, distance}, null,changeQuickRedirect,true,10481,new Class[]{View.class, int.class},void.class);
        if (proxy.isSupported) {
            AppMethodBeat.o(71728);
            return;
        }
        // With distance 300 this leg runs from -300 to 300, which is 600 px in 8 s. That is the
        // same 75 px/s as the 300 px slide-in over 4 s.
        ObjectAnimator loopAnim = ObjectAnimator.ofFloat(view, "translationX", -distance, distance);
        loopAnim.setDuration(8000);
        loopAnim.start();
        // This replaces the finished animator's entry, so the new leg passes the identity check in
        // its own callback.
        sRunning.put(view, loopAnim);
        loopAnim.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(71725);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10484, new Class[]{Animator.class}, void.class);
                if (proxy.isSupported) {
                    AppMethodBeat.o(71725);
                    return;
                }
                super.onAnimationEnd(animation);
                if (sRunning.get(view) != animation) {
                    AppMethodBeat.o(71725);
                    return;
                }
                // The return leg runs from +distance back to -distance, so the next loop call
                // starts where this leg stops.
                ObjectAnimator loopAnim = ObjectAnimator.ofFloat(view, "translationX", distance, -distance);
                loopAnim.setDuration(8000);
                loopAnim.start();
                sRunning.put(view, loopAnim);
                loopAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppMethodBeat.i(71724);
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10485, new Class[]{Animator.class}, void.class);
                        if (proxy.isSupported) {
                            AppMethodBeat.o(71724);
                            return;
                        }
                        super.onAnimationEnd(animation);
                        if (sRunning.get(view) != animation) {
                            AppMethodBeat.o(71724);
                            return;
                        }
                        loop(view, distance);
                        AppMethodBeat.o(71724);
                    }
                });
                AppMethodBeat.o(71725);
            }
        });
        AppMethodBeat.o(71728);
    }

    public static void startAnim(View mImgFood, View mImgCulture) {
        AppMethodBeat.i(71726);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mImgFood, mImgCulture}, null,changeQuickRedirect,true,10479,new Class[]{View.class, View.class},void.class);
        if (proxy.isSupported) {
            AppMethodBeat.o(71726);
            return;
        }
        // Size 0 with UNSPECIFIED lets the view report the size it wants with no parent limit, so
        // its width is known even before layout.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mImgCulture.measure(w, h);
        int height = mImgCulture.getMeasuredHeight();
        int measuredWidth = mImgCulture.getMeasuredWidth();

        // Only mImgFood moves; mImgCulture is measured just to supply the distance, in pixels.
        addAnim(mImgFood, measuredWidth);
        AppMethodBeat.o(71726);
    }
    /**
     * This field is read by every PatchProxy.proxy call here, including the calls inside the
     * listener classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
