package ctrip.android.imdomain.model.event;

/**
 * The user answered a chat application in conversation chatId (accept or decline); success tells
 * whether the server took the answer, sessionId is the session it opened.
 */
public class ActionRespondeChatApply {
    public String chatId;
    public boolean accept;
    public boolean success;
    public String sessionId;

    public ActionRespondeChatApply(String chatId, boolean accept, boolean success, String sessionId) {
        this.chatId = chatId;
        this.accept = accept;
        this.success = success;
        this.sessionId = sessionId;
    }
}
