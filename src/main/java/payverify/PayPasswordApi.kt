/*
 * Sends three payment-password requests: the guide initialisation, setting the password, and
 * sending a verification code. Each method fills its request model and then builds a PayRequest
 * with a service name, a numeric code, a ServiceUrlGenerator made from that same code, a response
 * class and the adapter flag. It hands the request and callback to the config from
 * PayPasswordUtil.getPayConfig(). When that config is null, no request is sent and the callback is
 * never called. Password, safe phone and reserved value are Base64-encoded with NO_WRAP, so the
 * encoded text has no line breaks.
 */
package payverify

import android.util.Base64

import app.pay.http.PayHttpCallback

import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.sotp.model.PayPwdGuideInitRequest
import ctrip.android.pay.verifycomponent.sotp.model.PayPwdGuideInitResponse
import ctrip.android.pay.verifycomponent.sotp.model.PaySendVerifyCodeRequest
import ctrip.android.pay.verifycomponent.sotp.model.SetPayPwdRequest
import ctrip.android.pay.verifycomponent.sotp.model.SetPayPwdResponse
import ctrip.android.pay.verifycomponent.setpassword.ServiceUrlGenerator
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil

/**
 * 支付密码网络相关请求
 */
object PayPasswordApi {
    /**
     * Each code serves both as the service number and as the input to ServiceUrlGenerator for its
     * request.
     */
    private const val PAY_SET_PASSWORD_INIT = "32007002" //  支付密码引导
    private const val PAY_SEND_VERIFY_CODE = "32000301" // 发送短信验证码
    private const val PAY_SET_PASSWORD = "32007003" // 完成设置支付密码

    /**
     * 处理设置支付密码引导请求
     */
    fun sendPayPasswordGuideRequest(pageSource: String?, token: String?, extend: String?, resultCallback: PayHttpCallback<PayPwdGuideInitResponse>?) {
        val requestModel = PayPwdGuideInitRequest()
        requestModel.pageSource = pageSource
        requestModel.token = token
        requestModel.extend = extend
        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("sendGuidPwdInitServer")
                .setServiceNumCode(PAY_SET_PASSWORD_INIT)
                .setBodyData(requestModel)
                .setPayUrlGenerator(ServiceUrlGenerator(PAY_SET_PASSWORD_INIT))
                .setResponseClass(PayPwdGuideInitResponse::class.java)
                .setNeedAdapter(true)
                .build()
        // With a null config this block is skipped, so the request is dropped and resultCallback
        // never hears back.
        PayPasswordUtil.getPayConfig()?.let {
            it.sendRequest(request, resultCallback)
        }
    }

    /**
     * 处理设置支付密码
     */
    fun sendPayPasswordSetRequest(token: String?, pwd: String?, safePhone: String?, verCode: String?,
                                  countryCode: String?, resultCallback: PayHttpCallback<SetPayPwdResponse>?) {
        val requestModel = SetPayPwdRequest()
        requestModel.token = token
        // A null password is treated as empty, and the bytes are UTF-8, so "ab" becomes "YWI=".
        val encPwd = (pwd ?: "").toByteArray()
        requestModel.pwd = Base64.encodeToString(encPwd, Base64.NO_WRAP)
        requestModel.verCode = verCode
        // The safe phone is encoded the same way, with null treated as empty.
        val encPhone = (safePhone ?: "").toByteArray()
        requestModel.safePhone = Base64.encodeToString(encPhone, Base64.NO_WRAP)
        requestModel.countryCode = ViewUtil2.orDefault(countryCode)
        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("sendSetPwdServer")
                .setServiceNumCode(PAY_SET_PASSWORD)
                .setPayUrlGenerator(ServiceUrlGenerator(PAY_SET_PASSWORD))
                .setBodyData(requestModel)
                .setResponseClass(SetPayPwdResponse::class.java)
                .setNeedAdapter(true)
                .build()
        // As with the guide request, a null config means nothing is sent.
        PayPasswordUtil.getPayConfig()?.sendRequest(request, resultCallback)
    }

    /**
     * 处理发送验证码
     */
    fun sendVerifyCodeRequest(reservedValue: String?, params: String?, type: Int?, countryCode: String?, resultCallback: PayHttpCallback<PayHttpBaseAdapterResponse>?) {
        val requestModel = PaySendVerifyCodeRequest()
        requestModel.params = params
        // A null reserved value is encoded as empty, the same way as the password.
        val encToken = (reservedValue ?: "").toByteArray()
        requestModel.reservedValue = Base64.encodeToString(encToken, Base64.NO_WRAP)
        // A null type is sent as 0.
        requestModel.type = type ?: 0
        requestModel.countryCode = ViewUtil2.orDefault(countryCode)
        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("sendVerifyCodeServer")
                .setServiceNumCode(PAY_SEND_VERIFY_CODE)
                .setPayUrlGenerator(ServiceUrlGenerator(PAY_SEND_VERIFY_CODE))
                .setBodyData(requestModel)
                .setResponseClass(PayHttpBaseAdapterResponse::class.java)
                .setNeedAdapter(true)
                .build()
        PayPasswordUtil.getPayConfig()?.sendRequest(request, resultCallback)
    }

}
