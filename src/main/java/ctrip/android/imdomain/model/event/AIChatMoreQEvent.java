package ctrip.android.imdomain.model.event;

/**
 * A follow-up asked from an AI answer of the chat chatId: actionType 1 opens the other-order
 * chooser.
 */
public class AIChatMoreQEvent {
    public int actionType;
    public String chatId;

    public AIChatMoreQEvent(int actionType, String chatId) {
        this.actionType = actionType;
        this.chatId = chatId;
    }
}
