package ctrip.android.imdomain.model.event;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;

/**
 * The user asked for another agent (after a transfer failed): sendAIDirect sends the request to
 * the AI service at once; failedReason is why the last transfer failed, imkitChatMessage the card
 * the request came from.
 */
public class ActionIMChangeAgentEvent {
    public boolean sendAIDirect;
    public String failedReason;
    public ImkitChatMessage imkitChatMessage;

    public ActionIMChangeAgentEvent(boolean sendAIDirect) {
        this.sendAIDirect = sendAIDirect;
    }
}
