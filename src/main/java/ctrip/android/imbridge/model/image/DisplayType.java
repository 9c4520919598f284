package ctrip.android.imbridge.model.image;

/**
 * Shape a picture is drawn in.
 */
public enum DisplayType {
    NORMAL,
    ROUND,
    ROUND_BORDER
}
