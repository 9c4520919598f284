package ctrip.android.imlib.sdk.constant;

/**
 * Whether a voice message has been played.
 */
public enum MessagePlayStatus {
    UNPLAY,
    PLAY
}
