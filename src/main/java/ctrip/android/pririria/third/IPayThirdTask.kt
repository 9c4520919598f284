/*
 * Contract each payment task implements: a support check per brand, and a payment launch that
 * reports results through a callback taking two maps.
 */
package ctrip.android.pririria.third

import android.content.Context
import org.json.JSONObject

interface IPayThirdTask {

    /**
     * 是否支持该支付方式
     */
    fun isSupportPay(brandId: String?, application: Context?): Boolean

    /**
     * 发起支付
     */
    fun startPay(context: Context?, sign: JSONObject?, callback: (Map<String, Any?>?, Map<String, Any?>?) -> Unit)
}
