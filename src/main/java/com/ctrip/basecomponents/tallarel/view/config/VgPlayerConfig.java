package com.ctrip.basecomponents.tallarel.view.config;

import player.ApiCallback;
import player.CallbackAdapter;

public class VgPlayerConfig {

    /**
     * Always returns null; callers must handle a null controller and listener.
     */
    public CallbackAdapter getVgPlayerController() {
        return null;
    }

    public void setVgPlayerLoadingShowListener(ApiCallback apiCallback) {

    }

    public ApiCallback getVgPlayerLoadingShowListener() {
        return null;

    }
}
