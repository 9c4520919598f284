/*
 * Lets callers read and change the app's current currency code without depending on how it is
 * stored.
 */
package com.eltatro.base.currency

import org.json.JSONException

interface ICurrencyService {
    /**
     * 设置当前货币
     * @throws JSONException
     */
    @Throws(JSONException::class)
    fun setCurrentCurrency(currentCurrency: String)

    /**
     * 获取当前货币
     */
    fun getCurrentCurrency(): String
}
