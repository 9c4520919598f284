/*
 * Base class for a payment flow that hands off to a third-party app. The constructor reads a brand
 * id and a signature string from the JSON params. A subclass's start() launches the flow, and
 * results return to the caller as a map through the callback. startTransActivity stores this
 * instance in ActionHolder, where currentAction can read it back, then opens
 * ThirdPayTransActivity. Every result path ends in invokeCallback, which clears that stored
 * reference, closes the transition activity, adds the brand id and calls back.
 */
package ctrip.android.pay.third.action

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import ctrip.android.pay.third.PayResult
import ctrip.android.pay.third.PayThirdTools
import ctrip.android.pay.third.model.ErrorModel
import ctrip.android.pay.third.model.toMap
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil

import org.json.JSONObject

abstract class BaseThirdPayAction(var activity: Activity?, val params: JSONObject?,
                                  val callback: ((result: Map<String, Any?>?) -> Unit)?) {

    companion object {

        const val RESULT_CODE = "resultCode"

        const val DATA = "data"

        const val ERROR = "error"

        const val BRANDID_KET = "brandId"

        /**
         * Returns the action most recently stored by startTransActivity, or null after
         * clearRefAction has run.
         */
        @JvmStatic
        val currentAction: BaseThirdPayAction?
            get() = ActionHolder.getInstance().action

        fun clearRefAction() {
            ActionHolder.getInstance().action = null
        }
    }

    var mBrandId: String = ""
        set(value) {
            field = value
        }

    var mSignature: String = ""
        set(value) {
            field = value
        }

    init {
        parseParams(params)
    }

    private fun parseParams(params: JSONObject?) {
        params ?: return
        try {
            // "group" wins over "brandId": {"group":"","brandId":"X"} gives X, and with neither
            // key the value stays "".
            mBrandId = params.optString("group", "")
            if (TextUtils.isEmpty(mBrandId)) {
                mBrandId = params.optString("brandId", "")
            }
            mSignature = params.optString("param")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overridden by subclasses to handle the pay result
     */
    open fun handlePayResult(resultCode: Int?, data: Intent?) {}

    /**
     * Called when coming back from the third-party app
     */
    open fun onComeBackFromThirdApp(thirdType: String?) {}

    /**
     * Starts the third-party app payment
     */
    abstract fun start()

    /**
     * Overrides should call super so that finishTransActivityIfNeed can later close this activity.
     */
    open fun startThirdApp(transActivity: Activity?) {
        this.activity = transActivity
    }

    /**
     * Does nothing while activity is null; the holder is filled before the launch.
     */
    fun startTransActivity() {
        activity?.let {
            ActionHolder.getInstance().action = this
            val intent = Intent()
            intent.setClass(it, ThirdPayTransActivity::class.java)
            intent.putExtra("THIRD_TYPE", mBrandId)
            it.startActivity(intent)
        }
    }

    /**
     * Synchronized so that concurrent results run one at a time. The holder is cleared and the
     * activity closed even when callback is null, and a null map reaches the callback as null,
     * with no brand id added.
     */
    @Synchronized
    fun invokeCallback(resMap: HashMap<String, Any?>?) {
        clearRefAction()
        finishTransActivityIfNeed()
        callback?.run {
            resMap?.put(BRANDID_KET, mBrandId)
            invoke(resMap)
            PayLogUtil.logDevTrace("o_pay_qrn_baseAction_invoke")
        }
    }

    private fun finishTransActivityIfNeed() {
        activity?.let {
            // Only the transition activity is finished; any other activity held here is left
            // running.
            if (it is ThirdPayTransActivity) {
                if (!it.isFinishing && !it.isDestroyed) {
                    it.finish()
                }
            }
        }
    }

    /**
     * Expects mSignature to be JSON text, so an empty or malformed value reports a failure through
     * the callback and returns "".
     */
    fun parseSig(): String {
        return try {
            JSONObject(mSignature).optString("signature", "")
        } catch (e: Exception) {
            notifyError()
            PayLogUtil.logDevTrace("o_pay_parse_signature_failed")
            ""
        }
    }

    /**
     * Reports a failed result
     */
    fun notifyError(errMsg: String? = "") {
        PayLogUtil.devTrace(PayThirdCommonUtil.getCommonParams(hashMapOf("devOriKey" to "o_pay_third_payment_jump_error", "extend" to "sdk return jump fail")))
        // The error has the default empty code and errMsg as its desc.
        this.notifyResult(PayResult.FAILD.resultCode, "", ErrorModel(desc = errMsg))
    }

    /**
     * Passes the caller's map through unchanged, apart from the brandId that invokeCallback adds.
     */
    fun notifyResponse(responseMap: HashMap<String, Any?>?) {
        invokeCallback(responseMap)
    }

    /**
     * Builds a map with resultCode, data and error (the error as a code/desc map, or null), and
     * invokeCallback then adds brandId.
     */
    fun notifyResult(resultCode: Int?, deta: String? = "", error: ErrorModel? = null) {
        val resMap = HashMap<String, Any?>()
        resMap[RESULT_CODE] = resultCode
        resMap[DATA] = deta
        resMap[ERROR] = error?.toMap()
        invokeCallback(resMap)
    }

    open fun recordAppLeaveScene() {
        // This is a no-op when no common implementation is set.
        val thirdCommon = PayThirdTools.common
        thirdCommon?.recordAppLeaveScene(mBrandId)
    }

}
