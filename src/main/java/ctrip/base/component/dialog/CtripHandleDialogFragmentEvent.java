package ctrip.base.component.dialog;

/**
 * A screen that takes the button clicks of the dialogs it shows.
 */
public interface CtripHandleDialogFragmentEvent extends CtripHandleDialogFragmentEventBase {
}
