/*
 * Builds Google Pay API version 2 request JSON from a merchant configuration string and an order
 * amount, then checks readiness or starts a payment through a Wallet PaymentsClient. goGooglePay
 * parses the configuration into a GooglePayModel, assembles a PaymentDataRequest from nested
 * builders, registers a result launcher and launches it with the task from loadPaymentData. The
 * outcome reaches the current GooglePayAction by status code. fetchIsReadyToPay parses the same
 * configuration, sends the smaller IsReadyToPay request and reports "success" or "fail" to a
 * callback. Every method first asks PatchProxy, using the shared changeQuickRedirect field, and
 * returns the proxied result when it is supported.
 */
package ctrip.android.pririria.thirdtask

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.thirdtask.GooglePayModel
import ctrip.android.pay.thirdtask.IGooglePayCallback
import ctrip.android.pririria.third.action.BaseThirdPayAction
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtilsV2 {

    /**
     * Keys read from the jsonExtend configuration; org.json optString returns an empty string for
     * a missing key, so an absent key reaches the blank checks below rather than null.
     */
    const val JSONKEY_PUBLIC_KEY = "publicKey"
    const val JSONKEY_SUPPORT_PAY_WAYS_OLD = "supportPayways"
    const val JSONKEY_GATE_WAY_NAME = "gateWayName"
    const val JSONKEY_SUPPORT_PAY_WAYS = "supportPaywaysNew"
    const val JSONKEY_ALLOWED_PAY_METHODS = "supportedMethods"
    const val JSONKEY_MERCHANTNAME = "merchantName"
    const val JSONKEY_COUNTRYCODE = "countrycode"
    const val JSONKEY_CURRENCY = "currency"
    const val JSONKEY_MERCHANT_ID = "merchantIdentifier"

    /**
     * Passed to every PatchProxy.proxy call in this object, including those inside the lambdas, so
     * one assignment affects every method at once.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun getBaseRequest(): JSONObject {
        // Each method follows this pattern: when the proxy result reports isSupported, its result
        // is cast to the method's return type and returned, and the body below never runs.
        var redirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 51331, arrayOfNulls<Class<*>>(0))
        return if (redirect.isSupported) {
            redirect.result as JSONObject
        } else JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
    }

    /**
     * isReadyToPay的请求体
     */
    private fun getIsReadyToPayRequest(googlePayModel: GooglePayModel?): JSONObject? {
        // Uses only the base card method, without tokenizationSpecification, because the readiness
        // check does not need it; on a JSONException it logs and returns null, and
        // fetchIsReadyToPay then reports an empty result.
        var redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51330, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else try {
            getBaseRequest().put("allowedPaymentMethods", JSONArray().put(getBaseCardPaymentMethod(googlePayModel)))
        } catch (e: JSONException) {
            PayLogUtil.logDevTrace("o_pay_googlepay_sdk_fail", "isReadyFail")
            null
        }
    }

    private fun isContextValid(activity: Activity?): Boolean {
        var redirect = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 51329, arrayOf<Class<*>?>(Activity::class.java))
        return if (redirect.isSupported) {
            redirect.result as Boolean
        } else {
            // Used only to log a trace before launching; a false result does not stop the launch.
            activity != null && !activity.isFinishing && !activity.isDestroyed
        }
    }

    /**
     * 负责调起谷歌支付流程
     */
    fun goGooglePay(context: FragmentActivity, orderAmount: String?, jsonExtend: String?, isDirect: Boolean?, isTest: Boolean): Boolean {
        // isTest is packed as a byte (1 or 0) in the argument array, while the class list declares
        // it as a primitive boolean; isDirect stays a boxed Boolean.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(context, orderAmount, jsonExtend, isDirect, if (isTest) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 51328, arrayOf<Class<*>?>(FragmentActivity::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType))
        if (redirect.isSupported) {
            return redirect.result as Boolean
        }
        val payModel = GooglePayModel()
        // A null jsonExtend is parsed as an empty object, so every field falls back to an empty
        // string; malformed JSON throws JSONException here, and goGooglePay does not catch it.
        val paResult = JSONObject(jsonExtend ?: "{}")
        payModel.supportMethod = paResult.optString(JSONKEY_ALLOWED_PAY_METHODS)
        payModel.supportedNetwork = paResult.optString(JSONKEY_SUPPORT_PAY_WAYS)
        payModel.merchantName = paResult.optString(JSONKEY_MERCHANTNAME)
        payModel.currency = paResult.optString(JSONKEY_CURRENCY)
        payModel.countryCode = paResult.optString(JSONKEY_COUNTRYCODE)
        payModel.gateway = paResult.optString(JSONKEY_GATE_WAY_NAME)
        payModel.gatewayMerchantId = paResult.optString(JSONKEY_MERCHANT_ID)
        payModel.publicKey = paResult.optString(JSONKEY_PUBLIC_KEY)
        // With no auth methods configured, the request still carries "CRYPTOGRAM_3DS" as its
        // single allowed auth method.
        if (payModel.supportMethod.isNullOrBlank()) {
            PayLogUtil.logDevTrace("o_pay_googlepay_parsedefault", mutableMapOf("desc" to "supportMethod"))
            payModel.supportMethod = "CRYPTOGRAM_3DS"
        }

        // The old network list is read only when the new one is blank; getAllowedCardNetworks
        // makes the same choice and maps old brand names through transBrand.
        if (payModel.supportedNetwork.isNullOrBlank()) {
            payModel.supportedNetworkOld = paResult.optString(JSONKEY_SUPPORT_PAY_WAYS_OLD)
        }

        // A null isDirect counts as gateway mode, which decides the tokenization type and whether
        // an email is requested.
        payModel.isDirect = isDirect ?: false
        // The amount string is in major units and becomes a cent count, for example "12.34"
        // becomes 1234; a null or empty amount becomes 0.
        payModel.priceCents = orderAmount.formatCent()


        // Returns false only when building the request JSON failed; every later failure is logged
        // and still ends in a true return.
        val paymentDataRequestJson = getPaymentDataRequest(payModel) ?: return false
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // Logs the full request JSON together with the direct flag before anything is launched.
        PayLogUtil.logDevTrace("o_pay_googlepay_start_native", hashMapOf("desc" to paymentDataRequestJson.toString(), "extendKey" to payModel.isDirect))

        // Set to true right after registration and checked only in the completion listener, where
        // a false value would just be logged.
        val isLauncherRegistered = Ref.BooleanRef()
        // The result lambda captures isDirect and dispatches to whatever
        // BaseThirdPayAction.currentAction is when the result arrives, not the action that started
        // the payment.
        val paymentDataLauncher = context.registerForActivityResult(
            TaskResultContracts.GetPaymentDataResult()
        ) { result ->
            if (PatchProxy.proxy(arrayOf<Any?>(isDirect, result), null, changeQuickRedirect, true, 51350, arrayOf<Class<*>?>(Boolean::class.javaObjectType, ApiTaskResult::class.java)).isSupported) {
                return@registerForActivityResult
            }

            val status = result.status
            val statusCode = status.statusCode
            val action = BaseThirdPayAction.currentAction
            // Without a current action, or with one that is not a GooglePayAction, the result is
            // dropped silently.
            if (action == null) {
                return@registerForActivityResult
            }
            if (action is GooglePayAction) {
                // SUCCESS hands over the PaymentData, CANCELED reports a user cancel, and any
                // other code is passed on as an error with its full Status.
                when (statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        action.handlePaymentSuccess(result.result as PaymentData, isDirect ?: false)
                    }
                    CommonStatusCodes.CANCELED -> {
                        action.handlePaymentCancel(isDirect ?: false)
                    }
                    else -> {
                        action.handlePaymentError(status, isDirect ?: false)
                    }
                }
            }
        }
        isLauncherRegistered.element = true
        // In test mode the client targets WalletConstants.ENVIRONMENT_TEST; it is null only if
        // context were null, and then no task exists and the method still returns true.
        val client = createPaymentsClient(
            context, isTest
        )
        // loadPaymentData yields a Task that the launcher below turns into the payment sheet and
        // its result.
        val task = client?.loadPaymentData(request)

        try {
            // The launcher is launched with the completed task, whether it succeeded or not; the
            // contract and the status-code switch above then tell success, cancel and error apart.
            task?.addOnCompleteListener { completedTask ->
                if(PatchProxy.proxy(arrayOf<Any?>(paymentDataLauncher, context, isLauncherRegistered,
                    completedTask), null, changeQuickRedirect, true, 51351, arrayOf<Class<*>?>(ActivityResultLauncher::class.java,
                        FragmentActivity::class.java, Ref.BooleanRef::class.java, Task::class.java)).isSupported){
                    // nothing to do
                }else {
                    try {
                        if(!isContextValid(context)){
                            PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "activity status is invalid"))
                        }

                        if(!isLauncherRegistered.element){
                            PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "isLauncherRegistered is false"))
                        }
                        // Exceptions thrown by launch, such as an unusable activity, are caught
                        // just below and only logged.
                        paymentDataLauncher.launch(completedTask)
                    }catch (e: Exception){
                        PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "in catch", "info" to e.message))
                    }
                }
            }
        }catch (e: Exception){
            // Catches only failures while attaching the listener; a listener that runs later is
            // covered by its own inner try.
            PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", e.message)
        }

        //google pay这边会有一个结果码，这边的成功只能说明流程没结束，不一定是真正的成功
        return true
    }

    /**
     * @param isTest 测试环境：WalletConstants.ENVIRONMENT_TEST
     */
    fun createPaymentsClient(context: Context?, isTest: Boolean): PaymentsClient? {
        // Shared by both flows; each call builds a new client, nothing is cached.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(context, if (isTest) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 51332, arrayOf<Class<*>?>(Context::class.java, Boolean::class.javaPrimitiveType))
        return if (redirect.isSupported) {
            redirect.result as PaymentsClient?
        } else {
            // A null context yields null, and both callers use safe calls on it, so the task and
            // its listener are skipped.
            if (context == null) {
                PayLogUtil.logDevTrace("o_pay_googlepay_context_null", mutableMapOf("desc" to "createPaymentsClient"))
                return null
            }
            val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (isTest) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION
                )
                .build()
            // The environment chosen above decides whether the test or production Google Pay
            // backend answers both requests.
            Wallet.getPaymentsClient(context, walletOptions)
        }
    }

    fun isSupportGoogleService(context: Context?): Boolean {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 51325, arrayOf<Class<*>?>(Context::class.java))
        return if (redirect.isSupported) {
            redirect.result as Boolean
        } else {
            if (context == null) {
                PayLogUtil.logDevTrace("o_pay_googlepay_context_null", mutableMapOf("desc" to "isSupportGoogleService"))
                return false
            }
            // True only for ConnectionResult.SUCCESS; any other availability code, such as missing
            // or outdated Play services, returns false, and a null context logs a trace first.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }
    }

    fun fetchIsReadyToPay(
        context: Activity,
        jsonExtend: String?,
        isTest: Boolean,
        callBack: IGooglePayCallback,
        isPayButton: Boolean? = false
    ) {
        // Returns with no callback at all when the proxy reports support, unlike the normal path,
        // which calls onResult on every outcome except a null client.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(context, jsonExtend, if (isTest) 1.toByte() else 0.toByte(), callBack,
            isPayButton), this, changeQuickRedirect, false, 51326, arrayOf<Class<*>?>(Activity::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, IGooglePayCallback::class.java, Boolean::class.javaObjectType))
        if (redirect.isSupported) {
            return
        }

        val payModel = GooglePayModel()
        // Only the auth methods and network lists are read here, since the readiness request
        // carries no price, merchant or tokenization data.
        val paResult = JSONObject(jsonExtend ?: "{}")
        payModel.supportMethod = paResult.optString(JSONKEY_ALLOWED_PAY_METHODS)
        payModel.supportedNetwork = paResult.optString(JSONKEY_SUPPORT_PAY_WAYS)

        if (payModel.supportMethod.isNullOrBlank()) {
            PayLogUtil.logDevTrace("o_pay_googlepay_parsedefault", mutableMapOf("desc" to "supportMethod"))
            payModel.supportMethod = "CRYPTOGRAM_3DS"
        }

        if (payModel.supportedNetwork.isNullOrBlank()) {
            payModel.supportedNetworkOld = paResult.optString(JSONKEY_SUPPORT_PAY_WAYS_OLD)
        }

        //构建request请求数据
        val isReadyToPayJson = getIsReadyToPayRequest(payModel) ?: run {
            // An empty string marks a request that could not be built, apart from the "success"
            // and "fail" results of the check.
            callBack.onResult("")
            return
        }
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        // The call to isReadyToPay is asynchronous and returns a Future. We need to provide a callback
        // to find out if the request was successful
        val task = createPaymentsClient(context, isTest)?.isReadyToPay(request)
        task?.addOnCompleteListener { task ->
            when {
                PatchProxy.proxy(arrayOf<Any?>(isPayButton, callBack, task), null, changeQuickRedirect, true, 51349, arrayOf<Class<*>?>(Boolean::class.javaObjectType, IGooglePayCallback::class.java, Task::class.java)).isSupported -> {
                }
                // A successful task means the readiness check completed, not that the user can
                // pay; the Boolean result holds that answer.
                task?.isSuccessful == true -> {
                    val result = task.result as? Boolean
                    PayLogUtil.logDevTrace("o_pay_googlepay_isReady", result.toString())
                    // When the call is not for a pay button, any completed check reports "success"
                    // whatever the Boolean says; a null isPayButton fails this test and falls
                    // through to the Boolean check, so true becomes "success" and false or a
                    // missing value becomes "fail".
                    if(isPayButton == false){
                        callBack.onResult("success")
                    }else if (task.result as? Boolean == true) {
                        callBack.onResult("success")
                    } else {
                        callBack.onResult("fail")
                    }
                }
                else -> {
                    // A failed task logs the exception message, or "null" without one, and reports
                    // "fail".
                    PayLogUtil.logDevTrace("o_pay_googlepay_isReady_fail", task?.exception?.message.toString())
                    callBack.onResult("fail")
                }
            }
        }
    }

    // Show Google as a payment option.
    fun getAllowedPaymentMethods(googlePayModel: GooglePayModel?): JSONArray? {
        // Wraps a single full card method, including its tokenizationSpecification, in the array
        // the PaymentDataRequest expects.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51342, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONArray?
        } else JSONArray().put(getCardPaymentMethod(googlePayModel))
    }

    /**
     * PaymentDataRequest 的构造，用来构造请求体
     */
    fun getPaymentDataRequest(googlePayModel: GooglePayModel?): JSONObject? {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51333, arrayOf<Class<*>?>(GooglePayModel::class.java))
        if (redirect.isSupported) {
            return redirect.result as JSONObject?
        }
        var paymentDataRequest: JSONObject? = null
        try {
            // Turns the cent count back into a two-decimal string, for example 1234 becomes
            // "12.34"; a null model gives "0.00".
            val price = centsToString(googlePayModel?.priceCents ?: 0)
            // A null model still produces a request whose nested fields are null or empty arrays,
            // because every builder below accepts a null model.
            paymentDataRequest = getBaseRequest()
                .put("allowedPaymentMethods", getAllowedPaymentMethods(googlePayModel))
                .put("transactionInfo", getTransactionInfo(googlePayModel?.currency, price, googlePayModel?.countryCode))
                .put("merchantInfo", getMerchantInfo(googlePayModel?.merchantName))
            // 直连时请求email
            if (googlePayModel?.isDirect == true) {
                // Email is requested only in direct mode, matching the DIRECT tokenization chosen
                // in getTokenizationSpecification.
                paymentDataRequest.put("emailRequired", true)
            }
        } catch (e: JSONException) {
            // After an exception paymentDataRequest keeps its last value; if the builder chain
            // threw, it is still null and goGooglePay returns false.
            PayLogUtil.logDevTrace("o_pay_googlepay_sdk_fail", "getPaymentDataFail")
        }
        return paymentDataRequest
    }

    /**
     * IsReadyToPay 一个支付方式（写入支付网络和身份验证方法以支持）
     */
    private fun getBaseCardPaymentMethod(googlePayModel: GooglePayModel?): JSONObject {
        // Returns the base card method shared by both requests; the paymentData path adds the
        // tokenizationSpecification to this same object.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51339, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject
        } else JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters",
                    JSONObject()
                        .put("allowedAuthMethods", getAllowedCardAuthMethods(googlePayModel?.supportMethod))
                        .put("allowedCardNetworks", getAllowedCardNetworks(googlePayModel))
                )
    }

    /**
     * 在基础卡支付方式上加入tokenizationSpecification
     */
    private fun getCardPaymentMethod(googlePayModel: GooglePayModel?): JSONObject? {
        // put returns the same JSONObject, so the result is the base method with the tokenization
        // spec attached.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51340, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else getBaseCardPaymentMethod(googlePayModel).put("tokenizationSpecification", getTokenizationSpecification(googlePayModel))
    }

    /**
     * 直连展示给google的信息
     */
    fun getDirectTokenizationParams(publicKey: String?): JSONObject {
        // The ECv2 protocol and the public key go into the parameters object for DIRECT
        // tokenization; a null or empty key is passed through unchanged.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(publicKey), this, changeQuickRedirect, false, 51345, arrayOf<Class<*>?>(String::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject
        } else {
            val json = JSONObject()
            json.put("protocolVersion", "ECv2")
            json.put("publicKey", publicKey)
            json
        }
    }

    /**
     * 数据组装获取直连的tokenSpec信息
     */
    private fun getDirectTokenizationSpecification(googlePayModel: GooglePayModel?): JSONObject? {
        // Used only when isDirect is true; see getTokenizationSpecification.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51335, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else JSONObject()
                .put("type", "DIRECT")
                .put("parameters", getDirectTokenizationParams(googlePayModel?.publicKey))
    }

    /**
     * Splits a comma list, trims each entry and drops blanks, for example "PAN_ONLY,
     * ,CRYPTOGRAM_3DS" gives ["PAN_ONLY","CRYPTOGRAM_3DS"]; null gives an empty array.
     */
    private fun getAllowedCardAuthMethods(supportMethod: String?): JSONArray {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(supportMethod), this, changeQuickRedirect, false, 51338, arrayOf<Class<*>?>(String::class.java))
        if (redirect.isSupported) {
            return redirect.result as JSONArray
        }
        val array = JSONArray()
        supportMethod?.split(",")?.forEach {
            val supportPayway = it.trim()
            if (!supportPayway.isBlank()) {
                array.put(supportPayway)
            }
        }
        return array
    }

    private fun getAllowedCardNetworks(googlePayModel: GooglePayModel?): JSONArray {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51336, arrayOf<Class<*>?>(GooglePayModel::class.java))
        if (redirect.isSupported) {
            return redirect.result as JSONArray
        }
        var isSupportNew = true
        // A blank or missing new list switches the source to the old field and turns on brand name
        // mapping.
        if (googlePayModel?.supportedNetwork.isNullOrBlank()) {
            PayLogUtil.logDevTrace("o_pay_googlepay_parsedefault", mutableMapOf("desc" to "AllowedCardNetworks"))
            isSupportNew = false
        }
        val originStr = if (isSupportNew) {
            googlePayModel?.supportedNetwork
        } else {
            googlePayModel?.supportedNetworkOld
        }

        val array = JSONArray()
        // New-list entries are passed through after trimming, while old-list entries are mapped:
        // "Visa, American Express" from the old field gives ["VISA","AMEX"].
        originStr?.split(",")?.forEach {
            val supportPayway = it.trim()
            if (!supportPayway.isBlank()) {
                array.put(
                    if (isSupportNew) {
                        supportPayway
                    } else {
                        transBrand(supportPayway)
                    }
                )
            }

        }
        return array
    }

    /**
     * 将旧字段中的卡组织名称转换为Google Pay的卡网络名称
     */
    private fun transBrand(originBrand: String): String {
        // Matching ignores case through an uppercase conversion in Locale.ROOT, so "visa" and
        // "Visa" both become "VISA"; any other name yields an empty string, which the caller still
        // adds to the array.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(originBrand), this, changeQuickRedirect, false, 51337, arrayOf<Class<*>?>(String::class.java))
        return if (redirect.isSupported) {
            redirect.result as String
        } else when (originBrand.uppercase(Locale.ROOT)) {
            "VISA" -> "VISA"
            "MASTERCARD" -> "MASTERCARD"
            "JCB" -> "JCB"
            "AMERICAN EXPRESS" -> "AMEX"
            "DISCOVER" -> "DISCOVER"
            else -> ""
        }
    }

    /**
     * 数据组装获取支付网关的tokenSpec信息
     */
    private fun getGatewayTokenizationSpecification(googlePayModel: GooglePayModel?): JSONObject? {
        // Gateway mode sends the gateway name and merchant id from the configuration; missing
        // values end up as empty strings or null.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51334, arrayOf<Class<*>?>(GooglePayModel::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put(
                    "parameters",
                    JSONObject().put("gateway", googlePayModel?.gateway)
                            .put("gatewayMerchantId", googlePayModel?.gatewayMerchantId)
                )
    }

    /**
     * 数据组装获取tokenSpec信息 （根据是否直连走不同的方法）
     */
    private fun getTokenizationSpecification(googlePayModel: GooglePayModel?): JSONObject? {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(googlePayModel), this, changeQuickRedirect, false, 51341, arrayOf<Class<*>?>(GooglePayModel::class.java))
        if (redirect.isSupported) {
            return redirect.result as JSONObject?
        }
        // Only an explicit true selects DIRECT; false or a null model falls back to
        // PAYMENT_GATEWAY.
        return if (googlePayModel?.isDirect == true) {
            getDirectTokenizationSpecification(googlePayModel)
        } else {
            getGatewayTokenizationSpecification(googlePayModel)
        }
    }

    /**
     * The status is always "FINAL", so the sheet shows the price as the definitive total; price is
     * the string from centsToString.
     */
    private fun getTransactionInfo(currency: String?, price: String?, countryCode: String?): JSONObject? {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(currency, price, countryCode), this, changeQuickRedirect, false, 51343, arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else JSONObject()
                .put("totalPrice", price)
                .put("totalPriceStatus", "FINAL")
                .put("countryCode", countryCode)
                .put("currencyCode", currency)
    }

    /**
     * Only the merchant name is sent as merchant info.
     */
    private fun getMerchantInfo(merchantName: String?): JSONObject? {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(merchantName), this, changeQuickRedirect, false, 51344, arrayOf<Class<*>?>(String::class.java))
        return if (redirect.isSupported) {
            redirect.result as JSONObject?
        } else JSONObject().put(
            "merchantName", merchantName
        )
    }

    /**
     * Google Pay API uses integer units of the smallest currency unit (cents in USD) for
     * representing monetary values, e.g. $10.00 USD == 1000 cents USD, $10.00 JPY == 10 JPY
     *
     * Returns a [String] representation of the cent price without currency symbol
     *
     * The rounding strategy used for [BigDecimal] is [RoundingMode.HALF_EVEN], which
     * rounds towards the "nearest neighbor" unless both neighbors are equidistant, in which case
     * it rounds toward the even neighbor. [BigDecimal].setScale is used to set the number of
     * digits after the decimal point to 2.
     */
    fun centsToString(cents: Long): String {
        // Divides by 100 and fixes two decimals, for example 5 gives "0.05" and 1234 gives
        // "12.34"; since a whole cent count divided by 100 always has at most two decimals,
        // HALF_EVEN rounding never changes the value.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(cents), this, changeQuickRedirect, false, 51346, arrayOf<Class<*>?>(Long::class.javaPrimitiveType))
        return if (redirect.isSupported) {
            redirect.result as String
        } else BigDecimal(cents).divide(BigDecimal(100.0))
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString()
    }

    /**
     * 支付金额处理(单位只支持分)
     */
    fun String?.formatCent(): Long {
        // The receiver string is the only proxy argument, while the object itself is the target,
        // hence the labelled this.
        val redirect = PatchProxy.proxy(arrayOf<Any?>(this), this@GooglePayUtilsV2, changeQuickRedirect, false, 51347, arrayOf<Class<*>?>(String::class.java))
        return if (redirect.isSupported) {
            redirect.result as Long
        } else if (this == null || this.isEmpty()) {
            0
        } else formatY2F(this)
    }

    /**
     * Converts a major-unit amount string to cents by multiplying by 100, then dropping any
     * remaining fraction through toLong.
     */
    fun formatY2F(amount: String?): Long {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(amount), this, changeQuickRedirect, false, 51348, arrayOf<Class<*>?>(String::class.java))
        if (redirect.isSupported) {
            return redirect.result as Long
        }
        var amountLong: Long = 0
        try {
            if (!TextUtils.isEmpty(amount)) {
                // Extra decimals are truncated, for example "12.345" becomes 1234.5 and then 1234;
                // unparsable text throws NumberFormatException, which the catch swallows so the
                // result stays 0.
                amountLong = BigDecimal(amount!!).multiply(BigDecimal(100)).toLong()
            }
        } catch (throwable: Exception) {
        }
        return amountLong
    }
}
