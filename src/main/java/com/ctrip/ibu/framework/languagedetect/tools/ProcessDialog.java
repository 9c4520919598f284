/*
 * Plain dialog that shows the dialog_process layout. setCancelable(false) stops the back key and
 * outside touches from closing it, so the code that shows it must also dismiss it.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class ProcessDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProcessDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15213, new Class[]{Context.class}).isSupported) {
            return;
        }

        setCancelable(false);
        setContentView(R.layout.dialog_process);
    }
}
