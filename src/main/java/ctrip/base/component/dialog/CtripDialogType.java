package ctrip.base.component.dialog;

public enum CtripDialogType {
    /** A spinner with a message while something runs. */
    PROGRESS,
    /** A message with a positive and, when its text is set, a negative button. */
    EXCUTE
}
