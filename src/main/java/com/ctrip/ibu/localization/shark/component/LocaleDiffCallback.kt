/*
 * Network callback for a locale diff request. On success it parses the JSON into a
 * TranslationContentResponse and hands its translation list, the locale, the start time and
 * dataCount to updateLocaleDiffTranslation. On failure it writes two traces. The start time given
 * at construction is an elapsedRealtime value and is used to work out the request's cost.
 */
package com.ctrip.ibu.localization.shark.component

import android.os.SystemClock
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.network.NetworkCallBack
import com.ctrip.ibu.localization.network.kStatusCodeNot200ErrorCode
import com.ctrip.ibu.localization.shark.component.entity.TranslationContentResponse
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import org.json.JSONObject

class LocaleDiffCallback (private val ibuLocale: IBULocale, private val requestLocaleDiffStartTime: Long): NetworkCallBack{
    override fun onResult(isSuccess: Boolean, result: JSONObject) {
        if (isSuccess) {
            val translationContentResponse =
                LocalizationJsonUtil.fromJson(
                    result.toString(),
                    TranslationContentResponse::class.java
                )
            // A null parse result or a null translation list ends the call quietly, with no trace,
            // unlike the failure branch.
            translationContentResponse?.run {
                if (this.translationList != null){
                    SharkDBDownloadComponent.updateLocaleDiffTranslation(this.translationList, ibuLocale, requestLocaleDiffStartTime, dataCount)
                }
            }
        }else {
            // Cost is in seconds: a start of 10000 and an elapsedRealtime of 12500 give 2.5; count
            // is 0 because nothing was received.
            Shark.configuration.log.trace(
                "ibu_shark_request_not_full_keys_for_soa",
                mutableMapOf(
                    "result" to "failed",
                    "networkResult" to "failed",
                    "errorCode" to kStatusCodeNot200ErrorCode,
                    "locale" to ibuLocale.locale,
                    "cost" to ((SystemClock.elapsedRealtime() - requestLocaleDiffStartTime).toDouble() / 1000),
                    "count" to 0,
                    "appId" to Shark.configuration.defaultAppid
                )
            )
            // The second trace reports the failure with status 1 and the SOA package-type
            // description.
            val info = SharkDBDownloadComponent.ErrorInfo(kStatusCodeNot200ErrorCode.toString(), "requestLocaleDiff network fail",SharkDBDownloadComponent.Desc.IBUSharkSubLangPackageTypeSOA.value )
            SharkDBDownloadComponent.traceDownloadResult("failed", 1, ibuLocale, info)
        }
    }
}
