/*
 * Handles clicks on a TPCalendarDialog confirm view and picks one of two dialog actions from the
 * dialog's config. UbtCollectUtils.collectClick(v) runs on every path, including the patched early
 * return.
 */
package com.eltatro.common.component.calendar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPCalendarDialogConfirmClickListener(private val dialog: TPCalendarDialog) :
    View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        AppMethodBeat.i(9939)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                29674,
                arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(9939)
            return
        }
        // Both flags must be true for confirmAllDaySearchSelection. If either is false, for
        // example all-day search without round-trip support, the click takes the confirmAndDismiss
        // branch.
        if (dialog.config.isAllDaySearch && dialog.config.supportRoundTrip) {
            dialog.confirmAllDaySearchSelection()
        } else {
            dialog.confirmAndDismiss()
        }
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(9939)
    }

}
