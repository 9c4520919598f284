package ctrip.android.imdomain.model.event;

/**
 * The chat of conversation chatID is closing: its message holders stop listening for events.
 */
public class ActionUnregisterHolder {
    public String chatID;

    public ActionUnregisterHolder(String chatID) {
        this.chatID = chatID;
    }
}
