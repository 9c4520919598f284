package ctrip.android.imkit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import ctrip.android.imkit.utils.DensityUtils;

/**
 * Base of the chat kit's dialogs that float up from the bottom of the screen at full width.
 */
public class IMKitBaseFloatDialog extends Dialog {

    public IMKitBaseFloatDialog(@NonNull Context context) {
        super(context);
    }

    public IMKitBaseFloatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The dialog's width: it spans the screen. */
    protected int width() {
        return DensityUtils.getScreenWidth();
    }
}
