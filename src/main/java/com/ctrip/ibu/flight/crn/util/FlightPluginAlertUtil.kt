/*
 * Checks the arguments passed to flight plugin actions and, when one is missing or out of range,
 * records a developer error through FlightLogUtil.logDevError keyed by a FlightPluginErrorKeys
 * constant. Each public check funnels into sendAlertTrace, and nothing is returned or thrown, so
 * callers continue regardless. Where a method tests several conditions in a when block, only the
 * first failing one is logged. As elsewhere, each call is first offered to PatchProxy.proxy and
 * skipped when it reports isSupported.
 */
package com.ctrip.ibu.flight.crn.util

import android.text.TextUtils
import com.ctrip.ibu.flight.business.jmodel.FlightPayInfo
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarParams
import com.ctrip.ibu.flight.crn.plugin.FlightUtilsPlugin
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.utility.ListUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FlightPluginAlertUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Single exit for every alert here; the map parameter exists, but all callers in this object
     * pass null.
     */
    private fun sendAlertTrace(key: String, map: Map<String, Any>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(key, map), this, changeQuickRedirect, false, 2199, arrayOf<Class<*>?>(String::class.java, Map::class.java)).isSupported) {
            return
        }
        FlightLogUtil.logDevError(key, map)
    }

    fun alertStartTimeout(time: Int, pageType: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(time, pageType), this, changeQuickRedirect, false, 2195, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, String::class.java)).isSupported) {
            return
        }
        when {
            time <= 0 -> sendAlertTrace(FlightPluginErrorKeys.TIMEOUT_TIME_NULL, null)
            TextUtils.isEmpty(pageType) -> sendAlertTrace(FlightPluginErrorKeys.TIMEOUT_PAGE_NULL, null)
        }
    }

    fun alertTimeoutDialog(pageType: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageType), this, changeQuickRedirect, false, 2197, arrayOf<Class<*>?>(String::class.java)).isSupported) {
            return
        }
        if (TextUtils.isEmpty(pageType)) {
            sendAlertTrace(FlightPluginErrorKeys.TIMEOUT_PAGE_NULL, null)
        }
    }

    fun alertCancelTimeout(pageType: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageType), this, changeQuickRedirect, false, 2196, arrayOf<Class<*>?>(String::class.java)).isSupported) {
            return
        }
        if (TextUtils.isEmpty(pageType)) {
            sendAlertTrace(FlightPluginErrorKeys.TIMEOUT_PAGE_NULL, null)
        }
    }

    fun alertAddCalendar(tripModels: ArrayList<FlightUtilsPlugin.CalendarTripModel>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tripModels), this, changeQuickRedirect, false, 2198, arrayOf<Class<*>?>(ArrayList::class.java)).isSupported) {
            return
        }
        // Logs for a null list and for an empty one.
        if (ListUtil.isNullOrEmpty(tripModels)) {
            sendAlertTrace(FlightPluginErrorKeys.ADD_CALENDAR_NULL, null)
        }
    }

    fun alertGoShare() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2194, arrayOf<Class<*>?>()).isSupported) {
            return
        }
        // No condition applies: every call logs GO_SHARE_NULL.
        sendAlertTrace(FlightPluginErrorKeys.GO_SHARE_NULL, null)
    }

    fun alertGotoCalendar(calendarParams: FlightCRNCalendarParams) {
        if (PatchProxy.proxy(arrayOf<Any?>(calendarParams), this, changeQuickRedirect, false, 2193, arrayOf<Class<*>?>(FlightCRNCalendarParams::class.java)).isSupported) {
            return
        }
        when {
            // seatType is checked only once tripType is non-empty; a null seatType is treated as
            // -1 and so is logged as a seat type error.
            TextUtils.isEmpty(calendarParams.tripType) -> sendAlertTrace(FlightPluginErrorKeys.GO_CALENDAR_TRIP_TYPE_NULL, null)
            (calendarParams.seatType ?: -1) < 0 -> sendAlertTrace(FlightPluginErrorKeys.GO_CALENDAR_SEAT_TYPE_ERROR, null)
        }
    }

    fun alertPayInfo(payInfo: FlightPayInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(payInfo), this, changeQuickRedirect, false, 2192, arrayOf<Class<*>?>(FlightPayInfo::class.java)).isSupported) {
            return
        }
        when {
            // Checks run in order and stop at the first failure; after the null branch, payInfo is
            // smart-cast to non-null. Example: payToken "abc", merchantId 0 and orderId 0 logs
            // only PAY_MERCHANT_ID_NULL.
            payInfo == null -> sendAlertTrace(FlightPluginErrorKeys.PAY_INFO_NULL, null)
            TextUtils.isEmpty(payInfo.payToken) -> sendAlertTrace(FlightPluginErrorKeys.PAY_TOKEN_NULL, null)
            payInfo.merchantId <= 0 -> sendAlertTrace(FlightPluginErrorKeys.PAY_MERCHANT_ID_NULL, null)
            payInfo.orderId <= 0L -> sendAlertTrace(FlightPluginErrorKeys.PAY_ORDER_ID_NULL, null)
            TextUtils.isEmpty(payInfo.requestId) -> sendAlertTrace(FlightPluginErrorKeys.PAY_REQUEST_ID_NULL, null)
        }
    }

}
