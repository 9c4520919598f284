/*
 * Exposes native calendar event operations to React Native under the module name "Calendar". Each
 * implemented bridge method hands its arguments to dispatch with a block that does three things:
 * it builds a CalendarEventHelper on the resolved activity, calls one helper method, and returns a
 * two-item array of a success map and the helper's JSON converted to a map. Dispatch then spreads
 * that array into the callback. The companion object acts as the registration entry, reporting
 * module info and creating instances.
 */
package com.ctrip.ibu.crnplugin.modules

import com.facebook.fbreact.specs.NativeCalendarSpec
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo

import ctrip.android.reactnative.CRNTurboModule
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.crn.utils.ReactNativeJson

import calendar2.CalendarEventHelper

@ReactModule(name = NativeCRNCalendarModule.NAME)
class NativeCRNCalendarModule(
    reactContext: ReactApplicationContext?
) : NativeCalendarSpec(reactContext) {

    /**
     * Must match the companion's NAME so that the instance and its registration report the same
     * module.
     */
    override fun getName(): String = NAME

    override fun addEvent(param: ReadableMap?, callback: Callback?) {
        // currentActivity is read at call time; if it is null or not a FragmentActivity, dispatch
        // answers with a failure and this block never runs.
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).addEvent(
                p.title,
                p.desc,
                p.location,
                p.start,
                p.end,
                p.hasAlarm,
                p.remindMinutes
            )
            // The success map is built whatever the helper returned, so the outcome of the
            // calendar operation has to be read from the second callback argument.
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun addEventByURL(param: ReadableMap?, callback: Callback?) {
        // Same flow as addEvent, but also passes url to the helper.
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).addEventByUrl(
                p.title,
                p.desc,
                p.location,
                p.start,
                p.end,
                p.hasAlarm,
                p.remindMinutes,
                p.url
            )
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun isEventExist(param: ReadableMap?, callback: Callback?) {
        // Matches only on title, start and end; desc, location and the alarm fields in the map are
        // parsed but not used here.
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).checkEventExists(
                p.title,
                p.start,
                p.end
            )
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun removeEvent(param: ReadableMap?, callback: Callback?) {
        // Identifies the event by title and time range, whereas removeEventByURL uses url in place
        // of title.
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).removeEventWithoutSource(
                p.title,
                p.start,
                p.end
            )
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun removeEventByURL(param: ReadableMap?, callback: Callback?) {
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).removeEventByUrl(
                p.url,
                p.start,
                p.end
            )
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun updateEvent(param: ReadableMap?, callback: Callback?) {
        // Takes the same seven fields as addEvent, in the same order.
        dispatch(currentActivity, param, callback) { activity, p ->
            val data = CalendarEventHelper(activity).updateEvent(
                p.title,
                p.desc,
                p.location,
                p.start,
                p.end,
                p.hasAlarm,
                p.remindMinutes
            )
            arrayOf(CRNPluginManager.buildSuccessMap(), ReactNativeJson.convertJsonToMap(data))
        }
    }

    override fun showCalendar(param: ReadableMap?, callback: Callback?) {}

    override fun dismissCalendar(param: ReadableMap?, callback: Callback?) {}

    override fun refreshCalendarWithParas(param: ReadableMap?, callback: Callback?) {}

    override fun setTab(tabList: ReadableMap?) {}

    override fun updateTimeSelectInfo(param: ReadableMap?, callback: Callback?) {}

    override fun showSelectTips(param: ReadableMap?, callback: Callback?) {}

    override fun updateConfirmTopInfo(param: ReadableMap?, callback: Callback?) {}

    override fun updateConfirmDescribeInfo(param: ReadableMap?, callback: Callback?) {}

    override fun updateConfirmButtonText(param: ReadableMap?, callback: Callback?) {}

    override fun abroadHolidaysRequest(param: ReadableMap?, callback: Callback?) {}

    override fun coverCalendarPageAction(param: ReadableMap?, callback: Callback?) {}

    /**
     * The companion implements CRNTurboModule so the class can be registered without an instance;
     * getModule makes a new module on each call.
     */
    companion object : CRNTurboModule {
        const val NAME = "Calendar"

        override fun getName(): String = NAME

        @Suppress("WrongConstant")
        override fun getReactModuleInfo(): ReactModuleInfo {
            // Registers NAME with the class's simple name; the final true flags the module as a
            // TurboModule.
            return ReactModuleInfo(
                NAME,
                NativeCRNCalendarModule::class.java.simpleName,
                false,
                false,
                false,
                false,
                true
            )
        }

        override fun getModule(reactContext: ReactApplicationContext?): NativeCRNCalendarModule {
            return NativeCRNCalendarModule(reactContext)
        }
    }
}
