/*
 * Shows custom toasts that place a message inside the inflated toast_corner_5px layout, anchored
 * at the bottom center of the screen. Every variant repeats the same steps: inflate the layout,
 * fade the text in, set duration, text and view, set gravity, then show. They differ only in
 * duration and vertical offset. Each method first checks ASMUtils for a handler under this class
 * key and its index; if one is present, it forwards the message and options there and returns.
 */
package com.eltatro.train.material.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.DisplayUtils;

/**
 * Material Design Toast
 */
public class MaterialToast {

    /**
     * Static application context, taken when the class loads. Every toast view is inflated and
     * shown with it, so no Activity is needed.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    public static void showToast(final String msg) {
        if (ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 1) != null) {
            ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 1).accessFunc(1, new Object[]{msg}, null);
            return;
        }
        View view = View.inflate(context, R.layout.toast_corner_5px, null);
        final TextView tv_toast = view.findViewById(R.id.tv_toast);
        // The alpha_in animation is attached to the text before the toast is shown, so it plays
        // when the view is first drawn.
        tv_toast.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_in));
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_toast.setText(msg);
        toast.setView(view);
        // Because gravity includes BOTTOM, the y offset is measured up from the bottom edge. The
        // 16 is passed through DisplayUtils.dp2px before use.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 16));
        toast.show();
    }

    public static void showToast(final String msg, int showTime) {
        if (ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 2) != null) {
            ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 2).accessFunc(2, new Object[]{msg, showTime}, null);
            return;
        }
        View view = View.inflate(context, R.layout.toast_corner_5px, null);
        final TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_in));
        Toast toast = new Toast(context);
        // showTime goes straight to setDuration, which expects Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG, not a time in milliseconds.
        toast.setDuration(showTime);
        tv_toast.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 16));
        toast.show();
    }


    /**
     * 展示在底部导航栏正上方
     * @param msg
     */
    public static void showToastAboveBottomNavigation(final String msg) {
        if (ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 3) != null) {//static 修饰
            ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 3).accessFunc(3, new Object[]{msg}, null);
            return;
        }
        View view = View.inflate(context, R.layout.toast_corner_5px, null);
        final TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_in));
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_toast.setText(msg);
        toast.setView(view);
        // This is the same as showToast(String) except that the offset is 65 instead of 16.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 65));
        toast.show();
    }


    /**
     * 距离底部的距离 positiveNumber
     * @param msg
     * @param bottomDistance
     */
    public static void showToastAboveBottom(final String msg, int bottomDistance) {
        if (ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 4) != null) {//static 修饰
            ASMUtils.getInterface("abfd1ade7d0ba43f81fc3d73e1306514", 4).accessFunc(4, new Object[]{msg, bottomDistance}, null);
            return;
        }
        View view = View.inflate(context, R.layout.toast_corner_5px, null);
        final TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_in));
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_toast.setText(msg);
        toast.setView(view);
        // bottomDistance is used as raw pixels and is not converted like the 16 and 65 of the
        // other variants. A larger positive value moves the toast higher above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomDistance);
        toast.show();
    }


}
