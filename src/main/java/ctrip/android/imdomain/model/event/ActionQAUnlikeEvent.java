package ctrip.android.imdomain.model.event;

/**
 * The user marked an AI answer of the chat chatId as unhelpful: they are offered an agent, asked
 * for with robotReason.
 */
public class ActionQAUnlikeEvent {
    public String chatId;
    public String robotReason;

    public ActionQAUnlikeEvent(String chatId, String robotReason) {
        this.chatId = chatId;
        this.robotReason = robotReason;
    }
}
