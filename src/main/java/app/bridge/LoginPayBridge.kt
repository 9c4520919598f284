package app.bridge

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject.AsyncCallResultListener
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.foundation.FoundationContextHolder

/**
 * 用户认证、支付等远程bus接口
 */
object LoginPayBridge {

    // region 内部辅助方法
    private fun callBus(bizName: String, vararg param: Any?): Any? {
        // On any Exception the stack trace is printed and callers get null after a failure.
        return try {
            Bus.callData(FoundationContextHolder.context, bizName, *param)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only errors thrown while starting the call are caught here; results arrive through listener.
     */
    private fun callBusAsync(bizName: String, listener: AsyncCallResultListener, vararg param: Any?): Any? {
        try {
            Bus.asyncCallData(FoundationContextHolder.context, bizName, listener, *param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Always returns Unit, whether or not the call started.
        return Unit
    }
    // endregion

    // region 登录相关远程方法
    /**
     * 调用登录渠道
     */
    @JvmStatic
    fun callChannelLogin(context: Activity, channel: String, listener: AsyncCallResultListener) {
        // Arguments reach the bus positionally, so their order here is the contract.
        callBusAsync("common/callChannelLogin", listener, context, channel)
    }

    /**
     * 调用登录
     */
    @JvmStatic
    fun callLogin(context: Activity, email: String, password: String, loginSource: Int, isFromRegister: Boolean, listener: AsyncCallResultListener) {
        callBusAsync("common/callLogin", listener, context, email, password, loginSource, isFromRegister)
    }

    /**
     * 调用登出
     */
    @JvmStatic
    fun logout(activity: Activity) {
        callBus("common/callLoginOut", activity)
    }

    /**
     * 登录成功后更新用户信息
     */
    @JvmStatic
    fun updateUserAfterLogin(context: Context, loginDataModel: TrainLoginResponseDataModel) {
        callBus("common/callLoginSuccessUpdateUser", context, loginDataModel)
    }
    // endregion

    // region 其他远程方法
    /**
     * 启动MANAGER支付
     */
    @JvmStatic
    fun startManagerPay(helperModel: Any) {
        callBus("pay/callManagerPay", helperModel)
    }

    /**
     * 初始化 PririRia 环境
     */
    @JvmStatic
    fun initPririRiaEnv() {
        callBus("pay/initPririRiaEnv")
    }

    /**
     * 设置 PririRia 环境
     */
    @JvmStatic
    fun setPririRiaEnv(env: String) {
        callBus("pay/setPririRiaEnv", env)
    }

    /**
     * 获取 CRN 跳转插件
     */
    @JvmStatic
    fun getCrnJumpPlugin() = callBus("common/getCRNJumpPlugin") as CRNPlugin

    /**
     * 获取 CRN 弹窗插件
     */
    @JvmStatic
    fun getCrnTpDialogPlugin() = callBus("common/getCRNTPDialogPlugin") as CRNPlugin

    /**
     * 获取 CRN 相册插件
     */
    @JvmStatic
    fun getCrnTpImagePickerPlugin() = callBus("common/getCRNTPImagePickerPlugin") as CRNPlugin

    /**
     * 获取 CRN 远程调试 IP
     */
    @JvmStatic
    fun getDebugCrnRemoteIp(pkgCode: String): String {
        // A failed call (null) or a non-String result throws here.
        return callBus("debug/getDebugCrnRemoteIp", pkgCode) as String
    }

    /**
     * 获取 CRN 远程调试 IP 2
     */
    @JvmStatic
    fun getDebugCrnRemoteIp2(pkgCode: String): String {
        // Throws unless the bus returns a String, as above.
        return callBus("debug/getDebugCrnRemoteIp2", pkgCode) as String
    }

    /**
     * 判断是否为 CRN 本地调试 IP
     */
    @JvmStatic
    fun isDebugCrnLocalIp(pkgCode: String): Boolean {
        // Failure, null or a non-Boolean result all read as false.
        return (callBus("debug/isDebugCrnLocalIp", pkgCode) as? Boolean) == true
    }

    /**
     * 判断是否为 CRN 本地调试 IP 2
     */
    @JvmStatic
    fun isDebugCrnLocalIp2(pkgCode: String): Boolean {
        return (callBus("debug/isDebugCrnLocalIp2", pkgCode) as? Boolean) == true
    }

    /**
     * 初始化 DoraemonKit
     */
    @JvmStatic
    fun initDoraemonKit() {
        callBus("debug/initDoraemonKit")
    }

    /**
     * 获取主 Activity 的 PendingIntent
     */
    @JvmStatic
    fun getMainActivityPendingIntent(context: Context, deeplink: String?): PendingIntent {
        // A null deeplink is sent as an empty string; a result that is not a PendingIntent throws
        // ClassCastException.
        return callBus("common/getMainActivityPendingIntent", context, deeplink ?: "") as PendingIntent
    }
    // endregion
}
