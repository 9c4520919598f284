/*
 * Runs one password or fingerprint verification: the request JSON is parsed into a shared
 * PayVerifyPageViewModel, PwdEntryActivity is launched with this controller, and start() then
 * either runs a standalone fingerprint guide or hands off to a presenter chosen by apiCallType.
 * The guide, the presenter and each verify method report back through one inner callback, which
 * forwards the final result, reopens the verify dialog, restarts the flow or opens
 * forgot-password. parseParams must run before start, because the lazy presenter reads apiCallType
 * and activity on first access.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.pay.base.shark.SharkText
import ctrip.android.pay.base.util.CTPayMonitorLevel
import ctrip.android.pay.base.util.JsonUtil2
import ctrip.android.pay.base.util.PayMonitorUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity
import ctrip.android.pay.verifycomponent.model.PayLeadInfoModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.PwdStyleConfigDelegate
import ctrip.android.pay.verifycomponent.verify.AuthInfo
import payverify.PasswordVerifyCallback
import calnonia.PayController
import org.json.JSONObject
import pay.style.DefaultPasswordStyle

/**
 * description: 验证管理控制器，负责初始化和触发验证
 **/
class CTPVerifyManager(
        private val requestData: JSONObject,
        private val callback: PasswordVerifyCallback,
        private val newTokenModel: Boolean) : PayController {
    /**
     * Set by start and cleared once a result is forwarded; the lazy presenter and showVerifyDialog
     * dereference it with !!, so they must run only while it is set.
     */
    private var activity: FragmentActivity? = null
    /**
     * Holds every parsed request field and is shared by the presenters, the guide and the verify
     * methods.
     */
    private val pageViewModel = PayVerifyPageViewModel()

    /**
     * 依赖于pageViewModel，根据apiCallType创建presenter
     */
    private val presenterLazy: Lazy<BaseInitVerifyPresenter> = lazy {
        // Runs once, on the first read of presenter: apiCallType 0 picks InitVerifyPresenter and
        // any other value picks FrontInitVerifyPresenter. The result is cached, so a restart
        // through onCancel reuses the presenter built with the first activity.
        if (pageViewModel.apiCallType == 0) {
            InitVerifyPresenter(activity!!, pageViewModel, verifyMethodCallback)
        } else {
            FrontInitVerifyPresenter(activity!!, pageViewModel, verifyMethodCallback)
        }
    }

    /**
     * Declared after presenterLazy but read only inside its lambda, which runs after construction,
     * so it is already initialized by then.
     */
    private val verifyMethodCallback: VerifyMethodCallback = VerifyMethodCallback()

    companion object {
        fun create(requestJson: JSONObject,
                   callback: PasswordVerifyCallback,
                   newTokenModel: Boolean): CTPVerifyManager {
            return CTPVerifyManager(requestJson, callback, newTokenModel)
        }
    }

    private inner class VerifyMethodCallback : VerifyMethod.VerifyCallback {
        override fun onResult(resultJson: JSONObject) {
            forwardResult(resultJson)
            // forwardResult has already finished the activity, so the reference is dropped here.
            activity = null
        }

        override fun onSuccessHandled() {
            showVerifyDialog()
        }

        override fun onCancel() {
            // Restarts the flow, including the guide check, with the current activity; parseParams
            // is not run again.
            start(activity)
        }

        override fun onDismiss() {
            // Calls the presenter's forgetPwd with both arguments null.
            presenter.forgetPwd(null, null)
        }
    }

    private fun forwardResult(resultJson: JSONObject) {
        val exts = pageViewModel.getLogExtData("密码组件验证结果回调")
        // A result without resultCode is logged as -1.
        exts.put("resultCode", resultJson.optInt("resultCode", -1))
        PayTraceUtil.logDevTrace2("o_pay_verifypassword_result_status", exts)

        // 关闭页面后延迟回调验证结果
        activity?.finish()
        ThreadUtil2.postDelayed(Runnable {
            callback.onResult(resultJson)
        }, 300)
    }

    private val presenter: BaseInitVerifyPresenter
        get() = presenterLazy.value

    /**
     * 初始化参数，统一存到pageViewModel变量上
     */
    private fun parseParams(): Int {
        pageViewModel.leadType = requestData.optString("leadType")
        val isSinglePattern = "1" == pageViewModel.leadType
        pageViewModel.requestID = requestData.optString("requestID", "")
        if (newTokenModel) {
            pageViewModel.isNewTokenModel = true
            pageViewModel.token = requestData.optString("token", "")
            if (!isSinglePattern && TextUtils.isEmpty(pageViewModel.token)) return -1
            // In token mode the nonce is the token itself.
            pageViewModel.nonce = pageViewModel.token ?: ""
        } else {
            if (!isSinglePattern && TextUtils.isEmpty(pageViewModel.requestID)) return -1
            pageViewModel.verifyType = requestData.optInt("type", 0)
        }
        pageViewModel.authValue = requestData.optString("authValue", "")
        pageViewModel.fingerHintText = requestData.optString("fingerHintText", "")
        // Written only when the key exists, so otherwise the model's own default stays.
        if (requestData.has("shouldOpenFingerPay")) {
            pageViewModel.shouldOpenFingerPay =
                    requestData.optBoolean("shouldOpenFingerPay", true)
        }
        // When the key is absent, the default follows isIbuMode.
        pageViewModel.notShowSuccess =
                requestData.optBoolean("notShowSuccess", PayPasswordUtil.isIbuMode)
        pageViewModel.hideLoading = requestData.optBoolean("hideLoading", false)
        pageViewModel.isFullScreen = requestData.optBoolean("isFullScreen", false)
        pageViewModel.source = requestData.optString("source", "")
        pageViewModel.loadingStyle = requestData.optInt("loadingStyle", 1)
        pageViewModel.loadingText = requestData.optString("loadingText", "")
        pageViewModel.sourceToken = requestData.optString("sourceToken", "")
        if (requestData.has("phoneNo")) {
            // AuthInfo is created by whichever of phoneNo, smsCode or password comes first and
            // then reused, so all three fields end up on one object.
            if (pageViewModel.authInfo == null) {
                pageViewModel.authInfo = AuthInfo()
            }
            pageViewModel.authInfo?.phoneNo = requestData.optString("phoneNo", "")
        }
        pageViewModel.countryCode = requestData.optString("countryCode", "")
        pageViewModel.showPhoneNo = requestData.optString("showPhoneNo", "")
        pageViewModel.merchantId = requestData.optString("merchantId", "")
        pageViewModel.payMethod = requestData.optInt("payMethod")
        if (requestData.has("smsCode")) {
            if (pageViewModel.authInfo == null) {
                pageViewModel.authInfo = AuthInfo()
            }
            pageViewModel.authInfo?.smsCode = requestData.optString("smsCode", "")
        }
        if (requestData.has("password")) {
            if (pageViewModel.authInfo == null) {
                pageViewModel.authInfo = AuthInfo()
            }
            pageViewModel.authInfo?.password = requestData.optString("password", "")
        }
        pageViewModel.apiCallType = requestData.optInt("apiCallType", 0)
        ViewUtil2.runSafely(this) {
            pageViewModel.leadInfo = JsonUtil2.parseJsonObject(requestData, "leadInfo",
                    PayLeadInfoModel::class.java)
        }
        pageViewModel.fingerSubType = requestData.optString("fingerSubType")
        pageViewModel.touchPayPriority = requestData.optString("touchPayPriority")
        pageViewModel.openTouchPaySence = requestData.optString("openTouchPaySence")
        pageViewModel.pageTraceId = requestData.optString("pageTraceId")
        pageViewModel.paymentTraceId = requestData.optString("paymentTraceId")
        pageViewModel.degradeVerify = requestData.optBoolean("degradeVerify", false)
        return 0
    }

    /** 显示验证框 */
    private fun showVerifyDialog() {
        // The factory chooses the verify method from the model's current state; startModify shows
        // it.
        val method = VerifyMethodFactory.createVerifyMethod(activity!!,
                verifyMethodCallback, pageViewModel)
        method.startModify()
    }

    /**
     * Returns false without opening any page when parseParams rejects the request; otherwise it
     * logs the start and hands this controller to PwdEntryActivity.
     */
    fun startPasswordVerify(context: Activity?): Boolean {
        val code = parseParams()
        if (code != 0) {
            PayUtilsProxy.showToast(SharkText.getString(R.string.pay_password_server_error, code.toString()))
            PayMonitorUtil.logPayMonitor("o_pay_password_param_error", CTPayMonitorLevel.P1,
                    "verify password params is null")
            return false
        }
        PayTraceUtil.logDevTrace2("o_pay_start_verify_password", pageViewModel.getLogExtData("开始密码验证"))
        PwdEntryActivity.start(context, this)
        return true
    }

    override fun start(context: FragmentActivity?) {
        activity = context
        PayTraceUtil.logDevMessage("o_pay_start_execute_verify")
        // Token模式下，引导类型为1时为独立引导；否则LeadInfo不为空也是引导。
        if (newTokenModel) {
            // In token mode only leadType "1" leads to the standalone guide; leadInfo is not
            // checked here.
            if ("1" == pageViewModel.leadType) {
                PayTraceUtil.logDevData("o_pay_start_verify_type", "独立引导")
                FingerprintGuidePresenter(context, verifyMethodCallback, pageViewModel)
                        .startFingerprintGuide()
                return
            }
        } else if (requestData.has("leadInfo")) {
            val leadInfo = requestData.optString("leadInfo", "")
            if (!leadInfo.isNullOrBlank()) {
                PayTraceUtil.logDevData("o_pay_start_verify_type", "独立引导")
                FingerprintGuidePresenter(context, verifyMethodCallback, pageViewModel)
                        .startFingerprintGuide()
                return
            }
        }

        if (PayPasswordUtil.isIbuMode) {
            PwdStyleConfigDelegate.setDelegate(DefaultPasswordStyle())
        }

        // The lock flag is reset and the activity is attached to PwdFragmentManager before the
        // presenter starts, on every start including restarts.
        pageViewModel.isLock = false
        PwdFragmentManager.attachActivity(activity)
        presenter.startVerify()
    }
}
