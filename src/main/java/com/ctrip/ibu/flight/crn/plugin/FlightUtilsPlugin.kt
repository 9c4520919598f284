/*
 * Exposes native helper methods to React Native pages through the CRN plugin bridge, registered
 * under the name "FlightUtils". The methods cover page timeout timers, a timeout dialog, device
 * details, the request head, deep links to other apps, calendar events, module preloading, home
 * cache data and restoring a replay environment. The timer, cancel and dialog methods share one
 * lookup order: a non-empty uniqueKey wins, otherwise pageType is matched against the three page
 * constants. The timer state lives in CTTimerManager, so each cancel call must use the same
 * uniqueKey or pageType as its start call. Setting up the replay environment chains a locale,
 * currency, AB test, mobile config, storage and KV write step, in that order.
 */
package com.ctrip.ibu.flight.crn.plugin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.ctrip.ibu.flight.business.jmodel.ReplayInitLogInfo
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.crn.util.FlightPluginAlertUtil
import com.ctrip.ibu.flight.crn.util.FlightPluginTools
import com.ctrip.ibu.flight.flutter.helper.FlightHomeCacheDataHelper
import com.ctrip.ibu.flight.module.order.model.FlightCalendarEventModel
import com.ctrip.ibu.flight.support.cttimer.CTTimerManager
import com.ctrip.ibu.flight.tools.manager.getAndroidSDKVersion
import com.ctrip.ibu.flight.tools.manager.getAvailableRAMSize
import com.ctrip.ibu.flight.tools.manager.getAvailableROMSize
import com.ctrip.ibu.flight.tools.manager.getCPUCores
import com.ctrip.ibu.flight.tools.manager.getDeviceBrand
import com.ctrip.ibu.flight.tools.manager.getDeviceModel
import com.ctrip.ibu.flight.tools.manager.getDevicePerformanceScore
import com.ctrip.ibu.flight.tools.manager.getDisplayDensity
import com.ctrip.ibu.flight.tools.manager.getNetworkState
import com.ctrip.ibu.flight.tools.manager.getRAMSize
import com.ctrip.ibu.flight.tools.manager.getROMSize
import com.ctrip.ibu.flight.tools.manager.FlightHandlerManager
import com.ctrip.ibu.flight.tools.utils.FlightContentProviderUtil
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.flight.tools.utils.FlightPermissionUtils
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.exception.LocaleLoadException
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eltatro.train.R
import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.manager.CRNInstanceManager
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.android.service.abtest.CtripABTestingManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.storage.CTKVStorage
import io.reactivex.functions.Consumer
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class FlightUtilsPlugin : CRNPlugin{
    /**
     * Page type values that JS sends in the pageType field; the timer, cancel and dialog branches
     * compare against them with ==.
     */
    @JvmField
    val LIST_PAGE = "listPage"
    @JvmField
    val BOOKING_PAGE = "bookingPage"
    @JvmField
    val X_PRODUCT_PAGE = "xProductPage"

    /**
     * JS calls this method to start a page timeout, and nothing is sent back through the callback.
     */
    @CRNPluginMethod("startAndroidNativeTimer")
    fun startAndroidNativeTimer(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        try {
            // A null activity is only traced; the timer is still started, since the activity is
            // not used below.
            if (activity == null) {
                FlightPluginTools.sendExceptionTrace("startAndroidNativeTimer", "activity == null", null)
            }
            // These defaults survive if reading param fails partway, so a failed getInt leaves
            // timeout at 0, which the branches below turn into their defaults.
            var timeout = 0
            var pageType: String? = ""
            var uniqueKey: String? = ""
            try {
                timeout = param.getInt("timeout")
                pageType = param.getString("pageType")
                uniqueKey = param.getString("uniqueKey")
                FlightPluginAlertUtil.alertStartTimeout(timeout, if (StringUtil.emptyOrNull(uniqueKey)) pageType else uniqueKey)
            } catch (e: Exception) {
                FlightPluginTools.sendExceptionTrace("startAndroidNativeTimer", "", e)
            }

            // A uniqueKey takes precedence over pageType. Defaults when timeout is 0 or negative
            // are 120 for a uniqueKey timer, 20 for booking and list and 30 for x-product; for
            // example timeout=-5 with pageType "listPage" sets the value to 20. An unknown
            // pageType with no uniqueKey starts nothing.
            if (!StringUtil.emptyOrNull(uniqueKey)) {
                CTTimerManager.startUniqueKeyTimer(uniqueKey, if (timeout <= 0) 120 else timeout)
            } else if (pageType == BOOKING_PAGE) {
                // Booking and list pages both set the shared value before starting their own
                // timer, so the value is set first on each start.
                CTTimerManager.setValue(if (timeout <= 0) 20 else timeout)
                CTTimerManager.startCheckTimer()
            } else if (pageType == X_PRODUCT_PAGE) {
                CTTimerManager.startXProductTimer(if (timeout <= 0) 30 else timeout)
            } else if (pageType == LIST_PAGE) {
                CTTimerManager.setValue(if (timeout <= 0) 20 else timeout)
                CTTimerManager.startListTimer()
            }
        } catch (e: Exception) {
            FlightPluginTools.sendExceptionTrace("startListTimer", "", e)
        }

    }

    /**
     * Mirrors startAndroidNativeTimer's choice of branch, so it only stops the timer that start
     * created when given the same uniqueKey or pageType.
     */
    @CRNPluginMethod("cancelAndroidNativeTimer")
    fun cancelAndroidNativeTimer(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        var pageType: String? = ""
        var uniqueKey: String? = ""
        try {
            pageType = param.getString("pageType")
            uniqueKey = param.getString("uniqueKey")
            FlightPluginAlertUtil.alertCancelTimeout(if (StringUtil.emptyOrNull(uniqueKey)) pageType else uniqueKey)
        } catch (e: Exception) {
            FlightPluginTools.sendExceptionTrace("cancelAndroidNativeTimer", "", e)
        }

        // If reading param threw, both values are still "" and no timer is cancelled.
        if (!StringUtil.emptyOrNull(uniqueKey)) {
            CTTimerManager.cancelUniqueKeyTimer(uniqueKey)
        } else if (pageType == BOOKING_PAGE) {
            CTTimerManager.cancelCheckTimer()
        } else if (pageType == X_PRODUCT_PAGE) {
            CTTimerManager.cancelXProductTimer()
        } else if (pageType == LIST_PAGE) {
            CTTimerManager.cancelListTimer()
        }
    }

    /**
     * Sends device and performance figures back to JS in one map; when activity is null no
     * callback is made at all.
     */
    @CRNPluginMethod("getDeviceInfo")
    fun getDeviceInfo(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        if (activity != null) {
            val o = WritableNativeMap()
            o.putString("device_brand", getDeviceBrand())
            o.putString("device_model", getDeviceModel())
            o.putInt("cpu_cores", getCPUCores())
            o.putDouble("total_ram_size", getRAMSize(activity))
            o.putDouble("available_ram_size", getAvailableRAMSize(activity))
            o.putDouble("total_rom_size", getROMSize())
            o.putDouble("available_rom_size", getAvailableROMSize())
            o.putInt("display_density", getDisplayDensity(activity))
            o.putInt("network_state", getNetworkState(activity))
            o.putInt("android_sdk_version", getAndroidSDKVersion())
            o.putInt("performance_level", getDevicePerformanceScore(activity))
            CRNPluginManager.gotoCallback(callback, o)
        }

    }

    /**
     * Serialises a FlightBaseRequestHead built with a null argument to JSON and hands it to JS as
     * the "head" string.
     */
    @CRNPluginMethod("requestHead")
    fun requestHead(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        val o = WritableNativeMap()
        val head = JsonUtil.toJson(FlightBaseRequestHead(null))
        o.putString("head", head)
        CRNPluginManager.gotoCallback(callback, o)
    }

    /**
     * Returns right away; the dialog is built and shown later on the main thread, and only an
     * error from posting the task is traced here.
     */
    @CRNPluginMethod("showAndroidNativeTimeoutDialog")
    fun showAndroidNativeTimeoutDialog(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        try {
            FlightHandlerManager.postToMain { showTimeoutDialog(param) }
        } catch (e: Exception) {
            FlightPluginTools.sendExceptionTrace("showAndroidNativeTimeoutDialog", "", e)
        }

    }

    /**
     * Builds a non-cancelable dialog with one OK button whose label is upper-cased in the default
     * locale, so the user can only dismiss it through that button.
     */
    private fun showTimeoutDialog(param: ReadableMap) {
        val config = IBUDialogConfig()
        config.canceledOnTouchOutside = false
        config.cancelable = false
        config.textPositive = FlightI18nUtil.getString(R.string.key_flight_dialog_button_ok).uppercase(Locale.getDefault())
        config.title(FlightI18nUtil.getString(R.string.key_flight_time_out_warning_tip))
        // Param is read only when the button is clicked, so the dialog keeps the ReadableMap until
        // then.
        config.textPositiveListener(IBUDialogInterface.TextOnClickListener {
            var pageType: String? = ""
            var uniqueKey: String? = ""
            try {
                pageType = param.getString("pageType")
                uniqueKey = param.getString("uniqueKey")
                FlightPluginAlertUtil.alertTimeoutDialog(if (StringUtil.emptyOrNull(uniqueKey)) pageType else uniqueKey)
            } catch (e: Exception) {
                FlightPluginTools.sendExceptionTrace("startAndroidNativeTimer", "", e)
            }

            // Sends an event named by uniqueKey itself, or a fixed event name for each page type;
            // pages listen for these names to react to the timeout.
            if (!StringUtil.emptyOrNull(uniqueKey)) {
                CtripEventCenter.getInstance().sendMessage(uniqueKey, null)
            } else if (pageType == BOOKING_PAGE) {
                CtripEventCenter.getInstance().sendMessage("BOOKING_PAGE_TIME_OUT_CALLBACK", null)
            } else if (pageType == X_PRODUCT_PAGE) {
                CtripEventCenter.getInstance().sendMessage("X_PRODUCT_PAGE_TIME_OUT_CALLBACK", null)
            } else if (pageType == LIST_PAGE) {
                CtripEventCenter.getInstance().sendMessage("LIST_PAGE_TIME_OUT_CALLBACK", null)
            }
        })
        // Uses the activity on top of the stack rather than the caller's activity; nothing is
        // shown when there is none or it is finishing.
        val activity = ActivityStack.getTopActivity()
        if (activity != null) {
            val dlg = IBUDialog(activity, config)
            if (!activity.isFinishing)
                dlg.show()
        }
    }

    /**
     * Opens deeplinkUrl with ACTION_VIEW; a missing or empty URL or a null activity does nothing,
     * and no callback is made in any case.
     */
    @CRNPluginMethod("openOtherApp")
    fun openOtherApp(activity: Activity?, function: String?, param: ReadableMap, callback: Callback?) {
        if (activity != null) {
            val deeplinkUrlStr = param.getString("deeplinkUrl")
            if (deeplinkUrlStr != null && deeplinkUrlStr.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(deeplinkUrlStr)
                // Starts the target in a new task, so the other app does not join this app's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = uri
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    FlightPluginTools.sendExceptionTrace("openOtherApp", deeplinkUrlStr, e)
                }
            }
        }
    }

    /**
     * Asks for calendar permission on the UI thread; when permission is denied,
     * onGrantedPermission is not run and the callback is never called.
     */
    @CRNPluginMethod("addToCalendar")
    fun addToCalendar(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        activity.runOnUiThread {
            FlightPermissionUtils.requestCalendarPermission(activity, Consumer<RequestPermissionsResult> { (_, isGranted) ->
                if (isGranted) {
                    onGrantedPermission(activity, param, callback)
                }
            })
        }
    }

    private fun onGrantedPermission(activity: Activity, param: ReadableMap?, callback: Callback?) {
        try {
            // Turns the ReadableMap into text and parses it as JSON; a null param becomes "null",
            // which throws JSONException and is caught below, as is a missing tripList.
            val jsonObject = JSONObject(param.toString())
            val tripList = ArrayList<CalendarTripModel>()
            val jsonArray = jsonObject.getJSONArray("tripList")
            val length = jsonArray.length()

            // Each tripList element is turned back into a string and mapped through Gson onto
            // CalendarTripModel.
            for (i in 0 until length) {
                tripList.add(JsonUtil.fromJson(jsonArray.get(i).toString(), CalendarTripModel::class.java))
            }
            FlightPluginAlertUtil.alertAddCalendar(tripList)

            // One event per trip, in the same order; every slot is filled in the loop, so no null
            // reaches addCalendar.
            val map = arrayOfNulls<FlightCalendarEventModel>(tripList.size)
            for (i in tripList.indices) {
                val trip: CalendarTripModel = tripList[i]
                val eventModel = FlightCalendarEventModel()
                // dDate is read as seconds and dTimeZone as hours. For example, dDate=1700000000
                // and dTimeZone=8 give 1700000000000 - 28800000 = 1699971200000 ms. Each event is
                // a single point in time because endTime equals startTime.
                eventModel.startTime = trip.dDate * 1000 - trip.dTimeZone * 60 * 60 * 1000
                eventModel.endTime = eventModel.startTime
                eventModel.startTimeZone = FlightCalendarEventModel.getTimeZone(trip.dTimeZone)
                eventModel.endTimeZone = eventModel.startTimeZone
                eventModel.title = trip.calendarTitle
                // Title, content and order id come straight from JS; a null part is written as the
                // text "null".
                eventModel.description = trip.calendarContent + "\n" + trip.calendarOrderId
                eventModel.needReminder = true
                // Two reminders, at 240 minutes (4 hours) and at 1440 minutes (24 hours) before
                // the event.
                eventModel.reminderMins[0] = 240
                eventModel.reminderMins[1] = 1440
                map[i] = eventModel
            }
            // The result of addCalendar is passed back to JS as the callback payload.
            CRNPluginManager.gotoCallback(callback, FlightContentProviderUtil.addCalendar(activity, null, null, *map))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    class CalendarTripModel : Serializable {
        @Expose
        @SerializedName("segmentNo")
        val segmentNo: Int = 0
        @Expose
        @SerializedName("dDate")
        val dDate: Long = 0
        @Expose
        @SerializedName("dPortName")
        val dPortName: String? = null
        @Expose
        @SerializedName("calendarTitle")
        val calendarTitle: String? = null
        @Expose
        @SerializedName("calendarContent")
        val calendarContent: String? = null
        @Expose
        @SerializedName("calendarOrderId")
        val calendarOrderId: String? = null
        @Expose
        @SerializedName("sequence")
        val sequence: Int = 0
        @Expose
        @SerializedName("dTimeZone")
        val dTimeZone: Int = 0
        @Expose
        @SerializedName("flightNo")
        val flightNo: String? = null
    }

    /**
     * Warms up a React instance for the given url; a null param gives a null url and isShared
     * falls back to false.
     */
    @CRNPluginMethod("preloadRNModule")
    fun preloadRNModule(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        val url = param?.getString("url")
        val isShared = param?.getBoolean("isShared")
        try {
            CRNInstanceManager.preloadReactInstanceBusiness(CRNURL(url), isShared ?: false)
        } catch (e: Exception) {
            // A failure is only logged with the url, and no callback is made either way.
            FlightLogUtil.logDevTrace("preload_rn_module_fail", url)
        }

    }

    /**
     * Reads a JSON "init" string, applies it to the app settings and then calls back with an empty
     * map. When init is missing or empty, nothing happens and no callback is made. Reflection and
     * locale errors are declared, so they reach the caller.
     */
    @CRNPluginMethod("mockInitEnvironment")
    @Throws(LocaleLoadException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun mockInitEnvironment(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        var mapStr: String? = null
        if (param != null) {
            mapStr = param.getString("init")
        }

        if (mapStr != null && mapStr.isNotEmpty()) {
            val initLogInfo = JsonUtil.fromJson(mapStr, ReplayInitLogInfo::class.java)
            setInitLogInfoToApp(initLogInfo)
            CRNPluginManager.gotoCallback(callback, WritableNativeMap())
        }
    }

    /**
     * Invokes the callback directly instead of through CRNPluginManager; a null callback simply
     * skips the reply.
     */
    @CRNPluginMethod("getHomeCacheData")
    fun getHomeCacheData(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        val o = WritableNativeMap()
        o.putString("data", FlightHomeCacheDataHelper.getHomeCacheData())
        if (callback != null) {
            callback.invoke(o)
        }
    }

    /**
     * Applies a recorded environment in a fixed order: locale, currency, kept AB tests, the config
     * map reload, mobile configs, storage and then custom data. A null info object changes
     * nothing.
     */
    @Throws(LocaleLoadException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun setInitLogInfoToApp(initLogInfo: ReplayInitLogInfo?) {
        if (initLogInfo == null) {
            return
        }

        // The current locale changes only when a locale matches exactly; otherwise the app keeps
        // its present locale.
        val locales = IBULocaleManager.getInstance().allLocale
        val locale = locales.firstOrNull { it.locale == initLogInfo.locale }
        if (locale != null) {
            IBULocaleManager.getInstance().currentLocale = locale
        }

        val currencies = IBUCurrencyManager.getInstance().allCurrency
        // currency may be null when no name matches, and it is passed on to setCurrency together
        // with the current currency.
        val currency = currencies.firstOrNull { it.name == initLogInfo.currency }
        IBUCurrencyManager.getInstance().setCurrency(currency, IBUCurrencyManager.getInstance().currentCurrency)

        var abTestResultModels: List<CtripABTestingManager.CtripABTestResultModel>? = null
        if (initLogInfo.abTests != null) {
            // Every recorded test becomes a result model with state true, carrying only its code
            // and version.
            abTestResultModels = initLogInfo.abTests!!.map {
                val abTestResultModel = CtripABTestingManager.CtripABTestResultModel()
                abTestResultModel.expCode = it.code
                abTestResultModel.expVersion = it.version
                abTestResultModel.state = true
                abTestResultModel
            }
        }

        // Called even when abTests is null, in which case a null list is passed.
        CtripABTestingManager.getInstance().addKeepAbTestItems(abTestResultModels)

        // The map is reloaded after the AB items are kept and before the recorded configs are
        // written, so the configs below are set after the reload.
        initialConfigMap()

        if (initLogInfo.mobileConfigList != null) {
            // Each config is stored under its name, which is also used as the category, with value
            // as the content.
            initLogInfo.mobileConfigList!!.forEach {
                CtripMobileConfigManager.setLocalMobileConfig(it.name, CtripMobileConfigManager.CtripMobileConfigModel().also {temp ->
                    temp.configCategory = it.name
                    temp.configContent = it.value
                })
            }
        }

        if (initLogInfo.storage != null) {
            // The outer key acts as the first argument to CTStorage.set for every inner key/value
            // pair; null inner maps are skipped.
            initLogInfo.storage!!.forEach { (k, map) ->
                map?.forEach {
                    CTStorage.getInstance().set(k, it.key, it.value, -1, false, true)
                }
            }
        }

        setReplayLogCustomData("replay_log_third_party", initLogInfo.custom)
    }

    // Reloads the mobile config map through the manager's private initializer
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun initialConfigMap() {
        // invoke(null) works only because the method is static. If the method is missing,
        // NoSuchMethodException goes up through setInitLogInfoToApp to mockInitEnvironment's
        // caller.
        val method = CtripMobileConfigManager::class.java.getDeclaredMethod("initialConfigMap")
        method.isAccessible = true
        method.invoke(null)
    }

    /**
     * A null or empty value writes nothing, so an earlier stored value under the same key stays in
     * place.
     */
    private fun setReplayLogCustomData(key: String, data: String?) {
        if (data == null || data.isEmpty()) return

        CTKVStorage.getInstance().setString("replay_log_data", key, data, -1, false, true)
    }

    override fun getPluginName(): String {
        return "FlightUtils"
    }
}
