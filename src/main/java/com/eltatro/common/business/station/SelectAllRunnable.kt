/*
 * Selects the whole text of an edit view when run, so the selection can be posted to happen later.
 */
package com.eltatro.common.business.station

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.shark.view.TPI18nEditTextView
import com.tencent.matrix.trace.core.AppMethodBeat

class SelectAllRunnable(private val view: TPI18nEditTextView) : Runnable {
    override fun run() {
        AppMethodBeat.i(9680)
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 29358, arrayOfNulls(0)).isSupported) {
            AppMethodBeat.o(9680)
            return
        }
        // Null text leaves the selection unchanged; otherwise the range spans the full text, e.g.
        // "abc" gives selection 0 to 3.
        view.text?.length?.let {
            view.setSelection(
                    0, it)
        }
        AppMethodBeat.o(9680)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
