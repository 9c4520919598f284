package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The user picked a score on a rating message of the chat chatId: the message, the score, and the
 * rating's id, type and session as the message's data gives them.
 */
public class AIRateMessageClickEvent {
    public String chatId;
    public IMMessage chatMessage;
    public int score;
    public long id;
    public String scoreType;
    public String sessionId;

    public AIRateMessageClickEvent(String chatId, IMMessage chatMessage, int score, long id, String scoreType, String sessionId) {
        this.chatId = chatId;
        this.chatMessage = chatMessage;
        this.score = score;
        this.id = id;
        this.scoreType = scoreType;
        this.sessionId = sessionId;
    }
}
