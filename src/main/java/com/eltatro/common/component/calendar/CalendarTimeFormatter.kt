/*
 * Formats the time of day of a Calendar as a 24-hour "HH:mm" string using the device's default
 * locale, unless an installed patch redirect handles the call and supplies the string instead.
 */
package com.eltatro.common.component.calendar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarTimeFormatter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun formatTime(calendar: Calendar): String {
        AppMethodBeat.i(9972);
        var proxy =
            PatchProxy.proxy(
                arrayOf(calendar),
                this,
                changeQuickRedirect,
                false,
                29682,
                arrayOf(Calendar::class.java)
            )
        if (proxy.isSupported) {
            val r = proxy.result as String?;
            AppMethodBeat.o(9972);
            return r!!
        }
        // A new formatter is built on every call, so no instance is shared across threads; for
        // example, 9:07 PM gives "21:07" and 9:07 AM gives "09:07".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val r = timeFormat.format(calendar.getTime());
        AppMethodBeat.o(9972);
        return r;
    }
}
