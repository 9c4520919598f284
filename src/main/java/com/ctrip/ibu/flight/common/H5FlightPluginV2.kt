/*
 * Exposes JavaScript-callable methods that let an H5 page open the flight city selector or a
 * single-date flight calendar. Each call stores a closure in the shared CALL_BACK map under a
 * fresh random key and hands that key to the launched screen. executeCallback with that key
 * removes the closure and sends the result back to the page through the command's callback tag.
 * removeCallback drops a closure without running it.
 */
package com.ctrip.ibu.flight.common

import android.content.Intent
import android.webkit.JavascriptInterface
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.model.parseHighlightActivities
import com.ctrip.ibu.flight.module.calendar.model.traceFlightCalendarAttr
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.selectcity.view.FlightSelectCityActivity
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import ctrip.android.view.h5v2.plugin.H5Plugin
import ctrip.android.view.h5v2.plugin.H5URLCommand
import org.json.JSONObject
import java.util.UUID

/**
 * 打开国际机票航班日期选择日历
 */

class H5FlightPluginV2 : H5Plugin() {

    @JavascriptInterface
    fun openFlightCitySelector(param: String) {
        val h5URLCommand = H5URLCommand(param)
        // 是否为出发城市
        val isDepart = h5URLCommand.argumentsDict?.optBoolean("isDepart", true) ?: true

        h5Activity.startActivity(Intent(h5Activity, FlightSelectCityActivity::class.java).also {
            it.putExtra("KeyFlightIsDepart", isDepart)

            // The key travels in an intent extra so that the result can be routed back to this
            // page's callback tag.
            val callBackKey = UUID.randomUUID().toString()
            CALL_BACK[callBackKey] = { result -> this.callBackToH5(h5URLCommand.callbackTagName, result) }
            it.putExtra("key_flight_hybrid_callback_key", callBackKey)
        })
    }

    /**
     * 日历控件选取日期
     */
    @JavascriptInterface
    fun selectDateFromCalendar(param: String) {
        traceFlightCalendarAttr("H5FlightPluginV2.selectDateFromCalendar") { param }

        val h5URLCommand = H5URLCommand(param)
        val argDict = h5URLCommand.argumentsDict ?: JSONObject()

        // optString yields an empty string for an absent field, and takeIf turns that into null so
        // no date is parsed. Present values are read as yyyy-MM-dd in the user's time zone.
        val originDateStr = argDict.optString("originDate").takeIf { it.isNotEmpty() }
        val originDate = originDateStr?.let {
            FlightDateTimeUtil.getDateTime(it, "yyyy-MM-dd", FlightDateTimeUtil.getUserTimeZone())
        }

        val startDateStr = argDict.optString("startDate").takeIf { it.isNotEmpty() }
        val startDate = startDateStr?.let {
            FlightDateTimeUtil.getDateTime(it, "yyyy-MM-dd", FlightDateTimeUtil.getUserTimeZone())
        }

        // The key is registered the same way as for the city selector, but here it reaches the
        // calendar as hybridIdentifier.
        val callBackKey = UUID.randomUUID().toString()
        CALL_BACK[callBackKey] = { result -> this.callBackToH5(h5URLCommand.callbackTagName, result) }

        // 展开calendar
        val attr = CalendarAttr(
                initCalenderType = CalendarAttr.SelectType.RADIO_DATE,
                hybridIdentifier = callBackKey,
                selectDate = originDate,
                flightStatusStartDate = startDate,
                highlightActivities = argDict.parseHighlightActivities()
        )

        h5Activity?.let {
            // The FlightCalendarActivity companion is the receiver, so startFlightCalendarActivity
            // runs as an extension on the H5 activity.
            with(FlightCalendarActivity) { it.startFlightCalendarActivity(attr) }
        }
    }

    companion object {
        @JvmField
        var TAG: String = "IBUFlight_a"
        /**
         * Entries stay until executeCallback or removeCallback takes them out, and each closure
         * holds the plugin instance that created it.
         */
        val CALL_BACK = hashMapOf<String, (Any) -> Unit>()

        /**
         * Because the closure is removed before it is invoked, it runs at most once. An unknown or
         * already used key does nothing, and run discards the result so the function returns Unit.
         */
        fun executeCallback(identifier: String, param: JSONObject): Unit =
                CALL_BACK.remove(identifier)?.invoke(param).run { }

        fun removeCallback(identifier: String): Unit = CALL_BACK.remove(identifier).run { }
    }
}
