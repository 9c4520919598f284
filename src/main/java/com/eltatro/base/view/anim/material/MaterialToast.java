/*
 * Builds and shows custom-styled toasts: each method inflates the same toast layout, attaches the
 * entry animation to its text view, sets the text, and shows a Toast anchored to the bottom centre
 * of the screen. The methods differ only in duration and vertical offset, and showShortToast also
 * cancels its toast early from a background Timer. All of them share one static application
 * context, so no toast holds an activity.
 */
package com.eltatro.base.view.anim.material;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.eltatro.base.R;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.util.util.DisplayUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * ClassName:MaterialToast
 */
public class MaterialToast {
    /**
     * Read once when the class is initialised, so PalApplication.getInstance() must already be
     * usable the first time any toast method runs.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();

    public static void showShortToast(String text){
        View layout = View.inflate(context, R.layout.layout_material_toast, null);
        final android.widget.TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        // The animation is attached to the text view but not started here, so it runs when the
        // text first draws inside the shown toast.
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.tooltip_enter);

        textView.setAnimation(animation);

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(text);
        toast.setView(layout);
        // The offset is 16 dp converted to pixels, because setGravity takes its y offset in
        // pixels, measured up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 16.0f));
        toast.show();
        // Dismiss the toast early, after one second
        final Timer mTimer = new Timer();
        TimerTask task = new TimerTask(){
            @Override
            public void run() {
                toast.cancel();
                // Cancelling the Timer after its single task ends the Timer's worker thread, so
                // each call does not leave an idle thread behind.
                mTimer.cancel();
            }
        };
        mTimer.schedule(task, 1000L);
    }

    public static void showToast(String text){
        View layout = View.inflate(context, R.layout.layout_material_toast, null);
        final android.widget.TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.tooltip_enter);

        textView.setAnimation(animation);

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(text);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 16.0f));
        toast.show();
    }

    /**
     * timer goes straight to setDuration, which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     * rather than a count of milliseconds.
     */
    public static void showToast(String text, final int timer){
        View layout = View.inflate(context, R.layout.layout_material_toast, null);
        final android.widget.TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.tooltip_enter);

        textView.setAnimation(animation);

        final Toast toast = new Toast(context);
        toast.setDuration(timer);
        textView.setText(text);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 16.0f));
        toast.show();
    }

    public static void showToastAboveBottomNavigation(String text){
        View layout = View.inflate(context, R.layout.layout_material_toast, null);
        final android.widget.TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.tooltip_enter);

        textView.setAnimation(animation);

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(text);
        toast.setView(layout);
        // This is the same as showToast, but the toast is raised 65 dp above the bottom edge
        // instead of 16 dp.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(context, 65.0f));
        toast.show();
    }

    public static void showToastAboveBottom(String text, int margin){
        View layout = View.inflate(context, R.layout.layout_material_toast, null);
        final android.widget.TextView textView = (TextView) layout.findViewById(R.id.toast_text);
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.tooltip_enter);

        textView.setAnimation(animation);

        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(text);
        toast.setView(layout);
        // margin is used directly as the y offset, so unlike the other methods it is in pixels,
        // not dp, and callers working in dp must convert it first.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, margin);
        toast.show();
    }

}
