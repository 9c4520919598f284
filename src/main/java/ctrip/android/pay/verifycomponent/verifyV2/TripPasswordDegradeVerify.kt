/*
 * Runs a fallback when password verification is degraded, either by showing a page that lists
 * other ways to verify or by opening a set-password URL and waiting for its result.
 * startDegradeVerify picks the path; the page path sends each tapped item to handleVerifyItem,
 * which stores the item as AuthData on the shared page model and starts the matching verify
 * method. The URL path registers for the "ibu_wallet_passwordresult" event before opening the
 * link. If no event arrives in time, a delayed check cancels. The resultReceived flag and
 * pageModel.degradeVerify are the state these steps share.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import androidx.fragment.app.FragmentActivity
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import ctrip.android.pay.verifycomponent.http.model.AuthData
import ctrip.android.pay.verifycomponent.http.model.AuthValue
import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import ctrip.android.pay.verifycomponent.verify.PayPasswordFragment
import ctrip.android.pay.verifycomponent.verify.VerifyRootFragment
import ctrip.android.pay.verifycomponent.widget.VerifyRootView
import org.json.JSONObject

/**
 * attachContext, callBack and pageModel are all nullable, so every use goes through safe calls and
 * a null context or model quietly skips that step.
 */
class TripPasswordDegradeVerify(val attachContext: FragmentActivity?,
                                val callBack: VerifyMethod.VerifyCallback?,
                                val pageModel: PayVerifyPageViewModel?) {

    /**
     * The event is registered before the URL opens so that a result sent right after launch is not
     * missed.
     */
    fun gotoSetPassword(url: String) {
        PayTraceUtil.logDevData("o_pay_goto_set_password", url)
        //注册事件，等待跳转页面的回调
        registerPasswordResultEvent()
        // The flag is reset for each launch, so a result from an earlier launch cannot stop this
        // launch's timeout from cancelling.
        resultReceived = false

        //清理密码页面
        val activeFragment = PwdFragmentManager.findActiveFragment(attachContext?.supportFragmentManager)
        if (activeFragment is PayPasswordFragment)
            activeFragment.clearPasswordAndErrorInfo()

        // The callback passed to openUrl starts the check for whether a password page came back
        // after the URL opened.
        VerifyUtils.openUrl(attachContext, url){
            checkPasswordPageShown()
        }
    }

    //是否已收到置密页面的回调
    private var resultReceived = false

    //启动置密页面后检查密码页面是否出现
    private fun checkPasswordPageShown() {
        val activeFragment = PwdFragmentManager.findActiveFragment(attachContext?.supportFragmentManager)
        // A null active fragment means no password page is showing; the delayed check then catches
        // a set-password page that closed without sending a result.
        if (activeFragment == null) {
            //密码页面未出现，1500ms后检查是否已收到回调
            ThreadUtil2.postDelayed({ onPasswordResultTimeout() }, 1500)
        }
    }

    /**
     * This does nothing once the event handler has set resultReceived, so a result that arrives in
     * time wins over the timeout.
     */
    private fun onPasswordResultTimeout() {
        if (!resultReceived) {
            PayTraceUtil.logDevMessage("o_pay_set_no_callback_result")
            // The listener is removed here so that a late result cannot call back after onCancel
            // has already run.
            PayUtilsProxy.getEventBus()?.unRegister(this@TripPasswordDegradeVerify, "ibu_wallet_passwordresult")
            PwdFragmentManager.removeAllHalfScreenFragments(attachContext)
            pageModel?.degradeVerify = false
            callBack?.onCancel()
        }
    }

    /**
     * 注册密码降级回调事件
     *
     */
    private fun registerPasswordResultEvent() {
        PayTraceUtil.logDevData("o_pay_set_password_register_event", "ibu_wallet_passwordresult")
        PayUtilsProxy.getEventBus()?.register(this@TripPasswordDegradeVerify, "ibu_wallet_passwordresult", object : IPayEventCallback {
            override fun onResult(eventName: String?, messageObj: JSONObject?) {
                runWhenInitialized {
                    // The flag is set before the event name is checked, so any delivered event
                    // stops the pending timeout from cancelling.
                    resultReceived = true

                    PayTraceUtil.logDevData("o_pay_set_password_result", "$messageObj")

                    when (eventName) {
                        "ibu_wallet_passwordresult" -> {
                            PayUtilsProxy.getEventBus()?.unRegister(this@TripPasswordDegradeVerify, "ibu_wallet_passwordresult")
                            // optInt gives 0 when "resultCode" is missing, and a null messageObj
                            // gives null; with no active fragment, both cases reach the cancel
                            // branch.
                            val isSuccess = messageObj?.optInt("resultCode")
                            val activeFragment = PwdFragmentManager.findActiveFragment(attachContext?.supportFragmentManager)

                            // Code 3 with no page showing passes a result with code 3 to the
                            // caller. Code 3 while some page is still open falls through, because
                            // it fails both checks.
                            if (isSuccess == 3 && activeFragment == null) {
                                callBack?.onResult(buildResultJson(pageModel?.requestID, "", 3))
                            } else if ((isSuccess == 1 || activeFragment == null) && activeFragment !is PayPasswordFragment) {
                                PwdFragmentManager.removeAllHalfScreenFragments(attachContext)
                                pageModel?.degradeVerify = false
                                callBack?.onCancel()
                            }
                        }
                    }
                }
            }
        })
    }

    //展示降级卡密验证页面
    fun showDegradeVerifyPage(json: String?, isShowForgetPWItem: Boolean) {
        val rootView = VerifyRootView(attachContext)
        rootView.setShowForgerPassWordItem(isShowForgetPWItem)
        rootView.setVerifyItemClick {handleVerifyItem(it)}

        // Backing out of the page reports code 3 only when the model is locked; otherwise it
        // reports nothing.
        val cancel: () -> Unit = {
            if (pageModel != null && pageModel.isLock)
                callBack?.onResult(buildResultJson(pageModel.requestID, null, 3))
        }

        // Closing the page clears degradeVerify, so startDegradeVerify can show the list again
        // later.
        val close: () -> Unit = {
            pageModel?.degradeVerify = false
        }
        val fragment = VerifyRootFragment.newInstance(pageModel?.isFullScreen == true, rootView, json, cancel, close)

        PwdFragmentManager.go2HomeFragment(attachContext, fragment, null, pageModel?.isFullScreen == true)
    }

    fun startDegradeVerify() {
        // The list page is shown only when no degraded verify is already running, degrade is
        // supported and the degrade data is not blank. The forget-password item appears only when
        // verifyType is 0. In every other case the set-password URL opens.
        if (pageModel?.degradeVerify != true && pageModel?.supportDegradeVerify == true && !pageModel.degradeVerifyData.isNullOrBlank()) {
            showDegradeVerifyPage(pageModel.degradeVerifyData, pageModel.verifyType == 0)
            return
        }
        //goto置密页面
        gotoSetPassword(pageModel?.forgotPasswordUrl.orDefaultIfBlank())
    }

    fun handleVerifyItem(verifyItemsModel: PayVerifyDataModel.DegradeVerifyItemsModel) {

        // The tapped item's display and input rules are copied into AuthValue, which is kept on
        // the model as AuthData and also passed to the card-element verify method.
        val authValue = AuthValue().apply {
            showCardNumber = verifyItemsModel.showCardNumber
            cardLogo = verifyItemsModel.cardLogo
            cardOrg = verifyItemsModel.cardOrg
            checkRule = verifyItemsModel.checkRule
            minLength = verifyItemsModel.minLength
            maxLength = verifyItemsModel.maxLength
            subTitle = verifyItemsModel.subTitle
            title = verifyItemsModel.title
        }

        pageModel?.authData = AuthData().apply {
            authType = verifyItemsModel.verifyType
            this.authValue = authValue
        }

        // Each known type sets degradeVerify before it starts, so a later startDegradeVerify opens
        // the set-password URL instead of the list. Type 3 starts PwdSmsVerifyMethod rather than
        // PaySMSVerify.
        when (verifyItemsModel.verifyType) {
            0 -> {
                val verifyMethod = PasswordVerify(attachContext, callBack, pageModel)
                pageModel?.isCurrentPwd = true
                pageModel?.degradeVerify = true
                verifyMethod.startModify()
            }

            1 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_sms", pageModel?.getLogExtData("降级到短信"))
                pageModel?.showPhoneNo = verifyItemsModel.showPhoneNo
                val verifyMethod = PaySMSVerify(attachContext, callBack, pageModel, verifyItemsModel.subTitle)
                pageModel?.degradeVerify = true
                verifyMethod.startModify()
            }

            3 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_email", pageModel?.getLogExtData("降级到邮箱"))
                pageModel?.showEmail = verifyItemsModel.showEmail
                val verifyMethod = PwdSmsVerifyMethod(attachContext, callBack, pageModel, verifyItemsModel.subTitle)
                pageModel?.degradeVerify = true
                verifyMethod.startModify()
            }

            7,
            8,
            9 -> {
                PayTraceUtil.logTrace2("c_pay_pwddegrade_card", pageModel?.getLogExtData("降级到卡要素"))
                val verifyMethod = AuthValueVerifyMethod(attachContext, verifyItemsModel.verifyType ?: 0, callBack, pageModel, authValue)
                pageModel?.degradeVerify = true
                verifyMethod.startModify()
            }


            else -> {
                //枚举外类型均认为是密码降级。
                pageModel?.forgotPasswordUrl?.let {
                    // Any other type, including 2 and null, opens the set-password URL, but only
                    // when forgotPasswordUrl is not null.
                    gotoSetPassword(it)
                }
            }
        }
    }

}
