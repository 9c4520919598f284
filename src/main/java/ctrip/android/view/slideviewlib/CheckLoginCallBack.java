package ctrip.android.view.slideviewlib;

import ctrip.android.view.slideviewlib.manager.CheckLoginManager;

/**
 * Receives the answer of one captcha request; null when the request failed.
 */
public interface CheckLoginCallBack {
    void reqFinish(CheckLoginManager.CheckLoginBaseResponse response);
}
