package ctrip.android.pay.paybase.utils.interfaces

import android.app.Activity
import app.pay.http.ErrorCodeHandler
import app.pay.http.PayHttpSender
import app.pay.http.PayTraceLog
import ctrip.android.pay.base.shark.SharkTextProvider
import ctrip.android.pay.paybase.utils.password.IPayPassword
import ctrip.android.pay.paybase.utils.permission.IPayPermission
import ctrip.android.pay.paybase.utils.uri.PayUriConfig

/**
 * 第三方负责实现
 */
interface IPayUtils {
    /**
     * Every member is nullable. The host supplies only what it supports, and callers null-check
     * each one, as PayThirdTools does with payTraceLogImpl.
     */
    val userId:String?
    val currentActivity:Activity?
    val shark:SharkTextProvider?
    val alert:IPayAlert?
    val loading:IPayLoading?
    val toast:IPayToast?
    val verifyNetworkProvider: PayHttpSender?
    // 埋点
    val payTraceLogImpl:PayTraceLog?
    // 存储
    val storage:IPayStorage?
    // 国家列表
    val countryCodeImpl: ErrorCodeHandler?
    /** 指纹 **/
    val passwordImpl: IPayPassword?
    val `102RequsetConfig`: IPay102RequsetConfig?

    val permission: IPayPermission?

    val payPreLoad: IPayPreLoad?

    /** 样式 **/
    val styleConfig: IPayStyleConfig?

    val eventBus: IPayEventBus?

    val payUriConfig: PayUriConfig?
    val  openApi: IPayOpenApi?
}
