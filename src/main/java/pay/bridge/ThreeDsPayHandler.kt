/*
 * Turns an encoded 3DS parameter string into a TripPayThreeDSModel, validates it, applies config
 * and timeout, and launches the 3DS activity. processParams must run before startThreeDsActivity,
 * because it fills mThreeDsModel and mExtraInfo, which the intent bundle carries. When decoding
 * throws or a required field is blank, processParams sends a ParamsError result as JSON through
 * the callback and returns false.
 */
package pay.bridge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Pair
import app.base64.Base64Codec
import app.tracking4.UbtTracer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import java.nio.charset.Charset
import org.json.JSONObject
import trip.pay.sdk.PririRiaActivity
import trip.pay.sdk.model.ConfigInfo
import trip.pay.sdk.model.TripExtInfoModel
import trip.pay.sdk.model.PririRiaLogModel
import trip.pay.sdk.model.PririRiaResult
import trip.pay.sdk.model.PririRiaThreeDSMethod
import trip.pay.sdk.threeds.PririRiaThreeDSFragment
import trip.pay.sdk.threeds.model.TripPayThreeDSModel
import pririria.PayConfig as PririRiaConfig
import pririria.ResultCallback

class ThreeDsPayHandler(private val mActivity: Activity, private val mCallback: ResultCallback?) {
    private  var mThreeDsModel: TripPayThreeDSModel? = null
    private  var mExtraInfo: TripExtInfoModel? = null
    private  val mLogModel: PririRiaLogModel = PririRiaLogModel()

    /**
     * Checks fields in a fixed order and returns only the first failure, or null when all pass.
     * For example, with both merchantId and orderId blank it reports "merchantId is null". A null
     * model fails without a trace, because code stays empty.
     */
    private fun validateParams(paramModel: TripPayThreeDSModel?): PririRiaResult? {
        var code = ""
        var result: PririRiaResult? = null
        if (paramModel != null) {
            if (paramModel.getPspReference().isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "pspReference is null")
                code = "pspReference"
            } else if (paramModel.merchantId.isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "merchantId is null")
                code = "merchantId"
            } else if (paramModel.merchantOrderId.isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "orderId is null")
                code = "merchantOrderId"
            } else if (paramModel.nextStep == null || paramModel.nextStep!!.methodName.isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "nextStep is null")
                code = "step"
            } else if (paramModel.method.isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "method is null")
                code = "method"
            } else if (paramModel.data?.get("token").isNullOrBlank()) {
                result = PririRiaResult("ParamsError", "token is null")
                code = "form"
            }
        } else {
            result = PririRiaResult("ParamsError", "params is null")
        }
        if (code.isNotBlank()) {
            UbtTracer.traceWithPairs(
                "o_pay_pririria_entry_param_illegal", null, "", Pair("extendKey", code)
            )
        }
        return result
    }

    /**
     * URL-decodes the input, parses it as JSON, Base64Codec-decodes its "payload" field and reads
     * the fields with empty-string defaults. Malformed JSON throws here, and processParams catches
     * it.
     */
    private fun decodeThreeDsModel(jws: String?): TripPayThreeDSModel? {
        var model: TripPayThreeDSModel? = null
        if (jws == null) return model
        val decodeJws = URLDecoder.decode(jws, "UTF-8")
        val jwsObj = JSONObject(decodeJws)
        val payloadStr = String(Base64Codec.decode(jwsObj.optString("payload")), Charset.forName("UTF-8"))
        val payLoadJsonObj = JSONObject(payloadStr)
        val locale = payLoadJsonObj.optString("locale", "")
        val billNo = payLoadJsonObj.optString("billNo", "")
        val dFReferenceId = payLoadJsonObj.optString("dFReferenceId", "")
        val merchantId = payLoadJsonObj.optString("merchantId", "")
        val merchantReference = payLoadJsonObj.optString("merchantReference", "")
        val orderId = payLoadJsonObj.optString("orderId", "")
        val uId = payLoadJsonObj.optString("uId", "")
        val nextStepStr = payLoadJsonObj.optString("nextStep", "")
        var nextStep: PririRiaThreeDSMethod? = null
        // Only the two known method names set nextStep; any other value leaves it null, which
        // validateParams rejects.
        if (nextStepStr == PririRiaThreeDSMethod.SubmitDevice.methodName) {
            nextStep = PririRiaThreeDSMethod.SubmitDevice
        } else if (nextStepStr == PririRiaThreeDSMethod.RedirectExecution.methodName) {
            nextStep = PririRiaThreeDSMethod.RedirectExecution
        }
        // "dc" only for SubmitDevice; a null or redirect step both yield "redirect".
        val currentTyp =
            if (nextStep == PririRiaThreeDSMethod.SubmitDevice) "dc" else "redirect"

        val method = payLoadJsonObj.optString("method")
        val redirectUrl = payLoadJsonObj.optString("redirectUrl")
        val dataStr = payLoadJsonObj.optString("data")
        val data: HashMap<String, String>? =
            Gson().fromJson(dataStr, object : TypeToken<HashMap<String, String>>() {}.type)
        if (data != null) {
            val token = data["token"]
            // The token is Base64-decoded without line wrapping and becomes the step's methodUrl.
            if (token != null && nextStep != null) {
                nextStep.methodUrl = String(Base64.decode(token, Base64.NO_WRAP))
            }
        }
        // Defaults are 4000 ms for the device step and 60000 ms for the 3DS timeout.
        val deviceTimeOut = payLoadJsonObj.optLong("deviceTimeOut", 4000)
        val threeDsTimeOut = payLoadJsonObj.optLong("threeDsTimeOut", 1 * 60 * 1000)
        model = TripPayThreeDSModel(
            jws, locale, billNo, merchantId, orderId, nextStep, method, redirectUrl, data, dFReferenceId,

            merchantReference, uId, deviceTimeOut, threeDsTimeOut, currentTyp
        )
        return model
    }

    private fun applyConfig(configInfo: ConfigInfo?) {
        PririRiaConfig.updateConfig(configInfo?.shortURL, configInfo?.isPCI)
    }

    /**
     * Returns true only when decoding and validation both succeed; the callback is invoked only on
     * failure.
     */
    fun processParams(params: String?, extInfo: TripExtInfoModel?): Boolean {
        var result: PririRiaResult? = null
        try {
            mThreeDsModel = decodeThreeDsModel(params)
            mLogModel.packageName = mActivity.applicationInfo?.packageName
            mLogModel.merchantId = mThreeDsModel?.merchantId
            mLogModel.merchantOrderId = mThreeDsModel?.merchantOrderId
            // Validation failure does not stop the steps below: config, timeout and extra info are
            // still applied before the result is checked.
            result = validateParams(mThreeDsModel)
            applyConfig(extInfo?.configInfo)
            // The 600000 ms fallback applies only when the model is null, e.g. for null params; a
            // decoded model always carries its own value, which defaults to 60000.
            PririRiaConfig.setTimeout(mThreeDsModel?.threeDsTimeOut ?: 10 * 60 * 1000)
            this.mExtraInfo = extInfo
        } catch (e: Exception) {
            // Any exception skips the remaining steps. mThreeDsModel then keeps its earlier value,
            // which is null on a first call, so the trace below reports a null extendKey.
            result = PririRiaResult("ParamsError", "parse params error")
        }
        if (result != null) {
            UbtTracer.traceWithPairs(
                "o_pay_pririria_callback", null, "", Pair("rc", result.resultCode), Pair("extendKey", mThreeDsModel?.currentType)
            )
            val gson = Gson()
            // The result is stamped with the tracer's order sequence before it is serialized.
            result.order = UbtTracer.getOrderSeq()
            mCallback?.onResult(gson.toJson(result))
        }
        return result == null
    }

    /**
     * Launches from the given activity, not mActivity, and replaces any callback already
     * registered under the same name. If processParams never succeeded, the bundle carries null or
     * stale models.
     */
    fun startThreeDsActivity(activity: Activity) {
        PayCallbackRegistry.putCallback("treedsCallback", mCallback)
        val intent = Intent(activity, PririRiaActivity::class.java)
        intent.putExtra(
            "Fragment_Class_Name", PririRiaThreeDSFragment::class.java.name
        )
        intent.putExtra("without_animation", true)

        val bundle = Bundle()
        bundle.putSerializable("threeds_model", mThreeDsModel)
        bundle.putSerializable("extra_model", mExtraInfo)
        intent.putExtra("View_Data", bundle)
        activity.startActivity(intent)
    }
}
