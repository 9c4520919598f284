package ctrip.android.imdomain;

/**
 * Weight of the chat kit's text.
 */
public enum IMFontStyle {
    REGULAR,
    MEDIUM,
    BOLD
}
