/*
 * Receives notice of each stage of installing a locale: start, unknown locale, download result,
 * install result and end. Every method has an empty default body, so an implementer overrides only
 * the events it needs.
 */
package com.ctrip.ibu.framework.baseview.widget.locale

import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.site.model.IBULocale

interface InstallLocaleCallback {
    fun onEnd() {}

    fun onStart() {}

    fun onUnknownLocale() {}

    fun onDownloadSuccess() {}

    fun onDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?, locale: IBULocale) {}

    fun onInstallSuccess(locale: IBULocale) {}

    fun onInstallFailed(locale: IBULocale) {}
}
