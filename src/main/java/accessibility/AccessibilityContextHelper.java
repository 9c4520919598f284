package accessibility;

import android.content.Context;

import app.accessibility2.BaseContextWrapper;
import app.accessibility2.FontScaleManager;

/**
 * Builds the base context of a page that follows the app's font scaling: the scaled context while
 * scaling is on, otherwise the base context unchanged.
 */
public class AccessibilityContextHelper {

    public static Context createAccessibleContextWithBase(BaseContextWrapper page, Context base) {
        if (!FontScaleManager.INSTANCE.isFontScalingEnabled()) {
            return base;
        }
        return FontScaleManager.INSTANCE.createScaledContext(base, page);
    }
}
