/*
 * Decides whether a native-library SDK can be used, and installs or checks it for each supported
 * ABI in turn. The synchronous check reads the ABI and version stored by SoLoadStateManager from
 * the last success. It then either short-circuits or asks SoDynamicLoader whether that directory
 * is ready. The asynchronous flow builds an ABI queue and chains one per-ABI attempt after another
 * through a wrapping listener, which pops the next ABI whenever an attempt reports
 * STATUS_LOAD_FAILED. Each attempt runs on background threads. It fetches the newest package,
 * compares integer versions, then either installs the downloaded zip or re-checks the local
 * directory, updating load state and deleting directories on failure.
 */
package app.dynamicload

import android.content.Context
import android.os.Build
import ctrip.android.basebusiness.env.Package
import ctrip.android.dynamic.bean.DyAbiTypeMapping
import ctrip.android.dynamic.bean.DynamicLoadError
import ctrip.android.dynamic.bean.DynamicLoadTaskParam
import ctrip.android.dynamic.status.DynamicLoadStatus
import ctrip.android.pkg.PackageDownloadListener
import ctrip.android.pkg.PackageNorreVexManager
import ctrip.android.pkg.PackageManager
import ctrip.android.pkg.PackageModel
import ctrip.foundation.util.threadUtils.ThreadUtils
import dynamicload.DynamicPackageHelper
import dynamicload.SdkLoadRecorder
import dynamicload.SoFileManager
import dynamicload.SoLoadStateManager
import norrevex.SoConfigLoader
import java.io.File

// ─────────────────────────────────────────────
// 核心加载器
// ─────────────────────────────────────────────

/**
 * 动态 SO 加载协调器。
 *
 *
 * 主要职责：
 *  1. 校验本地已记录的 SO 是否可用
 *  2. 调用 [SoDynamicLoader] 执行实际安装
 *  3. 按设备支持的 ABI 依次查询、下载并加载，失败时回退到下一个 ABI
 *
 *
 * 提供单例实例，通过 [getInstance] 获取。
 */
class SoDynamicLoader2 {

    // ─── 内部依赖 ──────────────────────────────

    /** 底层安装执行器（单例），委托给它执行真正的 SO 安装逻辑 */
    private val manager: SoDynamicLoader = SoDynamicLoader.getInstance()


    // ─────────────────────────────────────────
    // SDK 加载入口
    // ─────────────────────────────────────────

    /**
     * 同步校验并加载指定 SDK：
     *  1. 非 MCD 包或无 SO 配置，直接视为成功
     *  2. 若已标记加载成功，直接视为成功
     *  3. 否则执行完整的文件校验流程
     *
     * @param context       Android 上下文
     * @param sdkName       SDK 名称
     * @param ifBackLoading 是否为后台加载，透传给加载记录
     * @return 是否加载成功（同步）
     */
    @JvmOverloads
    fun loadSdk(
        context: Context,
        sdkName: String,
        ifBackLoading: Boolean = true
    ): Boolean {
        // Recording starts before any decision, and each of the four return paths below records a
        // matching result, so start and result records always pair up.
        val recorder = SdkLoadRecorder
        recorder.recordSdkStart(sdkName, ifBackLoading)
        val loadStateManager = SoLoadStateManager

        // 读取本地记录的加载成功 ABI 与版本
        val loadedAbiType = loadStateManager.getLoadSuccessAbiType()
        val loadedVersion = loadStateManager.getSdkLoadSuccessVersion(sdkName)
        // The path is built from the last recorded successful ABI and version, so this method only
        // ever checks that one installed version and never looks at newer downloads.
        val soPath = SoFileManager.getSoDirPath(context, loadedAbiType, sdkName, loadedVersion)

        // 非 MCD 包或无 SO 配置：直接视为加载成功
        if (!Package.isMCDPackage() || SoConfigLoader.getInstance()
                .soConfigs == null || SoConfigLoader.getInstance().soConfigs?.isEmpty() == true
        ) {
            // Success is still recorded on this shortcut, so statistics count SDKs that need no
            // dynamic native code as completed loads.
            recorder.recordLoadResult(sdkName, true, ifBackLoading)
            return true
        }

        // ——— 校验路径 ———
        if (loadStateManager.isSdkLoaded(sdkName)) {
            // 分支 1：状态已标记加载成功，跳过文件校验
            recorder.recordLoadResult(sdkName, true, ifBackLoading)
            // The state flag takes priority over the disk: a marked SDK returns true even if
            // soPath no longer exists.
            return true
        }
        // A missing directory fails without calling isSdkReady and without recordLoadError, unlike
        // the check failure further down.
        if (!File(soPath).exists()) {
            // 分支 2：SO 目录不存在，标记失败
            recorder.recordLoadResult(sdkName, false, ifBackLoading)
            return false
        }
        // 分支 3：目录存在，执行完整的动态库加载验证
        val isLoaded = manager.isSdkReady(context, loadedAbiType, sdkName, loadedVersion, soPath)
        recorder.recordLoadResult(sdkName, isLoaded, ifBackLoading)
        if (!isLoaded) {
            // Only a failed readiness check records an error with the ABI and version that were
            // checked.
            recorder.recordLoadError(loadedAbiType, sdkName, loadedVersion, DynamicLoadError.ERROR_SO_LOAD_CHECK_FAILED.message, ifBackLoading)
            // 校验失败，删除本地 SO 目录
            SoFileManager.deleteSoDir(soPath)
        }
        // After a failed check the directory is deleted, so a repeat call with the same recorded
        // version stops at the existence check unless the SDK has been marked loaded or
        // reinstalled in the meantime.
        return isLoaded
    }


    // ─────────────────────────────────────────
    // 多 ABI 下载 + 加载流程
    // ─────────────────────────────────────────

    /**
     * 加载指定 SDK：依次按当前设备支持的 ABI 顺序尝试（带失败回退与并发保护）
     * - 支持 ABI 为空则直接返回失败
     * - 以“当前已加载成功的ABI”优先，其余作为回退队列依次尝试
     */
    @JvmOverloads
    @Synchronized
    fun loadSdkForAbis(
        context: Context,
        dynamicLoadTaskParam: DynamicLoadTaskParam,
        ifBackLoading: Boolean = true
    ) {
        // The list is copied so entries can be removed as they are tried. The anonymous listener
        // below captures it, so it keeps shrinking across all retries of this call.
        val abis: MutableList<String> = Build.SUPPORTED_ABIS.toMutableList()
        if (abis.isEmpty()) {
            // 设备不支持任何 ABI，无法继续
            dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(
                DynamicLoadStatus.STATUS_LOAD_FAILED, " ", dynamicLoadTaskParam.sdkName, "0", "supportAbis.isEmpty"
            )
            // No ABI was tried, so the caller receives a single failure with placeholder ABI and
            // version values.
            return
        }

        // 优先尝试“当前已加载成功的ABI”，未记录时取第一个支持的 ABI
        val firstAbi = DyAbiTypeMapping.b(SoLoadStateManager.getLoadSuccessAbiType())
            .ifEmpty { abis[0] }
        // Example: supported ABIs are [arm64-v8a, armeabi-v7a, armeabi] and the value derived from
        // the recorded type is "armeabi-v7a". That ABI is tried first, leaving the queue
        // [arm64-v8a, armeabi]. If the derived value is empty, abis[0] is used and removed. If it
        // is non-empty but not in the list, remove does nothing and every supported ABI stays as a
        // fallback.
        abis.remove(firstAbi)

        // Each retry passes this same wrapper down, so one object sees the callbacks of every
        // attempt. Statuses other than a failure with ABIs left, including checking, finished and
        // success, pass straight through to the caller.
        val wrapper = object : StatusChangeListener {
            override fun onStatusChanged(status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, message: String?) {
                if (DynamicLoadStatus.STATUS_LOAD_FAILED == status && abis.isNotEmpty()) {
                    // 失败且仍有后续ABI：继续尝试下一个
                    val nextAbi = abis[0]
                    // The queue is consumed from the front, keeping the device's ABI order for
                    // fallbacks. Example: from [B, C] after A fails, B is tried next and the queue
                    // becomes [C].
                    abis.remove(nextAbi)
                    // The current ABI is written to the caller's original param. The param passed
                    // down only carries the SDK name, load type and this wrapper.
                    dynamicLoadTaskParam.currentLoadingAbiType = nextAbi
                    val next = DynamicLoadTaskParam(dynamicLoadTaskParam.sdkName, dynamicLoadTaskParam.dynamicLoadType, this)
                    // loadSdkForAbi is synchronized, but it only records and posts background
                    // work, so the monitor is held only briefly even when this runs on a callback
                    // thread.
                    loadSdkForAbi(context, nextAbi, next, ifBackLoading)
                } else {
                    // Intermediate failures never reach the caller. Example: A, B and C all fail,
                    // and the caller sees one failure, the one from C. Only this final failure
                    // calls onSdkFinished here, because the success branches in loadSdkForAbi call
                    // it themselves.
                    if (DynamicLoadStatus.STATUS_LOAD_FAILED == status && abis.isEmpty()) {
                        // 失败且无后续ABI：结束
                        SdkStatusMonitor.getInstance().onSdkFinished(sdkName)
                    }
                    // 成功或最终失败：向上层透传
                    dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(status, abiName, sdkName, version, message)
                }
            }
        }

        // 首次尝试当前目标ABI
        dynamicLoadTaskParam.currentLoadingAbiType = firstAbi
        val first = DynamicLoadTaskParam(dynamicLoadTaskParam.sdkName, dynamicLoadTaskParam.dynamicLoadType, wrapper)
        // This first call starts the chain; loadSdkForAbis returns right after scheduling, and
        // results arrive only through the listener.
        loadSdkForAbi(context, firstAbi, first, ifBackLoading)
    }

    /**
     * 按指定 ABI 完成「查询新版 → 决定使用本地/下载版 → 解压拷贝 → 判定可用」的完整流程
     */
    @JvmOverloads
    @Synchronized
    fun loadSdkForAbi(
        context: Context,
        abiNameOrigin: String,
        dynamicLoadTaskParam: DynamicLoadTaskParam,
        ifBackLoading: Boolean = true
    ) {
        // The attempt is recorded on the calling thread, once per ABI tried.
        SdkLoadRecorder.recordAbiStart(dynamicLoadTaskParam.sdkName, ifBackLoading)

        // abiType, the result of DyAbiTypeMapping.a, is used for package keys, paths, records and
        // state. abiNameOrigin is what upstream listeners receive as the ABI name.
        val abiType = DyAbiTypeMapping.a(abiNameOrigin)

        // 在后台线程执行耗时的下载与解压
        ThreadUtils.runOnBackgroundThread(object : Runnable {
            // All work after this point runs inside the download callback, so its thread depends
            // on when PackageManager calls back.
            override fun run() {
                // 1) 构造包标识，并构造下载监听
                val pkgId = DynamicPackageHelper.buildPackageKey(abiType, dynamicLoadTaskParam.sdkName)
                // 通知开始查询新版
                dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(
                    DynamicLoadStatus.STATUS_CHECKING_NEWEST_VERSION, abiNameOrigin, dynamicLoadTaskParam.sdkName, "null", null
                )

                // Queue priority comes from the task's load type, so different load types can be
                // queued with different urgency.
                PackageManager.downloadNewestPackageForNorreVex(
                    pkgId, 90 * 1000, DynamicPackageHelper.toQueuePriority(dynamicLoadTaskParam.dynamicLoadType),
                    object : PackageDownloadListener() {
                        override fun onPackageDownloadCallback(model: PackageModel?, error: ctrip.android.pkg.Error?) {
                            super.onPackageDownloadCallback(model, error)

                            // 2) 记录最新下载结果并通知查询结束
                            SdkLoadRecorder.recordNewestDownloadResult(dynamicLoadTaskParam.sdkName, model, error, ifBackLoading)
                            // The callback continues whether or not error is set. Which branch
                            // runs depends only on the package info read back below.
                            dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(
                                DynamicLoadStatus.STATUS_CHECK_NEWEST_VERSION_FINISH, abiNameOrigin, dynamicLoadTaskParam.sdkName, "null", null
                            )

                            // A null result makes isVersionOutdated return false, which routes the
                            // attempt to the local-version branch.
                            val downloadPkg = PackageNorreVexManager.getPkginfoFromDownload(pkgId)
                            // The stored version is kept per SDK, not per ABI, so the same version
                            // is checked for every ABI attempt.
                            val curSdkVersion = SoLoadStateManager.getSdkLoadSuccessVersion(dynamicLoadTaskParam.sdkName)
                            // 记录远端包信息
                            SdkLoadRecorder.recordRemotePackageInfo(dynamicLoadTaskParam.sdkName, downloadPkg, ifBackLoading)
                            // 3) 与本地版本比较，决定是否使用下载版
                            if (isVersionOutdated(curSdkVersion, downloadPkg)) {
                                // 用最新版：先删除本地旧版目录
                                val localSoDirPath = SoFileManager.getSoDirPath(context, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion)
                                if (!downloadPkg.filePath.isNullOrEmpty()) {
                                    // The old directory is removed only when a zip path exists, so
                                    // a download without a file leaves the previous installation
                                    // on disk.
                                    SoFileManager.deleteSoDir(localSoDirPath)
                                }

                                val destZipPath = downloadPkg.filePath
                                // The package id serves as the version string and directory name,
                                // and isVersionOutdated parses it as an integer.
                                val version: String = downloadPkg.pkgId
                                val soDirPath = SoFileManager.getSoDirPath(context, abiType, dynamicLoadTaskParam.sdkName, version)
                                // 对监听做一层封装：透传到上层并根据状态清理本地目录
                                val wrapperListener = object : StatusChangeListener {
                                    override fun onStatusChanged(
                                        status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, message: String?
                                    ) {
                                        // 先更新统一状态
                                        DynamicLoadStatusHolder.setStatus(status)

                                        // On success the ABI and version from the install callback
                                        // are stored, so loadSdk later checks this new directory.
                                        if (status == DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                                            // 记录加载成功
                                            SdkLoadRecorder.recordNewLoadSuccess(abiName, sdkName, version, null, ifBackLoading)
                                            SoLoadStateManager.markSdkLoaded(sdkName, abiName, version)
                                            SdkStatusMonitor.getInstance().onSdkFinished(sdkName)
                                        } else if (status == DynamicLoadStatus.STATUS_LOAD_FAILED) {
                                            // 记录加载失败
                                            SdkLoadRecorder.recordNewLoadFailure(abiName, sdkName, version, null, message, ifBackLoading)
                                            SoLoadStateManager.markSdkUnloaded(sdkName, abiName)
                                            // On failure the state is cleared and the new
                                            // directory removed, so loadSdk can no longer return
                                            // true for this version from the state flag.
                                            SoFileManager.deleteSoDir(soDirPath)
                                        }

                                        // 再透传给上层监听
                                        dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(
                                            status, abiNameOrigin, sdkName, version, message
                                        )
                                    }
                                }

                                // 记录解压开始
                                SdkLoadRecorder.recordUnzipStart(abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, version, destZipPath, ifBackLoading)
                                // A missing zip is reported as a failure synchronously on this
                                // thread, and the ABI-level wrapper may then start the next ABI.
                                if (destZipPath == null || destZipPath.isEmpty()) {
                                    // 未获取到 zip 路径：视为加载失败并结束
                                    wrapperListener.onStatusChanged(
                                        DynamicLoadStatus.STATUS_LOAD_FAILED, abiType, dynamicLoadTaskParam.sdkName, version, DynamicLoadError.ERROR_ZIP_UNREADY.message
                                    )
                                } else {
                                    ThreadUtils.runOnBackgroundThread(object : Runnable {
                                        override fun run() {
                                            // Installation runs as a separate background task, so
                                            // the download callback returns without waiting for
                                            // extraction.
                                            manager.installSdk(context, abiType, dynamicLoadTaskParam.sdkName, version, destZipPath, soDirPath, wrapperListener)
                                        }
                                    })
                                }
                            } else {
                                // 使用本地版
                                SdkLoadRecorder.recordLocalStart(abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, ifBackLoading)
                                // The path combines the ABI being tried with the SDK-wide stored
                                // version. If no directory exists for that pair, the check below
                                // fails and the next ABI is tried.
                                val localSoDirPath = SoFileManager.getSoDirPath(context, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion)
                                // 透传到上层，并对失败结果做清理
                                val wrapperListener = object : StatusChangeListener {
                                    override fun onStatusChanged(
                                        status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, message: String?
                                    ) {
                                        // 先更新统一状态
                                        DynamicLoadStatusHolder.setStatus(status)
                                        if (status == DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                                            // 记录加载成功
                                            SdkLoadRecorder.recordLocalLoadSuccess(abiName, sdkName, version, ifBackLoading)
                                            SoLoadStateManager.markSdkLoaded(sdkName, abiName, version)
                                            SdkStatusMonitor.getInstance().onSdkFinished(sdkName)
                                        } else if (status == DynamicLoadStatus.STATUS_LOAD_FAILED) {
                                            // 记录加载失败
                                            SdkLoadRecorder.recordLocalLoadFailure(abiName, sdkName, version, message, ifBackLoading)
                                            SoLoadStateManager.markSdkUnloaded(sdkName, abiName)
                                            // Only the local directory of this ABI and version is
                                            // deleted on failure.
                                            SoFileManager.deleteSoDir(localSoDirPath)
                                        }
                                        // 再透传给上层监听
                                        dynamicLoadTaskParam.statusChangeListener?.onStatusChanged(
                                            status, abiNameOrigin, sdkName, version, message
                                        )
                                    }
                                }
                                // 本地版快速判定：状态已存在/文件存在且能加载
                                if (SoLoadStateManager.isSdkLoaded(dynamicLoadTaskParam.sdkName)) {
                                    // The stored flag skips all disk checks, and the success
                                    // branch then marks the SDK loaded again with this attempt's
                                    // ABI and version.
                                    wrapperListener.onStatusChanged(
                                        DynamicLoadStatus.STATUS_LOAD_SUCCESS, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, null
                                    )
                                } else {
                                    val soFile = File(localSoDirPath)
                                    if (!soFile.exists()) {
                                        wrapperListener.onStatusChanged(
                                            DynamicLoadStatus.STATUS_LOAD_FAILED, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, DynamicLoadError.ERROR_SO_FOLDER_NOT_EXIST.message
                                        )
                                    } else if (manager.isSdkReady(context, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, localSoDirPath)) {
                                        // isSdkReady runs on the callback thread, since this
                                        // branch does not post further work.
                                        wrapperListener.onStatusChanged(
                                            DynamicLoadStatus.STATUS_LOAD_SUCCESS, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, null
                                        )
                                    } else {
                                        wrapperListener.onStatusChanged(
                                            DynamicLoadStatus.STATUS_LOAD_FAILED, abiType, dynamicLoadTaskParam.sdkName, curSdkVersion, DynamicLoadError.ERROR_SO_LOAD_CHECK_FAILED.message
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
        })
    }

    // ─────────────────────────────────────────
    // 版本比较
    // ─────────────────────────────────────────

    /**
     * 判断本地版本是否比下载的新版本旧。
     *
     * @param curSdkVersion 本地已安装版本号字符串
     * @param downloadPkg   远端下载到的包信息；为 null 时返回 false
     * @return true 表示需要用新版替换，false 表示无需替换
     */
    private fun isVersionOutdated(
        curSdkVersion: String,
        downloadPkg: PackageNorreVexManager.DynamicPackageInfo?
    ): Boolean {
        // Without remote package info there is nothing to compare, so the local version is kept.
        if (downloadPkg == null) return false
        var currentVer = 0
        // Both values default to 0, so an unparseable string counts as version 0.
        var newVer = 0

        try {
            currentVer = curSdkVersion.toInt()
        } catch (ignored: Exception) {
        }

        try {
            newVer = downloadPkg.pkgId.toInt()
        } catch (ignored: Exception) {
        }

        // The comparison is numeric, not lexical. Example: "9" vs "10" gives 9 < 10, so the update
        // is used. An empty local version against "3" gives 0 < 3, true. A remote id of "abc"
        // gives 0, so the result is always false.
        return currentVer < newVer
    }

    companion object {
        // ─── 单例 ──────────────────────────────────

        @JvmStatic
        fun getInstance(): SoDynamicLoader2 {
            // Every caller shares one instance, so the @Synchronized methods lock on the same
            // object.
            return InstanceHolder.INSTANCE
        }
    }

    object InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first accessed, and Kotlin object
         * initialization runs once per class load. The holder is public, so INSTANCE can also be
         * read directly.
         */
        val INSTANCE: SoDynamicLoader2 = SoDynamicLoader2()
    }
}
