/*
 * Acts as a dialog text-click listener: when the text is tapped, it asks the activity to clear the
 * return date through passCardClearRetDate, unless a redirect on changeQuickRedirect handles the
 * click first.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * It keeps a strong reference to the activity for as long as the dialog holds this listener.
 */
class PassCardClearListener(private val activity: FlightCalendarActivity)
    : IBUDialogInterface.TextOnClickListener {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick() {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2477, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) {
            return
        }

        activity.passCardClearRetDate()
    }

}
