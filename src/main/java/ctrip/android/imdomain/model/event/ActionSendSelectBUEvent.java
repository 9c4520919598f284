package ctrip.android.imdomain.model.event;

/**
 * The user chose a business line (from the chooser dialog or a card of an AI answer); the chat
 * page sends the choice to the AI service as the answer to the card.
 */
public class ActionSendSelectBUEvent {
    /** The card's bot input type and data. */
    public String botInputType;
    public String botInputData;
    /** The chosen item's text, shown as the user's answer. */
    public String questionValue;
    /** The chosen item, as JSON. */
    public String botInputDataKvs;
    public String chatId;
    /** Chosen from the bottom bar rather than a card. */
    public boolean isFromBottom;
    /** The chosen item's place in the list. */
    public int index;

    public ActionSendSelectBUEvent(String botInputType, String botInputData, String questionValue, String botInputDataKvs, String chatId) {
        this.botInputType = botInputType;
        this.botInputData = botInputData;
        this.questionValue = questionValue;
        this.botInputDataKvs = botInputDataKvs;
        this.chatId = chatId;
    }
}
