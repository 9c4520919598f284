package ctrip.android.imbridge.model;

/**
 * Outcome a bridge helper reports back to the chat kit.
 */
public enum ErrorCode {
    SUCCESS,
    FAILED
}
