package ctrip.base.component.dialog;

/**
 * Receives the button clicks of a dialog, by the dialog's tag.
 */
public interface CtripHandleDialogFragmentEventBase {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
