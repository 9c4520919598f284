/*
 * Keeps the selected currency code. getCurrency returns a language-based default unless the
 * CurrencyConfig mobile config enables switching; then it reads the saved preference once and
 * caches it. setCurrency2 updates the cache, the preference, the observable LiveData, the currency
 * manager and an event broadcast, in that order.
 */
package currency

import androidx.lifecycle.LiveData
import app.util2.SharedPrefs
import app.util2.StringUtils
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.ext.NonNullMutableLiveData
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import org.json.JSONObject


object CurrencyStore {

    private const val KEY = "key.current.currency"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Stays null until getCurrency is called with switching enabled, which can happen while
     * currencyLiveData below is being initialized.
     */
    private var cachedCurrency: String? = null

    /**
     * Seeded from getCurrency when the object is initialized; afterwards it is changed only by
     * setCurrency2's postValue.
     */
    private val currencyLiveData: NonNullMutableLiveData<String> = NonNullMutableLiveData(getCurrency())

    private fun readSavedCurrency(): String {
        
          // When PatchProxy reports this call as supported, its result is returned instead of
          // running the body; most methods here open with the same guard.
          val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                  22628, arrayOf<Class<*>>())
              if (result.isSupported) {
                  return result.result as String
              }

        return SharedPrefs.getStringOrDefault(
                FoundationContextHolder.context,
                KEY,
                defaultCurrency(),
        )
    }

    private fun defaultCurrency(): String {
        
          val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                  22629, arrayOf<Class<*>>())
              if (result.isSupported) {
                  return result.result as String
              }

        val language = StringUtils.getLanguage()
        // The match is exact and case-sensitive: a language of "de" yields EUR, while "fr" or "DE"
        // yields GBP.
        return if (language in listOf("it", "ga", "de", "es", "nl", "pt")) {
            "EUR"
        } else {
            "GBP"
        }
    }

    fun getCurrencyLiveData(): LiveData<String> {
        return currencyLiveData
    }

    fun getCurrency(): String {
        
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                22626, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }

        val config = CtripMobileConfigManager.getMobileConfigModelByCategory("CurrencyConfig")
        val enableSwitch = (config?.configJSON()?.getBoolean("enableSwitch")) ?: false
        // While switching is off, saved and cached values are ignored and the default is returned.
        if (!enableSwitch) {
            return defaultCurrency()
        }
        if (cachedCurrency == null) {
            cachedCurrency = readSavedCurrency()
        }
        return cachedCurrency!!
    }


    fun setCurrency2(currentCurrency: String) {
        
          if(PatchProxy.proxy(arrayOf<Any>(currentCurrency), this, changeQuickRedirect, false,
                  22627, arrayOf<Class<*>>(String::class.java)).isSupported) {
              return
          }

        cachedCurrency = currentCurrency
        SharedPrefs.putString(
                FoundationContextHolder.context,
                KEY,
                currentCurrency
        )
        currencyLiveData.postValue(currentCurrency)
        // The name match ignores case, so "eur" finds a currency named EUR; when nothing matches,
        // the manager is left unchanged.
        val ibuCurrency = IBUCurrencyManager.getInstance().allCurrency.find {
            it.name.equals(currentCurrency, true)
        }
        if (ibuCurrency != null) {
            IBUCurrencyManager.getInstance().setCurrency(
                    ibuCurrency,
                    IBUCurrencyManager.getInstance().currentCurrency
            )
        }

        // Listeners receive a JSON object of the form {"currency": "EUR"} under
        // event_currency_change_success.
        val data = JSONObject()
        data.putOpt("currency", currentCurrency)
        CtripEventCenter.getInstance()
                .sendMessage("event_currency_change_success", data)
    }
}
