package ctrip.android.imkit.widget.chat;

/**
 * How a form group is checked: ANY passes when one child passes, ALL needs every child to pass.
 */
public enum CheckMode {
    ANY,
    ALL
}
