/*
 * Asks the input method manager to show the soft keyboard for a view when run, so the request can
 * be posted to happen later.
 */
package com.eltatro.common.business.station

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class ShowKeyboardRunnable(private val manager: InputMethodManager, private val view: View) : Runnable {
    override fun run() {
        AppMethodBeat.i(9681)
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 29359, arrayOfNulls(0)).isSupported) {
            AppMethodBeat.o(9681)
            return
        }

        // SHOW_IMPLICIT flags this as not a direct user request, so the input method may decline
        // to show the keyboard.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        AppMethodBeat.o(9681)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
