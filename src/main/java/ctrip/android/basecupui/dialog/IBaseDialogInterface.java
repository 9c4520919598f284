package ctrip.android.basecupui.dialog;

/**
 * Callbacks of the base UI dialogs.
 */
public interface IBaseDialogInterface {

    /** A dialog button was clicked. */
    interface IbuttonOnClickListener {
        void onClick();
    }
}
