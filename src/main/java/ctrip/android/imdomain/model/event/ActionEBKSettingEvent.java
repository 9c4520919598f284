package ctrip.android.imdomain.model.event;

/**
 * A supplier chat's settings were asked for: open the settings page, or switch the supplier's
 * message push on or off, for the chat chatId.
 */
public class ActionEBKSettingEvent {

    public enum Action {
        PAGE_OPEN, SWITCH_OPEN, SWITCH_CLOSE
    }

    public String chatId;
    public Action action;

    public ActionEBKSettingEvent(String chatId, Action action) {
        this.chatId = chatId;
        this.action = action;
    }
}
