package ctrip.android.pay.base.provider

import android.content.Context

/**
 * 选择国家/地区代码的抽象接口
 */
interface IAdapterCountryCodeProvider {

    /**
     * 选择国家/地区代码，选择结果通过block回调
     */
    fun selectCountryCodeFun(context: Context?, code: Int?, block: (countryId: Int?) -> Unit)
}
