/*
 * Holds a TPCalendarNewFragment.CalendarCallback in a ViewModel, so the callback lives as long as
 * that ViewModel does.
 */
package com.eltatro.common.newcalendar.viewmodel

import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.common.newcalendar.component.TPCalendarNewFragment

class NewCalendarViewModel : ViewModel() {
    var callback: TPCalendarNewFragment.CalendarCallback? = null
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
