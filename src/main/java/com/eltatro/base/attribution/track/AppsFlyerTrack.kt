package com.eltatro.base.attribution.track

import com.appsflyer.AppsFlyerLib
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.util.CardNumberFormatter
import ctrip.foundation.FoundationContextHolder
import app.locale.UserProfileStore
import java.util.HashMap

/**
 * AppsFlyerTrack is used to track events and send them to AppsFlyer.
 * It encapsulates the logic to fetch a unique device identifier and log events
 * with optional parameters.
 */
object AppsFlyerTrack {

    // 懒加载的设备ID，避免重复获取
    private val deviceId: String by lazy {
        // Resolved on first tracked event and then reused for the process lifetime.
        CardNumberFormatter.getDeviceId(FoundationContextHolder.context)
    }

    /**
     * Tracks an event without any additional parameters.
     *
     * @param eventName The name of the event to track.
     */
    fun trackEvent(eventName: String) {
        trackEventWithParams(eventName, null)
    }

    /**
     * Tracks an event with optional parameters.
     *
     * The event includes two custom string parameters:
     * - "af_param_1": the unique device identifier,
     * - "af_param_2": the registered user email.
     * Additional custom parameters can be provided via the 'params' parameter.
     *
     * @param eventName The name of the event.
     * @param params Optional additional parameters to include with the event.
     */
    fun trackEventWithParams(eventName: String, params: Map<String, Any>?) {
        val eventValues = HashMap<String, Any>()
        eventValues["af_param_1"] = deviceId
        val registerEmail = UserProfileStore.getRegisterEmail(FoundationContextHolder.context)
        eventValues["af_param_2"] = registerEmail
        // Caller params are copied last, so a caller key "af_param_1" or "af_param_2" overwrites
        // the device ID or email.
        params?.forEach { (key, value) ->
            eventValues[key] = value
        }
        // Nothing here catches exceptions, so failures from the calls in this method reach the
        // caller.
        AppsFlyerLib.getInstance().logEvent(FoundationContextHolder.context, eventName, eventValues)
        val paramsMap = HashMap<String, Any>()
        paramsMap["ClickKey"] = eventName
        if (params != null) {
            paramsMap["ClickValue"] = params
        }
        UbtUtil.logTrace("D_TP_afTrackEventV2", paramsMap)
    }
}
