/*
 * Runs a payment set-password flow and reports one result string back to the caller's PayCallback.
 * The constructor parses the JSON params into an init model. start stores the activity and then
 * takes one of two paths. One path hands the raw params to VerifyUtils.setPassword. The other
 * requests guide data from PayPasswordApi, builds a PaySetPasswordModel and opens
 * PaySetPasswordFlow. Every outcome funnels through the shared resultCallback, which finishes the
 * activity, delivers the result after 300 ms and clears the stored activity. start must run first,
 * because later steps return early or only log once the activity is null.
 */
package ctrip.android.pay.verifycomponent.setpassword

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.context.PayConfig
import app.fingerprint.DeviceFingerprintSupport
import app.pay.http.PayHttpCallback
import com.alibaba.fastjson.JSON
import com.eltatro.train.R
import ctrip.android.pay.base.util.CTPayMonitorLevel
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.PayMonitorUtil
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.android.pay.paybase.utils.password.IPayPasswordCallback
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity
import ctrip.android.pay.verifycomponent.model.PayPasswordABTestModel
import ctrip.android.pay.verifycomponent.model.PaySetPasswordInitModel
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel
import ctrip.android.pay.verifycomponent.model.PaySetPasswordResultStatus
import ctrip.android.pay.verifycomponent.sotp.model.PayPwdGuideInitResponse
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import calnonia.PayCallback
import calnonia.PayController
import org.json.JSONObject
import payverify.PayPasswordApi

/**
 * Holds the caller's callback and the raw JSON params; the params are parsed into initModel and
 * also passed unchanged to the QRN path.
 */
class PaySetPasswordManager(private val callback: PayCallback?, private val params: String?) :
    PayController {

    /**
     * Single exit point for every result; it keeps a reference to this manager so it can reach the
     * activity and the caller's callback.
     */
    private val resultCallback = PaySetPasswordResultCallback(this)
    /**
     * Set by start and cleared by resultCallback, so null means the flow has not started or has
     * already delivered its result.
     */
    private var activity: FragmentActivity? = null
    /**
     * Null when params are blank or not valid JSON; readers use safe calls, so a null model yields
     * null source and token values.
     */
    private var initModel: PaySetPasswordInitModel? = null

    companion object {
        fun create(callback: PayCallback?, jsonString: String?): PaySetPasswordManager {
            return PaySetPasswordManager(callback, jsonString)
        }
    }

    /**
     * Absent keys do not fail: optString returns an empty string and optBoolean uses false, so
     * {"source":"x"} gives passwordToken "" and isFullScreen false.
     */
    init {
        this.initModel = try {
            if (params.isNullOrBlank()) {
                PayTraceUtil.logDevData("o_pay_setpassword_params_error", "params is null")
                null
            } else {
                val json = JSONObject(params)
                PaySetPasswordInitModel().apply {
                    source = json.optString("source")
                    passwordToken = json.optString("passwordToken")
                    ext = json.optString("ext")
                    isFullScreen = json.optBoolean("isFullScreen", false)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON leaves initModel null without a log, unlike the blank case above.
            null
        }
    }

    override fun start(activity: FragmentActivity?) {
        this.activity = activity
        if(PayConfig.isAppId5125()) {
            startQrnSetPassword()
        } else {
            initVerifyType()
        }
    }

    private fun startQrnSetPassword(){
        PayTraceUtil.logDevMessage("o_pay_qrn_start_set_pwd")
        // Passes the raw params string rather than initModel, so this path does not depend on the
        // parsing above.
        VerifyUtils.setPassword(activity, params, object : IPayPasswordCallback{
            override fun callback(params: String?) {
                // Once a result has cleared the activity, late callbacks are ignored.
                activity ?: return
                // Only the exact strings "fail" and "succeed" report a result; any other value
                // produces no callback. Success reports the token from the parsed params, which
                // this path never refreshes.
                if (params == "fail"){
                    resultCallback.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_FAILED.getPasswordResult(""))
                }
                if (params == "succeed"){
                    resultCallback.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_SUCCESS.getPasswordResult(initModel?.passwordToken))
                }
            }
        })
    }

    private fun initVerifyType() {
        // Without an activity no dialog or page can be shown, so the flow stops with only a log
        // and the caller gets no result.
        activity ?: run {
            PayTraceUtil.logDevData("o_pay_setpassword_params_error", "context is null")
            return
        }

        PayPasswordApi.sendPayPasswordGuideRequest(
            initModel?.source,
            initModel?.passwordToken,
            initModel?.ext,
            object : PayHttpCallback<PayPwdGuideInitResponse> {
                override fun onSuccess(response: PayPwdGuideInitResponse?) {
                    // A null response goes to the same retry dialog as a network error.
                    val responseModel = response ?: run {
                        onFailure(null, null)
                        return
                    }

                    when (responseModel.head?.code) {
                        100000 -> {
                            val model = PaySetPasswordModel().apply {
                                // Updates the shared initModel in place, so the server's token is
                                // the one reported by any later cancel or exist result; if
                                // initModel is null, the page model gets null.
                                initModel = this@PaySetPasswordManager.initModel?.apply {
                                    passwordToken = responseModel.token
                                }
                                // Only the exact value "Y" turns these flags on; null or any other
                                // value gives false.
                                allowSkip = responseModel.allowSkip == "Y"
                                guideSafePhone = responseModel.guideSafePhone == "Y"
                                defaultSafePhone = responseModel.defaultSafePhone
                                // The editable phone starts as the server's default.
                                safePhone = responseModel.defaultSafePhone
                                protocolTitle = responseModel.protocolTitle
                                protocolUrl = responseModel.protocolUrl
                                supportFinger = DeviceFingerprintSupport.isDeviceSupportFinger(activity)
                                title = responseModel.title
                                subTitle = responseModel.subTitle
                                keyboardTitle = responseModel.keyboardTitle
                                confirmTitle = responseModel.confirmTitle
                                confirmSubTitle = responseModel.confirmSubTitle
                                countryCode = ViewUtil2.orDefault(responseModel.countryCode, "86")
                                showCountryCode = responseModel.showCountryCode ?: false
                            }
                            if(!TextUtils.isEmpty(responseModel.abTestInfo)) {
                                // Parsing is wrapped so that bad A/B test JSON leaves abTestInfo
                                // unset instead of aborting the page.
                                ViewUtil2.runSafely(this) {
                                    model.abTestInfo = JSON.parseObject(
                                        responseModel.abTestInfo,
                                        PayPasswordABTestModel::class.java
                                    )
                                }
                            }

                            // The colour is applied through ColorConfig before the page opens; an
                            // unparseable value leaves the current colour in place.
                            val backgroundColor = ViewUtil2.parseColor(responseModel.backgroundColor)
                            if (backgroundColor != null) {
                                ColorConfig.setSecondaryColor(backgroundColor)
                            }
                            openPasswordPage(model)
                        }
                        // The server's message is shown with a single confirm button, and
                        // confirming reports PASSWORD_EXIST with the current token.
                        4001 -> {
                            PayUtilsProxy.showSingleButtonDialog(
                                activity,
                                "",
                                responseModel.head?.message,
                                PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)
                            ) {
                                resultCallback.onCallback(PaySetPasswordResultStatus.PASSWORD_EXIST.getPasswordResult(
                                    initModel?.passwordToken))
                            }
                        }
                        else -> {
                            // Any other code goes to the same retry dialog; the dialog text comes
                            // from resources, not from the message or code.
                            onFailure(responseModel.head?.message, responseModel.head?.code)
                        }
                    }
                }

                // Retry calls initVerifyType again and sends a fresh request. Cancel reports
                // PASSWORD_SET_CANCEL.
                override fun onFailure(message: String?, errorCode: Int?) {
                    PayUtilsProxy.showDialog(
                        activity,
                        "",
                        PayResourceUtil.getResString(R.string.pay_foundation_net_error_to_retry),
                        PayResourceUtil.getResString(R.string.pay_foundation_retry),
                        PayResourceUtil.getResString(R.string.pay_cancel),
                        { initVerifyType() },
                        { resultCallback.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_CANCEL.getPasswordResult(initModel?.passwordToken)) }
                    )
                }
            })
    }

    private fun openPasswordPage(viewModel: PaySetPasswordModel) {
        val context = activity ?: return
        // Constructed only for its side effects, and no reference is kept; results come back
        // through resultCallback.
        PaySetPasswordFlow(context, viewModel, resultCallback)
    }

    class PaySetPasswordResultCallback(val manager: PaySetPasswordManager) : PayCallback {
        override fun onCallback(data: String) {
            // The activity is finished first and the caller is notified 300 ms later. The activity
            // is cleared at once, so pending callbacks see null and stop.
            manager.activity?.finish()
            ThreadUtil2.postDelayed({
                manager.callback?.onCallback(data)
            }, 300)
            manager.activity = null
        }
    }

    /**
     * On invalid params it reports PASSWORD_SET_RESOLVE_PARAMS_ERROR through resultCallback and
     * returns false without opening a page.
     */
    private fun startSetPassword(context: Activity?): Boolean {
        val validParam = checkParams(initModel)
        if (!validParam) {
            resultCallback.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_RESOLVE_PARAMS_ERROR.getPasswordResult(initModel?.passwordToken))
            return false
        }
        PayTraceUtil.logDevMessage("o_pay_start_set_password")
        // Passes this manager to PwdEntryActivity.
        PwdEntryActivity.start(context, this)
        return true
    }

    /**
     * Only source is validated; a blank passwordToken or ext still passes.
     */
    fun checkParams(params: PaySetPasswordInitModel?): Boolean {
        return if (params?.source.isNullOrBlank()) {
            PayMonitorUtil.logPayMonitor(
                "o_pay_password_set_param_error",
                CTPayMonitorLevel.P1,
                "set password source is null"
            )
            false
        } else {
            true
        }
    }

    /**
     * 启动设置密码流程
     */
    fun startSetPasswordOnMain(context: Activity?): Boolean {
        // startSetPassword is deferred until initialization; this method returns true at once,
        // whatever startSetPassword later returns.
        runWhenInitialized {
            startSetPassword(context)
        }
        return true
    }
}
