/*
 * Lets React Native pages add an event to the device calendar through a CRN plugin named
 * "IBUScheduleCalendar". The bridge call converts its param map into SystemCalendarParams, then
 * posts a Runnable through Execs.main() that asks for calendar read and write permissions with a
 * localized explanation. When the permission answer arrives, the event is written through
 * CalendarUtils only if access was granted, and the JS callback then gets a success map with the
 * granted flag as its data.
 */
package com.ctrip.ibu.crnplugin.calendar

import com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar.SystemCalendarParams
import android.Manifest
import android.app.Activity
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

class IBUCRNSystemCalendarPlugin : CRNPlugin{

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        // The Flutter calendar plugin uses the same name, so both bridges expose this feature
        // under one plugin name.
        return "IBUScheduleCalendar"
    }

    @CRNPluginMethod("addSystemCalendar")
    fun addSystemCalendar(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                IBUCRNSystemCalendarPlugin.changeQuickRedirect,
                false,
                417,
                arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)
            ).isSupported
        ) {
            return
        }
        // Conversion runs before the post, so the Runnable and the permission subscriber both use
        // this single params object.
        val params = ReactNativeJson.convertToPOJO(param, SystemCalendarParams::class.java)
        // The permission request is started inside this Runnable, so the callback below is
        // answered later, not before addSystemCalendar returns.
        Execs.main().execute(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        IBUCRNSystemCalendarPlugin.changeQuickRedirect,
                        false,
                        418,
                        arrayOf()
                    ).isSupported
                ) {
                    return
                }
                // WRITE_CALENDAR and READ_CALENDAR are asked for in one request, and the
                // explanation text shown with it is looked up through Shark.
                IBUPermissions.newInstance(activity)
                    .request(
                        null,
                        Shark.getStringWithAppid("37005", R.string.key_schedule_permission_explain_add_calendar),
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                    .subscribe {
                        if (PatchProxy.proxy(
                                arrayOf(activity, params, it),
                                null,
                                IBUCRNSystemCalendarPlugin.changeQuickRedirect,
                                true,
                                419,
                                arrayOf(
                                    Activity::class.java,
                                    SystemCalendarParams::class.java,
                                    RequestPermissionsResult::class.java
                                )
                            ).isSupported
                        ) {
                            return@subscribe
                        }
                        // The first component of the permission result is ignored; only the
                        // second, the granted flag, decides what happens next.
                        val (_,isGranted) = it
                        // If permission is denied, no event is added; the call is answered with the
                        // granted flag either way.
                        if (isGranted) {
                            // Every event field comes straight from params: title, description,
                            // start and end times, the alarm flag and the reminder minutes are
                            // forwarded without any checks here.
                            CalendarUtils.addCalendarEvent(
                                activity,
                                params.title,
                                params.description,
                                params.startTime,
                                params.endTime,
                                params.hasAlarm,
                                params.remindMinutes
                            )
                        }
                        // The result map itself never signals denial; JS can tell the two outcomes
                        // apart only by reading this boolean.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), isGranted)
                    }
            }
        })
    }

}
