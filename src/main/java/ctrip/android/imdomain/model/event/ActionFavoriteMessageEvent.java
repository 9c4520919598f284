package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The user chose "favorite" on a message's pop menu. The chat screen of chatId handles it.
 */
public class ActionFavoriteMessageEvent {
    public IMMessage message;
    public String chatId;

    public ActionFavoriteMessageEvent(IMMessage message, String chatId) {
        this.message = message;
        this.chatId = chatId;
    }
}
