/*
 * Turns a module download result into locale install callback calls for the bound locale; with a
 * null callback, both events do nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.localeDialog

import com.ctrip.dynamicbase.google.OnModuleDownloadListener
import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallback
import com.ctrip.ibu.localization.site.model.IBULocale

class ModuleInstallListener(
    private val callback: InstallLocaleCallback?,
    private val locale: IBULocale
) : OnModuleDownloadListener {
    override fun onInstallFailed() {
        callback?.onInstallFailed(locale)
        // onEnd comes after the result call on both paths, so it runs once for each outcome.
        callback?.onEnd()
    }

    override fun onInstallSuccess() {
        callback?.onInstallSuccess(locale)
        callback?.onEnd()
    }
}
