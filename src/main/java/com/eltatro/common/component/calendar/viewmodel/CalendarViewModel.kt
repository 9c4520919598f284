/*
 * Holds a nullable TPCalendarFragment.CalendarCallback in a ViewModel. It stays null until a
 * caller assigns it.
 */
package com.eltatro.common.component.calendar.viewmodel

import androidx.lifecycle.ViewModel
import com.eltatro.common.component.calendar.component.TPCalendarFragment

class CalendarViewModel: ViewModel(){
    var callback : TPCalendarFragment.CalendarCallback ? = null
}
