/*
 * Turns caller arguments and page or device models into request bodies for the verification
 * services. It picks a service code and loading setup, then hands each request to the pay config's
 * sendRequest. Four calls wrap the caller's callback in a class from this package that first
 * checks the head code or stores the fingerprint key: fingerPrintOperation, touchPaySet,
 * pwdAuthLossSmsCode and sendSmsCode. initPwdAuth, pwdAuthForgotPwd and verifyPwdAuth pass the
 * callback straight through, so those callers see raw responses. The methods share no state beyond
 * the patch redirect field and can be called in any order.
 */
package verify.fingerprint

import app.context.PayConfig
import app.pay.http.PayHttpCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import contract.LoadingCallback
import ctrip.android.pay.base.http.PayRequest
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.model.PayDeviceInformation
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationRequestType
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import ctrip.android.pay.verifycomponent.http.model.InitPwdAuthRequestType
import ctrip.android.pay.verifycomponent.http.model.InitPwdAuthResponseType
import ctrip.android.pay.verifycomponent.http.model.NewFingerPrintOperationRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthForgotPwdRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthForgotPwdResponseType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthLossSmsCodeRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthLossSmsCodeResponseType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthResponseType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil

/**
 * Builds and sends the password, fingerprint and SMS verification requests. Every public method
 * returns early when PatchProxy reports a patch for it. Every send goes through
 * PayPasswordUtil.getPayConfig(), so when that is null nothing is sent and the callback is never
 * called.
 */
object PayVerifyApi {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Copies six fields from the inner device information model into a new request-side object. It
     * returns null only for a null argument or a patched result. A non-null model whose inner
     * information model is null still yields an object with all six fields null.
     */
    private fun buildDeviceInformation(ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?): PayDeviceInformation? {
        // When patched, the patch result is cast to the nullable device type and returned as is.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ctripPaymentDeviceInfosModel), this, changeQuickRedirect, false, 46311, arrayOf<Class<*>>(CtripPaymentDeviceInfosModel::class.java))
        if (result.isSupported) {
            return result.result as PayDeviceInformation?
        }
        if (ctripPaymentDeviceInfosModel == null) {
            return null
        }
        return PayDeviceInformation().also {
            it.devguid = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.deviceGUID
            it.devmod = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.deviceModel
            it.wifimac = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.wiFiMac
            it.imei = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.iMEI
            it.vendorid = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.vendorId
            it.keyguid = ctripPaymentDeviceInfosModel.mPayDeviceInformationModel?.keyGUID
        }
    }

    /**
     * 获取验证响应类型对象。
     *
     * @param loadingProgressListener 加载进度 [LoadingCallback] 对象。
     * @param pageModel 验证所需的页面环境对象。
     * @param ctripPaymentDeviceInfosModel 验证所需的设备信息。
     * @param callback 验证结果请求回调，返回类型 [InitPwdAuthResponseType]。
     * @param hideLoading 是否隐藏进度动画。
     * @param loadingStyle 若不隐藏动画，需要动画样式。
     * @param loadingText 若不隐藏动画，动画显示的文字。
     */
    fun initPwdAuth(
        loadingProgressListener: LoadingCallback?,
        pageModel: PayVerifyPageViewModel?,
        ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?,
        callback: PayHttpCallback<InitPwdAuthResponseType>?,
        hideLoading: Boolean,
        loadingStyle: Int,
        loadingText: String,
    ) {
        // Booleans are packed as bytes for the proxy, so hideLoading true is sent as 1 and false
        // as 0. The same packing is used in sendSmsCode and verifyPwdAuth.
        if (PatchProxy.proxy(arrayOf<Any?>(loadingProgressListener, pageModel, ctripPaymentDeviceInfosModel, callback, (if (hideLoading) 1 else 0).toByte(), loadingStyle, loadingText), this, changeQuickRedirect, false, 46299, arrayOf<Class<*>>(LoadingCallback::class.java, PayVerifyPageViewModel::class.java, CtripPaymentDeviceInfosModel::class.java, PayHttpCallback::class.java, Boolean::class.java, Int::class.java, String::class.java)).isSupported) {
            return
        }
        // With a null page model the body is still sent, carrying only device data, fixed values
        // and authType 0.
        val requestBodyModel = InitPwdAuthRequestType().also {
            // deviceInfo.keyguid comes from the inner information model, while keyGuid below reads
            // mKeyGUID on the outer model, so the two can differ.
            it.deviceInfo = buildDeviceInformation(ctripPaymentDeviceInfosModel)
            it.requestId = pageModel?.requestID
            it.keyGuid = ctripPaymentDeviceInfosModel?.mKeyGUID
            it.source = pageModel?.source
            it.sourceToken = pageModel?.sourceToken
            // fingerPrintType is always 0 here, and authType falls back to 0 when there is no page
            // model.
            it.fingerPrintType = 0
            it.authType = pageModel?.verifyType ?: 0
            it.token = pageModel?.token
            // The sub source is set only when PayConfig.isAppId5086() is true; otherwise it keeps
            // whatever the new request object starts with.
            if (PayConfig.isAppId5086()) {
                it.subSource = "TRAINPAL"
            }
        }

        // Both branches share the numeric service code and the body. Ibu mode switches to the
        // "initPwdAuthHttp" code, adds a URL generator from the password proxy and turns on the
        // adapter; if getPassword() is null, the generator passed is null. hideLoading is
        // inverted, so hideLoading true means setNeedLoading(false).
        val request = if (PayPasswordUtil.isIbuMode) {
            PayRequest.PayRequestBuilder()
                    .setServiceCode("initPwdAuthHttp")
                    .setServiceNumCode("31001503")
                    .setBodyData(requestBodyModel)
                    .setNeedLoading(!hideLoading)
                    .setPayUrlGenerator(PayUtilsProxy.getPassword()?.getPayUrlGenerator("initPwdAuthHttp"))
                    .setResponseClass(InitPwdAuthResponseType::class.java)
                    .setNeedAdapter(true)
                    .setPayLoading(PayRequest.PayLoading(null, loadingText, null, loadingStyle, loadingProgressListener))
                    .build()
        } else {
            // Without Ibu mode there is no URL generator or adapter. loadingText and loadingStyle
            // reach the request only through PayLoading.
            PayRequest.PayRequestBuilder()
                    .setServiceCode("initPwdAuth")
                    .setServiceNumCode("31001503")
                    .setBodyData(requestBodyModel)
                    .setNeedLoading(!hideLoading)
                    .setResponseClass(InitPwdAuthResponseType::class.java)
                    .setPayLoading(PayRequest.PayLoading(null, loadingText, null, loadingStyle, loadingProgressListener))
                    .build()
        }

        PayPasswordUtil.getPayConfig()?.sendRequest(request, callback)
    }

    /**
     * 指纹操作接口。
     * 将从服务端下发的指纹保存到本地。
     *
     * @param token token
     * @param sourceToken sourceToken
     * @param source source
     * @param fingerPrintType fingerPrintType
     * @param sdata sdata
     * @param nonce nonce
     * @param pwdVerifyToken pwdVerifyToken
     * @param ctripPaymentDeviceInfosModel 设备信息model
     * @param resultCallback 业务回调
     * @param loadingProgressListener 自定义转圈view（非必须）
     */
    fun fingerPrintOperation(
        token: String,
        sourceToken: String,
        source: String?,
        fingerPrintType: Int?,
        sdata: String?,
        nonce: String?,
        pwdVerifyToken: String?,
        ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?,
        resultCallback: PayHttpCallback<FingerPrintOperationResponseType>?,
        loadingProgressListener: LoadingCallback? = null
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(token, sourceToken, source, fingerPrintType, sdata, nonce, pwdVerifyToken, ctripPaymentDeviceInfosModel, resultCallback, loadingProgressListener), this, changeQuickRedirect, false, 46303, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, CtripPaymentDeviceInfosModel::class.java, PayHttpCallback::class.java, LoadingCallback::class.java)).isSupported) {
            return
        }
        // operateType is fixed at 1, a null fingerPrintType becomes 0, and sdata goes into
        // secretData. The device model is not put in the body.
        val requestBodyModel = FingerPrintOperationRequestType().also {
            it.operateType = 1
            it.token = token
            it.sourceToken = sourceToken
            it.source = source
            it.fingerPrintType = fingerPrintType ?: 0
            it.secretData = sdata
            it.nonce = nonce
            it.pwdVerifyToken = pwdVerifyToken
        }

        // There is no setNeedLoading call here, so loading follows the builder's default. Only the
        // listener is supplied, with the other PayLoading slots null.
        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("fingerPrintOperation")
                .setServiceNumCode("31001504")
                .setBodyData(requestBodyModel)
                .setPayLoading(PayRequest.PayLoading(null, null, null, null, loadingProgressListener))
                .setResponseClass(FingerPrintOperationResponseType::class.java)
                .build()

        // The wrapper writes the returned key locally before the caller's onSuccess runs and uses
        // the device model only for its device GUID. The caller gets onFailure instead if the
        // write returns false or throws.
        val callback = FingerPrintOperationCallback(
                resultCallback = resultCallback,
                infosModel = ctripPaymentDeviceInfosModel)

        PayPasswordUtil.getPayConfig()?.sendRequest(request, callback)
    }

    /**
     * 触屏支付设置接口。
     * 将从服务端下发的指纹保存到本地。
     * @param token token
     * @param touchPayPriority touchPayPriority
     * @param fingerSubType fingerSubType
     * @param openTouchPaySence openTouchPaySence
     * @param loadingProgressListener loadingProgressListener

     * @param resultCallback 业务回调
     */
    fun touchPaySet(
        token: String,
        touchPayPriority: String?,
        fingerSubType: String?,
        openTouchPaySence: String?,
        resultCallback: PayHttpCallback<FingerPrintOperationResponseType>?,
        loadingProgressListener: LoadingCallback? = null

    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(token, touchPayPriority, fingerSubType, openTouchPaySence, resultCallback, loadingProgressListener), this, changeQuickRedirect, false, 46305, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, PayHttpCallback::class.java, LoadingCallback::class.java)).isSupported) {
            return
        }
        // plat 2, scene "2", type 1 and fingerprintType "0" are fixed. The one token fills both
        // componentToken and token.
        val requestBodyModel = NewFingerPrintOperationRequestType().also {
            it.plat = 2
            it.scene = "2"
            it.type = 1
            it.componentToken = token
            it.fingerprintType = "0"
            it.touchPayPriority = touchPayPriority
            it.fingerSubType = fingerSubType
            it.openTouchPaySence = openTouchPaySence
            it.token = token
        }


        // Always uses the HTTP-style setup with URL generator and adapter, whatever isIbuMode
        // says.
        val request = PayRequest.PayRequestBuilder()
            .setServiceCode("touchPaySetHttp")
            .setServiceNumCode("32000802")
            .setPayUrlGenerator(PayUtilsProxy.getPassword()?.getPayUrlGenerator("touchPaySetHttp"))
            .setBodyData(requestBodyModel)
            .setNeedAdapter(true)
            .setPayLoading(PayRequest.PayLoading(null, null, null, null, loadingProgressListener))
            .setResponseClass(FingerPrintOperationResponseType::class.java)
            .build()

        // fingerSubType goes to the callback too: only a null, blank or "0" value makes it write
        // the fingerprint key from the response.
        val callback = TouchPaySetCallback(
                resultCallback = resultCallback,
                fingerSubType = fingerSubType)

        PayPasswordUtil.getPayConfig()?.sendRequest(request, callback)
    }

    /**
     * 获取忘记密码验证响应类型对象。
     * @param nonce
     * @param ctripPaymentDeviceInfosModel 设备信息model
     * @param resultCallback 业务回调
     */
    fun pwdAuthForgotPwd(
        nonce: String?,
        ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?,
        resultCallback: PayHttpCallback<PwdAuthForgotPwdResponseType>
    ) {

        if (PatchProxy.proxy(arrayOf<Any?>(nonce, ctripPaymentDeviceInfosModel, resultCallback), this, changeQuickRedirect, false, 46309, arrayOf<Class<*>>(String::class.java, CtripPaymentDeviceInfosModel::class.java, PayHttpCallback::class.java)).isSupported) {
            return
        }
        // Only device information and nonce are sent; a null device model leaves deviceInfo null.
        val requestBodyModel = PwdAuthForgotPwdRequestType().also {
            it.deviceInfo = buildDeviceInformation(ctripPaymentDeviceInfosModel)
            it.nonce = nonce
        }

        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("pwdAuthForgotPwd")
                .setServiceNumCode("31001506")
                .setBodyData(requestBodyModel)
                .setResponseClass(PwdAuthForgotPwdResponseType::class.java)
                .build()

        // resultCallback is non-null and passed through unwrapped, so no head-code check from this
        // package is applied to its responses.
        PayPasswordUtil.getPayConfig()?.sendRequest(request, resultCallback)
    }

    /**
     * 获取挂失短信验证响应类型对象。
     * @param payMethod 挂失验证方式
     * @param nonce
     * @param infosModel 设备信息model
     * @param resultCallback 业务回调
     */
    fun pwdAuthLossSmsCode(
        payMethod: Int?,
        nonce: String?,
        infosModel: CtripPaymentDeviceInfosModel?,
        resultCallback: PayHttpCallback<PwdAuthLossSmsCodeResponseType>?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(payMethod, nonce, infosModel, resultCallback), this, changeQuickRedirect, false, 46310, arrayOf<Class<*>>(Int::class.javaObjectType, String::class.java, CtripPaymentDeviceInfosModel::class.java, PayHttpCallback::class.java)).isSupported) {
            return
        }
        val requestBodyModel = PwdAuthLossSmsCodeRequestType().also {
            it.deviceInfo = buildDeviceInformation(infosModel)
            it.nonce = nonce
            // A null payMethod is sent as 0.
            it.payMethod = payMethod ?: 0
        }

        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("pwdAuthLossSmsCode")
                .setServiceNumCode("31001507")
                .setBodyData(requestBodyModel)
                .setResponseClass(PwdAuthLossSmsCodeResponseType::class.java)
                .build()

        // The wrapper forwards only head code 100000 as success and turns every other response
        // into onFailure.
        val payHttpCallback = PwdAuthLossSmsCallback(resultCallback)
        PayPasswordUtil.getPayConfig()?.sendRequest(request, payHttpCallback)
    }

    /**
     * 发送短信验证码。
     * @param pageModel 验证所需的页面环境对象。
     * @param resultCallback 验证结果请求回调，返回类型 [PwdAuthSendSmsResponseType]。
     * @param loading 加载进度 [LoadingCallback] 对象。
     * @param hideLoading 是否隐藏进度动画。
     * @param sendEmail 是否发送邮件。
     */
    fun sendSmsCode(
        pageModel: PayVerifyPageViewModel?,
        resultCallback: PayHttpCallback<PwdAuthSendSmsResponseType>?,
        loading: LoadingCallback?,
        hideLoading: Boolean = false,
        sendEmail: Boolean = false, ) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageModel, resultCallback, loading, (if (hideLoading) 1 else 0).toByte(), (if (sendEmail) 1 else 0).toByte()), this, changeQuickRedirect, false, 46307, arrayOf<Class<*>>(PayVerifyPageViewModel::class.java, PayHttpCallback::class.java, LoadingCallback::class.java, Boolean::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // Every page field is read by a safe call. A null page model yields a body with only type,
        // sendEmail and the helper's defaults set, plus the sub source for that app id.
        val requestBodyModel = PwdAuthSendSmsRequestType().also {
            it.requestId = pageModel?.requestID
            it.source = pageModel?.source
            it.sourceToken = pageModel?.sourceToken
            it.merchantId = pageModel?.merchantId
            // Phone number and nonce pass through orDefaultIfBlank, so a blank or missing value is
            // replaced by that helper's default rather than sent as is.
            it.phoneNo = pageModel?.authInfo?.phoneNo.orDefaultIfBlank()
            it.nonce = pageModel?.nonce.orDefaultIfBlank()
            it.phoneCountryCode = pageModel?.countryCode
            // type is fixed at 6, the page token travels in params, and sendEmail is copied as
            // given.
            it.type = 6
            it.params = pageModel?.token
            it.sendEmail = sendEmail
            if (PayConfig.isAppId5086()) {
                it.subSource = "TRAINPAL"
            }
        }

        // This request always uses the HTTP-style setup regardless of isIbuMode; hideLoading true
        // turns loading off.
        val request = PayRequest.PayRequestBuilder()
                .setServiceCode("sendCodeHttp")
                .setServiceNumCode("32000301")
                .setPayUrlGenerator(PayUtilsProxy.getPassword()?.getPayUrlGenerator("sendCodeHttp"))
                .setBodyData(requestBodyModel)
                .setNeedLoading(!hideLoading)
                .setNeedAdapter(true)
                .setResponseClass(PwdAuthSendSmsResponseType::class.java)
                .setPayLoading(PayRequest.PayLoading(null, null, null, null, loading))
                .build()

        // As with the loss SMS call, the wrapper passes only head code 100000 on as success.
        val payHttpCallback = SendSmsCodeCallback(resultCallback)
        PayPasswordUtil.getPayConfig()?.sendRequest(request, payHttpCallback)
    }

    /**
     * 获取校验码与密码校验结果响应类型对象。
     * @param verifyRequest [PwdAuthRequestType] 接口请求类型。
     * @param loadingProgressListener 加载进度 [LoadingCallback] 对象。
     * @param callback 验证结果请求回调，返回类型 [PwdAuthResponseType]。
     * @param hideLoading 是否隐藏进度动画。
     */
    fun verifyPwdAuth(
        verifyRequest: PwdAuthRequestType?,
        loadingProgressListener: LoadingCallback?,
        callback: PayHttpCallback<PwdAuthResponseType>?,
        hideLoading: Boolean
    ) {

        if (PatchProxy.proxy(arrayOf<Any?>(verifyRequest, loadingProgressListener, callback, (if (hideLoading) 1 else 0).toByte()), this, changeQuickRedirect, false, 46301, arrayOf<Class<*>>(PwdAuthRequestType::class.java, LoadingCallback::class.java, PayHttpCallback::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // In Ibu mode, the caller's own verifyRequest object gets its subSource set when
        // isAppId5086() is true, so the change stays visible to the caller after this call. The
        // non-Ibu branch sends the object untouched.
        val request = if (PayPasswordUtil.isIbuMode) {
            if (PayConfig.isAppId5086()) {
                verifyRequest?.subSource = "TRAINPAL"
            }
            // Ibu mode uses the "checkVerCodeHttp" service with URL generator and adapter. The
            // other branch uses "pwdAuth" with a different numeric code and neither extra. A null
            // verifyRequest is still sent as a null body.
            PayRequest.PayRequestBuilder()
                    .setServiceCode("checkVerCodeHttp")
                    .setServiceNumCode("32000302")
                    .setPayUrlGenerator(PayUtilsProxy.getPassword()?.getPayUrlGenerator("checkVerCodeHttp"))
                    .setBodyData(verifyRequest)
                    .setNeedLoading(!hideLoading)
                    .setResponseClass(PwdAuthResponseType::class.java)
                    .setNeedAdapter(true)
                    .setPayLoading(PayRequest.PayLoading(null, null, null, null, loadingProgressListener))
                    .build()

        } else {
            PayRequest.PayRequestBuilder()
                    .setServiceCode("pwdAuth")
                    .setServiceNumCode("31001702")
                    .setBodyData(verifyRequest)
                    .setNeedLoading(!hideLoading)
                    .setResponseClass(PwdAuthResponseType::class.java)
                    .setPayLoading(PayRequest.PayLoading(null, null, null, null, loadingProgressListener))
                    .build()
        }

        // callback is passed unwrapped, so result handling, including any head-code check, is left
        // to the caller.
        PayPasswordUtil.getPayConfig()?.sendRequest(request, callback)
    }

}
