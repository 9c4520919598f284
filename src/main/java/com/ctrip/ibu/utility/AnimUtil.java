/*
 * Shakes a view horizontally with a translate animation, forwarding the animation events to an
 * optional listener and optionally vibrating the device when the shake starts.
 */
package com.ctrip.ibu.utility;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Util for frequently use animation
 */
public class AnimUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void shake(View v, int count, int duration, boolean vibrate, Animation.AnimationListener listener) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(count), new Integer(duration), new Byte(vibrate ? (byte) 1 : (byte) 0), listener}, null, changeQuickRedirect, true, 18134, new Class[]{View.class, int.class, int.class, boolean.class, Animation.AnimationListener.class}).isSupported) {
            return;
        }
        // A shake still in progress is left alone, so repeated calls cannot restart or stack
        // shakes.
        if (v.getAnimation() != null && !v.getAnimation().hasEnded()) {
            return;
        }
        v.clearAnimation();
        // The 15 pixel x offset is scaled by the CycleInterpolator's sine, which runs from -1 to
        // 1, so with count 3 the view swings between -15 and +15 pixels three times over duration
        // milliseconds.
        Animation translateAnimation = new TranslateAnimation(0f, 15f, 0f, 0f);
        translateAnimation.setDuration(duration);
        // With fill-after off, the view snaps back to its original position when the animation
        // ends.
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new CycleInterpolator(count));
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18135, new Class[]{Animation.class}).isSupported) return;
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
                // Vibrates for 300 ms through the application context held in
                // ContextHolder.sContext, once at the start and not once per cycle.
                if (vibrate) {
                    Vibrator vib = (Vibrator) ContextHolder.sContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(300);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18136, new Class[]{Animation.class}).isSupported) return;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18137, new Class[]{Animation.class}).isSupported) return;
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        v.startAnimation(translateAnimation);
    }
}
