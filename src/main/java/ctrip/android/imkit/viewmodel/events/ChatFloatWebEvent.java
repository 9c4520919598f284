package ctrip.android.imkit.viewmodel.events;

/**
 * A floating web page over the chat has done something (e.g. "close"): the page's url and the id
 * of the message that opened it.
 */
public class ChatFloatWebEvent {
    public String action;
    public String url;
    public String msgId;

    public ChatFloatWebEvent(String action, String url, String msgId) {
        this.action = action;
        this.url = url;
        this.msgId = msgId;
    }
}
