/*
 * Opens the dialog's time picker through showTimePickerDialog when its view is clicked.
 * collectClick(v) runs on both exits: after the picker call, and on the patched early return.
 * AppMethodBeat.o(9937) closes the .i opened at the start on each path.
 */
package com.eltatro.common.component.calendar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPCalendarDialogTimePickerClickListener(private val dialog:TPCalendarDialog) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        AppMethodBeat.i(9937)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                29672,
                arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(9937)
            return
        }

        dialog.showTimePickerDialog()
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(9937)
    }
}
