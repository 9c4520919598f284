package ctrip.android.imdomain.model.event;

/**
 * The user asks to end the service chat chatId (the "finishChat" button of an AI answer). other
 * is the button's extra data.
 */
public class ActionFinishChatEvent {
    public String chatId;
    public boolean needConfirm;
    public boolean needRate;
    public boolean closePage;
    public String other;

    public ActionFinishChatEvent(String chatId, boolean needConfirm, boolean needRate, boolean closePage, String other) {
        this.chatId = chatId;
        this.needConfirm = needConfirm;
        this.needRate = needRate;
        this.closePage = closePage;
        this.other = other;
    }
}
