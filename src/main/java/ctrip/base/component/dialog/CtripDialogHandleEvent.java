/*
 * A single callback, run when one of a dialog's buttons is clicked.
 */
package ctrip.base.component.dialog;

public interface CtripDialogHandleEvent {
    void callBack();
}
