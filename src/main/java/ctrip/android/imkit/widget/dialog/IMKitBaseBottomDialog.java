package ctrip.android.imkit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import ctrip.android.imkit.utils.DensityUtils;

/**
 * Base of the chat kit's sheets that rise from the bottom at full width. A sheet is as tall as
 * height() says (its content by default); a sheet with a top margin reaches up to that margin
 * below the status bar. The back key goes through onKeyBack, which closes the sheet.
 */
public class IMKitBaseBottomDialog extends Dialog {
    protected Context mContext;

    public IMKitBaseBottomDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            int top = topMargin();
            int height = top > 0 ? DensityUtils.getAPPHeight() - top : height();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = 0;
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onKeyBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The back key: closes the sheet. Returns true when the key was handled. */
    public boolean onKeyBack() {
        cancel();
        return true;
    }

    /** Space kept free above the sheet, in px; 0 lets height() decide. */
    public int topMargin() {
        return 0;
    }

    /** The sheet's height: a size in px or a ViewGroup.LayoutParams constant. */
    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
