/*
 * Runs a two-stage 3-D Secure flow inside a WebView and ends by handing one PririRiaResult, or
 * null, to the ThreeDSView. startStep records the current method, lays out the views and loads
 * that method's HTML. The installed web client reports a page event to webCallback, which builds a
 * JSON request from threeDSModel and calls submitDeviceInfo in the SubmitDevice stage or
 * paymentRedirectExecution in the RedirectExecution stage. Both service callbacks decode the
 * payload, copy the returned references into threeDSModel and pass the result to dispatchResult.
 * dispatchResult either finishes at the view or, on RedirectThreeDs, starts the redirect stage.
 */
package trip.pay.sdk.threeds

import android.util.Base64
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pay.json.PayJsonUtils
import app.base64.Base64Codec
import app.tracking4.getLocalIpAddress
import app.tracking4.getRealScreenSize
import app.tracking4.UbtTracer
import app.tracking4.WebViewConfigurer
import com.google.gson.Gson
import com.eltatro.train.R
import java.nio.charset.Charset
import java.util.TimeZone
import mvp.base.ResultCallback
import mvp.base.ViewPresenter
import org.json.JSONObject
import trip.pay.sdk.base.PririRiaNetworkBaseModel
import trip.pay.sdk.model.ClientInfo
import trip.pay.sdk.model.GuideInfoModel
import trip.pay.sdk.model.TripExtInfoModel
import trip.pay.sdk.model.PririRiaLogModel
import trip.pay.sdk.model.PririRiaResult
import trip.pay.sdk.model.PririRiaThreeDSMethod
import trip.pay.sdk.threeds.model.TripPayThreeDSModel
import trip.pay.sdk.threeds.model.TripPayThreeDSSubmitResponse

/**
 * threeDSModel is shared by both stages: responses overwrite its pspReference and
 * merchantReference, dispatchResult sets its jws, and later requests and the cancel result read
 * these fields back.
 */
class ThreeDSPresenter(
    val threeDSModel: TripPayThreeDSModel?,
    private val extraModel: TripExtInfoModel?,
    val logModel: PririRiaLogModel?,
    mView: ThreeDSView
) : ViewPresenter<ThreeDSView>(mView) {

    /**
     * The three callbacks have no initializer here and are assigned in the init block; they are
     * only used once a page event or service call happens, which is after construction.
     */
    private val redirectCallback: ResultCallback<PririRiaNetworkBaseModel>
    private val webCallback: ThreeDSCallback
    private val submitCallback: ResultCallback<PririRiaNetworkBaseModel>
    /**
     * Set by startStep and read by onPageEvent to decide which request a finished page produces;
     * null means page events do nothing.
     */
    private var currentMethod: PririRiaThreeDSMethod? = null



    /**
     * Only the two known method names change the layout; for any other name, or a null step, the
     * views stay as they were.
     */
    private fun bindViews(currentStep: PririRiaThreeDSMethod?, rootView: View?) {
        val titleView = rootView?.findViewById<View>(R.id.trip_pay_title)
        val webView = rootView?.findViewById<View>(R.id.trip_pay_web)
        val closeView = rootView?.findViewById<View>(R.id.trip_pay_close)

        if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) {
            titleView?.visibility = View.GONE
            // A 1x1 WebView still loads and runs its page while taking up a single pixel, so
            // device collection happens without showing content.
            webView?.layoutParams?.width = 1
            webView?.layoutParams?.height = 1
            // The listener is empty, so tapping close does nothing during device collection.
            closeView?.setOnClickListener { view: View? -> }
        } else if (currentStep?.methodName == PririRiaThreeDSMethod.RedirectExecution.methodName) {
            titleView?.visibility = View.VISIBLE
            webView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            webView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Only in the redirect stage can the user cancel, which ends the flow with
            // UserCancelled.
            closeView?.setOnClickListener { view: View? -> onCancelClick(view) }
        }
    }

    private fun onCancelClick(view: View?) {
        // 用户点击取消
        UbtTracer.traceDebug("o_pay_3ds_cancle", "click cancel")
        // Carries an empty message and whatever references threeDSModel holds at that moment,
        // which may already be ones returned by submitDeviceInfo.
        val result = PririRiaResult("UserCancelled",
                "",
                threeDSModel?.pspReference,
                threeDSModel?.merchantReference)
        getView()?.resultThreeDS(result)
    }

    /**
     * Called once for SubmitDevice by the host and again from dispatchResult for
     * RedirectExecution, reusing the same rootView and WebView.
     */
    fun startStep(currentStep: PririRiaThreeDSMethod?, rootView: View?) {
        // Must be set before the page loads, because onPageEvent branches on this value when the
        // page reports back.
        currentMethod = currentStep
        bindViews(currentStep, rootView)
        val webView = rootView?.findViewById<WebView>(R.id.trip_pay_web)
        WebViewConfigurer.configureWebView(webView)

        var webViewClient: PririRiaThreeDSWebviewClient? = null
        if (currentStep?.methodName == PririRiaThreeDSMethod.SubmitDevice.methodName) {
            // Device collection passes deviceTimeOut, or 0 when the model or field is null; the
            // redirect stage below always passes 0.
            webViewClient = PririRiaThreeDSWebviewClient(
                threeDSModel?.deviceTimeOut ?: 0,
                extraModel?.configInfo?.interrupt3dsURLs,
                "/webapp/paymentsdk/h5/getRequestForNative"
            )
            // This loading indicator is dismissed by submitCallback or by the URLInterrupt branch
            // of onPageEvent.
            getView()?.showLoading(extraModel?.tipText)
            UbtTracer.traceDebug("o_pay_dc_start", "")
        } else if (currentStep?.methodName == PririRiaThreeDSMethod.RedirectExecution.methodName) {
            webViewClient = PririRiaThreeDSWebviewClient(0,
                extraModel?.configInfo?.interrupt3dsURLs,
                "/webapp/paymentsdk/h5/getRequestForNative")
            UbtTracer.traceDebug("o_pay_redirect_start", "")
        }
        // With an unknown step no client is set, so the WebView keeps whatever client it already
        // had and no page events reach webCallback.
        if (webViewClient != null) {
            webViewClient.listener = webCallback
            webView?.webViewClient = webViewClient
        }
        webView?.webChromeClient = WebChromeClient()
        // methodUrl holds HTML text rather than an address; Base64 encoding keeps characters such
        // as '#' and '%' from being read specially by loadData. A null methodUrl loads nothing.
        currentStep?.methodUrl?.let { url ->
            webView?.loadData(
                Base64.encodeToString(url.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8",
                "base64"
            )
        }
    }

    /**
     * Collects the device fields sent as clientInfo in the submitDeviceInfo request.
     */
    fun buildClientInfo(webView: WebView?): ClientInfo {
        val data = ClientInfo()
        data.userAgent = webView?.settings?.userAgentString ?:
                WebViewConfigurer.getUserAgent(getView()?.getContext())
        data.acceptHeader = ""
        data.clientId = extraModel?.clientId
        // Only a non-null WebView with JavaScript turned off gives "0"; a null WebView gives "1".
        data.jsEnabled = if (webView?.settings?.javaScriptEnabled == false) "0" else "1"
        val size = getRealScreenSize(getView()?.getContext())
        // If reading the size or the IP throws, the fields after the throwing step stay unset and
        // the rest of the object is still built.
        try {
            data.windowWidth = size[0].toString()
            data.windowHeight = size[1].toString()
            data.clientIp = getLocalIpAddress()
        } catch (e: Exception) {
        }
        data.javaEnabled = "0"
        // getOffset returns milliseconds, so the divisions give whole hours: UTC+8 yields
        // 28,800,000 / 1000 / 60 / 60 = 8, written "+8"; UTC-5 yields "-5"; UTC gives "0" without
        // a sign.
        val offsetMillis: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60
        val value = if (offsetMillis > 0) "+$offsetMillis" else offsetMillis.toString()
        data.utcTimeZone = value

        return data
    }

    /**
     * A null or blank resultCode becomes "NetworkError", which dispatchResult does not list, so
     * the view then receives null.
     */
    private fun buildResult(resultCode: String?, resultMessage: String?, model: TripPayThreeDSModel?, ext: String?, rc: String?, rcErrorType: Int?, notifyOptType: Int?, jsonExtend: String?, backToWallet:Boolean, resultTitle:String?, guideInfos:  MutableList<GuideInfoModel>?):PririRiaResult =
        PririRiaResult(if (resultCode.isNullOrBlank()) "NetworkError" else resultCode,
                resultMessage,
                model?.pspReference,
                model?.merchantReference,
                ext,
                rc,
                rcErrorType,
                notifyOptType,
                jsonExtend,
                    backToWallet,
                    resultTitle,
                    guideInfos)

    /**
     * data is the decoded response; its type is checked only in the RedirectThreeDs branch.
     */
    private fun <S> dispatchResult(result: PririRiaResult?, data: S) {
        if (result == null) {
            getView()?.resultThreeDS(null)
            return
        }

        // These codes end the flow: the result is traced and passed to the view unchanged.
        when (result.resultCode) {
            "Authorised",
            "Captured",
            "AuthenticationSuccess",
            "Refused",
            "AuthenticationFailed",
            "Processing" -> {
                UbtTracer.traceWithPairs("o_pay_pririria_service_result", logModel,
                        result.resultCode.toString())
                getView()?.resultThreeDS(result)
            }
            "RedirectThreeDs" -> {
                // Only a decoded TripPayThreeDSSubmitResponse can start the redirect stage.
                if (data is TripPayThreeDSSubmitResponse) {
                    UbtTracer.traceWithPairs("o_pay_pririria_submitDeviceInfo_redirectThreeDs",
                        logModel,
                        "submitDeviceInfo redirectThreeDs")
                    val jws = data.redirect?.data?.get("token")
                    // With a blank token, no step starts and the view receives a null result. When
                    // data is not a TripPayThreeDSSubmitResponse, no step starts and no result is sent.
                    if (!jws.isNullOrBlank()) {
                        // Storing the JWS lets the following paymentRedirectExecution request
                        // include it in threeDsRes.data.jws.
                        threeDSModel?.currentType = "mix"
                        threeDSModel?.jws = jws
                        // The page for the redirect step is Base64 in data.token of the JWS payload
                        val extJSONObject = PayJsonUtils.parseUrlModel(jws)
                        // parseUrlModel splits the JWS; its payload is decoded to UTF-8 JSON whose
                        // "data" field is itself a JSON string.
                        val next = Base64Codec.decode(extJSONObject.payload)
                        val nextJSONObject = JSONObject(String(next, Charset.forName("UTF-8")))
                        // That inner JSON's "token" is Base64 without line wraps; decoded, it
                        // becomes the HTML for the next step. A malformed value makes JSONObject
                        // or the decoder throw here.
                        val detail = Base64.decode(JSONObject(nextJSONObject.optString("data")).optString("token"), Base64.NO_WRAP)
                        val methodUrl = String(detail)
                        // Stored on the step object because startStep reads methodUrl from the
                        // step it is given.
                        PririRiaThreeDSMethod.RedirectExecution.methodUrl = methodUrl

                        startStep(PririRiaThreeDSMethod.RedirectExecution, getView()?.rootView)
                    } else {
                        getView()?.resultThreeDS(null)
                    }
                }
            }
            else -> getView()?.resultThreeDS(null)
        }
    }

    /**
     * Builds the page-event handler first, then the two service callbacks it calls.
     */
    init {
        webCallback = object: ThreeDSCallback {
            // Makes device collection submit at most once for the life of this presenter; later
            // events are only traced.
            private var urlHandled = false


            override fun onPageEvent(webView: WebView?, webClient: WebViewClient?, resultType: Int?, url: String?) {

                // A null currentMethod or an unknown name matches no branch, so the event is
                // ignored.
                when (currentMethod?.methodName) {
                    PririRiaThreeDSMethod.SubmitDevice.methodName -> {
                        // A blank url is traced as a timeout but processing continues, and the
                        // blank value is still sent as the token.
                        if (url.isNullOrBlank()) {
                            UbtTracer.traceWithPairs("o_pay_pririria_loaddcinfo_timeout",
                                    logModel,
                                    "loaddcinfo timeout")
                        }
                        if (urlHandled) {
                            UbtTracer.traceWithPairs("o_pay_pririria_loaddcinfo_returnurl_timeOut",
                                    logModel,
                                    "loaddcinfo returnurl timeOut")
                            return
                        }
                        urlHandled = true
                        UbtTracer.traceWithPairs("o_pay_pririria_loaddcinfo_returnurl",
                                logModel,
                                "loaddcinfo returnurl,url is : $url")
                        // resultType 3 ends the flow with URLInterrupt and sends no request;
                        // loading is dismissed because startStep showed it for this stage.
                        if (resultType == 3) {
                            mView.dissmissLoading()
                            val result = PririRiaResult("URLInterrupt",
                                    "",
                                    threeDSModel?.pspReference,
                                    threeDSModel?.merchantReference)
                            mView.resultThreeDS(result)
                            return
                        }
                        // Body of submitDeviceInfo: merchant and order references from
                        // threeDSModel, plus the page's url as deviceCollection.data.token.
                        val jsonObject = JSONObject()
                        jsonObject.put("locale", threeDSModel?.locale)
                        jsonObject.put("platform", "android")
                        jsonObject.put("version", "2.0")
                        jsonObject.put("merchantId", threeDSModel?.merchantId)
                        jsonObject.put("merchantReference", threeDSModel?.merchantReference)

                        val deviceCollection = JSONObject()
                        val data = JSONObject()
                        data.put("jws", threeDSModel?.jws)
                        data.put("token", url)
                        deviceCollection.put("data", data)
                        deviceCollection.put("dfReferenceId", threeDSModel?.dFReferenceId)
                        jsonObject.put("deviceCollection", deviceCollection)
                        jsonObject.put("pspReference", threeDSModel?.pspReference)

                        // clientInfo goes through Gson and back into a JSONObject; any failure
                        // leaves clientInfo out of the request and the request is still sent.
                        try {
                            val clientInfo = buildClientInfo(webView)
                            jsonObject.put("clientInfo", JSONObject(Gson().toJson(clientInfo)))
                        } catch (e: Exception){}


                        PayloadServiceClient.callService("submitDeviceInfo", jsonObject.toString(), submitCallback)
                    }
                    // This branch has no once-only guard, so every page event in the redirect
                    // stage sends a paymentRedirectExecution request.
                    PririRiaThreeDSMethod.RedirectExecution.methodName -> {
                        UbtTracer.traceWithPairs("o_pay_pririria_redirectinfo_returnurl",
                                logModel,
                                "redirectinfo returnurl")
                        if (resultType == 3) {
                            val result = PririRiaResult("URLInterrupt",
                                    "",
                                    threeDSModel?.pspReference,
                                    threeDSModel?.merchantReference)
                            mView.resultThreeDS(result)
                            return
                        }
                        val jsonObject = JSONObject()
                        jsonObject.put("locale", threeDSModel?.locale)
                        jsonObject.put("platform", "android")
                        jsonObject.put("version", "2.0")
                        jsonObject.put("merchantId", threeDSModel?.merchantId)
                        // Unlike the device request, this one also carries merchantOrderId, and
                        // the url goes under threeDsRes instead of deviceCollection.
                        jsonObject.put("merchantOrderId", threeDSModel?.merchantOrderId)
                        jsonObject.put("merchantReference", threeDSModel?.merchantReference)
                        jsonObject.put("pspReference", threeDSModel?.pspReference)

                        val threeDsRes = JSONObject()
                        val data = JSONObject()
                        data.put("jws", threeDSModel?.jws)
                        data.put("token", url)
                        threeDsRes.put("data", data)
                        jsonObject.put("threeDsRes", threeDsRes)

                        PayloadServiceClient.callService("paymentRedirectExecution", jsonObject.toString(), redirectCallback)
                    }
                }
            }
        }

        // Handles paymentRedirectExecution; startTime is set in onStart so onSuccess can trace the
        // elapsed milliseconds.
        redirectCallback = object : ResultCallback<PririRiaNetworkBaseModel> {
            private var startTime:Long = 0
            override fun onStart() {
                startTime = System.currentTimeMillis()
                // Loading is shown here because the redirect stage does not show it in startStep.
                mView.showLoading("")
                UbtTracer.traceServiceWithModel("o_pay_pririria_paymentRedirectExecution_begin",
                    logModel,
                    "submitDeviceInfo success",
                    "submitDeviceInfo")
            }

            override fun onSuccess(result: PririRiaNetworkBaseModel?) {
                UbtTracer.traceWithPairs("o_pay_pririria_paymentRedirectExecution_success",
                        logModel,
                        "paymentRedirectExecution success")
                mView.dissmissLoading()
                // A missing payload ends the flow with a null result and no trace of a result
                // code.
                if (result?.payload != null) {
                    val response = PayJsonUtils.decodeBase64Json(result.payload!!, TripPayThreeDSSubmitResponse::class.java)

                    // References are copied before buildResult so both the result and any later
                    // request carry the server's values; a null response clears them.
                    threeDSModel?.pspReference = response?.pspReference
                    threeDSModel?.merchantReference = response?.merchantReference

                    var showDialogStr = ""
                    // showDialog is passed on as JSON text in the result's ext field; it is empty
                    // when absent or when serialization fails.
                    try { showDialogStr = if (response?.showDialog != null) Gson().toJson(response.showDialog) else "" } catch (e: Exception) {}
                    // backToWallet defaults to true and resultTitle to an empty string when the
                    // response lacks them.
                    val result = buildResult(response?.resultCode, response?.message, threeDSModel, showDialogStr, response?.rc, response?.rcErrorType, response?.notifyOptType, response?.jsonExtend, response?.backToWallet ?: true, response?.resultTitle ?: "", response?.guideInfoList)

                    val rt = System.currentTimeMillis() - startTime
                    UbtTracer.traceServiceWithModel("o_pay_service_success",
                        logModel,
                        "paymentRedirectExecution success",
                        "paymentRedirectExecution",
                        rt.toString(),
                        result.resultCode)
                    // A RedirectThreeDs code here starts the redirect step again with the new
                    // token.
                    dispatchResult(result, response)
                } else {
                    mView.resultThreeDS(null)
                }
            }

            // Any failure ends the flow with a null result after dismissing loading.
            override fun onFailure(ex: Exception?) {
                UbtTracer.traceWithPairs("o_pay_pririria_paymentRedirectExecution_failed",
                        logModel,
                        "paymentRedirectExecution failed")
                mView.dissmissLoading()
                mView.resultThreeDS(null)
            }
        }
        // Handles submitDeviceInfo; onStart shows no loading because startStep already showed it
        // for this stage.
        submitCallback = object : ResultCallback<PririRiaNetworkBaseModel> {
            private var startTime:Long = 0
            override fun onStart() {
                startTime = System.currentTimeMillis()
                UbtTracer.traceServiceWithModel("o_pay_pririria_submitDeviceInfo_begin",
                    logModel,
                    "submitDeviceInfo success",
                    "submitDeviceInfo")
            }

            override fun onSuccess(result: PririRiaNetworkBaseModel?) {
                UbtTracer.traceWithPairs("o_pay_pririria_submitDeviceInfo_success",
                        logModel,
                        "submitDeviceInfo success")
                mView.dissmissLoading()
                if (result?.payload != null) {
                    val response = PayJsonUtils.decodeBase64Json(result.payload!!, TripPayThreeDSSubmitResponse::class.java)

                    threeDSModel?.pspReference = response?.pspReference
                    threeDSModel?.merchantReference = response?.merchantReference

                    var showDialogStr = ""
                    try { showDialogStr = if (response?.showDialog != null) Gson().toJson(response.showDialog) else "" } catch (e: Exception) {}
                    val result = buildResult(response?.resultCode, response?.message, threeDSModel, showDialogStr, response?.rc, response?.rcErrorType, response?.notifyOptType, response?.jsonExtend, response?.backToWallet ?: true, response?.resultTitle ?: "", response?.guideInfoList)

                    val rt = System.currentTimeMillis() - startTime
                    UbtTracer.traceServiceWithModel("o_pay_service_success",
                        logModel,
                        "submitDeviceInfo success",
                        "submitDeviceInfo",
                        rt.toString(),
                        result.resultCode)
                    // A RedirectThreeDs code here moves the flow into the RedirectExecution stage.
                    dispatchResult(result, response)
                } else {
                    mView.resultThreeDS(null)
                }
            }

            override fun onFailure(ex: Exception?) {
                // The exception message is traced, or an empty string when it is null or blank.
                val errorMessage = ex?.message
                UbtTracer.traceWithPairs("o_pay_pririria_submitDeviceInfo_failed",
                        logModel,
                        "submitDeviceInfo failed",
                        Pair("exception", if(errorMessage.isNullOrBlank()) "" else errorMessage))
                // Dismissing loading before the result clears the indicator startStep showed for
                // device collection.
                mView.dissmissLoading()
                mView.resultThreeDS(null)
            }
        }
    }
}
