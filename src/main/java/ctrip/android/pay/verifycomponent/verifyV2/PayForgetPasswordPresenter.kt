/*
 * Runs the forgot-password flow of payment verification. It fetches device info and calls the
 * forgot-password API, then either opens an alternative verification page (SMS, email or face) or
 * opens the forgot-password URL. After opening the URL it waits for a findPsdRet event on the
 * payment event bus. pageModel is shared, mutable state: the verification branches write phone,
 * email, merchant and degradeVerify fields into it before starting the next verifier.
 * hasResultFromCRN links the URL-open callback to the event handler. The presenter observes the
 * activity lifecycle so it can drop its event-bus registration on destroy.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.context.PayConfig
import app.pay.http.PayHttpCallback
import com.eltatro.train.R
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.appendDefaultParams
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import ctrip.android.pay.paybase.utils.interfaces.IPayEventBus
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import ctrip.android.pay.verifycomponent.http.model.PwdAuthForgotPwdResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.verify.AuthInfo
import ctrip.android.pay.verifycomponent.verify.PayPasswordFragment
import ctrip.android.pay.verifycomponent.verify.VerifyRootFragment
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import ctrip.android.pay.verifycomponent.widget.VerifyRootView
import org.json.JSONObject
import payment.device.DeviceInfoManager
import presenter.BasePresenter2
import verify.fingerprint.PayVerifyApi

/**
 * 忘记密码Presenter
 */
class PayForgetPasswordPresenter(val mContext: FragmentActivity?,val pageModel: PayVerifyPageViewModel ?,val callBack: VerifyMethod.VerifyCallback?=null) :BasePresenter2<Any>(), LifecycleObserver {

    /**
     * Reset to false just before the URL opens and set to true by the findPsdRet handler. The
     * delayed check in goToForgetPasswordPage reads it to decide whether to report a cancel.
     */
    private var hasResultFromCRN = false

    /**
     * Shared trace payload for the degrade dialog and item-selection traces. "type" is "full" only
     * when pageModel.isFullScreen is true; a null pageModel gives "half".
     */
    var logInfo: HashMap<String, Any?> = hashMapOf(
            "type" to (if (pageModel?.isFullScreen == true) "full" else "half"),
            "openRequestID" to pageModel?.requestID,
            "source" to pageModel?.source,
            "sourceToken" to pageModel?.sourceToken)

    init {
        // Without this registration onDestroy never runs. With a null mContext nothing is
        // registered, so the event-bus listener is only removed after an event arrives.
        mContext?.lifecycle?.addObserver(this)
    }

    /**
     * Has two modes. With b, the caller receives (message, supportDegradeVerify,
     * degradeVerifyData) and routes itself, for example through handleDegradeVerify. Without b,
     * the presenter routes itself through the private success and failure handlers.
     */
    fun forgetPasswordHandle(b: ((String, Boolean, String) -> Unit)?= null) {
        DeviceInfoManager.instance.fetchDeviceInfos(object : DeviceInfoManager.DeviceInfoCallback {
            override fun onResult(ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?, isReadSuccess: Boolean) {
                // The device info model is passed even when isReadSuccess is false, so it may be
                // null or incomplete.
                PayVerifyApi.pwdAuthForgotPwd(pageModel?.nonce, ctripPaymentDeviceInfosModel,object : PayHttpCallback<PwdAuthForgotPwdResponseType> {
                    override fun onSuccess(t: PwdAuthForgotPwdResponseType?) {
                        if (b != null) {
                            // Null fields become "", false and "", so the callback never receives
                            // nulls.
                            b(t?.head?.message?: "",t?.supportDegradeVerify?: false,t?.degradeVerifyData?: "")
                        }else {
                            forgetPasswordHandleSucceed(t)
                        }
                    }

                    override fun onFailure(errorMsg: String?, errCode: Int?) {
                        if (b != null) {
                            // A failure always reports no degrade support, so passing this result
                            // to handleDegradeVerify leads to the forget-password page.
                            b(errorMsg?: "",false,"")
                        } else {
                            forgetPasswordHandleFailed()
                        }
                    }
                })
            }
        })
    }

    /**
     * Both conditions must hold. (true, "{...}") opens the other-verify page, while (true, "  ")
     * or (null, "{...}") falls back to the forget-password page.
     */
    fun handleDegradeVerify(supportDegradeVerify: Boolean?,degradeVerifyData: String?) {
        if(supportDegradeVerify == true && !degradeVerifyData.isNullOrBlank()) {
            goToOtherVerifyPage(degradeVerifyData)
        } else {
            goToForgetPasswordPage()
        }
    }

    private fun forgetPasswordHandleFailed(){

        goToForgetPasswordPage()
    }

    private fun forgetPasswordHandleSucceed(response: PwdAuthForgotPwdResponseType?){
        //是否要支持降级
        val showDegrade = response?.head?.code == 100000 && response?.supportDegradeVerify == true
        if (showDegrade) {
            // Only an explicit false skips the dialog; null also shows the selection dialog.
            if (response?.showSelectBox == false) {
                goToOtherVerifyPage(response?.degradeVerifyData)
            } else {
                showChangeAlert(response?.degradeVerifyData)
            }
            // Returning here keeps the degrade branches from also opening the forget-password
            // page.
            return
        }
        goToForgetPasswordPage()
    }

    private fun showChangeAlert(degradeVerifyData: String?) {
        val title = PayResourceUtil.getResString(R.string.pay_verify_change_other_title)
        val cancel = PayResourceUtil.getResString(R.string.pay_verify_other)
        // The button label depends on whether the app id is 5086.
        val forgetPassword = PayResourceUtil.getResString(
                if (PayConfig.isAppId5086()) R.string.pay_verify_find_password_trainpal else R.string.pay_verify_find_password)
        val moreButtonCancel = PayResourceUtil.getResString(R.string.pay_cancel)
        // The three lambdas map to the dialog's actions in order. The first opens the other-verify
        // page with the forget-password item hidden, the second opens the forget-password page,
        // and the third only logs the cancel.
        PayUtilsProxy.showMoreButtonDialog(mContext, "", title, cancel,
                forgetPassword, moreButtonCancel, {
            PayTraceUtil.logTrace2("c_pay_pwddegrade_pwdforget_degrade", logInfo)
            goToOtherVerifyPage(degradeVerifyData,false)
        }, {
            PayTraceUtil.logTrace2("c_pay_pwddegrade_pwdforget_forget", logInfo)
            goToForgetPasswordPage()
        }) {
            PayTraceUtil.logTrace2("c_pay_pwddegrade_pwdforget_cancel", logInfo)
        }
    }

    /**
     * 跳转到其他认证页面
     */
    private fun goToOtherVerifyPage(json: String?, isShowForgetPWItem: Boolean = true) {
        val view = VerifyRootView(mContext)
        // The forget-password item shows by default and is hidden only when the call comes from
        // the change dialog.
        view.setShowForgerPassWordItem(isShowForgetPWItem)
        view.setVerifyItemClick {
            go2ItemVerifyPager(it, callBack)
        }

        // Dismissing reports a cancel result to the caller only when the page is locked; otherwise
        // the page just closes.
        val cancel: (()->Unit) = {
            if (pageModel?.isLock == true) {
                verifyCancel()
            }
        }

        // Clears the degradeVerify flag that the go2* methods set before starting a degraded
        // verifier.
        val close: (()->Unit) = {
            pageModel?.degradeVerify = false
        }

        val fragment = VerifyRootFragment.newInstance(pageModel?.isFullScreen ?: false, view, json, cancel, close)
        PwdFragmentManager.go2HomeFragment(mContext, fragment, null, pageModel?.isFullScreen ?: false)
    }

    /**
     * 取消认证
     */
    private fun verifyCancel() {
        val jsonObject = JSONObject()
        // Result code 3 is what this presenter reports as a verification cancel.
        jsonObject.put("resultCode", 3)
        callBack?.onResult(jsonObject)
    }


    /**
     * 点击列表选择跳转到相应认证页面
     */
    private fun go2ItemVerifyPager(data: PayVerifyDataModel.DegradeVerifyItemsModel, verifyCallback: VerifyMethod.VerifyCallback?) {
        // verifyType maps 1 to SMS, 3 to email, 5 to face, and -1 to continue with forgot
        // password. Any other value does nothing.
        when (data.verifyType) {
            1 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_sms", logInfo)
                go2messageVerifyPager(data.phoneNo, data.merchId, data.phoneCountryCode, data.showPhoneNo, verifyCallback)
            }
            3 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_email", logInfo)
                go2EmailVerifyPager(data.showEmail, verifyCallback)
            }
            5 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_face", logInfo)
                go2PayFaceAuth(verifyCallback)
            }
            -1 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_pwdforget",
                        pageModel?.getLogExtData("继续忘记密码点击"))
                // In IBU mode, the forgot-password URL with default params appended goes to
                // TripPasswordDegradeVerify's set-password flow instead of the forget-password
                // page.
                if (PayPasswordUtil.isIbuMode) {
                    TripPasswordDegradeVerify(mContext,callBack,pageModel).gotoSetPassword(appendDefaultParams(pageModel?.forgotPasswordUrl))
                } else {
                    goToForgetPasswordPage()
                }
            }
            else -> {
                //目前暂无其他方式需要兼容
            }
        }
    }

    private fun go2messageVerifyPager(phoneNo: String?, merchId: String?, phoneCountryCode: String?, showPhoneNo: String?, verifyCallback: VerifyMethod.VerifyCallback?) {
        // Does nothing without an activity. The pageModel fields are written before PaySMSVerify
        // is created so the verifier can read them.
        mContext ?: return
        // Ensures authInfo exists; otherwise the safe-call assignment of phoneNo below would be
        // silently skipped.
        if (pageModel?.authInfo == null) {
            pageModel?.authInfo = AuthInfo()
        }
        pageModel?.authInfo?.phoneNo = phoneNo ?: ""
        pageModel?.merchantId = merchId
        pageModel?.countryCode = phoneCountryCode
        pageModel?.showPhoneNo = showPhoneNo
        val smsVerify = PaySMSVerify(mContext, verifyCallback, pageModel,"")
        // Marks the verification as coming from the degrade path. The close lambda in
        // goToOtherVerifyPage resets it.
        pageModel?.degradeVerify = true
        smsVerify.startModify()
    }

    private fun go2EmailVerifyPager(showEmail: String?, verifyCallback: VerifyMethod.VerifyCallback?) {
        if (mContext == null) return
        pageModel?.showEmail = showEmail
        // Email verification goes through PwdSmsVerifyMethod, which reads the showEmail value set
        // on pageModel just above.
        val emailVerify = PwdSmsVerifyMethod(mContext, verifyCallback,pageModel,"")
        pageModel?.degradeVerify = true
        emailVerify.startModify()
    }

    private fun go2PayFaceAuth(callBack: VerifyMethod.VerifyCallback?) {
        if (mContext == null) return
        val authVerify = PayFaceAuthVerify(mContext, callBack, pageModel)
        pageModel?.degradeVerify = true
        authVerify.startModify()
    }

    private fun goToForgetPasswordPage() {
        // A missing or blank URL returns quietly, and the callback is not notified.
        if (pageModel?.forgotPasswordUrl.isNullOrBlank()) {
            return
        }
        // Outside app id 5125, the presenter listens for the findPsdRet event and gives it a 1500
        // ms grace period before cancelling.
        if (!PayConfig.isAppId5125()) {
            initEventCenter()
            hasResultFromCRN = false
            // If no PWDBaseFragment is on top when the URL callback fires, it waits 1500 ms and
            // reports onCancel unless a findPsdRet event arrived in the meantime. If a password
            // fragment is still showing, nothing happens here.
            VerifyUtils.openUrl(mContext, pageModel?.forgotPasswordUrl) {
                if (getTopFragment() == null) {
                    ThreadUtil2.runDelayed({
                        if(!hasResultFromCRN) {
                            callBack?.onCancel()
                        }
                    }, 1500)
                }
            }
        } else {
            // With app id 5125 there is no event listening, and the URL callback cancels right
            // away.
            VerifyUtils.openUrl(mContext, pageModel?.forgotPasswordUrl) {
                callBack?.onCancel()
            }
        }
    }



    private fun initEventCenter() {
        val eventCenter: IPayEventBus? = PayUtilsProxy.getEventBus()
        // The presenter itself is the registration key. The listener is removed after the first
        // matching event or on activity destroy.
        eventCenter?.register(this, eventName_findPsdRet, object : IPayEventCallback{
            override fun onResult(eventName: String?, messageObj: JSONObject?) {
                runWhenInitialized {
                    if (eventName == eventName_findPsdRet) {
                        hasResultFromCRN = true
                        val dataInfo = messageObj?.toString() ?: "dataEmpty"
                        PayTraceUtil.logDevData("o_pay_forgetpassword_findPsdRet", dataInfo)

                        // When the key is absent, type defaults to 2. When messageObj is null,
                        // type is null, and only a missing top fragment can trigger a cancel.
                        val type = messageObj?.optInt("type", 2)

                        val topFragment = getTopFragment()
                        val tagInfo = topFragment?.tag ?: "tag is null"
                        PayTraceUtil.logDevData("o_pay_forgetpassword_top_fragment", tagInfo)

                        // Example: type 1 with a PayPasswordFragment on top does nothing, while
                        // type 2 with no password fragment reports onCancel. The fragment check
                        // runs on the main thread.
                        if (type == 1 || topFragment == null) {
                            ThreadUtil2.runOnMain {
                                if (topFragment !is PayPasswordFragment) {
                                    callBack?.onCancel()
                                }
                            }

                        }
                        // One-shot listener: it unregisters after handling its first event.
                        PayUtilsProxy.getEventBus()?.unRegister(this@PayForgetPasswordPresenter, eventName_findPsdRet)
                    }
                }
            }
        })
    }

    /**
     * Returns the first PWDBaseFragment in the manager's list. If that fragment is being removed,
     * it returns null without checking later fragments; with no match or no activity it also
     * returns null.
     */
    private fun getTopFragment(): Fragment?{
        mContext?.supportFragmentManager?.run {
            fragments.forEach {
                if (it is PWDBaseFragment) {
                    if (it.isRemoving) {
                        return null
                    }
                    PayTraceUtil.logDevData("o_pay_password_top_fragment", it.javaClass.simpleName)
                    return it
                }
            }
        }
        return null
    }


    /**
     * Unregisters from the event bus so the bus no longer holds this presenter once the activity
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val eventCenter: IPayEventBus? = PayUtilsProxy.getEventBus()
        eventCenter?.unRegister(this@PayForgetPasswordPresenter, eventName_findPsdRet)
    }

    companion object {
        /**
         * Used both as the registration key and as the name the event callback compares against.
         */
        const val eventName_findPsdRet = "findPsdRet"
    }
}
