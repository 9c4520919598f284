/*
 * Reacts to the stages of installing the debug module: it toasts on start and on failure, and once
 * the module is downloaded it toggles debug mode, prompts a restart and records the authorization
 * time, logging each stage.
 */
package com.eltatro.base.util

import com.google.android.play.core.splitinstall.SplitInstallException
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.storage.CTKVStorage
import app.splitinstall.EmptyModuleInstallListener
import trace.ubt.UbtTraceReporter

class InstallCallback : EmptyModuleInstallListener() {
    override fun onSessionStarted(sessionId: Int) {
        ToastUtil.show("正在安装调试模块，请稍等")
        UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("onRequestSuccess" to true))
    }

    override fun onDownloaded(sessionId: Int) {
        TPDebugUtils.promptRestart(TPDebugUtils)
        // Stamping this time lets tryOpenDebugMode skip the server check for the next 30 days.
        CTKVStorage.getInstance().setLong("OfficeDebugAuth", "lastDebugAuthTime", System.currentTimeMillis())
        UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("onInstallSuccess" to true))
    }

    override fun onFailure(errorCode: Int, exception: SplitInstallException?) {
        ToastUtil.show("调试模块安装失败, code: $errorCode")
        // A null exception or message is logged as unknown.
        UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("onFailure" to true, "errorCode" to errorCode, "exception" to (exception?.message ?: "unknown")))
    }
}
