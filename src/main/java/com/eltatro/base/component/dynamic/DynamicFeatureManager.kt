/*
 * Checks and installs dynamic feature modules through the Play split-install API and reports each
 * stage to a ModuleInstallListener. installModule starts an install task and attaches success,
 * failure and completion listeners to it. The success listener stores the returned session id in
 * an InstallStateListener and then registers it. That listener unregisters itself through the
 * shared reference once the session is installed, failed or canceled.
 */
package com.eltatro.base.component.dynamic

import app.splitinstall.ModuleInstallListener

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import ctrip.foundation.FoundationContextHolder
import kotlin.jvm.internal.Ref

/**
 * 动态功能模块管理器
 * 用于检查和安装动态功能模块
 */
object DynamicFeatureManager {
    
    /**
     * Created on first use from the application context; the state and success listeners also use
     * it to register and unregister.
     */
    internal val splitInstallManager: SplitInstallManager by lazy {
        SplitInstallManagerFactory.create(FoundationContextHolder.getApplication())
    }

    /**
     * 检查模块是否已安装
     * @param moduleName 模块名称
     * @return 是否已安装
     */
    fun isModuleInstalled(moduleName: String): Boolean {
        // Any exception from the query is reported as not installed.
        return try {
            splitInstallManager.installedModules.contains(moduleName)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 安装动态功能模块
     * @param activity 当前Activity
     * @param moduleName 模块名称
     * @param callback 安装回调
     */
    fun installModule(
        activity: android.app.Activity,
        moduleName: String,
        callback: ModuleInstallListener?
    ) {
        /**
         * 如果已经安装，直接返回
         */
        if (splitInstallManager.installedModules.contains(moduleName)) {
            // Reported as a completed start and an installed module, with no session (id 0).
            callback?.onComplete(null)
            callback?.onDownloaded(0)
            return
        }

        /**
         * 构建安装请求
         */
        val request = SplitInstallRequest.newBuilder()
            .addModule(moduleName)
            .build()

        /**
         * 创建状态监听器引用
         */
        val listenerRef = Ref.ObjectRef<SplitInstallStateUpdatedListener?>().apply {
            // The listener receives the reference that holds it, so it can later unregister
            // itself.
            element = InstallStateListener(callback, this)
        }

        // The state listener is not registered here; that happens only once the task succeeds and
        // delivers a session id.
        splitInstallManager
            .startInstall(request)
            .addOnSuccessListener(InstallSuccessListener(listenerRef, callback))
            .addOnFailureListener(InstallFailureListener(callback))
            .addOnCompleteListener(InstallCompleteListener(callback))
    }

}
