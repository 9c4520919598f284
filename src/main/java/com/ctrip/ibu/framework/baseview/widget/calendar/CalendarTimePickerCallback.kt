/*
 * Returns the chosen pick-up and drop-off time strings to the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

interface CalendarTimePickerCallback {
    fun callback(pickUpTime: String, dropOffTime: String)
}
