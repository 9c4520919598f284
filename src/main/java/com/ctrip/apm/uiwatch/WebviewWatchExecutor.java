package com.ctrip.apm.uiwatch;

/** Web view checks run through the script that UIWatchJs injects. */
public class WebviewWatchExecutor {

    public interface UIWatchJSProvider {
        String getUIWatchJS();
    }
}
