package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMUserInfo;

/**
 * A user's info has been synced from the server.
 */
public class ChatUsersSyncFinishEvent {
    public IMUserInfo userInfo;

    public ChatUsersSyncFinishEvent(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
