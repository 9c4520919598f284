package ctrip.android.imdomain.model.event;

/**
 * A conversation (partner or group id) was pinned to the top of the list or unpinned.
 */
public class TopConversationEvent {
    public String partnerId;
    public boolean isTop;

    public TopConversationEvent(String partnerId, boolean isTop) {
        this.partnerId = partnerId;
        this.isTop = isTop;
    }
}
