/*
 * Shows toasts through static helpers that share one application context, captured when the class
 * loads. showToast shows a short plain toast, and does nothing when the context is null or
 * StringUtil.emptyOrNull rejects the text. showCenterToast inflates a custom layout, attaches a
 * fade-in animation to its text view, and shows it centred for the long duration.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.StringUtil;

public class ToastView {
    /**
     * Read during class loading, so the application instance must already exist before either
     * helper is first called.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    public static void showToast(String text) {
        if (context != null && !StringUtil.emptyOrNull(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showCenterToast(String text) {
        View view = View.inflate(context, R.layout.toast_corner_2px, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_toast);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        tv.setAnimation(animation);
        Toast toast = new Toast(context);
        //toast显示时间设置为长
        toast.setDuration(Toast.LENGTH_LONG);
        //设置显示文字
        tv.setText(text);
        toast.setView(view);
        //设置Toast显示位置为居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
