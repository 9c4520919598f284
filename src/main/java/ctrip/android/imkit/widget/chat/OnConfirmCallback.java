package ctrip.android.imkit.widget.chat;

/**
 * A form item asks the form to submit (e.g. a single choice made where no submit button shows).
 */
public interface OnConfirmCallback {
    void onConfirm();
}
