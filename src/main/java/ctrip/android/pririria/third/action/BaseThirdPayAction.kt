/*
 * Base class for a payment action that parses its request JSON, can hand control to
 * ThirdPayTransActivity, and reports the outcome through a callback taking two maps. Subclasses
 * implement start and may override startThirdApp, handlePayResult and recordAppLeaveScene.
 * startTransActivity registers the action in ActionHolder, where currentAction can read it, and
 * then launches the transition activity. notifyError and notifyResponse both end in
 * invokeCallback. That method unregisters the action, finishes the transition activity if it is
 * still live, and passes a status map and an optional response map to the callback.
 */
package ctrip.android.pririria.third.action

import android.app.Activity
import android.content.Intent
import ctrip.android.pay.third.PayThirdTools
import ctrip.android.pay.third.util.PayLogUtil
import org.json.JSONObject

/**
 *  第三方注册调用action，负责结果处理以及回调通知
 */
abstract class BaseThirdPayAction {
    var activity: Activity? = null
    val params: JSONObject?
    val callback: ((Map<String, Any?>?, Map<String, Any?>?) -> Unit)?
    var mThirdPayType = ""
    /**
     * These defaults stay in place when params is null or a key is missing. The signature falls
     * back to an empty JSON object string.
     */
    var mSignature = "{}"
    var mUrl: String? = ""
    var mFunction = ""
    var extendKey = ""

    constructor(activity: Activity?, params: JSONObject?, callback: ((Map<String, Any?>?, Map<String, Any?>?) -> Unit)?) {
        this.activity = activity
        this.params = params
        this.callback = callback
        // This runs during construction, so the parsed fields are already set when a subclass's
        // initializers run.
        parseParams(params)
    }

    private fun parseParams(params: JSONObject?) {
        if (params == null) {
            return
        }
        try {
            mThirdPayType = params.optString("thirdPayType", "")
            mSignature = params.optString("signature", "{}")
            extendKey = params.optString("extendKey", "")
            mUrl = params.optString("url", "")
            mFunction = params.optString("function", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun invokeCallback(resMap: HashMap<String, Any?>?, responseMap: HashMap<String, Any?>?) {
        // The action is unregistered and the transition activity is closed before notifying, even
        // when no callback is set.
        clearRefAction()
        finishTransActivityIfNeed()
        if (callback != null) {
            // brandId is added only when a response map exists. notifyError passes null, so error
            // results carry no brandId.
            responseMap?.put("brandId", mThirdPayType)
            callback?.invoke(resMap, responseMap)
            PayLogUtil.logDevTrace("o_pay_qrn_baseAction_invoke")
        }
    }

    private fun finishTransActivityIfNeed() {
        // Only a ThirdPayTransActivity that is not finishing or destroyed is finished. Any other
        // activity is left open.
        activity?.takeIf { it is ThirdPayTransActivity && !it.isFinishing() && !it.isDestroyed() }?.also { it.finish() }
    }


    abstract fun start()

    open fun startThirdApp(transActivity: Activity?) {}

    /**
     * 通知处理失败的情况
     *
     * @param errorStatus 错误号
     * @param errMsg      错误信息
     */
    fun notifyError(errorStatus: Int, errMsg: String?) {
        val resMap = HashMap<String, Any?>()
        // Example: notifyError(STATUS_START_FAIL, null) delivers a status map of {status=4} and a
        // null response map.
        resMap.put(RES_STATUS, errorStatus)
        errMsg?.also { resMap.put(RES_ERROR_DESC, it) }
        invokeCallback(resMap, null)
    }

    fun notifyResponse(responseMap: HashMap<String, Any?>?) {
        val resStatusMap = HashMap<String, Any?>()
        resStatusMap.put(RES_STATUS, STATUS_OK)
        invokeCallback(resStatusMap, responseMap)
    }

    open fun recordAppLeaveScene() {
        PayThirdTools.common?.recordAppLeaveScene(mThirdPayType)
    }

    fun onComeBackFromThirdApp(thirdType: String?) {
        // The third-party type string is reported as the error description, with status
        // STATUS_NOT_RES, which is 1.
        notifyError(STATUS_NOT_RES, thirdType)
    }

    open fun handlePayResult(resultCode: Int?, data: Intent?) {
        // 由子类实现具体逻辑处理。
    }

    fun startTransActivity() {
        activity?.also {
            // The action is registered before the launch so the transition activity can reach it
            // through currentAction. Nothing happens when activity is null.
            ActionHolder.getInstance().action = this
            val intent = Intent()
            intent.setClass(it, ThirdPayTransActivity::class.java)
            intent.putExtra("THIRD_TYPE", mThirdPayType)
            it.startActivity(intent)
        }
    }

    companion object {
        /*错误码-未找到返回结果*/
        const val STATUS_NOT_RES = 1
        /*处理完成*/
        const val STATUS_OK = 0

        /*启动失败*/
        const val STATUS_START_FAIL = 4

        /*response 错误码*/
        const val RES_STATUS = "status"

        /*response 错误码描述*/
        const val RES_ERROR_DESC = "errorDesc"

        /*支付类型*/
        const val BRANDID_KET = "brandId"

        const val RES_FUNCTION = "function"

        /**
         * 清楚引用
         */
        fun clearRefAction() = ActionHolder.getInstance().setAction(null)

        /**
         * 获取当前 action
         */
        @JvmStatic
        val currentAction: BaseThirdPayAction?
            get() = ActionHolder.getInstance().action
    }

}
