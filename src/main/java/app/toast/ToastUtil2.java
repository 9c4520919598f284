package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;

/**
 * Shows a toast with the application context, on the main thread whatever thread calls it.
 * Empty text shows nothing.
 */
public class ToastUtil2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT, -1);
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT, -1);
    }

    public static void showErrorToast(String text) {
        show(text, Toast.LENGTH_SHORT, -1);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG, -1);
    }

    public static void showCenter(String text) {
        show(text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    private static void show(final String text, final int duration, final int gravity) {
        final Context context = FoundationContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, text, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
