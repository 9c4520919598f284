package ctrip.android.imkit.widget.chat;

/**
 * Kinds of nodes in a chat form: groups (TILED, COLLAPSIBLE), choices (RADIO, CHECK) and inputs.
 */
public enum ChatFormType {
    TILED,
    COLLAPSIBLE,
    RADIO,
    CHECK,
    TEXT_INPUT,
    TEXT_INPUT_LONG,
    PHONE_INPUT,
    EMAIL_INPUT,
    NUMBER_INPUT
}
