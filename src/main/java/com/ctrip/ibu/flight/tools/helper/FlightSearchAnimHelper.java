/*
 * Animates swapping the departure and return fields of a flight search form. The two city-code
 * views slide across to each other's positions and are then reset to their own places. The two
 * airport labels fade out over 150 ms, swap their texts and fade back in over 150 ms. The circle
 * view turns 180 degrees over 300 ms, and only at the end of that turn is the caller's listener
 * told the animation ended. This method never changes the city-code texts. Before any work, the
 * arguments go to PatchProxy, and the method stops if it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightSearchAnimHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void onClickChangeCity(final String depAirPortString,
                                         final String retAirPortString,
                                         final View circleView,
                                         final TextView tvDepCityCode,
                                         final TextView tvDepAirPort,
                                         final TextView tvRetCityCode,
                                         final TextView tvRetAirPort,
                                         final Animator.AnimatorListener animatorListener) {
        if (PatchProxy.proxy(new Object[]{depAirPortString, retAirPortString, circleView, tvDepCityCode, tvDepAirPort,
                tvRetCityCode, tvRetAirPort, animatorListener}, null, changeQuickRedirect, true, 4478,
                new Class[]{String.class, String.class, View.class, TextView.class, TextView.class, TextView.class,
                TextView.class, Animator.AnimatorListener.class}).isSupported) {
            return;
        }
        //calculate offset between dep and ret city codes
        int[] depLocation = new int[2];
        int[] retLocation = new int[2];
        tvDepCityCode.getLocationOnScreen(depLocation);
        tvRetCityCode.getLocationOnScreen(retLocation);
        // Screen positions and measured widths need views that are attached and laid out. With the
        // departure code at x=40, width 60, and the return code at x=300, width 80, departure
        // moves 300+80-(40+60)=280, so its right edge meets the return code's right edge.
        final int depTranslationX = retLocation[0] + tvRetCityCode.getMeasuredWidth() - (depLocation[0] + tvDepCityCode.getMeasuredWidth());
        // In the same example, the return code moves by -(300-40) = -260, so its left edge lands
        // on the departure code's left edge.
        final int retTranslationX = retLocation[0] - depLocation[0];

        //change city
        tvDepCityCode.animate().translationXBy(depTranslationX).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4479,
                                new Class[]{Animator.class}).isSupported) {
                            return;
                        }
                        // Translation goes back to 0 when the slide ends, so the view snaps back
                        // to its own layout position.
                        tvDepCityCode.setTranslationX(0);
                    }
                }).start();
        tvRetCityCode.animate().translationXBy(-retTranslationX).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4480,
                                new Class[]{Animator.class}).isSupported) {
                            return;
                        }
                        tvRetCityCode.setTranslationX(0);
                    }
                }).start();

        //change airPort
        ObjectAnimator depAirPortAnimator = ObjectAnimator.ofFloat(tvDepAirPort, "alpha", 1f, 0f);
        depAirPortAnimator.setDuration(150).addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4481,
                        new Class[]{Animator.class}).isSupported) {
                    return;
                }
                // The label changes text only while invisible, then fades back in, so the swap is
                // never shown mid-fade.
                tvDepAirPort.setText(retAirPortString);
                tvDepAirPort.animate().alpha(1f).setDuration(150).start();
            }
        });
        depAirPortAnimator.start();

        ObjectAnimator retAirPortAnimator = ObjectAnimator.ofFloat(tvRetAirPort, "alpha", 1f, 0f);
        retAirPortAnimator.setDuration(150).addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4482,
                        new Class[]{Animator.class}).isSupported) {
                    return;
                }
                // Mirrors the departure side: the return label takes the departure text.
                tvRetAirPort.setText(depAirPortString);
                tvRetAirPort.animate().alpha(1f).setDuration(150).start();
            }
        });
        retAirPortAnimator.start();
        // rotation(180) sets an absolute target. Resetting to 0 at the end lets the next click
        // turn it again, since otherwise a second call would animate from 180 to 180 with no
        // visible motion.
        circleView.animate().rotation(180).setDuration(300).setListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4483,
                        new Class[]{Animator.class}).isSupported) {
                    return;
                }
                circleView.setRotation(0);
                // animatorListener is called with no null check. It fires only from the circle's
                // end and not from the other animations.
                animatorListener.onAnimationEnd(animation);
            }
        }).start();
    }

}
