/*
 * Shared loading indicator: getInstance lazily creates one Loading, start shows a LoadingDialog
 * with text, and stop dismisses it. The dialog builder stays in the builder field between start
 * and stop. Repeated start calls therefore reuse one dialog and only update its text, and stop
 * discards the builder so the next start creates a new dialog.
 */
package com.eltatro.base.util.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.view.LoadingDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class Loading {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Loading instance = null;
    /**
     * Set by start and cleared by stop.
     */
    public LoadingDialog.Builder builder = null;

    public static Loading getInstance() {
        // 单例对象
        AppMethodBeat.i(70353);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9228, new Class[0], Loading.class);
        if (result.isSupported) {
            AppMethodBeat.o(70353);
            return (Loading) result.result;
        }

        if (instance == null) {
            instance = new Loading();
        }
        AppMethodBeat.o(70353);
        return instance;
    }

    public void start(Context context) {
        AppMethodBeat.i(70354);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9229, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70354);
            return;
        }

        // The default text comes from the localized string key_base_base_util_text_loading.
        start(context, TPI18nUtil.getString(R.string.key_base_base_util_text_loading, new Object[0]));
        AppMethodBeat.o(70354);
    }

    public void start(Context context, String content) {
        AppMethodBeat.i(70355);
        if (PatchProxy.proxy(new Object[]{context, content}, this, changeQuickRedirect, false, 9230, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70355);
            return;
        }

        // The Context is used only when a builder is created. Later start calls before stop reuse
        // the dialog built with the first Context, show it again and replace its text.
        if (builder == null) {
            builder = new LoadingDialog.Builder(context);
            builder.create().show();
        }
        builder.show();
        builder.setContent(content);
        AppMethodBeat.o(70355);
    }

    public void stop() {
        AppMethodBeat.i(70356);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9231, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70356);
            return;
        }

        // Calling stop when no dialog is running, or calling it twice in a row, does nothing.
        if (builder == null) {
            AppMethodBeat.o(70356);
            return;
        }
        builder.setdismiss();
        builder = null;
        AppMethodBeat.o(70356);
    }

}
