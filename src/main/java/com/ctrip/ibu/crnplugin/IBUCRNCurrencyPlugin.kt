/*
 * Gives React Native access to currency data under the plugin name "IBUCurrency", with
 * IBUCurrencyManager as the shared source. The list methods turn each currency into a map with its
 * code, symbol and a localized name from Shark, and return these maps in a "result" array.
 * getCurrency looks up one currency code. selectCurrency opens the currency setting screen,
 * passing recommended currencies that wrapperCurrency resolves from their codes. When the screen's
 * router callback fires, it reports the previous and the chosen currency.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import android.os.Bundle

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
import com.meituan.robust.PatchProxyResult

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

class IBUCRNCurrencyPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "IBUCurrency"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 将code转换为currency
     */
    private fun wrapperCurrency(param: List<String>): List<IBUCurrency> {
        // A supported redirect supplies the resolved list directly.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(param), this, changeQuickRedirect, false, 213, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            return result.result as List<IBUCurrency>
        }
        // The known currency list, with nulls removed, becomes the receiver of run, so the lookup
        // matches each code against it. Null codes are dropped first. For example, ["USD", null,
        // "EUR"] causes two lookups.
        return (IBUCurrencyManager.getInstance().getCurrencies() ?: emptyList()).filterNotNull().run {
            param.filterNotNull().map {
                IBUCurrencyManager.getInstance().getIBUCurrencyByName(this, it)
            }
        }
    }

    /**
     * 获取支持的所有货币数据
     */
    @CRNPluginMethod("getAvailableCurrencies")
    fun getAvailableCurrencies(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        // Each plugin entry point starts with the same redirect check and returns early when it is
        // supported.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 212, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }

        // Null entries are skipped. If no currencies are available, the reply is still a success
        // with an empty "result" array.
        IBUCurrencyManager.getInstance().allCurrency.filterNotNull().run {
            val wNativeMap = WritableNativeMap()
            val arr = WritableNativeArray()
            forEach {
                val currencyMap = WritableNativeMap()
                currencyMap.putString("code", it.name)
                currencyMap.putString("symbol", it.symbol)
                // "name" holds the localized display name looked up by the currency's key, not the
                // raw key.
                currencyMap.putString("name", Shark.getString(it.sharkKey))
                arr.pushMap(currencyMap)
            }
            wNativeMap.putArray("result", arr)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), wNativeMap)
        }
    }

    /**
     * 根据code获取货币信息
     */
    @CRNPluginMethod("getCurrency")
    fun getCurrency(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 210, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }

        // The success reply is sent only when both the code check and the lookup yield a currency;
        // otherwise the callback receives a failure reply.
        val currencyName = CRNPluginManager.checkValidString(param, "currencyCode")
        // Inside the inner run, this is the currency list, so the code must be passed explicitly
        // as currencyName.
        currencyName?.run {
            (IBUCurrencyManager.getInstance().getCurrencies() ?: emptyList()).filterNotNull().run {
                IBUCurrencyManager.getInstance().getIBUCurrencyByName(this, currencyName)
            }
        }?.run {
            // In this block the found currency is the receiver, so name, symbol and sharkKey are
            // read from it.
            val wNativeMap = WritableNativeMap()
            wNativeMap.putString("code", name)
            wNativeMap.putString("symbol", symbol)
            wNativeMap.putString("name", Shark.getString(sharkKey))
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), wNativeMap)
        } ?: CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "currency not found"), null)

    }

    /**
     * 获取置顶货币列表
     */
    @CRNPluginMethod("getTopCurrencies")
    fun getTopCurrencies(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 211, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }

        // Replies in the same shape as getAvailableCurrencies, so JavaScript can parse both lists
        // the same way.
        IBUCurrencyManager.getInstance().topCurrency.filterNotNull().run {
            val wNativeMap = WritableNativeMap()
            val arr = WritableNativeArray()
            forEach {
                val currencyMap = WritableNativeMap()
                currencyMap.putString("code", it.name)
                currencyMap.putString("symbol", it.symbol)
                currencyMap.putString("name", Shark.getString(it.sharkKey))
                arr.pushMap(currencyMap)
            }
            wNativeMap.putArray("result", arr)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), wNativeMap)
        }
    }

    /**
     * 选择货币
     */
    @CRNPluginMethod("selectCurrency")
    fun selectCountry(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        // JavaScript calls this as "selectCurrency", the name in the annotation, not as the Kotlin
        // method name.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 209, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // The request map is converted into SelectCurrencyParams. If the params or their recommend
        // field are null, null is passed as the recommendation list.
        val params = ReactNativeJson.convertToPOJO(param, IBUCRNCurrencyPluginData.SelectCurrencyParams::class.java)
        // The recommended codes are resolved to currency objects and copied into an ArrayList
        // before the setting screen is opened.
        CurrencySetting.setCurrency(activity, params?.recommend?.run { ArrayList(wrapperCurrency(this)) }, object : IRouterCallBack {
            override fun onResult(code: String?, msg: String?, data: Bundle?) {
                if (PatchProxy.proxy(arrayOf(code, msg, data), this, changeQuickRedirect, false, 214, arrayOf(String::class.java, String::class.java, Bundle::class.java)).isSupported) {
                    return
                }
                // The router must deliver a Bundle here; a null data bundle throws. A missing
                // extra, or one of a different type, becomes null through the safe cast.
                val fromCurrency = data!!.getSerializable("fromCurrency") as? IBUCurrency
                val toCurrency = data.getSerializable("toCurrency") as? IBUCurrency
                // If the router returns no toCurrency, the reply falls back to the manager's
                // current currency.
                val curCurrency = toCurrency ?: IBUCurrencyManager.getInstance().currentCurrency
                val resultMap = WritableNativeMap()
                val fromMap = WritableNativeMap()
                // A null fromCurrency still produces a fromCurrency map whose values are all null.
                fromMap.putString("code", fromCurrency?.name)
                fromMap.putString("symbol", fromCurrency?.symbol)
                // Here the raw localization key is sent as "localizedKey", unlike the other
                // methods, which send the translated "name".
                fromMap.putString("localizedKey", fromCurrency?.sharkKey)
                resultMap.putMap("fromCurrency", fromMap)
                val toMap = WritableNativeMap()
                toMap.putString("code", curCurrency?.name)
                toMap.putString("symbol", curCurrency?.symbol)
                toMap.putString("localizedKey", curCurrency?.sharkKey)
                resultMap.putMap("toCurrency", toMap)
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), resultMap)
            }
        })
    }

}
