/*
 * Static helpers that rotate views such as arrows and loading icons, using either view animations
 * (RotateAnimation or the XML rotate_animation) or property animators on the rotation property.
 * setDown2UpRotate and setUp2DownRotate both pass a direction flag to rotateArrow; the other
 * methods stand alone. View animations change only how the view is drawn and, with fill-after,
 * hold the end pose. ObjectAnimator changes the view's real rotation value.
 */
package com.eltatro.base.util.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.eltatro.base.application.PalApplication;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class AnimationUtils {
    private static final int FLAG_DOWN_TO_UP = 1;
    private static final int FLAG_UP_TO_DOWN = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The application context is captured once when the class loads and is used only to load the
     * XML rotate animation, so no activity is held here.
     */
    private static final Context context;

    static {
        AppMethodBeat.i(69787);
        context = PalApplication.getInstance().getApplicationContext();
        AppMethodBeat.o(69787);
    }

    public static void setDown2UpRotate(View arrow) {
        AppMethodBeat.i(69780);
        if (PatchProxy.proxy(new Object[]{arrow}, null, changeQuickRedirect, true, 8664, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69780);
            return;
        }
        rotateArrow(arrow, FLAG_DOWN_TO_UP);
        AppMethodBeat.o(69780);
    }

    public static void setUp2DownRotate(View arrow) {
        AppMethodBeat.i(69781);
        if (PatchProxy.proxy(new Object[]{arrow}, null, changeQuickRedirect, true, 8665, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69781);
            return;
        }
        rotateArrow(arrow, FLAG_UP_TO_DOWN);
        AppMethodBeat.o(69781);
    }

    /**
     * FLAG_DOWN_TO_UP turns the view from 0 to 180 degrees. Any other value, not just
     * FLAG_UP_TO_DOWN, turns it from 180 to 360, which brings the arrow back to its start.
     */
    public static void rotateArrow(View arrow, int flag) {
        AppMethodBeat.i(69782);
        if (PatchProxy.proxy(new Object[]{arrow, new Integer(flag)}, null, changeQuickRedirect, true, 8666, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69782);
            return;
        }
        // The pivot is in absolute pixels taken from the current size. A view not yet laid out
        // (width and height 0) therefore spins around its top-left corner, while a 24 by 24 px
        // arrow pivots at 12,12.
        float pivotX = arrow.getWidth() / 2.0f;
        float pivotY = arrow.getHeight() / 2.0f;
        float fromDegrees = 0.0f;
        float toDegrees = 180.0f;
        if (FLAG_DOWN_TO_UP == flag) {
            fromDegrees = 0.0f;
            toDegrees = 180.0f;
        } else {
            fromDegrees = 180.0f;
            toDegrees = 360.0f;
        }

        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotateAnimation.setDuration(400);
        // Fill-after keeps the last frame on screen; without it the arrow would snap back to its
        // unrotated drawing after 400 ms.
        rotateAnimation.setFillAfter(true);
        arrow.startAnimation(rotateAnimation);
        AppMethodBeat.o(69782);
    }

    public static void set360Rotate(ImageView imageView, int rid) {
        AppMethodBeat.i(69783);
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(rid)}, null, changeQuickRedirect, true, 8667, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69783);
            return;
        }
        imageView.setImageResource(rid);
        // Loads the rotate_animation resource, then replaces its interpolator with a linear one so
        // the spin keeps a constant speed.
        Animation rotateAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
        AppMethodBeat.o(69783);
    }

    public static void set180Rotate(ImageView imageView) {
        AppMethodBeat.i(69784);
        if (PatchProxy.proxy(new Object[]{imageView}, null, changeQuickRedirect, true, 8668, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69784);
            return;
        }
        // Any running or filled view animation is cleared first so it does not stack on top of the
        // property change. The animator always starts from 0, so a second call jumps the view back
        // before turning it again.
        imageView.clearAnimation();
        ObjectAnimator animation = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        animation.setDuration(300);
        animation.start();
        AppMethodBeat.o(69784);
    }

    /**
     * Same steps as the ImageView overload; which one runs depends on the argument's declared type
     * at compile time.
     */
    public static void set180Rotate(View view) {
        AppMethodBeat.i(69785);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8669, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69785);
            return;
        }
        view.clearAnimation();
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animation.setDuration(300);
        animation.start();
        AppMethodBeat.o(69785);
    }

    public static void setRotate(ImageView view, float start, float end) {
        AppMethodBeat.i(69786);
        if (PatchProxy.proxy(new Object[]{view, new Float(start), new Float(end)}, null, changeQuickRedirect, true, 8670, new Class[]{ImageView.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69786);
            return;
        }
        view.clearAnimation();
        // RELATIVE_TO_SELF with 0.5 puts the pivot at the view's centre, whatever its size when
        // the animation starts, unlike the pixel pivot in rotateArrow.
        RotateAnimation rotateAnimation = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
        AppMethodBeat.o(69786);
    }
}
