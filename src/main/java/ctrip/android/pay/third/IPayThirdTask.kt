package ctrip.android.pay.third

import android.content.Context
import org.json.JSONObject

/**
 * 需要实现的Task组件接口
 */
interface IPayThirdTask {

    // 判断所需要的组件是否已经加载进宿主
    fun isSupportPay(payType: String?, application: Context?): Boolean

    // 支付实现方法
    fun startPay(context: Context?, sign: JSONObject?, callback: (Map<String, Any>) -> Unit)

}
