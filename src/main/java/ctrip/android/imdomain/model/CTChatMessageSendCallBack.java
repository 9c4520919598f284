package ctrip.android.imdomain.model;

/**
 * A page's interest in the outcome of a message it sent, kept by ChatMessageManager under the
 * message's id until it is removed.
 */
public interface CTChatMessageSendCallBack {
}
