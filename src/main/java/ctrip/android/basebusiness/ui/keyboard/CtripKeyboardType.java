package ctrip.android.basebusiness.ui.keyboard;

/**
 * The in-app keyboards: symbols (for identity numbers), digits, digits with a dot, digits with X,
 * and digits with capital letters. CtripKeyboardEditText also picks them by ordinal.
 */
public enum CtripKeyboardType {
    SOFT_KEYBOARD_IDENTITY,
    NUMBER,
    NUMBER_DOT,
    NUMBER_X,
    NUMBER_ABC
}
