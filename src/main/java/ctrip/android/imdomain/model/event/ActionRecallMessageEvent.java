package ctrip.android.imdomain.model.event;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;

/**
 * The user chose "recall" on one of their messages. The chat screen of chatId handles it.
 */
public class ActionRecallMessageEvent {
    public ImkitChatMessage message;
    public String chatId;

    public ActionRecallMessageEvent(ImkitChatMessage message, String chatId) {
        this.message = message;
        this.chatId = chatId;
    }
}
