/*
 * Forwards the result of a dynamic module install to the optional locale callback: success or
 * failure is reported for the stored locale, and then onEnd follows in both cases, so callers get
 * one final signal either way.
 */
package com.ctrip.ibu.framework.baseview.widget.localeDialog

import com.ctrip.dynamicbase.google.OnModuleDownloadListener
import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallback
import com.ctrip.ibu.localization.site.model.IBULocale

/**
 * 模块下载安装回调
 * */
internal class DownloadModuleListener(
    private val callback: InstallLocaleCallback?,
    private val locale: IBULocale
) : OnModuleDownloadListener {

    override fun onInstallSuccess() {
        callback?.onInstallSuccess(locale)
        callback?.onEnd()
    }

    override fun onInstallFailed() {
        callback?.onInstallFailed(locale)
        callback?.onEnd()
    }
}
