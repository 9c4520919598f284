package ctrip.base.component.dialog;

/**
 * What a dialog's buttons do, when the caller gives them directly instead of through its screen.
 */
public class CtripDialogCallBackContainer {
    public CtripDialogHandleEvent positiveClickCallBack;
    public CtripDialogHandleEvent negativeClickCallBack;
}
