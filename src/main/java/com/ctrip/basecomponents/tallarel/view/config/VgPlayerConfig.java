/*
 * Offers a player controller and a loading-show listener but keeps no state: both getters always
 * return null and the setter stores nothing, so callers must cope with null.
 */
package com.ctrip.basecomponents.tallarel.view.config;

import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerLoadingShowListener;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent;

public class VgPlayerConfig {

    public CTVideoPlayerEvent getVgPlayerController() {
        return null;
    }

    public void setVgPlayerLoadingShowListener(OnVideoPlayerLoadingShowListener listener) {

    }

    public OnVideoPlayerLoadingShowListener getVgPlayerLoadingShowListener() {
        return null;

    }
}
