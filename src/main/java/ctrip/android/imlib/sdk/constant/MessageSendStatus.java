package ctrip.android.imlib.sdk.constant;

/**
 * Delivery state of a message the current user sent.
 */
public enum MessageSendStatus {
    SENDING,
    SENT,
    ERROR,
    TIMEOUT,
    SELF_REVOKE
}
