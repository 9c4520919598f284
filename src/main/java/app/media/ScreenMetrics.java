package app.media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ctrip.foundation.FoundationContextHolder;

public class ScreenMetrics {
    /**
     * Height in pixels of the default display, read through FoundationContextHolder.context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) FoundationContextHolder.context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display, read through the given context's window service.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


}
