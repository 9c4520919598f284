package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The user chose "delete" on a message's pop menu. The chat screen of chatId handles it.
 */
public class ActionDeleteMessageEvent {
    public IMMessage message;
    public String chatId;

    public ActionDeleteMessageEvent(IMMessage message, String chatId) {
        this.message = message;
        this.chatId = chatId;
    }
}
