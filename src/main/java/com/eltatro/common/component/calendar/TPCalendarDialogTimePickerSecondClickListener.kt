/*
 * Works like TPCalendarDialogTimePickerClickListener but with its own PatchProxy and trace
 * numbers. A click calls dialog.showTimePickerDialog, then records the click with collectClick.
 * When the patch reports isSupported, only the click is recorded and the picker is not opened
 * here.
 */
package com.eltatro.common.component.calendar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPCalendarDialogTimePickerSecondClickListener(private val dialog: TPCalendarDialog) :
        View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        AppMethodBeat.i(9938)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                29673,
                arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(9938)
            return
        }
        dialog.showTimePickerDialog()
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(9938)
    }


}
