package ctrip.android.imdomain.model.event;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;

/**
 * The user chose "forward" on a message's pop menu. The chat screen of chatId handles it.
 */
public class ActionForwardMessageEvent {
    public ImkitChatMessage message;
    public String chatId;

    public ActionForwardMessageEvent(ImkitChatMessage message, String chatId) {
        this.message = message;
        this.chatId = chatId;
    }
}
