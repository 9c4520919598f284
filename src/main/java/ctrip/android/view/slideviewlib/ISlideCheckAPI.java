package ctrip.android.view.slideviewlib;

import ctrip.android.view.slideviewlib.util.SlideUtil;

/**
 * The V2 check as SlideAPIFactory hands it out (CheckLogin).
 */
public interface ISlideCheckAPI {
    boolean isSetDeviceConfig();

    void sendRequest(SlideUtil.CheckLoginListener listener, boolean isTestEnv);

    void setDeviceInfo(CheckLoginConfig.IDeviceInfoConfigSource source);

    void setLanguage(String language);
}
