/*
 * Handles the result of an earlier download attempt for one locale's language pack. A failure
 * starts a second download through SharkDBDownloadComponent's CDN path. A success is passed on to
 * the inner listener, traced, and reported to the per-locale callback map.
 */
package com.ctrip.ibu.localization.shark.component

import com.ctrip.ibu.localization.network.SharkUrls
import com.ctrip.ibu.localization.network.kSuccessCode
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LogcatUtil
import io.reactivex.schedulers.Schedulers

class LanguagePackDownloadListener (private val listener: SharkDBDownloadComponent.OnDBDownloadInnerListener?, private val ibuLocale: IBULocale, private val timeoutInMillis: Long, private val from: String): SharkDBDownloadComponent.OnDBDownloadListener{
    override fun onDBDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?) {
        // The fallback runs on the computation scheduler, so the failing caller returns at once;
        // it reuses the same inner listener, timeout and source tag, with the host taken at index
        // 0.
        Schedulers.computation().scheduleDirect {
            // Fall back to downloading the language pack from the CDN
            LogcatUtil.i("shark_log_google_resource_download", "GooglePlayDownloadComponent failed, downloadLanguagePack start")
            SharkDBDownloadComponent.downloadLanguagePack(
                ibuLocale,
                timeoutInMillis,
                from,
                listener,
                SharkUrls.getLanguagePackDownloadMapHostUrl(
                    SharkUrls.languagePackDownloadBaseUrl,
                    0
                )
            )
        }
    }

    override fun onDBDownloadSuccess(isInstalled: Boolean) {
        // The inner listener is told first, then the result is traced with the success code and
        // the Google package-type description, and finally the waiting callbacks for this locale
        // are released with true.
        listener?.onDBDownloadSuccess(isInstalled)
        val info = SharkDBDownloadComponent.ErrorInfo(kSuccessCode.toString(), "", SharkDBDownloadComponent.Desc.IBUSharkSubLangPackageTypeGoogle.value)
        SharkDBDownloadComponent.traceDownloadResult("success", 0 , ibuLocale, info)
        SharkDBDownloadComponent.handleCallbackMap(ibuLocale.locale, true, null, "")
    }
}
