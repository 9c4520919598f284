package ctrip.android.imdomain.model.event;

/**
 * The user wants to leave the queue for an agent in the chat chatId (a confirmation follows).
 */
public class ActionQuitAgentTransfer {
    public String chatId;

    public ActionQuitAgentTransfer(String chatId) {
        this.chatId = chatId;
    }
}
