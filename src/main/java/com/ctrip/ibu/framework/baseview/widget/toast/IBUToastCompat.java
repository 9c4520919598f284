/*
 * Shows a toast-like message, either as a system Toast or as a view laid over the content of the
 * Activity found behind the context. show chooses the path. If there is no Activity, the Activity
 * is finishing or no custom view was set, it builds a Toast through ToastWrapper with the text,
 * gravity and offsets. Otherwise it moves the view into android.R.id.content with FrameLayout
 * params built from the gravity and offsets, and posts hideRunnable to remove it after 2 or 3.5
 * seconds. cancel drops the pending hide and detaches the view, so calling it early or twice
 * changes nothing further.
 */
package com.ctrip.ibu.framework.baseview.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ctrip.ibu.utility.ToastWrapper;

/**
 * A toast for when the app's notifications are off and the system hides Toasts: the view is laid
 * over the Activity's content for the toast's duration. Without an Activity it falls back to a
 * system Toast.
 */
public class IBUToastCompat {

    private static final long SHORT_DURATION_MS = 2000L;
    private static final long LONG_DURATION_MS = 3500L;

    private final Context context;
    private final CharSequence text;
    private final int duration;
    private View view;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int xOffset;
    private int yOffset;
    /**
     * A main-looper handler, so the delayed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance, so removeCallbacks can find and drop a pending hide.
     */
    private final Runnable hideRunnable = this::cancel;

    private IBUToastCompat(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        // Default bottom offset of 64 dp converted to pixels: density 3 gives 192 px.
        this.yOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public static IBUToastCompat makeText(Context context, CharSequence text, int duration) {
        return new IBUToastCompat(context, text, duration);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void show() {
        Activity activity = findActivity(context);
        // The overlay path shows only the custom view, never the text, so without setView a system
        // Toast is used.
        if (activity == null || activity.isFinishing() || view == null) {
            Toast toast = ToastWrapper.makeText(context, text, duration);
            if (view != null) {
                toast.setView(view);
            }
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            // No content frame: nothing is shown and no hide is scheduled.
            return;
        }
        // A view still attached from an earlier show is detached first, because addView throws for
        // a view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // Only the vertical gravity decides which margin gets yOffset; with centre-vertical
        // gravity yOffset is unused.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            params.topMargin = yOffset;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            params.bottomMargin = yOffset;
        }
        // xOffset becomes a left margin whatever the horizontal gravity.
        params.leftMargin = xOffset;
        content.addView(view, params);
        // Restarts the timer when show is called again before the hide has run.
        handler.removeCallbacks(hideRunnable);
        // Only LENGTH_LONG gets 3.5 s; any other duration value gets 2 s.
        handler.postDelayed(hideRunnable, duration == Toast.LENGTH_LONG ? LONG_DURATION_MS : SHORT_DURATION_MS);
    }

    public void cancel() {
        handler.removeCallbacks(hideRunnable);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around the Activity, until an
        // Activity or a context that is not a wrapper is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
