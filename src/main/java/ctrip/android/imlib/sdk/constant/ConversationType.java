package ctrip.android.imlib.sdk.constant;

/**
 * Kind of conversation: one-to-one chat, group chat, or a plain (system) one.
 */
public enum ConversationType {
    NORMAL,
    CHAT,
    GROUP_CHAT
}
