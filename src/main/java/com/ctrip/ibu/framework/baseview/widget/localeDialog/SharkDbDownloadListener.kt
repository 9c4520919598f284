/*
 * Handles the end of the Shark DB download for a chosen locale. On success it marks
 * SharkDownloadStatus as READY, traces the event, reports the download success and then starts the
 * dynamic module download, whose result goes to the given listener. onEnd is therefore left to
 * that next step. On failure it traces the error, marks the status FAILED, and reports both the
 * failure and onEnd to the callback directly.
 */
package com.ctrip.ibu.framework.baseview.widget.localeDialog

import android.content.Context
import com.ctrip.dynamicbase.google.DynamicUtil
import com.ctrip.dynamicbase.google.OnModuleDownloadListener
import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallback
import com.ctrip.ibu.framework.common.shark.SharkDownloadStatus
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.site.model.IBULocale

/**
 * 从 Shark 下载 DB 下完后的回调
 * */
internal class SharkDbDownloadListener(
    private val locale: IBULocale,
    private val callback: InstallLocaleCallback?,
    private val context: Context,
    private val countryCode: String?,
    private val listener: OnModuleDownloadListener
) : SharkDBDownloadComponent.OnDBDownloadListener {

    override fun onDBDownloadSuccess(isInstalled: Boolean) {
        // change状态
        SharkDownloadStatus.changeStatus(SharkDownloadStatus.Status.READY)
        // tlog
        val map = hashMapOf<String, Any?>(
            "language" to locale.lauangeCode,
            "country" to locale.countryCode
        )
        // The trace map carries the locale's language and country codes.
        UbtUtil.trace("select_language_download_shark_success", map)

        callback?.onDownloadSuccess()

        //下载模块
        DynamicUtil.downloadDynamicModule(context, locale, countryCode, listener)
    }

    override fun onDBDownloadFailed(error: SharkDBDownloadComponent.DBDownloadError, msg: String?) {
        // A null msg is traced as an empty string, but the callback below still receives the raw,
        // possibly null msg.
        val map = hashMapOf<String, Any?>(
            "name" to error.name,
            "message" to (msg ?: "")
        )
        UbtUtil.trace("key.selecet.language.failed", map)

        // change状态
        SharkDownloadStatus.changeStatus(SharkDownloadStatus.Status.FAILED)

        // Here onEnd is called at once, because no module download follows a failure.
        callback?.onDownloadFailed(error, msg, locale)
        callback?.onEnd()
    }
}
