/*
 * Opens the currency-setting page through Router, optionally passing a recommended-currency list
 * in the launch bundle.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.currency

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.localization.site.model.IBUCurrency
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.ArrayList

object CurrencySetting {
    const val KEY_RECOMMEND_CURRENCIES = "recommend_currencies"
    const val KEY_FROM_CURRENCY = "fromCurrency"
    const val KEY_TO_CURRENCY = "toCurrency"

    const val PAGE_NAME_CURRENCY_SETTING = "ChangeCurrencyActivity"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    @JvmOverloads
    fun setCurrency(
        context: Context,
        recommendCurrencies: ArrayList<IBUCurrency>? = null,
        routerCallBack: IRouterCallBack? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, recommendCurrencies, routerCallBack),
                null,
                changeQuickRedirect,
                true,
                8541,
                arrayOf<Class<*>>(Context::class.java, ArrayList::class.java, IRouterCallBack::class.java)
            ).isSupported
        ) {
            return
        }
        // With no list the bundle stays null, so setCurrency(ctx) routes with a null bundle and a
        // null callback; an empty list still produces a bundle holding that empty list.
        var bundle: Bundle? = null
        if (recommendCurrencies != null) {
            bundle = Bundle()
            // java.util.ArrayList is Serializable, so the list goes into the bundle as it is.
            bundle.putSerializable(KEY_RECOMMEND_CURRENCIES, recommendCurrencies)
        }
        Router.goTo(context, "baseview", PAGE_NAME_CURRENCY_SETTING, bundle, routerCallBack)
    }
}
