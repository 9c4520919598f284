/*
 * Defines a plain Dialog subclass whose constructors only forward to Dialog. Its onCreate runs
 * Dialog's own unless a patch claims the call, in which case super.onCreate is skipped.
 * CommonBottomDialog.Builder returns instances of this class.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CommonDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(72019);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10728, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72019);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(72019);
    }


}
