package ctrip.business.messagecenter;

/**
 * Posted on the event bus when the count of unread messages changed.
 */
public class UnreadMsgEvent {
    public int unreadCount;

    public UnreadMsgEvent() {
    }

    public UnreadMsgEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
