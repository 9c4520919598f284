package app.accessibility2;

import android.content.Context;

/**
 * A page whose texts follow the app's font scaling (FontScaleManager): its base context is
 * replaced by a scaled one.
 */
public interface BaseContextWrapper {

    default boolean enableEAAFontScale() {
        return FontScaleManager.INSTANCE.isFontScalingEnabled();
    }

    default float getCustomMaxFontScaleFactor() {
        return FontScaleManager.INSTANCE.getFontState().getFontScaleFactor();
    }

    default Context createAccessibleContextWithBase(Context base) {
        if (!FontScaleManager.INSTANCE.isFontScalingEnabled()) {
            return base;
        }
        return FontScaleManager.INSTANCE.createScaledContext(base, this);
    }
}
