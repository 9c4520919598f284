/*
 * A plain Dialog subclass that serves as the container for the bottom selection dialog. Its two
 * constructors pass straight to Dialog, and onCreate only forwards to the superclass unless
 * PatchProxy reports a registered replacement, with AppMethodBeat marking entry and exit.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PalDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PalDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(6883);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26109, new Class[]{Bundle.class}).isSupported) {
            AppMethodBeat.o(6883);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(6883);
    }


    public PalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
