package ctrip.android.imkit.widget.dialog.orders;

/**
 * What the order chooser's corner button does: close the chooser, or go back to the order list.
 */
public enum CloseType {
    Close,
    Back
}
