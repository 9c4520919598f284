/*
 * Works out which currency code the app shows and saves changes to it. getCurrentCurrency first
 * reads the "enableSwitch" flag of the "CurrencyConfig" remote config. When the flag is off or
 * missing, it returns a default based on the system language. When the flag is on, it returns a
 * cached code, loaded once from preferences with the same default as fallback. setCurrentCurrency
 * updates the cache, writes the preference and broadcasts a change event. Each member first lets
 * the Robust patch hook supply a result.
 */
package com.eltatro.base.currency

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.PreferencesUtils
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class TPCurrencyManager : ICurrencyService {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * The single shared manager is created on first access under a lock.
         */
        val instance: TPCurrencyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TPCurrencyManager()
        }
    }

    /**
     * Stays null until the first read with the switch on or the first set; after that, preferences
     * are not read again.
     */
    private var currentCurrency: String? = null

    /**
     * 获取默认货币
     */
    private val defaultCurrency: String
        private get() {
            val proxy = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                4983,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // A system language of "en" gives "GBP"; any other value, null included, gives "EUR".
            return if ("en" == CommonUtils.getSystemLanguage()) "GBP" else "EUR"
        }

    /**
     * sp读取货币
     */
    private val currencyInSp: String
        private get() {
            val proxy = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                4982,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // This uses the same key that setCurrentCurrency writes, and the default is computed
            // even when a value is stored.
            return PreferencesUtils.getString(
                PalApplication.getContext(), "key.current.currency",
                defaultCurrency
            )
        }

    /**
     * 获取app当前选的货币
     */
    override fun getCurrentCurrency(): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            4980,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        //判断货币总开关
        var enableSwitch = false
        // If the config model or its JSON is absent, enableSwitch stays false and the default is
        // used.
        val mobileModel = CtripMobileConfigManager.getMobileConfigModelByCategory("CurrencyConfig")
        if (mobileModel != null) {
            val mobileConfigJson = mobileModel.configJSON()
            if (mobileConfigJson != null) {
                enableSwitch = mobileConfigJson.getBoolean("enableSwitch")
            }
        }
        if (!enableSwitch) {
            // With the switch off, a saved choice is ignored but stays in preferences, and is used
            // again once the switch is on.
            return defaultCurrency
        }
        if (currentCurrency == null) {
            currentCurrency = currencyInSp
        }
        // Once assigned from currencyInSp, which has a non-null String type, the cache is non-null
        // for this !!.
        return currentCurrency!!
    }

    /**
     * 设置当前货币并保存到sp,向订阅者发送通知
     * @throws JSONException
     */
    @Throws(JSONException::class)
    override fun setCurrentCurrency(currentCurrency: String,) {
        if (PatchProxy.proxy(
                arrayOf<Any>(currentCurrency),
                this,
                changeQuickRedirect,
                false,
                4981,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Setting does not check the switch, so a value saved while the switch is off is only
        // returned after it is turned on.
        this.currentCurrency = currentCurrency
        PreferencesUtils.putString(
            PalApplication.getContext(),
            "key.current.currency",
            currentCurrency
        )
        val json = JSONObject()
        // For example, "USD" produces the payload {"currency":"USD"}.
        json.putOpt("currency", currentCurrency)
        // Subscribers are notified only after both the cache and the preference hold the new code.
        CtripEventCenter
            .getInstance()
            .sendMessage("event_currency_change_success", json)
    }
}
