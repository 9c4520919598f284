/*
 * Runs pre-payment ("front") verification, where pageModel.apiCallType picks the behaviour. init
 * derives verifyType from apiCallType. startVerify either reports success at once, runs a
 * fingerprint change check before the base verification, or defers straight to the base class.
 * When the base verification reports a result, onVerifyResult sends an SMS, starts
 * forgot-password, requests a fallback SMS code, or reports success. Results go back through
 * verifyCallback as JSON carrying requestID.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import androidx.fragment.app.FragmentActivity
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.http.model.MessageInfo
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import app.pay.http.PayHttpCallback
import verify.fingerprint.PayVerifyApi

/**
 *
 * 前置验证

 * */
class FrontInitVerifyPresenter(attachContext: FragmentActivity, pageModel: PayVerifyPageViewModel, verifyCallback: VerifyMethod.VerifyCallback?): BaseInitVerifyPresenter(attachContext, pageModel, verifyCallback) {

    init {
        // Types 3, 4 and 6 give verifyType 1; any other type, for example 2 or 5, gives 0.
        pageModel.verifyType = when {
            pageModel.apiCallType == 3
                    || pageModel.apiCallType == 6
                    || pageModel.apiCallType == 4 -> 1
            else -> 0
        }
    }

    override fun onVerifyError(msg: String?) {
        super.onVerifyError(msg)
        // The error message is reported with requestID after the base class has handled it.
        verifyCallback?.onResult(buildResultJson(pageModel.requestID, msg))
    }

    override fun onVerifyResult(
        rc: Int?,
        msg: String?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        messageInfo: MessageInfo?,

        ) {
        // The branch is chosen only by apiCallType, not by rc or msg.
        when {
            pageModel.apiCallType == 4 -> {
                /**
                 *
                 * 前置发送短信
                 * */
                PayTraceUtil.logDevData("o_pay_start_verify_type", "前置发送短信")
                sendSmsCode()

            }
            pageModel.apiCallType == 5 -> {
                /**
                 * 前置忘记密码
                 * */
                PayTraceUtil.logDevData("o_pay_start_verify_type", "前置忘记密码")

                // The forgot-password result is the base result JSON plus an extData object built
                // from resultCode, verifyInfo and forgotPasswordUrl.
                forgetPwd(null, null) {
                    message, resultCode, verifyInfo ->
                    verifyCallback?.onResult(buildResultJson(pageModel.requestID, message).apply {
                        put("extData", buildPwdVerifyJson(resultCode, verifyInfo, pageModel.forgotPasswordUrl))
                    })
                }


            }

            pageModel.apiCallType == 6 -> {
                /**
                 * 前置短信降级
                 * */
                PayTraceUtil.logDevData("o_pay_start_verify_type", "前置短信降级")
                val presenter = PwdLossSmsCodePresenter(pageModel, verifyCallback)
                // A null nonce is passed as an empty string.
                presenter.requestLossSmsCode(activity, pageModel?.payMethod, pageModel?.nonce ?: "", true)


            }
            else -> {
                // Any other type signals success without a result JSON.
                verifyCallback?.onSuccessHandled()
            }
        }
    }

    private fun sendSmsCode(){
        // On success, a token JSON with an empty token is returned; on failure, the server message
        // is returned. hideLoading is passed through to the request.
        PayVerifyApi.sendSmsCode(pageModel, object : PayHttpCallback<PwdAuthSendSmsResponseType>{
            override fun onSuccess(t: PwdAuthSendSmsResponseType?) {
                verifyCallback?.onResult(buildTokenJson(pageModel.requestID, ""))
            }

            override fun onFailure(message: String?, errcode: Int?) {
                verifyCallback?.onResult(buildResultJson(pageModel.requestID, message))
            }

        }, null, pageModel.hideLoading)
    }

    override fun startVerify() {
        when {
            // Types 7 and 8 skip verification entirely.
            pageModel.apiCallType == 7
                    || pageModel.apiCallType == 8 -> {
                verifyCallback?.onSuccessHandled()
            }
            pageModel.apiCallType == 2 -> {
                // The first lambda continues with the base startVerify once the change check
                // passes; the second reports its message and code as the result.
                FingerprintVerifier(
                    activity,
                    true,
                    {
                        super@FrontInitVerifyPresenter.startVerify()
                    },
                    { msg, code ->
                        verifyCallback?.onResult(buildResultJson(pageModel.requestID, msg, code))
                    }
                ).checkModified()
            }
            else -> {
                super.startVerify()
            }
        }
    }
}
