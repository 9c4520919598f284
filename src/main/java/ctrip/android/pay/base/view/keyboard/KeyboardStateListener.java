package ctrip.android.pay.base.view.keyboard;

/**
 * Callbacks for the keyboard becoming visible and being dismissed.
 */
public interface KeyboardStateListener {
    void onShow();

    void onDismiss();
}
