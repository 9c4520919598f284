/*
 * Adds a schedule event to the device calendar at the request of React Native script. The argument
 * map is first converted into SystemCalendarParams on the calling thread. A task is then posted to
 * the main executor to ask for calendar write and read permissions, with a localized explanation.
 * The event fields are written through CalendarUtils only when the permission result's second
 * component is true. The callback always receives a success map, and the granted flag travels as
 * its extra data.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar

import android.Manifest
import android.app.Activity
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.eltatro.train.R
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

/**
 * schedule相关的增加日历的RN桥接插件
 */
class IBUCRNSystemCalendarPlugin : CRNPlugin {

    @CRNPluginMethod("addSystemCalendar")
    fun addSystemCalendar(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback
    ) {
        // 1. 解析addCalendar的参数
        val params = ReactNativeJson.convertToPOJO(param, SystemCalendarParams::class.java)

        // 2. 添加日程,需要增加日程权限
        Execs.main().execute {
            // The permission request is built inside the main-thread task, while params were
            // parsed before the hop.
            val permissions = IBUPermissions.newInstance(activity)

            permissions.request(
                null,
                Shark.getStringWithAppid("37005", R.string.key_schedule_permission_explain_add_calendar),
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            ).subscribe {
                // The event is added only when the result's second component is true; otherwise
                // nothing is written. Either way the call is answered with the granted flag.
                if (it.component2()) {
                    CalendarUtils.addCalendarEvent(
                        activity,
                        params.title,
                        params.description,
                        params.startTime,
                        params.endTime, params.hasAlarm, params.remindMinutes
                    )
                }
                // The success map is sent even when permission is denied, so the script must read
                // the boolean flag to learn whether the event was written.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), it.component2())
            }
        }
    }

    /**
     * The name the script uses differs from the class name: calls must target
     * "IBUScheduleCalendar".
     */
    override fun getPluginName(): String = "IBUScheduleCalendar"
}
