package ctrip.android.pay.paybase.utils.interfaces

import android.app.Activity

/**
 * 支付相关 rn 预加载接口
 */
interface IPayPreLoad {
    /**
     * 钱包预加载
     */
    fun payPreLoad(payLink: String?, activity: Activity?, block: (code: String?) -> Unit)
}
