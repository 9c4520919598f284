/*
 * Runs rotation animations on views: arrow flips through rotateArrow, a loading spin from a
 * resource, a half turn by property animation, and an arbitrary angle change about the view's
 * centre. Each public method first offers the call to the object returned by ASMUtils.getInterface
 * for its index and skips its own body when one exists. The shared application context is taken
 * once, when the class loads.
 */
package com.eltatro.train.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;

/**
 * 动画工具集
 */
public class AnimationUtils {
    /**
     * Flag values for rotateArrow. Only FLAG_DOWN_TO_UP is tested, so any other int,
     * FLAG_UP_TO_DOWN included, runs the 180 to 360 turn.
     */
    private static final int FLAG_DOWN_TO_UP = 1;
    private static final int FLAG_UP_TO_DOWN = 2;
    private static Context context;

    static {
        // Runs in the static initializer, so PalApplication.getInstance() must already return an
        // instance the first time this class is used, or class initialization fails.
        context = PalApplication.getInstance().getApplicationContext();
    }

    /**
     * ImageView由向下变成向上旋转
     *
     * @param imageView
     */
    public static void setDown2UpRotate(View imageView) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",1)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",1).accessFunc(1, new Object[]{imageView},null);
            return;
        }
        rotateArrow(imageView, FLAG_DOWN_TO_UP);
    }

    /**
     * ImageView由向上变成向下旋转
     *
     * @param imageView
     */
    public static void setUp2DownRotate(View imageView) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",2)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",2).accessFunc(2, new Object[]{imageView},null);
            return;
        }
        rotateArrow(imageView, FLAG_UP_TO_DOWN);
    }

    /**
     * 旋转箭头
     */
    public static void rotateArrow(View view, int flag) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",3)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",3).accessFunc(3, new Object[]{view,flag},null);
            return;
        }
        // The pivot is in absolute pixels taken from the current size, so a 48x48 view turns about
        // (24, 24). A view not yet laid out has size 0 and turns about its top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 180f;
        if (flag == FLAG_DOWN_TO_UP) {
            fromDegrees = 0f;
            toDegrees = 180f;
        } else {
            fromDegrees = 180f;
            toDegrees = 360f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                pivotX, pivotY);
        animation.setDuration(400);
        // fillAfter keeps the end angle after the 400 ms run, and without it the arrow snaps back.
        // Ending at 360 draws the same as 0, so up-to-down restores the original look.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * 360度旋转
     *
     * @param imageView
     * @param resId
     */
    public static void set360Rotate(ImageView imageView, int resId) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",4)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",4).accessFunc(4, new Object[]{imageView,resId},null);
            return;
        }
        imageView.setImageResource(resId);
        Animation loadAnimation = android.view.animation.AnimationUtils.loadAnimation(context,
                R.anim.loading);
        LinearInterpolator lir = new LinearInterpolator();
        // Replaces any interpolator from the loading resource, so the spin runs at constant speed.
        loadAnimation.setInterpolator(lir);
        imageView.startAnimation(loadAnimation);
    }

    /**
     * 180度旋转
     *
     * @param imageView
     */
    public static void set180Rotate(ImageView imageView) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",5)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",5).accessFunc(5, new Object[]{imageView},null);
            return;
        }
        // Clears any view animation first, because ObjectAnimator changes the real rotation
        // property and a leftover fillAfter animation would add its own transform on top.
        imageView.clearAnimation();
        // Always starts from 0 whatever the current rotation, so a second call snaps back to 0 and
        // turns to 180 again over 300 ms.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        rotate.setDuration(300);
        rotate.start();
    }

    /**
     * ImageView角度变化
     *
     * @param imageView
     * @param fromDegrees
     * @param toDegrees
     */
    public static void setRotate(ImageView imageView, float fromDegrees, float toDegrees) {
        if (ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",6)!=null) {
            ASMUtils.getInterface("2d3691e70072bdfffb9cd5380b0643be",6).accessFunc(6, new Object[]{imageView,fromDegrees,toDegrees},null);
            return;
        }
        imageView.clearAnimation();
        // The pivot is given relative to the view, half its own width and height, so it is worked
        // out against the size at run time, unlike the pixel pivot in rotateArrow.
        RotateAnimation rotate = new RotateAnimation(
                fromDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }
}
