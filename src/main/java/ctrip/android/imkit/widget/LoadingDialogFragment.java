package ctrip.android.imkit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * The chat kit's loading dialog: a spinner over the screen, shown and hidden through refreshDialog.
 */
public class LoadingDialogFragment extends Dialog {

    public LoadingDialogFragment(Context context) {
        super(context);
    }

    public LoadingDialogFragment(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the dialog, or dismisses it; nothing is shown over a finishing screen. */
    public static void refreshDialog(Context context, LoadingDialogFragment dialog, boolean show) {
        if (dialog == null) {
            return;
        }
        if (show) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
