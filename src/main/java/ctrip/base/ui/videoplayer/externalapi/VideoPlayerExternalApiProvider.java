package ctrip.base.ui.videoplayer.externalapi;

import app.accessibility2.FontScaleManager;

/**
 * What the video player asks of the app around it.
 */
public class VideoPlayerExternalApiProvider {

    /**
     * Whether the player's texts follow the user's font size setting.
     */
    public static boolean userDynamicTextSize() {
        return FontScaleManager.INSTANCE.isFontScalingEnabled();
    }
}
