/*
 * Runs a card authentication flow in a WebView in two steps: a hidden device-collection page, then
 * a full-size redirect page. handleSetp records the current step, resizes the views, attaches a
 * PririRiaThreeDSWebviewClient wired to webViewListener, and loads the step's methodUrl as HTML.
 * When the page reports back, onPageEvent builds a JSON request from threeDSModel and the reported
 * url, and posts it through PririRiaThreeDSInteractor with one of two listeners. Both listeners
 * write the returned references into threeDSModel and pass a PririRiaResult to handleResult.
 * handleResult either ends the flow through the view's resultThreeDS or, on "RedirectThreeDs",
 * decodes the next page and calls handleSetp again.
 */
package trip.pay.sdk.threeds

import android.util.Base64
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.TimeZone
import trip.pay.sdk.base.IPayBaseInteractorListener
import trip.pay.sdk.base.PririRiaBasePresenter
import trip.pay.sdk.base.PririRiaNetworkBaseModel
import trip.pay.sdk.model.ClientInfo
import trip.pay.sdk.model.TripExtInfoModel
import trip.pay.sdk.model.PririRiaLogModel
import trip.pay.sdk.model.PririRiaResult
import trip.pay.sdk.model.PririRiaThreeDSMethod
import trip.pay.sdk.network.pririRiaResolvePayload
import trip.pay.sdk.threeds.model.TripPayThreeDSModel
import trip.pay.sdk.threeds.model.TripPayThreeDSSubmitResponse
import app.base64.Base64Codec as PririRiaBase64URL
import trip.pay.sdk.util.getIPAddress
import trip.pay.sdk.util.getOriginUserAgent
import trip.pay.sdk.util.getWindowRealSize
import trip.pay.sdk.util.pririRiaInitWebViewSetting
import trip.pay.sdk.util.pririRiaLogTrace
import trip.pay.sdk.util.pririRiaNetworkLogTrace

/**
 * threeDSModel is shared, mutable state: listeners write pspReference, merchantReference and jws
 * into it, and later request bodies and results read them back.
 */
class PririRiaThreeDSPresenter(
    var threeDSModel: TripPayThreeDSModel?,
    var extraModel: TripExtInfoModel?,
    var logModel: PririRiaLogModel?,
    mView: ThreeDSView
) :
    PririRiaBasePresenter<ThreeDSView>(mView) {
    /**
     * Handles the submitDeviceInfo response. The loading view shown by handleSetp for the
     * SubmitDevice step is dismissed in each of onSuccess, onFailure and onError.
     */
    private val submitDeviceListener =
        object : IPayBaseInteractorListener<PririRiaNetworkBaseModel> {
            // Start time of the current request. For example, a begin at 1000 ms and a success at
            // 1350 ms log an interval of "350".
            var beginTime = 0L
            override fun onRequestBefore() {
                beginTime = System.currentTimeMillis()
                pririRiaNetworkLogTrace(
                    "o_pay_pririria_submitDeviceInfo_begin",
                    logModel,
                    "submitDeviceInfo success",
                    "submitDeviceInfo"
                )
            }

            override fun onSuccess(result: PririRiaNetworkBaseModel?) {
                pririRiaLogTrace(
                    "o_pay_pririria_submitDeviceInfo_success",
                    logModel,
                    "submitDeviceInfo success"
                )
                mView.dissmissLoading()
                // A null result or a null payload skips handleResult and reports null to the view.
                result?.payload?.let { it ->

                    val model = pririRiaResolvePayload(it, TripPayThreeDSSubmitResponse::class.java)

                    // The references are stored before buildResult so the result carries them, and
                    // so the later redirect request body can send them again.
                    threeDSModel?.pspReference = model?.pspReference
                    threeDSModel?.merchantReference = model?.merchantReference
                    var ext = ""

                    try {
                        // showDialog is passed on as a JSON string; a missing field or a
                        // serialization exception leaves ext empty.
                        ext = if (model?.showDialog != null) Gson().toJson(model?.showDialog) else ""
                    } catch (exception: Exception) {
                    }
                    // When the fields are missing, backToWallet defaults to true and resultTitle
                    // to an empty string.
                    val payResult = buildResult(
                        model?.resultCode,
                        model?.message,
                        threeDSModel,
                        ext,
                        model?.rc,
                        model?.rcErrorType,
                        model?.notifyOptType,
                        model?.jsonExtend,
                        model?.backToWallet ?: true,
                        model?.resultTitle ?: ""
                    )

                    val interval = System.currentTimeMillis() - beginTime
                    pririRiaNetworkLogTrace(
                        "o_pay_pririria_submitDeviceInfo_success_result",
                        logModel, "submitDeviceInfo success", "submitDeviceInfo",
                        interval.toString(),
                        payResult.resultCode
                    )
                    // The parsed model is passed along so handleResult can read its redirect data.
                    handleResult(payResult, model)
                } ?: mView.resultThreeDS(null)
            }

            override fun onFailure(ex: Exception?) {
                // A null or blank exception message is logged as an empty string.
                val exceptionLog = ex?.message
                pririRiaLogTrace(
                    "o_pay_pririria_submitDeviceInfo_failed",
                    logModel,
                    "submitDeviceInfo failed",
                    Pair(
                        "exception",
                        if (!exceptionLog.isNullOrBlank()) exceptionLog else ""
                    )
                )
                mView.dissmissLoading()
                mView.resultThreeDS(null)
            }

            override fun onError(errorCode: Int?) {
                // A null error code is logged as "-1".
                pririRiaLogTrace(
                    "o_pay_pririria_submitDeviceInfo_error",
                    logModel,
                    "submitDeviceInfo error",
                    Pair("errorcode", errorCode?.toString() ?: "-1")
                )
                mView.dissmissLoading()
                mView.resultThreeDS(null)
            }
        }

    /**
     * Mirrors submitDeviceListener for paymentRedirectExecution. It shows the loading view itself,
     * because handleSetp shows it only for the SubmitDevice step.
     */
    private val redirctListener = object : IPayBaseInteractorListener<PririRiaNetworkBaseModel> {
        var beginTime = 0L
        override fun onRequestBefore() {
            beginTime = System.currentTimeMillis()
            mView.showLoading("")
            pririRiaNetworkLogTrace(
                "o_pay_pririria_paymentRedirectExecution_begin",
                logModel,
                "submitDeviceInfo success",
                "submitDeviceInfo"
            )
        }

        override fun onSuccess(result: PririRiaNetworkBaseModel?) {
            pririRiaLogTrace(
                "o_pay_pririria_paymentRedirectExecution_success",
                logModel,
                "paymentRedirectExecution success"
            )
            mView.dissmissLoading()
            result?.payload?.let { it ->

                val model = pririRiaResolvePayload(it, TripPayThreeDSSubmitResponse::class.java)

                threeDSModel?.pspReference = model?.pspReference
                threeDSModel?.merchantReference = model?.merchantReference
                var ext = ""

                try {
                    ext = if (model?.showDialog != null) Gson().toJson(model?.showDialog) else ""
                } catch (exception: Exception) {
                }
                val payResult = buildResult(
                    model?.resultCode,
                    model?.message,
                    threeDSModel,
                    ext,
                    model?.rc,
                    model?.rcErrorType,
                    model?.notifyOptType,
                    model?.jsonExtend,
                    model?.backToWallet ?: true,
                    model?.resultTitle ?: ""
                )

                val interval = System.currentTimeMillis() - beginTime
                pririRiaNetworkLogTrace(
                    "o_pay_paymentRedirectExecution_success_result",
                    logModel, "paymentRedirectExecution success", "paymentRedirectExecution",
                    interval.toString(),
                    payResult.resultCode
                )
                handleResult(payResult, model)
            } ?: mView.resultThreeDS(null)
        }

        // Unlike the device listener, this failure log carries no exception message.
        override fun onFailure(ex: Exception?) {
            pririRiaLogTrace(
                "o_pay_pririria_paymentRedirectExecution_failed",
                logModel,
                "paymentRedirectExecution failed"
            )
            mView.dissmissLoading()
            mView.resultThreeDS(null)
        }

        override fun onError(errorCode: Int?) {
            pririRiaLogTrace(
                "o_pay_pririria_paymentRedirectExecution_error",
                logModel,
                "paymentRedirectExecution error",
                Pair("errorcode", errorCode?.toString() ?: "-1")
            )
            mView.dissmissLoading()
            mView.resultThreeDS(null)
        }
    }

    /**
     * A single callback serves both steps, so each page event is routed by the value of
     * currentStep when the event arrives.
     */
    private val webViewListener =
        object : ThreeDSCallback {
            // Set on the first SubmitDevice event, after which later events are only logged.
            // Nothing here resets it, so device info is posted at most once per presenter.
            var isProccessedSubmitDevice = false
            override fun onPageEvent(webView: WebView?, webClient: WebViewClient?, resultType: Int?, url: String?) {
                // A blank url is only logged as a timeout and does not stop processing. The blank
                // value is then sent as the token.
                if (url.isNullOrBlank()) {
                    pririRiaLogTrace(
                        "o_pay_pririria_loaddcinfo_timeout",
                        logModel,
                        "loaddcinfo timeout"
                    )
                }
                if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) {
                    if (isProccessedSubmitDevice) {
                        pririRiaLogTrace(
                            "o_pay_pririria_loaddcinfo_returnurl_timeOut",
                            logModel,
                            "loaddcinfo returnurl timeOut"
                        )
                        return
                    }
                    isProccessedSubmitDevice = true
                    pririRiaLogTrace(
                        "o_pay_pririria_loaddcinfo_returnurl",
                        logModel,
                        "loaddcinfo returnurl,url is : $url"
                    )
                    // The device request body holds the merchant fields, deviceCollection.data
                    // with jws and the reported url as token, dfReferenceId, pspReference and
                    // clientInfo.
                    val json = JSONObject().apply {
                        this.put("locale", threeDSModel?.locale)
                        this.put("platform", "android")
                        this.put("version", "2.0")
                        this.put("merchantId", threeDSModel?.merchantId)
                        this.put("merchantReference", threeDSModel?.merchantReference)
                        this.put(
                            "deviceCollection", JSONObject().apply {
                                val parameterObject = JSONObject().apply {
                                    this.put("jws", threeDSModel?.jws)
                                    this.put("token", url)
                                }
                                this.put("data", parameterObject)
                                this.put("dfReferenceId", threeDSModel?.dfReferenceId)
                            }
                        )
                        this.put("pspReference", threeDSModel?.pspReference)
                        // If getClientInfo or its JSON conversion throws, the request is still
                        // sent, without clientInfo.
                        try {
                            this.put(
                                "clientInfo",
                                JSONObject(Gson().toJson(getClientInfo(webView)))
                            )
                        } catch (exception: Exception) {
                        }
                    }
                    // The request goes out under the method name "submitDeviceInfo", and its
                    // response returns through submitDeviceListener.
                    PririRiaThreeDSInteractor.postServiceInfo(
                        "submitDeviceInfo",
                        json.toString(),
                        submitDeviceListener
                    )
                } else if (currentStep?.methodName == PririRiaThreeDSMethod.RedirectExecution.methodName) {

                    pririRiaLogTrace(
                        "o_pay_pririria_redirectinfo_returnurl",
                        logModel,
                        "redirectinfo returnurl"
                    )
                    // The redirect body adds merchantOrderId and puts jws and token under
                    // threeDsRes.data instead of deviceCollection, and it has no clientInfo.
                    val json = JSONObject().apply {
                        // This alias keeps the outer object reachable inside the nested apply
                        // blocks, where this refers to the inner object.
                        var jsonObject = this
                        jsonObject.put("locale", threeDSModel?.locale)
                        jsonObject.put("platform", "android")
                        jsonObject.put("version", "2.0")
                        jsonObject.put("merchantId", threeDSModel?.merchantId)
                        jsonObject.put("merchantOrderId", threeDSModel?.merchantOrderId)
                        jsonObject.put("merchantReference", threeDSModel?.merchantReference)
                        jsonObject.put("pspReference", threeDSModel?.pspReference)

                        JSONObject().apply {

                            this.put(
                                "data",
                                JSONObject().apply {
                                    put("jws", threeDSModel?.jws)
                                    put("token", url)
                                }
                            )
                        }.let {
                            jsonObject.put("threeDsRes", it)
                        }
                    }
                    PririRiaThreeDSInteractor.postServiceInfo(
                        "paymentRedirectExecution",
                        json.toString(),
                        redirctListener
                    )
                }
            }
        }

    /**
     * A null or blank resultCode becomes "NetworkError". That code matches none of the named cases
     * in handleResult, so the view receives null.
     */
    private fun buildResult(
        resultCode: String?,
        resultMessage: String?,
        threeDSModel: TripPayThreeDSModel?,
        ext: String?,
        rc: String?,
        rcErrorType: Int?,
        notifyOptType: Int?,
        jsonExtend: String?,
        backToWallet: Boolean,
        resultTitle: String?
    ): PririRiaResult {
        val payResult = PririRiaResult(
            if (resultCode.isNullOrBlank()) "NetworkError" else resultCode,
            resultMessage,
            threeDSModel?.pspReference,
            threeDSModel?.merchantReference,
            ext,
            rc,
            rcErrorType,
            notifyOptType,
            jsonExtend,
            backToWallet,
            resultTitle
        )
        return payResult
    }

    /**
     * Collects the browser and device fields sent with submitDeviceInfo.
     */
    fun getClientInfo(webView: WebView?): ClientInfo {
        var clientInfo = ClientInfo()
        val userAgent = webView?.settings?.userAgentString
        // The WebView's own user agent is used when there is one. With a null WebView or null
        // settings, the user agent comes from the view's context instead.
        clientInfo.userAgent =
            if (userAgent == null) getOriginUserAgent(getView()?.getContext()) else userAgent
        clientInfo.acceptHeader = ""
        clientInfo.clientId = extraModel?.clientId
        // The value is "0" only when JavaScript is explicitly disabled; a null WebView gives "1".
        clientInfo.jsEnabled =
            if (webView?.settings?.javaScriptEnabled == false) "0" else "1"

        val windowSizeArr = getWindowRealSize(getView()?.getContext())
        // If indexing the size array or getIPAddress throws, the fields not yet set stay unset and
        // the method still returns.
        try {
            clientInfo.windowWidth = windowSizeArr[0].toString()
            clientInfo.windowHeight = windowSizeArr[1].toString()
            clientInfo.clientIp =
                getIPAddress()
        } catch (exception: Exception) {
        }
        clientInfo.javaEnabled = "0"
        // The offset in milliseconds is cut to whole hours by integer division. For example,
        // 28800000 gives 8 and then "+8", -18000000 gives "-5", and 0 gives "0".
        val utcTimeZone =
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60
        clientInfo.utcTimeZone = if (utcTimeZone > 0) "+$utcTimeZone" else "$utcTimeZone"
        return clientInfo
    }

    /**
     * Read by webViewListener to decide which request a page event triggers, so it must be set
     * before the page loads.
     */
    private var currentStep: PririRiaThreeDSMethod? = null

    /**
     * For SubmitDevice, the small view is hidden and the WebView wrapper is shrunk to 1x1 so the
     * page runs out of sight. For RedirectExecution, the small view is shown and the wrapper fills
     * its parent.
     */
    private fun reDrawThreeDSView(currentStep: PririRiaThreeDSMethod?, rootView: View?) {
        val smallView = rootView?.findViewById<View>(R.id.pririria_threeds_cv_smallView)
        val webViewWrap = rootView?.findViewById<View>(R.id.pririria_threeds_wv_webview)
        val cancleBtn = rootView?.findViewById<View>(R.id.pririria_threeds_clicklayout)
        if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) {
            smallView?.visibility = View.GONE

            webViewWrap?.layoutParams?.width = 1
            webViewWrap?.layoutParams?.height = 1
            // During device collection, this replaces any earlier cancel handler with one that
            // does nothing.
            cancleBtn?.setOnClickListener {

            }
        } else if (currentStep?.methodName == PririRiaThreeDSMethod.RedirectExecution.methodName) {
            smallView?.visibility = View.VISIBLE

            webViewWrap?.layoutParams?.width =
                ViewGroup.LayoutParams.MATCH_PARENT
            webViewWrap?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT

            cancleBtn?.setOnClickListener {
                pririRiaLogTrace(
                    "o_pay_3ds_cancle",
                    "click cancel"
                )
                // Cancel ends the flow with "UserCancelled" and the current references, without
                // sending a request.
                val mResult =
                    PririRiaResult(
                        "UserCancelled",
                        "",
                        threeDSModel?.pspReference,
                        threeDSModel?.merchantReference
                    )
                getView()?.resultThreeDS(mResult)
            }
        }
    }

    /**
     * The step is stored and the layout redrawn before the client is set and the page loaded, so
     * any callback sees the new step.
     */
    fun handleSetp(currentStep: PririRiaThreeDSMethod?, rootView: View?) {
        this.currentStep = currentStep
        reDrawThreeDSView(currentStep, rootView)

        val webView = rootView?.findViewById<WebView>(R.id.pririria_threeds_wv_webview)
        pririRiaInitWebViewSetting(webView)
        // SubmitDevice uses deviceTimeOut, or 0 when the model or field is null, and
        // RedirectExecution uses 0. Any other step gets no client, and the WebView keeps whichever
        // client it already had.
        val webViewClient: PririRiaThreeDSWebviewClient? =
            if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) PririRiaThreeDSWebviewClient(
                ((threeDSModel?.deviceTimeOut) ?: 0L),
                null, "/webapp/paymentsdk/h5/getRequestForNative"
            ) else if (currentStep?.methodName == PririRiaThreeDSMethod.RedirectExecution.methodName) PririRiaThreeDSWebviewClient(
                0L,
                null, "/webapp/paymentsdk/h5/getRequestForNative"
            ) else null
        if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) {
            // This loading view stays up until submitDeviceListener dismisses it.
            this.getView()?.showLoading(extraModel?.tipText)
        }
        webViewClient?.listener = webViewListener
        if (webViewClient != null) {
            webView?.webViewClient = webViewClient
        }
        webView?.webChromeClient = WebChromeClient()

        // methodUrl holds page markup, not an address, so it is loaded as base64 data. A null
        // methodUrl loads nothing.
        currentStep?.methodUrl?.let {
            webView?.loadData(
                Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8",
                "base64"
            )
        }
    }

    /**
     * Ends the flow or moves it to the redirect step, depending on resultCode.
     */
    private fun <S> handleResult(result: PririRiaResult?, data: S?) {

        if (result == null) {
            getView()?.resultThreeDS(null)
            return
        }
        when (result.resultCode) {
            "RedirectThreeDs" -> {
                if (data is TripPayThreeDSSubmitResponse) {
                    pririRiaLogTrace(
                        "o_pay_pririria_submitDeviceInfo_redirectThreeDs",
                        logModel,
                        "submitDeviceInfo redirectThreeDs"
                    )
                    // The token is read from the redirect data map. A missing redirect, data map
                    // or key gives null.
                    val jws = data.redirect?.data?.get("token")
                    if (jws.isNullOrBlank()) {
                        // A blank token reports a null result to the view.
                        getView()?.resultThreeDS(null)
                        return
                    }

                    // Saved so the next redirect request sends this token as its jws.
                    threeDSModel?.jws = jws

                    // The JWS payload holds a JSON whose "data.token" is the base64-encoded redirect page
                    val parameterString = pririRiaResolvePayload(jws)
                    // The payload is base64url-decoded and parsed as JSON. Its "data" field is
                    // itself a JSON string, whose "token" is standard base64 decoded to the page
                    // markup. Any parse or decode exception here escapes handleResult into the
                    // listener's onSuccess.
                    val base64 =
                        PririRiaBase64URL.decode(parameterString.payload)
                    val parameterJSONString = String(base64, Charset.forName("UTF-8"))
                    val parameterJSONObject = JSONObject(parameterJSONString)

                    val parameterBase64String = parameterJSONObject.optString("data")

                    val parameterBase64JSONObject = JSONObject(parameterBase64String)
                    val decodedData =
                        Base64.decode(parameterBase64JSONObject.optString("token"), Base64.NO_WRAP)
                    val decodedString = String(decodedData)

                    // methodUrl is set on PririRiaThreeDSMethod.RedirectExecution itself, so it
                    // keeps the page from the last redirect.
                    PririRiaThreeDSMethod.RedirectExecution.apply {
                        methodUrl = decodedString
                    }.run {
                        // Re-enters handleSetp with the view's rootView, which enlarges the same
                        // WebView and loads the decoded page. Its next page event then takes the
                        // RedirectExecution branch.
                        handleSetp(this, getView()?.rootView)
                    }
                }
                // When data is not a TripPayThreeDSSubmitResponse, this case returns without
                // calling the view.
                return
            }
            "Captured", "Authorised", "AuthenticationSuccess", "Refused", "AuthenticationFailed", "Processing" -> {

                // These result codes are final, and the full result goes to the view.
                pririRiaLogTrace(
                    "o_pay_pririria_service_result",
                    logModel,
                    result.resultCode.toString()
                )
                getView()?.resultThreeDS(result)
                return
            }
            else -> {
                // Any other code, including the "NetworkError" substituted by buildResult, reports
                // null to the view.
                getView()?.resultThreeDS(null)
                return
            }
        }
    }
}
