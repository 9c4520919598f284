package ctrip.android.imdomain.model.event;

/**
 * The user tapped "re-edit" on a message they recalled: put text back into the input of the chat
 * with partnerId. guideShown is true when the re-edit guide was already shown once.
 */
public class ActionRecallMessageReEditEvent {
    public String partnerId;
    public String text;
    public boolean guideShown;

    public ActionRecallMessageReEditEvent(String partnerId, String text, boolean guideShown) {
        this.partnerId = partnerId;
        this.text = text;
        this.guideShown = guideShown;
    }
}
