/*
 * Builds the progress dialog entirely in code. A horizontal, vertically centred row with 20 dp
 * padding holds a spinner, followed by the message when there is one. Whether a tap outside closes
 * the dialog comes from the model the base class holds. The back-key setting is not applied here.
 */
package ctrip.base.component.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The progress dialog: a spinner and the model's message.
 */
public class CtripProcessDialogFragmentV2 extends CtripBaseDialogFragmentV2 {

    /**
     * Factory that attaches the Bundle built by CtripDialogManager as the fragment's arguments.
     */
    public static CtripProcessDialogFragmentV2 getInstance(Bundle bundle) {
        CtripProcessDialogFragmentV2 fragment = new CtripProcessDialogFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // Converts 20 dp to pixels for the screen density. For example, at a density of 2.0 this
        // gives 40 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(requireActivity()));
        // A null or empty message leaves only the spinner in the row.
        if (!TextUtils.isEmpty(model.getDialogContext())) {
            TextView text = new TextView(requireActivity());
            text.setText(model.getDialogContext());
            // Left padding only, so the text sits apart from the spinner.
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        // Only outside-touch cancelling is set from the model here. isBackable is not read in this
        // method.
        dialog.setCanceledOnTouchOutside(model.isSpaceable());
        return dialog;
    }
}
