/*
 * Holds the fields that dispatch parses from a bridge map; unset times stay 0 and the reminder
 * defaults to 10 minutes.
 */
package com.ctrip.ibu.crnplugin.modules

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class AddCalendarEventParams : Serializable {

    var title: String? = null
    var desc: String? = null
    var location: String? = null

    var start: Long = 0
    var end: Long = 0
    var hasAlarm: Boolean = false
    var remindMinutes: Int = 10

    var url: String? = null

}
