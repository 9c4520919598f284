/*
 * Starts a 3DS payment. It parses the optional extra-info JSON with Gson to set tracing context,
 * then traces the start. Rapid repeat calls and a null activity are dropped. Otherwise it hands
 * the param and parsed info to ThreeDsPayHandler, which opens its activity only when processParams
 * accepts them.
 */
package pririria

import android.app.Activity
import android.util.Pair

import com.google.gson.Gson

import trip.pay.sdk.model.TripExtInfoModel

import app.tracking4.ClickDebouncer
import app.tracking4.UbtTracer

import pay.bridge.ThreeDsPayHandler

class PririRiaEntry {
    companion object {
        /**
         * Null or empty input returns null without tracing; malformed JSON is traced and also
         * returns null.
         */
        private fun parseExtInfo(extraInfo: String?): TripExtInfoModel? {
            try {
                if (extraInfo.isNullOrEmpty()) {
                    return null
                }
                return Gson().fromJson(extraInfo, TripExtInfoModel::class.java)
            } catch (e: Exception) {
                UbtTracer.traceParamIllegal("o_pay_parse_extra_error", extraInfo)
            }
            return null
        }

        fun start3dsPay(activity: Activity?, param: String?, extInfo: String?, payCallback: ResultCallback?) {
            var tripExtInfoModel: TripExtInfoModel? = null
            try {
                tripExtInfoModel = parseExtInfo(extInfo)
                UbtTracer.setTraceInfo(tripExtInfoModel?.traceInfo)
            } catch (ignore: Exception) {
            }
            // Traced before the debounce and activity checks, so rejected calls still leave a
            // start event.
            UbtTracer.traceWithPairs("o_pay_pririria_3ds_start", null, "", Pair("param", param), Pair("extInfo", extInfo))
            if (ClickDebouncer.isRapidClick()) {
                UbtTracer.traceDebug("o_pay_pririria_3ds_quick_intercept", "")
                return
            }
            if (activity == null) {
                UbtTracer.traceDebug("o_pay_pririria_entry_activity_illegal", "activity null")
                return
            }
            val payHandler = ThreeDsPayHandler(activity, payCallback)
            // When processParams returns false, no activity is started here.
            if (payHandler.processParams(param, tripExtInfoModel)) {
                payHandler.startThreeDsActivity(activity)
            }
        }
    }
}
