package ctrip.base.ui.videoplayer.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Screen orientation helpers for video pages.
 */
public class CTVideoPlayerUtil {

    /**
     * Whether the user lets the system rotate the screen (auto-rotate on).
     */
    public static boolean isOpenSystemRotation(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Android 8.0 refuses a fixed orientation on a translucent activity (it throws), so such a
     * page may not ask for one there.
     */
    public static boolean isSupportRequestedOrientation(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true;
        }
        android.content.res.TypedArray ta = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = ta.getBoolean(0, false);
        ta.recycle();
        return !translucent;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !isSupportRequestedOrientation(activity)) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException ignored) {
            // a translucent activity on Android 8.0
        }
    }
}
