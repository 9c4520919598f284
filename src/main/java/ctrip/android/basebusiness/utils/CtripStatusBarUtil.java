/*
 * Sets an activity's status bar colour, its icon mode, and whether content is laid out under the
 * bar, through window flags and the decor view's system UI flags. The colour and transparent
 * helpers all reach the four-argument setStatusBarColor, and each call to it also tells the
 * registered FullScreenSetListeners whether the layout is now full screen. The title bar presets
 * call setStatusBarColor first and setStatusBarLightMode second. The last light mode applied is
 * kept in a static flag that getStatusBarTextColorIsDark returns.
 */
package ctrip.android.basebusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.shared.FullScreenSetListener;

/**
 * Status bar colour, icon mode and see-through (full screen) layout of the app's screens.
 */
public class CtripStatusBarUtil {
    private static final int BLUE_TITLE_BAR_COLOR = 0xFF0086F6;
    private static final int H5_GRAY_TITLE_BAR_COLOR = 0xFFF5F7FA;
    /**
     * Copy-on-write, so notifyFullScreen iterates a snapshot; a listener may add or remove
     * listeners from inside its callback without breaking the loop.
     */
    private static final List<FullScreenSetListener> fullScreenSetListeners = new CopyOnWriteArrayList<>();
    /**
     * volatile, so reads from any thread see the last value set; it changes only when
     * setStatusBarLightMode actually applies the flag.
     */
    private static volatile boolean statusBarTextColorIsDark = false;

    public static boolean isTransparentStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the platform's status_bar_height dimension by name; id 0 means it was not
        // found, and the result is then 0 pixels.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void addOnFullScreenSetListener(FullScreenSetListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per
        // notification.
        if (listener != null && !fullScreenSetListeners.contains(listener)) {
            fullScreenSetListeners.add(listener);
        }
    }

    public static void removeOnFullScreenSetListener(FullScreenSetListener listener) {
        fullScreenSetListeners.remove(listener);
    }

    private static void notifyFullScreen(boolean fullScreen) {
        for (FullScreenSetListener listener : fullScreenSetListeners) {
            // true goes to onFullScreenShow and false to onFullScreenHide, for each listener in
            // turn.
            if (fullScreen) {
                listener.onFullScreenShow();
            } else {
                listener.onFullScreenHide();
            }
        }
    }

    public static int getStatusBarBackgroundColor(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return Color.TRANSPARENT;
        }
        return activity.getWindow().getStatusBarColor();
    }

    public static boolean getStatusBarTextColorIsDark() {
        return statusBarTextColorIsDark;
    }

    /** Light mode: dark icons and text on a light status bar. */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        // The light status bar flag needs Android M, so on older versions nothing changes and the
        // stored flag keeps its old value.
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light bar bit, keeping the full screen bits
        // and any others set elsewhere.
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        statusBarTextColorIsDark = lightMode;
    }

    public static void setLightStatuBar(Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0, false);
    }

    /**
     * Sets the bar colour; alpha (0-255) darkens it. With keepFullScreen the content stays laid out
     * under the bar.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha, boolean keepFullScreen) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window paints the colour given to setStatusBarColor only when it draws system bar
        // backgrounds and is not translucent, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (keepFullScreen) {
            // LAYOUT_FULLSCREEN puts content under the bar; LAYOUT_STABLE keeps the layout insets
            // steady when bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // Only LAYOUT_FULLSCREEN is cleared; LAYOUT_STABLE stays set if an earlier call set
            // it.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        // Listeners hear false on every plain colour call, not only when leaving full screen.
        notifyFullScreen(keepFullScreen);
    }

    public static void setStatusBarColorCompat(Activity activity, int color) {
        setStatusBarColor(activity, color, 0, false);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // The factor a scales each channel toward black, and alpha above 255 is capped, so alpha
        // 255 gives opaque black.
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a);
        int green = (int) (Color.green(color) * a);
        int blue = (int) (Color.blue(color) * a);
        // The output alpha moves toward opaque by the same factor; e.g. Color.TRANSPARENT with
        // alpha 51 gives a factor of 0.8 and black at an alpha of about 51.
        int outAlpha = 255 - (int) ((255 - Color.alpha(color)) * a);
        return Color.argb(outAlpha, red, green, blue);
    }

    public static void setDefaultStatusBarColor(Activity activity) {
        setStatusBarForWhiteTitleBar(activity);
    }

    public static void setStatusBarForWhiteTitleBar(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setStatusBarLightMode(activity, true);
    }

    public static void setStatusBarForBlueTitleBar(Activity activity) {
        setStatusBarColor(activity, BLUE_TITLE_BAR_COLOR);
        setStatusBarLightMode(activity, false);
    }

    public static void setStatusBarForH5GrayThemeTitleBar(Activity activity) {
        setStatusBarColor(activity, H5_GRAY_TITLE_BAR_COLOR);
        setStatusBarLightMode(activity, true);
    }

    /** A see-through status bar with the content laid out beneath it. */
    public static void setTransparentForWindow(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT, 0, true);
    }

    public static void setTransparent(Activity activity) {
        setTransparentForWindow(activity);
    }

    /** See-through bar for a screen with an image at its top; the view given moves below the bar. */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        setStatusBarColor(activity, Color.TRANSPARENT, alpha, true);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Each call adds another status bar height to the view's top margin, so two calls on
            // one view shift it twice; views without margin params are not moved.
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }
}
