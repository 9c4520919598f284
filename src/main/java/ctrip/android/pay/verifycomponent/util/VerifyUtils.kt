/*
 * Handles password-verification outcomes and launches password-related pages. The main entry,
 * handleTripVerifyLock, runs only in Ibu mode and only for result codes accepted by
 * isLockResultCode. It marks the page model as locked and shows a failure dialog whose buttons
 * lead to password reset, a degrade verification route, or a result JSON sent back through
 * VerifyMethod.VerifyCallback. Every result JSON sent back this way first gets its extData from
 * addExtData. The other helpers forward to platform launchers, and a stored counter decides
 * whether the fingerprint guide is shown.
 */
package ctrip.android.pay.verifycomponent.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import contract.ActionCallback
import contract.Availability
import ctrip.android.pay.base.util.JsonUtil2
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayStorage
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.PayWebNavigator
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.paybase.utils.password.IPayPasswordCallback
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity
import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel.DegradeVerifyItemsModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.verifyV2.TripPasswordDegradeVerify
import ctrip.android.pay.verifycomponent.verifyV2.VerifyMethod
import ctrip.android.pay.verifycomponent.verifyV2.buildPwdVerifyJson
import ctrip.android.pay.verifycomponent.verifyV2.buildResultJson
import app.context.PayConfig
import payverify.PasswordVerifyCallback
import torrorex.PayVerifyLauncher
import org.json.JSONException
import org.json.JSONObject

object VerifyUtils {

    @JvmStatic
    private fun addExtData(
        pageModel: PayVerifyPageViewModel?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        verifyData: JSONObject
    ): JSONObject {
        // Writes the built object under "extData" in the caller's verifyData and returns that same
        // object, so the caller's JSON is changed in place rather than copied.
        val verifyExtData = buildPwdVerifyJson(
            supportDegradeVerify,
            degradeVerifyData,
            pageModel?.forgotPasswordUrl,
            true
        )
        verifyData.put("extData",verifyExtData)
        return verifyData
    }

    fun openUrl(context: Activity?, url: String?, callback: ActionCallback?) {
        if (!url.isNullOrBlank()) {
            PayWebNavigator.openWebPage(context, url, "")
            // 密码设置页面打开的是H5，需要在H5页面返回后回调通知
            if (context is PwdEntryActivity) {
                // The H5 page closes itself, so the callback is tied to the activity resuming
                // rather than to the navigation call. Outside PwdEntryActivity no listener is
                // added and the callback is never invoked.
                context.addOnResumeListener(object : Availability {
                    override fun isAvailable(): Boolean {
                        callback?.callBack()
                        return true
                    }
                })
            }
        }
    }

    /**
     * Returns true when this method has taken over with a dialog. It returns false when not in Ibu
     * mode or when the code is not a lock code, so the caller keeps its own handling for those
     * cases.
     */
    fun handleTripVerifyLock(
        attachContext: FragmentActivity?,
        callBack: VerifyMethod.VerifyCallback?,
        pageModel: PayVerifyPageViewModel?,
        logInfo: HashMap<String, Any?>?,
        isPasswordFail: Boolean,
        resultCode: Int?,
        resultMessage: String?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?
    ): Boolean {
        if (!PayPasswordUtil.isIbuMode) {
            return false
        }
        if (isLockResultCode(resultCode)) {
            pageModel?.isLock = true
            // When reset is hidden, a two-button dialog replaces the whole degrade flow and the
            // method returns before degrade data is parsed. Cancel sends a result with code 3.
            if (pageModel?.isHideResetPassword() == true) {
                PayUtilsProxy.showDialog(attachContext,
                        PayResourceUtil.getResString(R.string.pay_verify_fail),
                        resultMessage,
                        PayResourceUtil.getResString(R.string.pay_verify_change_password),
                        PayResourceUtil.getResString(R.string.pay_riskctrl_confirm), {
                    val degradeVerify = TripPasswordDegradeVerify(
                        attachContext ,
                        callBack, pageModel
                    )
                    degradeVerify.gotoSetPassword(pageModel.forgotPasswordUrl.orDefaultIfBlank())
                }, {
                    val resultJson = buildResultJson(pageModel?.requestID, "", 3)
                    callBack?.onResult(addExtData(pageModel, supportDegradeVerify, degradeVerifyData, resultJson))
                })
                return true
            }
            var degradeVerifyList: List<DegradeVerifyItemsModel>? = null
            // Invalid JSON is dropped silently by runCatching, while a failed array parse is
            // logged. In both cases the list stays null and the count below becomes 0.
            if (supportDegradeVerify == true && !degradeVerifyData.isNullOrBlank()) {
                runCatching {
                    JSONObject(degradeVerifyData.orDefaultIfBlank())
                }.onSuccess { json ->
                    try {
                        degradeVerifyList = JsonUtil2.parseJsonArray(
                                json,
                                "degradeVerifyItems",
                                DegradeVerifyItemsModel ::class.java
                        )
                    } catch (e: Exception) {
                        PayTraceUtil.logDevData("o_pay_password_parse_degrade_fail", degradeVerifyData)
                    }
                }
            }
            val bottomVerifyCount = degradeVerifyList?.size ?: 0
            var positiveBtn: String?
            val gotoSetPwd: Boolean  // 直接跳转设置密码页
            // Worked cases. Password failed with 0 items gives the find-password button and goes
            // to password setup. Not failed with 0 items leaves no positive button. Not failed
            // with 1 item runs that item directly. Failed with 1 item, or any case with 2 or more
            // items, shows the degrade page.
            if (isPasswordFail && bottomVerifyCount == 0) { // 已无新降级验密方式, 并且验密已超限
                positiveBtn =
                    if (PayConfig.isAppId5086()) PayResourceUtil.getResString(R.string.pay_verify_find_password_trainpal) else PayResourceUtil.getResString(R.string.pay_verify_find_password)
                gotoSetPwd = true
            } else {
                positiveBtn = if (bottomVerifyCount == 0) null else PayResourceUtil.getResString(R.string.pay_verify_other)
                gotoSetPwd = false
            }
            var positiveCallBack : (() -> Unit)? = null
            if (!positiveBtn.isNullOrEmpty()) {  // 有次级验密方式选项
                positiveCallBack =
                if (gotoSetPwd) {
                    // 跳转设置密码页
                    action@{
                        val degradeVerify = TripPasswordDegradeVerify(
                            attachContext,
                            callBack, pageModel )
                        degradeVerify.gotoSetPassword(
                            pageModel?.forgotPasswordUrl.orDefaultIfBlank()
                        )
                    }
                } else if (!isPasswordFail && bottomVerifyCount == 1) {
                    // 密码未超限且仅有一种降级验密方式，直接进入该验密方式
                    action@{
                        // The password layer is hidden before the degrade verifier takes over, so
                        // both are not on screen at once.
                        PwdFragmentManager.hidePwdFragment(attachContext)
                        val degradeVerify = (
                            TripPasswordDegradeVerify(
                                attachContext, callBack, pageModel ))
                        degradeVerify.handleVerifyItem(degradeVerifyList?.get(0)!!)
                    }
                } else if (bottomVerifyCount >= 1) {
                    // 多种降级验密方式时，隐藏密码弹层后展示降级验密页
                    action@{
                        PayTraceUtil.logTrace2("c_pay_pwddegrade_lockalert_degrade", logInfo)
                        PwdFragmentManager.hidePwdFragment(attachContext)
                        val degradeVerify = TripPasswordDegradeVerify(
                            attachContext,
                            callBack, pageModel
                        )
                        // The second argument is true only when pageModel exists and its
                        // verifyType is 0. A null pageModel gives false.
                        degradeVerify.showDegradeVerifyPage(degradeVerifyData, (pageModel?.let{ pageModel?.verifyType==0 } ?: false))
                    }
                } else positiveCallBack
            }
            // The positive action logs the chosen button label and then runs whatever
            // positiveCallBack was assigned. If no button text was set above, the callback is
            // still null and nothing runs.
            PayUtilsProxy.showDialog(attachContext,
                    PayResourceUtil.getResString(R.string.pay_verify_fail),
                    resultMessage,
                    positiveBtn,
                    PayResourceUtil.getResString(R.string.pay_riskctrl_confirm),
                    {
                        PayTraceUtil.logDevData("o_pay_choose_pwd_degrade", positiveBtn)
                        positiveCallBack?.invoke()
                    },
                    {
                        PayTraceUtil.logTrace2("c_pay_pwddegrade_lockalert_cancel", logInfo)
                        // A non-zero apiCallType returns the server's resultMessage. Zero,
                        // including a null pageModel, returns an empty message with code 3,
                        // matching the hidden-reset cancel path.
                        if ((pageModel?.apiCallType ?: 0) != 0) {
                            val resultJson = buildResultJson(pageModel?.requestID, resultMessage)
                            callBack?.onResult(addExtData(pageModel, supportDegradeVerify, degradeVerifyData, resultJson))
                        } else {
                            val resultJson = buildResultJson(pageModel?.requestID, "", 3)
                            callBack?.onResult(addExtData(pageModel, supportDegradeVerify, degradeVerifyData, resultJson))
                        }
                    })
            return true
        }
        return false
    }

    // 密码被锁定的结果码
    fun isLockResultCode(resultCode: Int?): Boolean {
        // Only these four exact values count as a lock. A null code never matches, so
        // handleTripVerifyLock returns false for it.
        return (resultCode == 2 || resultCode == 1403024 || resultCode == 1405011 || resultCode == 1405013)
    }

    /**
     * 支付密码设置。
     *
     * @param jsonInfo json数据
     * @param callback 设置结果回调，无法发起设置时回调空串
     *
     * @see IPayPasswordCallback
     */
    fun setPassword(
        context: Activity?, jsonInfo: String?,
        callback: IPayPasswordCallback?
    ) {
        // A null activity or a missing password implementation both give the callback an empty
        // string. This lets callers tell "could not start" apart from a real result.
        if (null == context) {
            PayTraceUtil.logDevMessage("o_pay_password_init_activity_null")
            callback?.callback("")
            return
        }
        // PayUtilsProxy.getPassword supplies the implementation. When it is present, the callback
        // is handed to it and is not called here.
        val impl = PayUtilsProxy.getPassword()
        if (impl == null) {
            PayTraceUtil.logDevMessage("o_pay_qrn_paypasswordimpl_is_null")
            callback?.callback("")
            return
        }
        PayTraceUtil.logDevMessage ("o_pay_call_qrnPaySetPassword")
        impl.setPassword(context, jsonInfo, callback)
    }

    /**
     * 打开支付密码页面，结果通过callback返回。
     */
    fun startPasswordPage(
        context: Activity?,
        source: String?,
        passwordToken: String? = "",
        ext: String? = "",
        callback: PasswordVerifyCallback?,
        isFullPage: Boolean = false,
        loadingStyle: Int? = 1,
        loadingText: String? = ""
    ){
        // Unlike setPassword, a null activity here returns without calling the callback, so the
        // caller gets no result at all.
        if (null == context) {
            PayTraceUtil.logDevMessage("o_pay_password_init_activity_null")
            return
        }
        // Default arguments give an empty token, empty ext and empty loading text, with loading
        // style 1 and a non-full-screen page, unless the caller overrides them.
        val json = JSONObject()
        try {
            json.put("source", source)
            json.put("passwordToken", passwordToken)
            json.put("ext", ext)
            json.put("loadingStyle", loadingStyle)
            json.put("loadingText", loadingText)
            json.put("isFullScreen", isFullPage)
        } catch (e:JSONException) {
            e.printStackTrace()
        }
        PayTraceUtil.logDevMessage ("o_pay_call_SetPassword")
        PayVerifyLauncher.verifyPayment(context, json, callback)
    }

    //region finger
    fun shouldGuideFinger():Boolean {
        // A missing stored value reads as 0, so a fresh install shows the guide.
        val skipTime = PayStorage.getInt2("ctrip_payment_setting", "CTRIP_PAY_FINGER_GUIDE_SKIP_TIME", 0)
        PayTraceUtil.logDevData("c_pay_should_guide_finger", "skipTime = $skipTime")
        // The guide shows while at most one skip is stored. For example, after two calls to
        // incrementFingerGuideSkipTime the stored value is 2 and this returns false until reset.
        return skipTime <= 1
    }

    fun resetFingerGuideSkipTime() {
        // Writes 0, which brings shouldGuideFinger back to showing the guide.
        PayStorage.putInt("ctrip_payment_setting", "CTRIP_PAY_FINGER_GUIDE_SKIP_TIME", 0)
    }

    // 返回递增前的跳过次数
    fun incrementFingerGuideSkipTime(): Int {
        val skipTime = PayStorage.getInt2("ctrip_payment_setting", "CTRIP_PAY_FINGER_GUIDE_SKIP_TIME", 0)
        // This read-then-write is not atomic, so two concurrent calls can both read the same
        // count.
        PayStorage.putInt("ctrip_payment_setting", "CTRIP_PAY_FINGER_GUIDE_SKIP_TIME", skipTime + 1)
        return skipTime
    }
    //endregion
}
