/*
 * Keeps a debug-mode switch backed by a marker file in the external files directory; non-release
 * builds are always in debug mode, and release builds only when the file holds the key.
 * tryOpenDebugMode reuses an authorization stamped within 30 days or asks the server, then
 * installs the debug module on dynamic builds or toggles directly. Toggling flips the file,
 * refreshes the cached flag and offers a restart dialog.
 */
package com.eltatro.base.util

import com.alibaba.fastjson.JSONObject
import com.eltatro.app.BuildConfig
import com.eltatro.base.component.network.ScopeProvider
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import app.common.ServerEnvConfig
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.StringUtil
import network.RequestOptions
import com.eltatro.lib.tonet.core.awaitResponse
import app.splitinstall.ModuleInstaller
import trace.ubt.UbtTraceReporter
import java.io.File

object TPDebugUtils {

    /**
     * 精准删除TPDebug模块存在标志
     *
     */
    fun resetDebugFile() {
        deleteDebugFile()
    }

    /**
     * Entry for InstallCallback into the private toggle-and-prompt flow.
     */
    fun promptRestart(utils: TPDebugUtils) {

        utils.promptRestartDialog()
    }

    /**
     * 删除TPDebug模块存在标志
     *
     */
    @JvmStatic
    private fun deleteDebugFile() {
        // In non-release builds, deleting the marker leaves debug mode on, since readDebugFlag
        // ignores the file there.
        FileUtil.delFile(FoundationContextHolder.context.getExternalFilesDir(null).toString() + File.separator + "d.x")
        refreshDebugMode()
    }

    /**
     * 是否启用了调试模式(使用了TPDebug中表明是研发的标志)
     *
     * @return boolean : true：调试模式，false：非调试模式
     */
    private var debugMode: Boolean = false
    /**
     * Makes isDebugMode read the file lazily, once, until refreshDebugMode runs again.
     */
    private var initialized: Boolean = false

    @JvmStatic
    fun isDebugMode(): Boolean {
        if (!initialized) {
            refreshDebugMode()
            initialized = true
        }
        return debugMode
    }

    /**
     * Content must equal the key once newlines are stripped; a missing or empty file or any
     * exception gives false.
     */
    private fun readDebugFlag(): Boolean {
        try {
            if (!ServerEnvConfig.isRelease()) {
                return true
            }
            val content = FileUtil.readFile(FoundationContextHolder.context.getExternalFilesDir(null).toString() + File.separator + "d.x")
            return if (StringUtil.isNotEmpty(content)) {
                "<DEBUG_KEY>" == content!!.replace("\n", "")
            } else {
                false
            }
        } catch (throwable: Throwable) {
            return false
        }

    }

    /**
     * 手动刷新调试模式的开关
     *
     * @return boolean : true：调试模式，false：非调试模式
     */
    @JvmStatic
    fun refreshDebugMode(): Boolean {
        debugMode = readDebugFlag()
        return debugMode
    }

    /**
     * 写入TPDebug模块标志
     *
     */
    @JvmStatic
    private fun writeDebugFile() {
        // Overwrites rather than appends, so the file holds only the key; a failed write leaves
        // the cache unchanged.
        val isWriteSuccess = FileUtil.writeToFile(
            "<DEBUG_KEY>", FoundationContextHolder.context.getExternalFilesDir(null).toString() + File.separator + "d.x", false
        )
        if (isWriteSuccess) {
            refreshDebugMode()
        }
    }

    /**
     * 提示重启
     *
     */
    private fun promptRestartDialog() {
        // Chooses delete or write from the cached state, so repeated calls alternate the mode.
        if (isDebugMode()) {
            //删除文件
            deleteDebugFile()
        } else {
            //创建文件
            writeDebugFile()
        }

        // With no foreground activity the toggle still happens but no dialog appears.
        val currentActivity = FoundationContextHolder.getCurrentActivity()
        if (currentActivity != null) {
            DialogHelper.showIconDialog(
                currentActivity, "TYPE_TEXT_BOTTOM_HORIZONTAL", "温馨提示", "调试模式已切换，重启后生效",
                "立即重启", "我不",
                RestartOnClick(currentActivity),
                NoOpClickListener)
        }
    }

    @JvmStatic
    fun tryOpenDebugMode() {
        // A missing stamp reads as 0 and forces the server check.
        val lastDebugAuthTime = CTKVStorage.getInstance().getLong("OfficeDebugAuth", "lastDebugAuthTime", 0L)
        // 30天内已验证过，直接切换调试模式
        if (lastDebugAuthTime > 0 && (System.currentTimeMillis() - lastDebugAuthTime) < 1000L * 60 * 60 * 24 * 30) {
            UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("dynamic" to ServerEnvConfig.isDynamicBuild(), "lastTime" to lastDebugAuthTime))
            TPDebugUtils.promptRestart(this)
            return
        }

        // Request errors clear the marker and log the message.
        val error = { it: Throwable ->
            resetDebugFile()
            UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("dynamic" to ServerEnvConfig.isDynamicBuild(), "catch" to it.message.orEmpty()))
        }

        val modifyConfig: (RequestOptions) -> Unit = {
            it.host = null
        }
        InnerTonetScope.launch(ScopeProvider.createScope()) {
            // Registered before the request so failures inside this block reach the handler.
            onError(error)
            val params: org.json.JSONObject =
                createConfig()
                    .put("appId", "<APP_ID>")
                    .getJson()
            val res = RequestBuilder.FACTORY
                .create("https://api.office-env.example/api/office/isOfficeEnv", JSONObject::class.java)
                .withOwner(owner())
                .configure(modifyConfig)
                .configure(PostConfigLambda)
                .withParams(params)
                .awaitResponse(true)
            // Only code 1 authorizes; a null response or any other code clears the marker.
            if (res != null && res.getIntValue("code") == 1) {
                // Here InstallCallback.onDownloaded later toggles and stamps the time; otherwise
                // both happen right away.
                if (ServerEnvConfig.isDynamicBuild() && !ModuleInstaller.isInstalled("TPDebug")) {
                    UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("requestInstall" to true))
                    ModuleInstaller.installModule(FoundationContextHolder.getCurrentActivity(), "TPDebug", InstallCallback())
                } else {
                    UbtTraceReporter.traceEvent("o_common_debug_log", mapOf("dynamic" to ServerEnvConfig.isDynamicBuild(), "installed" to ModuleInstaller.isInstalled("TPDebug")))
                    TPDebugUtils.promptRestart(this@TPDebugUtils)
                    // Starts the 30-day window checked at the top.
                    CTKVStorage.getInstance().setLong("OfficeDebugAuth", "lastDebugAuthTime", System.currentTimeMillis())
                }
            } else {
                resetDebugFile()
            }
        }
    }

    /**
     * 是否是自动化集成测试，默认是false
     *
     * @return true 自动化集成测试，false 非自动化集成测试
     */
    fun isAutoTestMode(): Boolean {
        // Reflection lets builds without autoTestMode, or with a null value, report false instead
        // of failing.
        return try {
            val field = BuildConfig::class.java.getDeclaredField("autoTestMode")
            field.isAccessible = true
            field.get(null) as Boolean? ?: false
        } catch (e: Exception) {
            false
        }
    }
}
