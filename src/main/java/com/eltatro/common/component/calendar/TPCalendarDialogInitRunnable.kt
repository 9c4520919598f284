/*
 * A Runnable that calls initDateTimeSelector on the TPCalendarDialog it was built with, unless
 * PatchProxy reports a supported replacement. AppMethodBeat.o(9940) runs on both exit paths to
 * match the opening .i.
 */
package com.eltatro.common.component.calendar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class TPCalendarDialogInitRunnable(private val dialog: TPCalendarDialog): Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        AppMethodBeat.i(9940)
        if(PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29675, arrayOfNulls<Class<*>>(0)).isSupported) {
            AppMethodBeat.o(9940)
            return
        }
        dialog.initDateTimeSelector()
        AppMethodBeat.o(9940)
    }
}
