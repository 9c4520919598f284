package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * A file message was tapped: open (or download) its file. isSelf tells whether the user sent it.
 */
public class ChatFileMessageClickEvent {
    public IMMessage message;
    public boolean isSelf;

    public ChatFileMessageClickEvent(IMMessage message, boolean isSelf) {
        this.message = message;
        this.isSelf = isSelf;
    }
}
