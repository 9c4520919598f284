/*
 * Handles the network response for a locale diff request. On success it parses the JSON into a
 * TranslationContentResponse and passes the translation list, the locale, the request start time
 * and the data count to SharkDBDownloadComponent.updateLocaleDiffTranslation. On failure it logs a
 * trace event with the elapsed time and records a failed download result. The locale and start
 * time are fixed at construction, so each instance belongs to one request.
 */
package com.ctrip.ibu.localization.shark.component

import android.os.SystemClock
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.network.NetworkCallBack
import com.ctrip.ibu.localization.network.kStatusCodeNot200ErrorCode
import com.ctrip.ibu.localization.shark.component.entity.TranslationContentResponse
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import org.json.JSONObject

/**
 * Get locale diff result callback
 */
class LocaleDiffRequestCallback(private val ibuLocale: IBULocale,
                                private val requestLocaleDiffStartTime: Long) : NetworkCallBack {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onResult(isSuccess: Boolean, result: JSONObject) {
        AppMethodBeat.i(13676)
        if (PatchProxy.proxy(arrayOf<Any?>(if (isSuccess) 1.toByte() else 0.toByte(), result), this, changeQuickRedirect, false, 16143, arrayOf(java.lang.Boolean.TYPE, JSONObject::class.java)).isSupported) {
            AppMethodBeat.o(13676)
            return
        }
        if (isSuccess) {
            // Parsing goes through result.toString(). A null parse result or a null
            // translationList skips the update and records neither a trace nor a failure.
            val translationResponse: TranslationContentResponse? = LocalizationJsonUtil.fromJson(result.toString(), TranslationContentResponse::class.java)
            translationResponse?.let {
                translationResponse.translationList?.let { resultList ->
                    SharkDBDownloadComponent.updateLocaleDiffTranslation(resultList, ibuLocale, requestLocaleDiffStartTime, translationResponse.dataCount)
                }
            }
        } else {
            // cost is the elapsed milliseconds divided by 1000.0, so a start 2500 ms earlier gives
            // 2.5. requestLocaleDiffStartTime must come from SystemClock.elapsedRealtime for this
            // difference to be meaningful. count is 0 because no translations arrived.
            Shark.getConfiguration().log
                    .trace("ibu_shark_request_not_full_keys_for_soa", mutableMapOf("result" to "failed", "networkResult" to "failed", "errorCode" to kStatusCodeNot200ErrorCode,
                            "locale" to ibuLocale.locale, "cost" to (SystemClock.elapsedRealtime() - requestLocaleDiffStartTime) / 1000.toDouble(), "count" to 0,
                            "appId" to Shark.getConfiguration().defaultAppid))
            // The failure is recorded with the not-200 error code as a string and the SOA
            // sub-package type description from Desc.
            SharkDBDownloadComponent.traceDownloadResult("failed", 1,
                    ibuLocale, SharkDBDownloadComponent.ErrorInfo(kStatusCodeNot200ErrorCode.toString(), "requestLocaleDiff network fail",
                    SharkDBDownloadComponent.Desc.IBUSharkSubLangPackageTypeSOA.value))
        }
        // Both branches reach this call, so the trace opened at the start of the method is closed
        // whether or not the request succeeded.
        AppMethodBeat.o(13676)
    }
}
