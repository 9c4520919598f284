/*
 * Reads payment settings from the mobile config service and turns them into typed values with
 * built-in fallbacks. fetchConfig looks up one config category, logs the raw JSON or the error
 * message, and returns null when the lookup fails; each public getter reaches the service through
 * it. The pay link and the two timeouts sit in lazy delegates, so each is fetched once and then
 * reused for the life of this object, while isPreloadOpen and getEncodedTripConfig query the
 * service on every call. Each method first defers to PatchProxy, and every AppMethodBeat.i is
 * paired with AppMethodBeat.o on the exits that follow it.
 */
package com.eltatro.base.helper.pay.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.base.util.ViewUtil2.orDefault
import ctrip.android.service.mobileconfig.CtripMobileConfigManager

import java.net.URLEncoder

import org.json.JSONObject

object PayMobileConfig {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns the category's JSON, or null when the service has none or throws; a thrown exception
     * is caught by runCatching and only its message is logged.
     */
    private fun fetchConfig(key: String): JSONObject? {
        AppMethodBeat.i(3714)
        val proxyResult = PatchProxy.proxy(
            arrayOf(key), this, changeQuickRedirect, false, 24261, arrayOf(key::class.java)
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3714)
            return proxyResult.result as JSONObject?
        }

        // The key passes through orDefault with PayIndex as its fallback before the lookup; the
        // safe call leaves null when no model exists for the category.
        val result = runCatching { CtripMobileConfigManager.getMobileConfigModelByCategory(key.orDefault("PayIndex"))?.configJSON() }
        // onSuccess is inline, so the return inside it leaves fetchConfig directly; a lookup that
        // found nothing logs an empty string and returns null, and the onFailure block below is
        // reached only when the lookup threw.
        result.onSuccess {
            val configJson = it?.toString() ?: ""
            PayLogUtil.trackValue("o_pay_ibu_pay_mobile_config", configJson)
            AppMethodBeat.o(3714)
            return it
        }

        result.onFailure {
            val message = it.message
            PayLogUtil.trackValue("o_pay_parse_mobile_config_error", message)
        }

        // Reached only after a failed lookup, so the result here is null.
        AppMethodBeat.o(3714)
        return null
    }


    /**
     * Computed on first access only and then cached by lazy, so later changes in the config
     * service are not seen by getPayLink in this process.
     */
    private val payLinkDelegate = lazy {

        val bridgeResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24265, emptyArray<Class<*>>()
        )
        if (bridgeResult.isSupported) {
            return@lazy bridgeResult.result as String
        }

        AppMethodBeat.i(3706)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24264, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3706)
            return@lazy proxyResult.result as String
        }

        val pririRiaConfig = fetchConfig("PayIndex")
        // optString returns an empty string when crn_paylink is absent, and the whole expression
        // is null when the category is missing; orDefault is given the built-in CRN module path as
        // its fallback.
        val payLink = (pririRiaConfig?.optString("crn_paylink", "")).orDefault("/rn_payment_ibu/_crn_config?CRNModuleName=rn_payment_ibu&CRNType=1&initialPage=initial&useDomain=1&fromNativeData=1")
        AppMethodBeat.o(3706)
        return@lazy payLink
    }

    /**
     * Follows the same pattern as payLinkDelegate, reading android_open_time_out from the PayIndex
     * category.
     */
    private val openTimeoutDelegate = lazy {

        val bridgeResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24267, emptyArray<Class<*>>()
        )
        if (bridgeResult.isSupported) {
            return@lazy bridgeResult.result as Long
        }

        AppMethodBeat.i(3707)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24266, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3707)
            return@lazy proxyResult.result as Long
        }

        val pririRiaConfig = fetchConfig("PayIndex")
        // optLong gives 4000 when the key is missing or not numeric, and the elvis gives 4000 when
        // the whole category is missing, so both paths end at 4000.
        val openTimeout = pririRiaConfig?.optLong("android_open_time_out", 4000) ?: 4000L
        AppMethodBeat.o(3707)
        return@lazy openTimeout
    }


    private val preTimeoutDelegate = lazy {

        val bridgeResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24269, emptyArray<Class<*>>()
        )
        if (bridgeResult.isSupported) {
            return@lazy bridgeResult.result as Long
        }

        AppMethodBeat.i(3708)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24268, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3708)
            return@lazy proxyResult.result as Long
        }

        // Unlike the pay link and the open timeout, the preload timeout comes from the
        // PayIBUConfig category.
        val pririRiaConfig = fetchConfig("PayIBUConfig")
        // Example: a category {"android_preload_timeout": 1500} yields 1500, while a missing key
        // or a missing category yields 2000.
        val preTimeout = pririRiaConfig?.optLong("android_preload_timeout", 2000) ?: 2000L
        AppMethodBeat.o(3708)
        return@lazy preTimeout
    }

    fun getPayLink(): String {
        AppMethodBeat.i(3710)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24257, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3710)
            return proxyResult.result as String
        }

        // The first call triggers the fetch, and every later call returns the cached string.
        val payLink = payLinkDelegate.value
        AppMethodBeat.o(3710)
        return payLink
    }

    fun getPreTimeout(): Long {
        AppMethodBeat.i(3711)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24258, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3711)
            return proxyResult.result as Long
        }


        val preTimeout = preTimeoutDelegate.value
        AppMethodBeat.o(3711)
        return preTimeout
    }

    /**
     * Not cached: each call fetches PayIBUConfig again, so the result reflects whatever the config
     * service returns at that moment.
     */
    fun isPreloadOpen(): Boolean {
        AppMethodBeat.i(3712)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24259, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3712)
            return proxyResult.result as Boolean
        }

        // A missing category, a missing key or a value optBoolean cannot read as a boolean all
        // give false.
        val preloadOpen = fetchConfig("PayIBUConfig")?.optBoolean("android_preload_is_open", false) ?: false
        AppMethodBeat.o(3712)
        return preloadOpen
    }

    fun getEncodedTripConfig(): String? {
        AppMethodBeat.i(3713)
        val proxyResult = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, 24260, emptyArray<Class<*>>()
        )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(3713)
            return proxyResult.result as String?
        }

        // The whole category JSON is serialized and URL-encoded as UTF-8 form data, so {"a":1}
        // becomes %7B%22a%22%3A1%7D; a missing category gives an empty string, so this path never
        // returns null even though the return type allows it.
        val encodedConfig = fetchConfig("PayTripNativeConfig")?.run {
            return@run URLEncoder.encode(toString(), "UTF-8")
        } ?: ""
        AppMethodBeat.o(3713)
        return encodedConfig
    }
}
