/*
 * Builds Google Pay API request JSON from a caller-supplied extension string and runs two Google
 * Pay calls: a readiness check and a payment-data request. Both entry points parse the same keys
 * into a GooglePayModel. They default a blank auth method and fall back to an older network key,
 * then assemble the request through small builders for the base request, card method,
 * tokenization, transaction and merchant info. goGooglePay registers a result launcher, asks a
 * PaymentsClient for payment data and hands that task to the launcher, whose result goes to the
 * current GooglePayAction.
 */
package ctrip.android.pay.thirdtask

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
import com.meituan.robust.PatchProxyResult
import ctrip.android.pay.third.action.BaseThirdPayAction
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no per-call state: each request is built from a fresh GooglePayModel, so calls for
 * different orders share nothing except changeQuickRedirect.
 */
object GooglePayUtilsV2 {

    /**
     * Keys read from the jsonExtend string. optString returns an empty string for an absent key,
     * which the blank checks treat as missing. supportPaywaysNew is preferred, and supportPayways
     * is read only when it is blank.
     */
    const val JSONKEY_SUPPORT_PAY_WAYS = "supportPaywaysNew"
    const val JSONKEY_SUPPORT_PAY_WAYS_OLD = "supportPayways"
    const val JSONKEY_MERCHANTNAME = "merchantName"
    const val JSONKEY_GATE_WAY_NAME = "gateWayName"
    const val JSONKEY_MERCHANT_ID = "merchantIdentifier"
    const val JSONKEY_COUNTRYCODE = "countrycode"
    const val JSONKEY_CURRENCY = "currency"
    /**
     * Comma-separated card auth methods, e.g. "PAN_ONLY,CRYPTOGRAM_3DS". When the value is blank,
     * the parsers replace it with CRYPTOGRAM_3DS.
     */
    const val JSONKEY_ALLOWED_PAY_METHODS = "supportedMethods"

    /**
     * Read only by goGooglePay, and used only when isDirect is true, inside the DIRECT
     * tokenization parameters.
     */
    const val JSONKEY_PUBLIC_KEY = "publicKey"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    fun isSupportGoogleService(context: Context?): Boolean {
        // Each method opens with this guard: when PatchProxy reports the call as supported, its
        // result is returned and the body below does not run.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(context),this,changeQuickRedirect,false,46185,arrayOf(
                Context::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as Boolean
        }
        // A null context is logged and answered with false, so callers never reach
        // GoogleApiAvailability with null.
        if (context == null) {
            PayLogUtil.logDevTrace("o_pay_googlepay_context_null", mutableMapOf("desc" to "isSupportGoogleService"))
            return false
        }
        // Only ConnectionResult.SUCCESS counts. Any other status, such as services missing,
        // disabled or needing an update, gives false.
        val isSupport = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        return isSupport
    }


    fun createPaymentsClient(context: Context?,isTest :Boolean): PaymentsClient? {
        // The Boolean argument is handed to the proxy as a byte, 1 for true and 0 for false.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(context,(if (isTest) 1 else 0).toByte()),this,changeQuickRedirect,false,46192,arrayOf(
                Context::class.java,
                Boolean::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as PaymentsClient?
        }
        if (context == null) {
            PayLogUtil.logDevTrace("o_pay_googlepay_context_null", mutableMapOf("desc" to "createPaymentsClient"))
            return null
        }
        // isTest picks the test environment, otherwise production. The client is created anew on
        // each call and is not cached.
        val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(if (isTest) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }



    fun fetchIsReadyToPay(context: Activity, jsonExtend: String?,isTest:Boolean, callBack: IGooglePayCallback,isPayButton : Boolean? = false){
        if(PatchProxy.proxy(arrayOf(context,jsonExtend,(if (isTest) 1 else 0).toByte(),callBack,isPayButton),this,changeQuickRedirect,false,46186,arrayOf(
                Activity::class.java,
                String::class.java,
                Boolean::class.java,
                IGooglePayCallback::class.java,
                Boolean::class.javaObjectType)).isSupported){
            return
        }

        // A null jsonExtend parses as an empty object, so every key reads as blank. Malformed JSON
        // throws JSONException out of this method, because nothing here catches it.
        val jsonObject = JSONObject(jsonExtend ?: "{}")
        val googlePayModel = GooglePayModel().apply {
            supportMethod = jsonObject.optString(JSONKEY_ALLOWED_PAY_METHODS)
            supportedNetwork = jsonObject.optString(JSONKEY_SUPPORT_PAY_WAYS)
        }
        //如果有值为空
        if(googlePayModel.supportMethod.isNullOrBlank()){
            // The blank auth-method value is logged before the default replaces it, so the
            // fallback can be traced.
            PayLogUtil.logDevTrace("o_pay_googlepay_parsedefault",
                mutableMapOf("desc" to "supportMethod"))
            //那么使用默认的值
            googlePayModel.supportMethod = "CRYPTOGRAM_3DS"
        }

        // The old network key is read only when the new one is blank. getAllowedCardNetworks later
        // maps its brand names to Google Pay network codes.
        if(googlePayModel.supportedNetwork.isNullOrBlank()){
            googlePayModel.supportedNetworkOld = jsonObject.optString(JSONKEY_SUPPORT_PAY_WAYS_OLD)
        }

        // The readiness request holds the base request plus a card method without
        // tokenizationSpecification. It is null only after a JSONException, and in that case the
        // callback gets an empty string.
        val isReadyToPayJson = getIsReadyToPayRequest(googlePayModel)
        if (isReadyToPayJson == null) {
            callBack.onResult("")
            return
        }
        val readyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        // isReadyToPay completes asynchronously, so callBack.onResult runs from the completion
        // listener after this method has returned.
        val paymentsClient = createPaymentsClient(context,isTest)
        paymentsClient?.isReadyToPay(readyToPayRequest)
            ?.addOnCompleteListener { task ->
                if(PatchProxy.proxy(arrayOf(isPayButton,callBack,task),null,changeQuickRedirect,true,46209,arrayOf(Boolean::class.javaObjectType,IGooglePayCallback::class.java,Task::class.java)).isSupported){
                    return@addOnCompleteListener
                }
                if(task != null && task.isSuccessful){
                    PayLogUtil.logDevTrace("o_pay_googlepay_isReady","${task.result}")
                    // With isPayButton false (the default), any successful task reports "success",
                    // even when task.result is false. With true or null, task.result decides; e.g.
                    // isPayButton=true and result false gives "fail".
                    if(isPayButton == false){
                        callBack.onResult("success")
                    }else{
                        if(task.result== true){
                            callBack.onResult("success")
                        }else{
                            callBack.onResult("fail")
                        }
                    }

                }else{
                    // A failed task is logged with its exception message and always reported as
                    // "fail".
                    PayLogUtil.logDevTrace("o_pay_googlepay_isReady_fail","${task?.exception?.message}")
                    callBack.onResult("fail")
                }
            }

    }



    /**
     * Returns false only when the payment-data JSON cannot be built. true means the load was
     * issued, and the actual payment outcome arrives later through the launcher callback.
     */
    fun goGooglePay(context: FragmentActivity, orderAmount: String?, jsonExtend: String?, isDirect: Boolean?,isTest :Boolean): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(context,orderAmount,jsonExtend,isDirect,(if (isTest) 1 else 0).toByte()),this,changeQuickRedirect,false,46188,arrayOf(
                FragmentActivity::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as Boolean
        }

        // Parses the same keys as fetchIsReadyToPay, plus the merchant, currency, country, gateway
        // and direct-key fields. Malformed JSON throws here as well.
        val jsonObject = JSONObject(jsonExtend ?: "{}")
        val googlePayModel = GooglePayModel().apply {
            supportMethod = jsonObject.optString(JSONKEY_ALLOWED_PAY_METHODS)
            supportedNetwork = jsonObject.optString(JSONKEY_SUPPORT_PAY_WAYS)
            merchantName = jsonObject.optString(JSONKEY_MERCHANTNAME)
            currency = jsonObject.optString(JSONKEY_CURRENCY)
            countryCode = jsonObject.optString(JSONKEY_COUNTRYCODE)
            //网关参数
            gateway = jsonObject.optString(JSONKEY_GATE_WAY_NAME)
            gatewayMerchantId = jsonObject.optString(JSONKEY_MERCHANT_ID)
            //直连参数
            publicKey = jsonObject.optString(JSONKEY_PUBLIC_KEY)
        }
        //如果有值为空
        if(googlePayModel.supportMethod.isNullOrBlank()){
            PayLogUtil.logDevTrace("o_pay_googlepay_parsedefault",
                mutableMapOf("desc" to "supportMethod"))
            //那么使用默认的值
            googlePayModel.supportMethod = "CRYPTOGRAM_3DS"
        }

        if(googlePayModel.supportedNetwork.isNullOrBlank()){
            googlePayModel.supportedNetworkOld = jsonObject.optString(JSONKEY_SUPPORT_PAY_WAYS_OLD)
        }


        // A null isDirect is treated as gateway tokenization.
        googlePayModel.isDirect = isDirect ?: false
        // The order amount is held in cents, e.g. "12.34" becomes 1234. A null or empty amount
        // becomes 0, which later renders as "0.00".
        googlePayModel.priceCents = orderAmount.formatCent()

        // getPaymentDataRequest returns null only after a JSONException.
        val pjson = getPaymentDataRequest(googlePayModel) ?: return false

        val request = PaymentDataRequest.fromJson(pjson.toString())

        PayLogUtil.logDevTrace("o_pay_googlepay_start_native", hashMapOf("desc" to pjson.toString(), "extendKey" to googlePayModel.isDirect))
        // 定义一个 ActivityResultLauncher, 当 Google Pay UI 响应完成之后这个就会被拉起
        val isLauncherRegistered = Ref.BooleanRef()
        // Registered on the activity before loadPaymentData is called. It receives an
        // ApiTaskResult once the launched task has been resolved by the GetPaymentDataResult
        // contract.
        val launcher = context.registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
            if(PatchProxy.proxy(arrayOf(isDirect,result),null,changeQuickRedirect,true,46210,arrayOf(Boolean::class.javaObjectType, ApiTaskResult::class.java)).isSupported){
                return@registerForActivityResult
            }
            val statusCode = result.status.statusCode
            // The result is dropped without any callback when no action is current or the current
            // action is not a GooglePayAction.
            val currentAction = BaseThirdPayAction.currentAction ?: return@registerForActivityResult
            if (currentAction is GooglePayAction) {
                PayLogUtil.devTrace(PayThirdCommonUtil.getCommonParams(hashMapOf("devOriKey" to "o_pay_third_payment_jump_callback", "extend" to result.result)))
                // SUCCESS casts the result to PaymentData. CANCELED reports a cancel. Every other
                // code passes the full Status as an error. A null isDirect is passed on as false
                // in each branch.
                when (statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        currentAction.handlePaymentSuccess(result.result as PaymentData, isDirect?:false)
                    }
                    CommonStatusCodes.CANCELED -> {
                        currentAction.handlePaymentCancel(isDirect?:false)
                    }
                    //RESULT_ERROR:
                    else -> {
                        currentAction.handlePaymentError(result.status, isDirect?:false)
                    }
                }
            }
        }
        isLauncherRegistered.element = true
        // The listener forwards the loadPaymentData task to the launcher whether that task
        // succeeded or failed, leaving the contract to turn it into a result.
        createPaymentsClient(context,isTest)?.loadPaymentData(request)?.apply {
            try {
                addOnCompleteListener { task ->
                    if(PatchProxy.proxy(arrayOf(launcher,context,isLauncherRegistered,task),null,changeQuickRedirect,true,46211,arrayOf(
                            ActivityResultLauncher::class.java,
                            FragmentActivity::class.java,
                            Ref.BooleanRef::class.java,
                            Task::class.java)).isSupported){
                        return@addOnCompleteListener
                    }

                    try {
                        // An invalid activity or an unset flag is only logged, and launch is still
                        // attempted. If launch throws, the inner catch logs it and no result
                        // reaches the action.
                        if (!isContextValid(context)) {
                            PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "activity status is invalid"))
                        }
                        if (!isLauncherRegistered.element) {
                            PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "isLauncherRegistered is false"))
                        }
                        launcher.launch(task)
                    } catch (e: Exception) {
                        PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", mutableMapOf("desc" to "in catch", "info" to e.message))
                    }
                }
            } catch (e: Exception) {
                // The outer catch covers only adding the listener. Exceptions raised inside the
                // listener are handled by the inner catch.
                PayLogUtil.logDevTrace("o_pay_googlepay_start_happen_error", e.message)
            }
        }
        return true
    }

    private fun isContextValid(activity: Activity?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(activity),this,changeQuickRedirect,false,46189,arrayOf(
                Activity::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as Boolean
        }
        // The activity counts as usable only when it is non-null, not finishing and not destroyed.
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun getIsReadyToPayRequest(googlePayModel : GooglePayModel): JSONObject? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46190,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject?
        }

        return try {
            // Readiness uses only the base card method, i.e. auth methods and networks, with no
            // tokenization or transaction data.
            getBaseRequest().put("allowedPaymentMethods", JSONArray().put(getBaseCardPaymentMethod(googlePayModel)))
        } catch (e: JSONException) {
            // In case of any JSON exception, return null.
            PayLogUtil.logDevTrace("o_pay_googlepay_sdk_fail", "isReadyFail")
            null
        }
    }

    fun getPaymentDataRequest(googlePayModel : GooglePayModel?): JSONObject? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46193,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject?
        }
        return try {
            // A null model gives 0 cents, so totalPrice becomes "0.00".
            val priceStr = centsToString(googlePayModel?.priceCents ?: 0L)
            // With Android's JSONObject, putting a null value leaves the key out. A null currency,
            // country or merchant name is therefore absent from the request rather than set to
            // null.
            getBaseRequest().put("allowedPaymentMethods", getAllowedPaymentMethods(googlePayModel))
                .put("transactionInfo", getTransactionInfo(googlePayModel?.currency, priceStr, googlePayModel?.countryCode))
                .put("merchantInfo", getMerchantInfo(googlePayModel?.merchantName)).apply {
                    // Direct tokenization also asks Google Pay to collect the payer's email.
                    if(googlePayModel?.isDirect == true){//直连
                        put("emailRequired",true)//需要邮箱
                    }
                }
        } catch (e: JSONException) {
            PayLogUtil.logDevTrace("o_pay_googlepay_sdk_fail", "getPaymentDataFail")
            null
        }
    }

    fun centsToString(cents: Long): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(cents),this,changeQuickRedirect,false,46206,arrayOf(
                Long::class.javaPrimitiveType))
        if(proxyResult.isSupported){
            return proxyResult.result as String
        }
        // Converts cents to a decimal amount, e.g. 1999 becomes 19.99 and 5 becomes 0.05. Division
        // by 100 always terminates, so divide never throws here.
        val cent2dollars = BigDecimal(cents).divide(BigDecimal(100.0))
        // Forces two decimals, so 100 cents prints "1.00" and not "1". The values are already
        // exact, so HALF_EVEN never actually rounds them.
        val setScale = cent2dollars.setScale(2, RoundingMode.HALF_EVEN)
        return setScale.toString()
    }

    private fun getBaseRequest(): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,46191,arrayOf<Class<*>>())
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }
        // Returns a new object on every call, so each request adds its own keys without touching
        // another request's JSON.
        return JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
    }

    private fun getTokenizationSpecification(googlePayModel :GooglePayModel?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46201,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }
        // Only an explicit isDirect of true chooses DIRECT. A null model falls to the gateway
        // specification.
        return if (googlePayModel?.isDirect == true) getDirectTokenizationSpecification(googlePayModel) else getGatewayTokenizationSpecification(googlePayModel)
    }

    private fun getGatewayTokenizationSpecification(googlePayModel: GooglePayModel?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46194,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }

        // A null model or null gateway fields produce a "parameters" object with those keys left
        // out.
        return JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters",
            JSONObject().put("gateway", googlePayModel?.gateway)
                .put("gatewayMerchantId", googlePayModel?.gatewayMerchantId))
    }

    private fun getDirectTokenizationSpecification(googlePayModel: GooglePayModel?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46195,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }
        return JSONObject().put("type", "DIRECT").put("parameters", getDirectTokenizationParams(googlePayModel?.publicKey))
    }

    fun getDirectTokenizationParams(publicKey: String?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(publicKey),this,changeQuickRedirect,false,46205,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }
        val jsonObject = JSONObject()
        // The direct spec carries the protocol version and the merchant public key taken from the
        // publicKey extension field.
        jsonObject.put("protocolVersion", "ECv2")
        jsonObject.put("publicKey", publicKey)
        return jsonObject
    }

    fun getAllowedPaymentMethods(googlePayModel: GooglePayModel?): JSONArray? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46202,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONArray?
        }
        // Always a one-element array: the full card method including tokenization.
        return JSONArray().put(getCardPaymentMethod(googlePayModel))
    }

    private fun getAllowedCardAuthMethods(supportMethod: String?): JSONArray {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(supportMethod),this,changeQuickRedirect,false,46198,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONArray
        }
        val methods = JSONArray()
        // Splits on commas and trims each part, skipping blanks. E.g. " PAN_ONLY, CRYPTOGRAM_3DS,"
        // gives ["PAN_ONLY","CRYPTOGRAM_3DS"]. A null value gives an empty array.
        supportMethod?.split(",")?.forEach { itemSplit ->
            val item = itemSplit.trim()
            if (item.isNotBlank()) {
                methods.put(item)
            }
        }
        return methods
    }

    /**
     * 转换参数，
     * 原参数： 支持的银行分组卡种编码，多个逗号分隔
     * 默认使用 supportedNetwork，不转换
     * 兜底：使用 supportedNetworkOld，并按以下规则转换
     * AMERICAN EXPRESS -> AMEX
     * VISA -> VISA
     * MASTERCARD -> MASTERCARD
     * DISCOVER -> DISCOVER
     * JCB -> JCB
     * 其他 -> 空字符串
     */
    private fun getAllowedCardNetworks(googlePayModel: GooglePayModel?) : JSONArray  {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46196,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONArray
        }

        var supportedNetwork :String? = null
        var isNew = true//使用的是新字段还是旧字段

        //1.判空
        if(googlePayModel?.supportedNetwork.isNullOrBlank()){
            //直接使用旧值
            supportedNetwork = googlePayModel?.supportedNetworkOld
            // From here the raw value holds brand names, and each entry goes through transBrand
            // below.
            isNew = false
            PayLogUtil.logDevTrace(
                "o_pay_googlepay_parsedefault",
                mutableMapOf("desc" to "AllowedCardNetworks")
            )
        }else{
            //使用新值
            supportedNetwork = googlePayModel?.supportedNetwork
        }

        //2.开始拼接
        val methods = JSONArray()
        // E.g. an old value "Visa, American Express" gives ["VISA","AMEX"], while a new value
        // "VISA,MASTERCARD" is copied as is.
        supportedNetwork?.split(",")?.forEach { itemSplit ->
            var item = itemSplit.trim()
            if (item.isNotBlank()) {
                if(!isNew){//若是旧值，则需要进行一次值转换
                    // The blank check runs before mapping, so an unrecognised old brand is added
                    // as an empty string entry.
                    item = transBrand(item)
                }
                methods.put(item)
            }
        }
        return methods
    }

    private fun transBrand(originBrand: String): String{
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(originBrand),this,changeQuickRedirect,false,46197,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as String
        }
        // Matching ignores case, e.g. "visa" gives "VISA" and "American Express" gives "AMEX". Any
        // other name gives "".
        return when(originBrand.uppercase()){
            "AMERICAN EXPRESS" -> {
                "AMEX"
            }
            "VISA" -> {
                "VISA"
            }
            "MASTERCARD" -> {
                "MASTERCARD"
            }
            "DISCOVER" -> {
                "DISCOVER"
            }
            "JCB" -> {
                "JCB"
            }
            else ->{
                ""
            }
        }
    }

    private fun getBaseCardPaymentMethod(googlePayModel: GooglePayModel?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46199,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }


        // Shared by the readiness and payment requests, so changes to auth methods or networks
        // affect both.
        return JSONObject().put("type", "CARD")
            .put("parameters",
                JSONObject()
                    .put("allowedAuthMethods", getAllowedCardAuthMethods(googlePayModel?.supportMethod))
                    .put("allowedCardNetworks", getAllowedCardNetworks(googlePayModel))
            )
    }

    private fun getCardPaymentMethod(googlePayModel: GooglePayModel?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(googlePayModel),this,changeQuickRedirect,false,46200,arrayOf(
                GooglePayModel::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }

        // Adds tokenizationSpecification to a fresh base card method. Only the payment-data
        // request goes through this path.
        return getBaseCardPaymentMethod(googlePayModel).put("tokenizationSpecification", getTokenizationSpecification(googlePayModel))
    }

    private fun getTransactionInfo(currencyCode: String?, price: String, countryCode: String?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(currencyCode,price,countryCode),this,changeQuickRedirect,false,46203,arrayOf(
                String::class.java,
                String::class.java,
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }

        // The price is sent as the two-decimal string from centsToString, and the total is marked
        // FINAL.
        return JSONObject().put("totalPrice", price).put("totalPriceStatus", "FINAL").put("countryCode", countryCode)
            .put("currencyCode", currencyCode)
    }

    private fun getMerchantInfo(merchantName:String?): JSONObject {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(merchantName),this,changeQuickRedirect,false,46204,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as JSONObject
        }


        // A null merchantName yields an empty merchantInfo object.
        return JSONObject().put("merchantName", merchantName)
    }

    fun String?.formatCent() :Long{
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(this),this@GooglePayUtilsV2,changeQuickRedirect,false,46207,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as Long
        }

        // Only null or "" short-circuit to 0. A blank string such as " " reaches formatY2F, where
        // parsing fails and the result is also 0.
        return if(isNullOrEmpty()){
            0
        }else{
            // Runs as an extension inside the object, so the proxy receives both the string and
            // the enclosing object.
            formatY2F(this)
        }
    }

    fun formatY2F(amount: String?): Long {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(amount),this,changeQuickRedirect,false,46208,arrayOf(
                String::class.java))
        if(proxyResult.isSupported){
            return proxyResult.result as Long
        }

        return try {
            // Multiplies by 100 and truncates toward zero, e.g. "12.5" gives 1250 and "12.345"
            // gives 1234. Unparseable text such as "abc" throws NumberFormatException, which the
            // catch turns into 0.
            if (TextUtils.isEmpty(amount)) 0 else BigDecimal(amount).multiply(BigDecimal(100)).toLong()
        } catch (e: Exception) {
            0
        }
    }
}
