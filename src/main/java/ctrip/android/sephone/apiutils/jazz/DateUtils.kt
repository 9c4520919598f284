/*
 * Formats the current time as a text timestamp in the Asia/Shanghai zone.
 */
package ctrip.android.sephone.apiutils.jazz

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {
        val currentDate: String
            get() {
                val date = Date()
                // A new formatter is built on each read, so no formatter instance is shared
                // between threads.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                return simpleDateFormat.format(date)
            }
    }
}
