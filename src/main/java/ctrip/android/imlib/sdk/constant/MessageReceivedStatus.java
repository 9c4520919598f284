package ctrip.android.imlib.sdk.constant;

/**
 * Read state of a received message, or who withdrew it.
 */
public enum MessageReceivedStatus {
    UNREAD,
    READ,
    OTHER_REVOKE,
    SYSTEM_REVOKE
}
