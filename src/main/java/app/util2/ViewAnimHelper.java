/*
 * Static helpers that run view animations: a 400 ms half-turn covering either half of a full
 * circle about the view's centre, a linear loading animation read from a resource, and a 300 ms
 * animation of the rotation property. flipToBack and flipToFront only choose the orientation code
 * handed to rotateView. Each method first lets PatchProxy take over the call, and every exit pairs
 * AppMethodBeat.i with AppMethodBeat.o.
 */
package app.util2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

/**
 * 文件名：ViewAnimHelper
 * 描述：视图动画协助器
 */
public class ViewAnimHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Application context fetched once when the class loads; startLoadingAnimation uses it to load
     * the animation resource, so no caller's Activity is held.
     */
    private static final Context appContext;

    static {
        AppMethodBeat.i(5159);
        appContext = FoundationContextHolder.getApplication();
        AppMethodBeat.o(5159);
    }

    /**
     * 翻转（0°→180°）
     *
     * @param targetView 目标视图
     */
    public static void flipToBack(View targetView) {
        AppMethodBeat.i(5152);
        if (PatchProxy.proxy(new Object[]{targetView}, null, changeQuickRedirect, true, 24423, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(5152);
            return;
        }

        // Orientation 1 selects 0°→180°.
        rotateView(targetView, 1);
        AppMethodBeat.o(5152);
    }

    /**
     * 翻转（180°→360°）
     *
     * @param targetView 目标视图
     */
    public static void flipToFront(View targetView) {
        AppMethodBeat.i(5153);
        if (PatchProxy.proxy(new Object[]{targetView}, null, changeQuickRedirect, true, 24424, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(5153);
            return;
        }

        // Any value other than 1 gives 180°→360°; 2 is just one such value.
        rotateView(targetView, 2);
        AppMethodBeat.o(5153);
    }

    /**
     * 旋转视图（180度）
     *
     * @param targetView 目标视图
     * @param orientation 方向（1:0°→180°，其他:180°→360°）
     */
    public static void rotateView(View targetView, int orientation) {
        AppMethodBeat.i(5154);
        if (PatchProxy.proxy(new Object[]{targetView, orientation}, null, changeQuickRedirect, true, 24425, new Class[]{View.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5154);
            return;
        }

        // The pivot is in the view's own coordinates, read at call time; a view not yet laid out
        // has width and height 0, so it would turn about its top-left corner.
        float centerX = targetView.getWidth() / 2.0f;
        float centerY = targetView.getHeight() / 2.0f;

        float fromDegrees = 180.0f;
        float toDegrees = 360.0f;
        if (orientation == 1) {
            fromDegrees = 0.0f;
            toDegrees = 180.0f;
        }
        Animation animation = new RotateAnimation(fromDegrees, toDegrees, centerX, centerY);
        animation.setDuration(400);
        // fillAfter keeps the end angle, so after flipToBack the view stays upside down until
        // flipToFront turns it from 180° to 360°, which looks the same as 0°.
        animation.setFillAfter(true);
        targetView.startAnimation(animation);
        AppMethodBeat.o(5154);
    }

    /**
     * 开始加载动画
     *
     * @param loadingView 加载视图
     * @param drawableRes 可绘制资源
     */
    public static void startLoadingAnimation(ImageView loadingView, int drawableRes) {
        AppMethodBeat.i(5155);
        if (PatchProxy.proxy(new Object[]{loadingView, drawableRes}, null, changeQuickRedirect, true, 24426, new Class[]{ImageView.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5155);
            return;
        }

        loadingView.setImageResource(drawableRes);
        final Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.loading);
        // Linear interpolation replaces whatever interpolator the resource sets, so the animation
        // advances at constant speed.
        animation.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(animation);
        AppMethodBeat.o(5155);
    }

    /**
     * 动画旋转
     *
     * @param view 视图
     */
    public static void animateRotation(View view) {
        AppMethodBeat.i(5157);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 24428, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(5157);
            return;
        }

        // Clearing first drops any running or filled view animation, such as one kept by
        // rotateView's fillAfter, so it does not combine with the property rotation below.
        view.clearAnimation();
        // Unlike rotateView this changes the view's rotation property, always starting from 0, so
        // the view ends and stays at 180°.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 180.0f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        AppMethodBeat.o(5157);
    }

}
