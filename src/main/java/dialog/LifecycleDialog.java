/*
 * A dialog that reports its stop and each window focus change to the shared DialogTracker, after
 * the base Dialog has handled the event.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import tracker.DialogTracker;

public class LifecycleDialog extends Dialog {

    public LifecycleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DialogTracker.getInstance().onDialogStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DialogTracker.getInstance().onDialogFocusChanged(this, hasFocus);
    }
}
