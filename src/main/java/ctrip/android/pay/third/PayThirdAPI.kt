/*
 * Gives the host its entry points for third-party payment: each call resolves a task from a pay
 * type through PayThirdFactory, which reuses a cached instance while it is still alive. init runs
 * one-time setup only when the task also implements IPayThirdInit, and isSupportPay and startPay
 * log a dev trace before delegating to the task. destroy empties the task cache.
 */
package ctrip.android.pay.third

import android.content.Context
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pririria.third.IPayThirdInit
import org.json.JSONObject

/**
 * 第三方组件对宿主暴露的接口方法
 */
object PayThirdAPI {

    /**
     * One flag covers every pay type: once any task's init returns a non-null result, later init
     * calls do nothing, even for other pay types.
     */
    @Volatile
    private var isInit = false

    /**
     * 支付之前需要初始化的接口
     */
    fun init(payType: String?, application: Context?) {
        if (application != null && !isInit) {
            try {
                (PayThirdFactory.createPayThirdTask(payType) as? IPayThirdInit)?.init(application)?.also {
                    isInit = true
                }
            } catch (e: Exception) {
                PayLogUtil.logExceptionWithDevTrace("o_pay_UnionPayTask_initialization_failed", e)
            }

        }
    }

    /**
     *  调用接口检测宿主是否已经有需要的task的依赖，并进行初始化task
     */
    fun isSupportPay(payType: String?, application: Context?): Boolean {

        val payTask = PayThirdFactory.createPayThirdTask(payType)
        PayLogUtil.logDevTrace("o_pay_PayThird_isSupportPay", mutableMapOf<String, Any>().apply {
            this["payType"] = payType ?: ""
            this["payTask"] = payTask ?: ""
        })
        // An unknown or unloadable pay type gives false rather than null.
        return payTask?.isSupportPay(payType, application) ?: false
    }

    /**
     *  调用接口，执行各自的支付方式
     */
    fun startPay(payType: String?, context: Context?, sign: JSONObject?, callback: (Map<String, Any>) -> Unit) {
        if(payType == null) return
        val payTask = PayThirdFactory.createPayThirdTask(payType)
        PayLogUtil.logDevTrace("o_pay_PayThird_startPay", mutableMapOf<String, Any>().apply {
            this["payTask"] = payTask ?: ""
        })
        // No callback fires when no task is found for the pay type.
        payTask?.startPay(context, sign, callback)
    }

    /**
     *  清除缓存的支付任务
     */
    fun destroy() {
        PayThirdFactory.destroy()
    }

}
