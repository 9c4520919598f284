package ctrip.android.basebusiness.ui.keyboard;

/**
 * Told when the in-app keyboard of a CtripKeyboardEditText shows or goes away.
 */
public interface ICtripKeyboardStatusListener {
    void onShow();

    void onDismiss();
}
