/*
 * Starts password-verification setup by sending an init request and turns the server response into
 * fields on the shared PayVerifyPageViewModel. startVerify reads the current device infos and
 * calls PayVerifyApi.initPwdAuth with a loading controller. On success the response is copied into
 * pageModel first and only then passed to the onVerifyResult hook; on failure only the message
 * reaches onVerifyError. Both hooks are empty here, so subclasses supply the reaction. forgetPwd
 * sends the forgotten-password case either to a degrade verification or to
 * PayForgetPasswordPresenter.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import androidx.fragment.app.FragmentActivity
import app.pay.http.PayHttpCallback
import com.alibaba.fastjson.JSON
import contract.LoadingCallback
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.util.orDefaultValue
import ctrip.android.pay.verifycomponent.http.model.InitPwdAuthResponseType
import ctrip.android.pay.verifycomponent.http.model.MessageInfo
import ctrip.android.pay.verifycomponent.http.model.ModuleGuideInfo
import ctrip.android.pay.verifycomponent.model.PayLeadInfoModel
import ctrip.android.pay.verifycomponent.model.PayPasswordABTestModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import payment.device.DeviceInfoManager
import verify.fingerprint.PayVerifyApi

open class BaseInitVerifyPresenter constructor(
    val attachContext: FragmentActivity,
    val pageModel: PayVerifyPageViewModel,
    val verifyCallback: VerifyMethod.VerifyCallback?
) {

    val activity: FragmentActivity
        get() = attachContext

    /**
     * Mutates the caller-supplied pageModel in place, and a null response is tolerated throughout.
     * With a null response, nonce becomes "", and authData, forgotPasswordUrl, keyboardTitle and
     * the touch-pay fields become null, while a null response still copies the device mKeyGUID.
     */
    private fun buildPageModel(response: InitPwdAuthResponseType?, ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?) {
        pageModel.nonce = response?.nonce ?: ""
        // The auth-type, URL, degrade, source, requestID and displayConfig fields are written only
        // in the new-token model. Otherwise they keep whatever values pageModel already had.
        if (pageModel.isNewTokenModel) {
            pageModel.verifyType = response?.authType ?: 0
            pageModel.authValue = response?.authValue.orDefaultValue()
            pageModel.setPasswordUrl = response?.setPasswordUrl.orDefaultValue()
            pageModel.supportDegradeVerify = response?.isSupportDegradeVerify
            pageModel.degradeVerifyData = response?.degradeVerifyData.orDefaultValue()
            pageModel.source = response?.pageSource.orDefaultValue()
            // The model's existing requestID is passed as the fallback, so a blank value from the
            // server does not wipe the current request ID.
            pageModel.requestID = response?.requestID.orDefaultIfBlank(pageModel.requestID)
            pageModel.displayConfig = response?.displayConfig
        }
        pageModel.authData = response?.authData

        // The colour is applied only when parsing yields a non-null value. It goes to ColorConfig,
        // which is state held outside pageModel.
        val color = ViewUtil2.parseColor(response?.backgroundColor)
        if (color != null) {
            val primaryColor = color.toInt()
            ColorConfig.setPrimaryColor(primaryColor)
        }

        pageModel.forgotPasswordUrl = response?.forgotPasswordUrl
        // A blank or missing abTestInfo leaves the previous pageModel.abTestInfo untouched.
        // Parsing runs inside runSafely, so malformed JSON is handled by that wrapper instead of
        // failing this method.
        if (!response?.abTestInfo.isNullOrBlank()) {
            ViewUtil2.runSafely(this) {
                pageModel.abTestInfo =
                    JSON.parseObject(response?.abTestInfo, PayPasswordABTestModel::class.java)
            }
        }
        pageModel.keyboardTitle = response?.keyboardTitle
        pageModel.pwdModuleStatus = response?.pwdModuleStatus

        // 填充 高点模块 引导信息 PayLeadInfoModel
        ViewUtil2.runSafely(this) {
            // Only the first guide entry whose guideType is 1 is used. When none matches, the
            // empty string is still handed to the parser inside runSafely.
            val moduleGuideInfo: ModuleGuideInfo? = response?.guideInfos?.firstOrNull { it.guideType == 1 }

            val jsonStr = moduleGuideInfo?.guideData ?: ""
            pageModel.leadInfo = JSON.parseObject(jsonStr, PayLeadInfoModel::class.java)
        }

        // 设置touchTokenStatus
        pageModel.touchPayToken = response?.touchPayInfo?.touchPayToken
        pageModel.touchPayStatus = response?.touchPayInfo?.touchPayStatus
        // Unlike the fields around it, this value comes from the device infos sent with the
        // request, not from the response.
        pageModel.mKeyGUID = ctripPaymentDeviceInfosModel?.mKeyGUID
        pageModel.touchPayPriority = response?.touchPayInfo?.touchPayPriority
    }

    /**
     * This is open so subclasses can substitute their own loading handling. By default it shows
     * loading on the activity's supportFragmentManager once per request.
     */
    open fun createVerifyController(): LoadingCallback? = PayUtilsProxy.showLoading(attachContext.supportFragmentManager)

    /**
     * Device infos are read at call time, and the same object is passed to both the request and
     * buildPageModel.
     */
    open fun startVerify() {
        val deviceInfos = DeviceInfoManager.instance.deviceInfos
        requestVerify(deviceInfos)
    }

    private fun requestVerify(deviceInfos: CtripPaymentDeviceInfosModel?) {
        PayVerifyApi.initPwdAuth(
            createVerifyController(),
            pageModel,
            deviceInfos,
            object : PayHttpCallback<InitPwdAuthResponseType> {
                // The order here matters: pageModel is filled before the hook runs, so overrides
                // of onVerifyResult see the updated model.
                override fun onSuccess(responseModel: InitPwdAuthResponseType?) {
                    buildPageModel(responseModel, deviceInfos)
                    // The result code falls back to -1 when the response or its head is null.
                    onVerifyResult(
                        responseModel?.head?.code ?: -1,
                        responseModel?.head?.message,
                        responseModel?.isSupportDegradeVerify,
                        responseModel?.degradeVerifyData,
                        responseModel?.messageInfo
                    )
                }

                // The errorCode is dropped; only the message reaches the hook.
                override fun onFailure(message: String?, errorCode: Int?) {
                    onVerifyError(message)
                }
            },
            pageModel.hideLoading,
            pageModel.loadingStyle,
            pageModel.loadingText
        )
    }

    /**
     * This is an empty hook meant for subclasses; the base class ignores request failures.
     */
    open fun onVerifyError(msg: String?) {

    }

    open fun onVerifyResult(
        rc: Int?,
        msg: String?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        messageInfo: MessageInfo?
    ) {

    }

    /**
     * The succeed callback is used only on the old-token path when no degrade data is present. The
     * other two paths never invoke it.
     */
    fun forgetPwd(
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        succeed: ((orderID: String, isDowngradeAuthPay: Boolean, degradeToken: String) -> Unit)? = null
    ) {
        PayTraceUtil.logDevMessage("o_pay_verifypassword_forget")

        // This is set before any branch is taken, so both the degrade flow and the
        // forgotten-password flow see it.
        pageModel.isCurrentPwd = true

        // In the new-token model, the supportDegradeVerify and degradeVerifyData arguments are
        // ignored, and TripPasswordDegradeVerify reads from pageModel instead.
        if (pageModel.isNewTokenModel) {
            TripPasswordDegradeVerify(attachContext, verifyCallback, pageModel).startDegradeVerify()
        } else {
            val presenter = PayForgetPasswordPresenter(attachContext, pageModel, verifyCallback)

            // 优先显示降级流程
            if (supportDegradeVerify != null || !degradeVerifyData.isNullOrBlank()) {
                presenter.handleDegradeVerify(supportDegradeVerify, degradeVerifyData)
            } else {
                presenter.forgetPasswordHandle(succeed)
            }
        }

    }

}
