package ctrip.android.imdomain.model.event;

/**
 * A conversation (partner or group id) was deleted, e.g. after leaving a group.
 */
public class DeleteConversationEvent {
    public String partnerId;

    public DeleteConversationEvent(String partnerId) {
        this.partnerId = partnerId;
    }
}
