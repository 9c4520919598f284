/*
 * A Runnable whose run does nothing, with a single shared instance held in the companion object.
 */
package com.eltatro.common.component.calendar

import com.meituan.robust.ChangeQuickRedirect

class TPCalendarDialogEmptyRunnable: Runnable
{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val instance = TPCalendarDialogEmptyRunnable()
    }

    override fun run()
    {
    }
}
