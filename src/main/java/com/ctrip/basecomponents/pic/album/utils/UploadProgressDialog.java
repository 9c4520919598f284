/*
 * Shows upload state in an AlertDialog held by this object. show builds the progress dialog,
 * reports onShow, then hands its starting status to updateStatus. updateStatus rewrites the count
 * while uploading, closes and reports onFinish on success, or swaps in a failure notice whose OK
 * reports onClose. The activity and total saved by show are reused by every later update, so
 * updates before show do nothing.
 */
package com.ctrip.basecomponents.pic.album.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.eltatro.train.R;

/**
 * The album's upload dialog: "uploaded n of total" while the pictures upload (status 1), then
 * success (status 2, which finishes) or failure (status 3, which the user closes). Cancelling
 * while uploading tells the listener to stop the upload.
 */
public class UploadProgressDialog {

    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    public interface UploadDialogListener {
        /** The dialog has opened. */
        default void onShow() {
        }

        /** The failure notice was closed. */
        default void onClose() {
        }

        void onCancel();

        void onFinish();
    }

    private UploadDialogListener listener;
    private AlertDialog dialog;
    private Activity activity;
    private int total;

    public void setDialogListener(UploadDialogListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, int status, int total) {
        // When the activity is gone or finishing, nothing is shown and the earlier activity, total
        // and dialog are kept.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        this.total = total;
        // Not cancelable, so back and outside taps do not close it. The cancel button closes it
        // and then tells the listener.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.bc_album_upload_progress, 0, total))
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
        // Status 1 shows "0 of total". Status 2 would close the dialog at once and report
        // onFinish.
        updateStatus(status, 0);
    }

    public void updateStatus(int status, int completeCount) {
        // Also covers calls after the activity starts finishing.
        if (dialog == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (status == STATUS_UPLOADING) {
            // With total 5 and completeCount 3, the string resource is formatted with 3 and 5.
            dialog.setMessage(activity.getString(R.string.bc_album_upload_progress, completeCount, total));
        } else if (status == STATUS_SUCCESS) {
            dialog.setMessage(activity.getString(R.string.bc_album_upload_success));
            dismiss();
            if (listener != null) {
                listener.onFinish();
            }
        } else if (status == STATUS_FAILED) {
            // The progress dialog is closed before the field is pointed at the failure notice, so
            // a later dismiss() closes the notice. Status values other than 1, 2 and 3 change
            // nothing.
            dismiss();
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.bc_album_upload_failed))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onClose();
                            }
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog was built or it is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
