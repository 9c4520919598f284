/*
 * Offers the same add-to-calendar feature to Flutter pages through a Flutter plugin that is also
 * named "IBUScheduleCalendar". The call parses its JSON request into SystemCalendarParams with
 * fastjson, then posts a Runnable through Execs.main() that asks for calendar read and write
 * permissions. After the user answers, the event is added through CalendarUtils when access was
 * granted. Unlike the CRN version, the reply carries no data: the MethodChannel result is
 * completed with null whether or not the event was written, so Flutter cannot tell denial from
 * success.
 */
package com.ctrip.ibu.crnplugin.calendar

import com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar.SystemCalendarParams
import android.Manifest
import android.app.Activity
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class IBUFlutterSystemCalendarPlugin : CTBaseFlutterPlugin(){

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        return "IBUScheduleCalendar"
    }

    @CTFlutterPluginMethod
    fun addSystemCalendar(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        // If the redirect handles the call, this body returns before completing result, so no
        // reply is sent from here.
        if (PatchProxy.proxy(
                arrayOf(activity, flutterEngineWrapper, requestData, result),
                this,
                IBUFlutterSystemCalendarPlugin.changeQuickRedirect,
                false,
                426,
                arrayOf(
                    Activity::class.java,
                    FlutterEngine::class.java,
                    JSONObject::class.java,
                    MethodChannel.Result::class.java
                )
            ).isSupported
        ) {
            return
        }
        // With no Activity there is nothing to host the permission prompt, so the call ends at
        // once with a null success rather than an error.
        if (activity == null) {
            result.success(null)
            return
        }
        // requestData is turned back into a string and parsed by fastjson, so its keys are matched
        // against the fields of SystemCalendarParams.
        val params = JSON.parseObject(requestData.toString(), SystemCalendarParams::class.java)
        // The work continues inside this Runnable, so result.success below is called from the
        // permission subscriber, after addSystemCalendar has returned.
        Execs.main().execute(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        IBUFlutterSystemCalendarPlugin.changeQuickRedirect,
                        false,
                        427,
                        arrayOf()
                    ).isSupported
                ) {
                    return
                }
                // Same permission pair and explanation text as the CRN plugin, so both bridges
                // show the user the same prompt.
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
                                IBUFlutterSystemCalendarPlugin.changeQuickRedirect,
                                true,
                                428,
                                arrayOf(
                                    Activity::class.java,
                                    SystemCalendarParams::class.java,
                                    RequestPermissionsResult::class.java
                                )
                            ).isSupported
                        ) {
                            return@subscribe
                        }
                        // Only the granted flag of the permission result is used; its first
                        // component is discarded.
                        val (_, isGranted) = it
                        // If permission is denied, no event is added, and the call is still answered.
                        if (isGranted) {
                            // The fields are passed on exactly as in the CRN plugin, so both
                            // bridges create the same event from the same parameters.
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
                        // The Flutter call is completed with no payload, on both the granted and
                        // the denied path.
                        result.success(null)
                    }
            }
        })
    }
}
