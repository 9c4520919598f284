/*
 * Builds the fast pay authorisation sheet shown at the bottom of the screen. Set the listeners
 * first through the chained setters; build then inflates the layout and wires them in. Setters
 * called after build do not reach a dialog that already exists. dismiss closes the most recently
 * built dialog and does nothing before build.
 */
package fastpay;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.eltatro.base.view.dialog.PalDialog;
import com.eltatro.train.R;

/**
 * Bottom dialog that asks to authorise fast pay for a card: one authorise button and a close area.
 */
public class FastPayAuthDialog {
    private final Context context;
    private PalDialog dialog;
    private View.OnClickListener authoriseListener;
    private DialogInterface.OnCancelListener cancelListener;

    public FastPayAuthDialog(Context context) {
        this.context = context;
    }

    public FastPayAuthDialog setOnAuthoriseClickListener(View.OnClickListener listener) {
        this.authoriseListener = listener;
        return this;
    }

    /**
     * Writes the same field as setOnAuthoriseClickListener, so whichever of the two is called last
     * wins.
     */
    public FastPayAuthDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setOnAuthoriseClickListener(listener);
    }

    public FastPayAuthDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public PalDialog build() {
        View v = View.inflate(context, R.layout.layout_fastpay_authorise_dialog, null);
        dialog = new PalDialog(context, R.style.Base_Dialog);
        // If no authorise listener was set, the button gets no click handler.
        v.findViewById(R.id.tv_positive).setOnClickListener(authoriseListener);
        // Closing counts as cancelling, so the caller can undo the fast pay tick.
        v.findViewById(R.id.layout_close).setOnClickListener(view -> dialog.cancel());
        dialog.setOnCancelListener(cancelListener);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.upOrDownAn);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only the width is forced to match the parent; the height comes from the layout, and
            // the bottom gravity places the sheet.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Each call to create or build makes a new dialog and replaces the one that dismiss acts on.
     */
    public PalDialog create() {
        return build();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
