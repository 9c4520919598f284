/*
 * Asks the system input method manager to show the soft keyboard for a given view, using the
 * SHOW_IMPLICIT flag.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IBUTextInputViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so code outside this package does not create instances; the helper is
     * static.
     */
    IBUTextInputViewUtil() {}

    static void showKeyBoard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 9295, new Class[]{View.class}).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method manager acts on the view's own context; showing works only for a view
        // that currently has focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
