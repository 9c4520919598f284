package ctrip.android.imkit.viewmodel.events;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * Translate a text message: the holder showing message handles it; retry marks a second try after
 * a failed translation.
 */
public class ActionBaseTransMsgEvent {
    public IMMessage message;
    public boolean retry;

    public ActionBaseTransMsgEvent(IMMessage message, boolean retry) {
        this.message = message;
        this.retry = retry;
    }
}
