/*
 * Bridges the app's currency settings to React Native pages under the plugin name "IBUCurrency",
 * through four annotated methods. Each method replies by passing a success or failed map from
 * CRNPluginManager to the page's callback. selectCurrency opens the currency setting screen and
 * answers once that screen returns. The lookup methods answer at once from IBUCurrencyManager,
 * sending code, symbol and a Shark-resolved name for each currency. Every method first asks
 * PatchProxy whether it handles the call, using the shared companion field changeQuickRedirect,
 * and returns early if it does.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import android.os.Bundle
import com.ctrip.ibu.crnplugin.IBUCRNCurrencyPluginData
import com.ctrip.ibu.framework.baseview.widget.locale.currency.CurrencySetting
import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.model.IBUCurrency
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

class IBUCRNCurrencyPlugin : CRNPlugin {
    /**
     * Turns currency codes into currency objects, making one lookup per non-null code and keeping
     * input order, so ["USD", null, "EUR"] gives two lookups.
     */
    private fun wrapperCurrency(currencyCode: List<String>): List<IBUCurrency> {
        // When PatchProxy reports isSupported, its result replaces this method's result and the
        // body below never runs; the other methods here use the same early-exit pattern.
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(currencyCode), this, changeQuickRedirect, false, 7942, arrayOf<Class<*>>(List::class.java))
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchResult.result as List<IBUCurrency>
        }
        val currencies = IBUCurrencyManager.getInstance().currencies
        // A null currency list from the manager becomes empty, and null entries are dropped before
        // the lookup.
        val allCurrency = (currencies ?: emptyList()).filterNotNull()
        return currencyCode.filterNotNull().map { code -> IBUCurrencyManager.getInstance().getIBUCurrencyByName(allCurrency, code) }
    }

    /**
     * The name React Native pages use to address this plugin.
     */
    override fun getPluginName(): String {
        return "IBUCurrency"
    }

    /**
     * Exposed to the page as "selectCurrency", even though the Kotlin method is named
     * selectCountry.
     */
    @CRNPluginMethod("selectCurrency")
    fun selectCountry(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, function, param, callback), this, changeQuickRedirect, false, 7938, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // The page's parameters are read into a SelectCurrencyParams, whose optional recommend
        // list holds currency codes to suggest.
        val selectCurrency: IBUCRNCurrencyPluginData.SelectCurrencyParams? = ReactNativeJson.convertToPOJO(param, IBUCRNCurrencyPluginData.SelectCurrencyParams::class.java)
        val recommendCurrencyList = selectCurrency?.recommend?.let { wrapperCurrency(it) }
        // A missing recommend list passes null to setCurrency rather than an empty list; otherwise
        // the looked-up currencies are copied into an ArrayList.
        CurrencySetting.setCurrency(activity, if (recommendCurrencyList != null) ArrayList(recommendCurrencyList) else null,
                object : IRouterCallBack {
                    // Runs when the setting screen returns; resultCode and toUrl are not read, so
                    // every return sends a success reply.
                    override fun onResult(resultCode: String?, toUrl: String?, params: Bundle) {
                        if (PatchProxy.proxy(arrayOf<Any?>(resultCode, toUrl, params), this, changeQuickRedirect, false, 7943, arrayOf<Class<*>>(String::class.java, String::class.java, Bundle::class.java)).isSupported) {
                            return
                        }
                        // A missing or wrongly typed fromCurrency leaves its code, symbol and
                        // localizedKey as nulls in the reply.
                        val fromCurrency = params.getSerializable("fromCurrency") as? IBUCurrency
                        // If the screen gives no toCurrency, the manager's current currency is
                        // reported instead.
                        val toCurrency = params.getSerializable("toCurrency") as? IBUCurrency ?: IBUCurrencyManager.getInstance().currentCurrency
                        // The reply has the shape {fromCurrency:{code,symbol,localizedKey},
                        // toCurrency:{...}}; localizedKey is the raw sharkKey and is not resolved
                        // through Shark.
                        val result = WritableNativeMap()
                        WritableNativeMap().run {
                            putString("code", fromCurrency?.name)
                            putString("symbol", fromCurrency?.symbol)
                            putString("localizedKey", fromCurrency?.sharkKey)
                            result.putMap("fromCurrency", this)
                        }
                        WritableNativeMap().run {
                            putString("code", toCurrency?.name)
                            putString("symbol", toCurrency?.symbol)
                            putString("localizedKey", toCurrency?.sharkKey)
                            result.putMap("toCurrency", this)
                        }
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
                    }
                })
    }

    @CRNPluginMethod("getCurrency")
    fun getCurrency(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, function, param, callback), this, changeQuickRedirect, false, 7939, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // When checkValidString yields no code, or the lookup finds no currency, the callback
        // receives a failure reply.
        var currency = CRNPluginManager.checkValidString(param, "currencyCode")?.let { currencyName ->
            val allCurrency = (IBUCurrencyManager.getInstance().currencies ?: emptyList()).filterNotNull()
            IBUCurrencyManager.getInstance().getIBUCurrencyByName(allCurrency, currencyName)
        }
        if (currency != null) {
            CRNPluginManager.gotoCallback(
                    callback,
                    CRNPluginManager.buildSuccessMap(function),
                    WritableNativeMap().run {
                        // Inside this branch currency is known to be non-null, so its symbol and
                        // Shark-resolved name can be read directly.
                        putString("code", currency?.name)
                        putString("symbol", currency.symbol)
                        putString("name", Shark.getString(currency.sharkKey))
                        return@run this
                    }
            )
        } else {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "currency not found"), null)
        }
    }

    @CRNPluginMethod("getTopCurrencies")
    fun getTopCurrencies(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, function, param, callback), this, changeQuickRedirect, false, 7940, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // Only the top currencies are sent, with null entries skipped.
        val allCurrency = IBUCurrencyManager.getInstance().topCurrency
        val currencies = allCurrency.filterNotNull()
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(function),
                WritableNativeMap().run {
                    // The reply is {result:[{code,symbol,name}, ...]}, in the manager's order, and
                    // each name is resolved through Shark.getString.
                    putArray("result", WritableNativeArray().apply {
                        currencies.forEach { currency ->
                            pushMap(WritableNativeMap().apply {
                                putString("code", currency.name)
                                putString("symbol", currency.symbol)
                                putString("name", Shark.getString(currency.sharkKey))
                            })
                        }
                    })
                    return@run this
                }
        )
    }

    @CRNPluginMethod("getAvailableCurrencies")
    fun getAvailableCurrencies(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, function, param, callback), this, changeQuickRedirect, false, 7941, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // Builds the same reply shape as getTopCurrencies, but from the manager's full currency
        // list.
        val allCurrency = IBUCurrencyManager.getInstance().allCurrency
        val currencies = allCurrency.filterNotNull()
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(function),
                WritableNativeMap().run {
                    putArray("result", WritableNativeArray().apply {
                        currencies.forEach { currency ->
                            pushMap(WritableNativeMap().apply {
                                putString("code", currency.name)
                                putString("symbol", currency.symbol)
                                putString("name", Shark.getString(currency.sharkKey))
                            })
                        }
                    })
                    return@run this
                }
        )
    }

    companion object {
        /**
         * One field shared by every instance and read by each PatchProxy check in this class;
         * while it is null, nothing is redirected.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
