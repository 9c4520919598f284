/*
 * Sets a page's window brightness override to full and later clears it. Both entry points go
 * through setBrightness, which changes only that activity's window and not the system setting.
 */
package ctrip.foundation.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Turns a page's screen to full brightness (e.g. to show a ticket's code) and back.
 */
public class CTBrightnessUtil {

    public static void setScreenBrightnessForCRN(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public static void resetScreenBrightness(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Activity activity, float brightness) {
        // A finishing activity is skipped because its window is about to go away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // NONE hands brightness back to the user's system setting. The attributes must be set back
        // on the window for the change to take effect.
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }
}
