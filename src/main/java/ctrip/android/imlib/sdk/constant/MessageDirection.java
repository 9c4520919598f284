package ctrip.android.imlib.sdk.constant;

/**
 * Whether the current user sent or received a message.
 */
public enum MessageDirection {
    SEND,
    RECEIVE
}
