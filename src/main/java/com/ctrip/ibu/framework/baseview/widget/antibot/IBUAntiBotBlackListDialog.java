/*
 * A full-screen dialog with a transparent window background that cannot be closed by a back press
 * or a touch outside. Its own way to close is the tv_ok button, which logs a trace event and then
 * dismisses. All three constructors pass straight into init, which sets the layout and the window
 * options.
 */
package com.ctrip.ibu.framework.baseview.widget.antibot;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class IBUAntiBotBlackListDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUAntiBotBlackListDialog(@NonNull Context context) {
        super(context);
        init(context);
    }


    public IBUAntiBotBlackListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public IBUAntiBotBlackListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6858, new Class[]{Context.class}).isSupported) {
            return;
        }
        setContentView(R.layout.ibu_baseview_anti_bot_dialog_black);
        // Without a window, the layout is still set, but sizing, background, the cancel rules and
        // the button listener are all skipped.
        if (getWindow() == null) {
            return;
        }
        // MATCH_PARENT for both width and height, together with the transparent background, leaves
        // everything visible to the layout.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both flags off, back presses and outside touches do not close the dialog, so the
        // tv_ok button is its own way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6859, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The trace event is sent with null extra data before the dialog is dismissed.
                UbtUtil.trace("ibu.framework.anti.bot.dialog.dismiss.black", null);
                dismiss();
            }
        });
    }
}
