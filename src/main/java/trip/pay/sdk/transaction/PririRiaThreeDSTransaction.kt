/*
 * Runs a 3DS step in two phases. checkParam decodes and validates the incoming parameter string
 * into a TripPayThreeDSModel, keeps it with the extra info, and reports any problem to payCallback
 * as JSON. startProcess then registers payCallback by name and opens PririRiaActivity with the 3DS
 * fragment and both models. startProcess reads the fields that checkParam sets, so it needs a
 * prior checkParam call to have real data.
 */
package trip.pay.sdk.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

import trip.pay.sdk.PririRiaActivity
import trip.pay.sdk.app.ITripPayCallback
import trip.pay.sdk.app.TripPayEnvConfig
import trip.pay.sdk.base.IPririRiaTransaction
import trip.pay.sdk.model.TripExtInfoModel
import trip.pay.sdk.model.PririRiaLogModel
import trip.pay.sdk.model.PririRiaResult
import trip.pay.sdk.model.PririRiaThreeDSMethod
import trip.pay.sdk.model.configInfo
import trip.pay.sdk.threeds.PririRiaThreeDSFragment
import trip.pay.sdk.threeds.model.TripPayThreeDSModel
import app.base64.Base64Codec as PririRiaBase64URL
import trip.pay.sdk.util.getGlobalOrder
import trip.pay.sdk.util.pririRiaMonitor

/**
 * description : threeds trans
 */
internal class PririRiaThreeDSTransaction(
    private val activity: Activity,
    private val payCallback: ITripPayCallback?
) : IPririRiaTransaction {
    private val logModel: PririRiaLogModel = PririRiaLogModel()
    private var threeDSModel: TripPayThreeDSModel? = null
    private var extraModel: TripExtInfoModel? = null

    /**
     * Returns the first failing rule in the order shown, or null when every rule passes. A null
     * model also yields null, so checkParam tests for null separately.
     */
    private fun CheckThreeDSParams(paramModel: TripPayThreeDSModel?): PririRiaResult? {
        var errorResult: PririRiaResult? = null
        paramModel?.apply {
            if (pspReference.isNullOrBlank()) {
                errorResult = PririRiaResult("ParamsError", "pspReference is null")
            } else if (merchantId.isNullOrBlank()) {
                errorResult = PririRiaResult("ParamsError", "merchantId is null")
            } else if (merchantOrderId.isNullOrBlank()) {
                errorResult = PririRiaResult("ParamsError", "orderId is null")
            } else if (nextStep == null || (nextStep!!.methodName.isNullOrBlank())) {
                errorResult = PririRiaResult("ParamsError", "nextStep is null")
            } else if (method.isNullOrBlank()) {
                errorResult = PririRiaResult("ParamsError", "method is null")
            } else if (data?.get("token").isNullOrBlank()) {
                errorResult = PririRiaResult("ParamsError", "token is null")
            }
        }

        return errorResult
    }

    @Throws(IOException::class, JSONException::class)
    private fun convertThreeDSParam(jws: String?): TripPayThreeDSModel? {
        if (jws == null) {
            return null
        }
        val paramStr = URLDecoder.decode(jws, "UTF-8")
        val dataBase64 = JSONObject(paramStr).optString("payload")
        val rateJSONObj = JSONObject(
            String(
                PririRiaBase64URL.decode(dataBase64),
                Charset.forName("UTF-8")
            )
        )
        // optString gives "" for absent keys, which the blank checks in CheckThreeDSParams then
        // reject.
        val locale = rateJSONObj.optString("locale")
        val billNo = rateJSONObj.optString("billNo")
        val dFReferenceId = rateJSONObj.optString("dFReferenceId")
        val merchantId = rateJSONObj.optString("merchantId")
        val merchantReference = rateJSONObj.optString("merchantReference")
        val orderId = rateJSONObj.optString("orderId")
        val uId = rateJSONObj.optString("uId")
        var pririRiaThreeDSMethod: PririRiaThreeDSMethod? = null
        val nextStep = rateJSONObj.optString("nextStep")
        if (PririRiaThreeDSMethod.SubmitDevice.methodName == nextStep) {
            pririRiaThreeDSMethod = PririRiaThreeDSMethod.SubmitDevice
        } else if (PririRiaThreeDSMethod.RedirectExecution.methodName == nextStep) {
            pririRiaThreeDSMethod = PririRiaThreeDSMethod.RedirectExecution
        }
        val method = rateJSONObj.optString("method")
        val redirectUrl = rateJSONObj.optString("redirectUrl")
        val data = rateJSONObj.optString("data")
        val gson = Gson()
        // "data" is itself a JSON string inside the payload and is parsed into a string map.
        val map = gson.fromJson<HashMap<String?, String?>?>(
            data,
            object : TypeToken<HashMap<String?, String?>?>() {}.type
        )
        if (map != null && map["token"] != null) {
            // The token is decoded with Android's NO_WRAP Base64 and stored as the method URL.
            // This happens only when nextStep matched a known method.
            pririRiaThreeDSMethod?.let {
                it.methodUrl = String(
                    Base64.decode(
                        map["token"]!!,
                        Base64.NO_WRAP
                    )
                )
            }
        }
        // Falls back to 4000 when "deviceTimeOut" is absent.
        val timeOut = rateJSONObj.optLong("deviceTimeOut", 4000)

        // Arguments are positional: orderId fills the model field that checkParam later reads as
        // merchantOrderId.
        return TripPayThreeDSModel(
            jws,
            locale,
            billNo,
            merchantId,
            orderId,
            pririRiaThreeDSMethod,
            method,
            redirectUrl,
            map,
            dFReferenceId,
            merchantReference,
            uId,
            timeOut
        )
    }


    /**
     * Returns true only when decoding and validation both succeed. On failure it reports the error
     * to payCallback before returning false.
     */
    override fun checkParam(params: String?, extraInfo: TripExtInfoModel?): Boolean {
        var errResult: PririRiaResult? = null
        try {
            threeDSModel = convertThreeDSParam(params)
            // The log fields are filled before validation, so they hold whatever was decoded even
            // when a check later fails.
            logModel.packageName = activity.applicationInfo?.packageName
            logModel.merchantId = threeDSModel?.merchantId
            logModel.merchantOrderId = threeDSModel?.merchantOrderId
            errResult = if (threeDSModel == null) {
                PririRiaResult("ParamsError", "params is null")
            } else {
                CheckThreeDSParams(threeDSModel)
            }
            // The host URLs and the extra info are updated even when validation failed; they are
            // skipped only when an exception is thrown.
            updateHostUrl(extraInfo?.configInfo)
            extraModel = extraInfo
        } catch (e: Exception) {
            errResult = PririRiaResult("ParamsError", "parse params error")
        }
        // On error, the raw params go to the monitor, and the result gets the global order before
        // it is sent as JSON.
        errResult?.apply {
            val gson = Gson()
            pririRiaMonitor("o_pay_pririria_entry_param_illegal", params)
            this.order = getGlobalOrder()
            payCallback?.onResult(gson.toJson(this))
        }

        return errResult == null
    }

    /**
     * Passes null for both URLs when no config is given.
     */
    private fun updateHostUrl(configModel: configInfo?) {
        TripPayEnvConfig.updateUrl(configModel?.prodUrl, configModel?.fatUrl)
    }

    /**
     * Uses the activity passed in, not the one given to the constructor.
     */
    override fun startProcess(activity: Activity) {
        // Stored under this name so the callback can be looked up later through
        // PririRiaCallbackManager.
        PririRiaCallbackManager.registerPayCallback("treedsCallback", payCallback)
        val jumpIntent = Intent(activity, PririRiaActivity::class.java)
        jumpIntent.putExtra(
            "Fragment_Class_Name",
            PririRiaThreeDSFragment::class.java.name
        )
        jumpIntent.putExtra("without_animation", true)
        val bundle = Bundle()
        // Both models are passed as Serializable and are null if checkParam never set them.
        bundle.putSerializable("threeds_model", threeDSModel)
        bundle.putSerializable("extra_model", extraModel)
        jumpIntent.putExtra("View_Data", bundle)
        activity.startActivity(jumpIntent)
    }
}
