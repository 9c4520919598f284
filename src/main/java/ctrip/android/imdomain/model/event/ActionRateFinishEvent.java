package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.implus.AIMsgModel;

/**
 * A rating of a chat's service was stored, and the server does not report it into the chat
 * itself (the rated one was the robot): the chat page sends the rating message.
 */
public class ActionRateFinishEvent {
    public String chatId;
    public AIMsgModel msgModel;
    public boolean isBot;

    public ActionRateFinishEvent(String chatId, AIMsgModel msgModel, boolean isBot) {
        this.chatId = chatId;
        this.msgModel = msgModel;
        this.isBot = isBot;
    }
}
