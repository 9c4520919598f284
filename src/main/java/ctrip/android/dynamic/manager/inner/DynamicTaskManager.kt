/*
 * Coordinates loading of dynamic SDKs. Readiness checks ask DynamicLoaderHub and report the answer
 * to a tracer. Load requests all pass through enqueueLoad, which keeps one queued task per SDK
 * name, ignoring case, and hands each new task to the hub. A repeat request for a queued SDK can
 * only swap its listener and, for blocking or front loads, raise its load type and start a
 * background query to the package downloader. The private listener classes turn status changes
 * into LoadCallback results, tracer reports and logger marks, and one shared instance is exposed
 * through the companion object.
 */
package ctrip.android.dynamic.manager.inner

import android.content.Context
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.dynamic.bean.DyLoadResult
import ctrip.android.dynamic.bean.DynamicLoadTaskParam
import ctrip.android.dynamic.bean.DynamicLoadType
import ctrip.android.dynamic.status.DynamicLoadStatus
import ctrip.android.dynamic.util.DynamicPathUtil
import ctrip.android.dynamic.util.DynamicStatusLogger
import ctrip.android.pkg.PackageDownloader
import ctrip.foundation.AbiProvider
import ctrip.foundation.util.threadUtils.ThreadUtils
import dynamictrace.DynamicNoBlockingTracer
import dynamictrace.DynamicTraceReporter
import dynamicpackage.DynamicPackageInfo
import dynamiccallback.LoadCallback
import java.util.concurrent.ConcurrentLinkedQueue

class DynamicTaskManager {
    /**
     * Pending load tasks. It holds at most one task per SDK name, ignoring case, because
     * enqueueLoad checks for a match before adding. Entries leave only through
     * removeDynamicLoadTask.
     */
    private val tasks = ConcurrentLinkedQueue<DynamicLoadTaskParam>()
    private val downloadTasks = ConcurrentLinkedQueue<DynamicPackageInfo>()

    @Synchronized
    fun isReadyBlocking(context: Context, sdkName: String, startTime: Long): Boolean {
        DynamicTraceReporter.reportStart(startTime, sdkName)
        // Passes true as the third argument, while isReadyNoBlocking and isSdkReady pass false.
        // The start and result reports share startTime, so the two can be paired.
        val hasLoaded = DynamicLoaderHub.instance.isLoaded(context, sdkName, true)
        DynamicTraceReporter.reportResult(startTime, sdkName, if (hasLoaded) "ready" else "loading")
        return hasLoaded
    }

    @Synchronized
    fun isReadyNoBlocking(context: Context, sdkName: String, startTime: Long): Boolean {
        val sceneValue = "noBlocking"
        DynamicNoBlockingTracer.reportStart(startTime, sdkName, sceneValue)
        val loaded = DynamicLoaderHub.instance.isLoaded(context, sdkName, false)
        DynamicNoBlockingTracer.reportResult(startTime, sdkName, sceneValue, if (loaded) "ready" else "loading")
        return loaded
    }

    /**
     * Asks the hub the same question as isReadyNoBlocking but reports nothing to any tracer.
     */
    @Synchronized
    fun isSdkReady(context: Context, sdkName: String, startTime: Long): Boolean {
        return DynamicLoaderHub.instance.isLoaded(context, sdkName, false)
    }

    @JvmOverloads
    @Synchronized
    fun loadFront(context: Context, sdkName: String, loadStatusListener: LoadStatusListener? = null, isSystem: Boolean = true) {
        enqueueLoad(context, sdkName, DynamicLoadType.TYPE_FRONT_LOAD, loadStatusListener, isSystem)
    }

    @JvmOverloads
    @Synchronized
    fun loadDelayed(context: Context, sdkName: String, delay: Long? = null): Boolean {
        // Returns the readiness found now and does not wait for any load. If the SDK is not ready,
        // it schedules loadFront on a background thread after the given delay, or 0 ms when delay
        // is null. The NoBlockingLoadListener carries the same startTime, so a later failure
        // report pairs with this start report.
        val startTime = System.currentTimeMillis()
        val sdkReady = isReadyNoBlocking(context, sdkName, startTime)
        if (!sdkReady) {
            val cellDelay = delay ?: 0L
            ThreadUtils.runOnBackgroundThread(Runnable { loadFront(context, sdkName, NoBlockingLoadListener(startTime), true) }, cellDelay)
        }
        return sdkReady
    }

    @JvmOverloads
    fun preloadSdk(context: Context, sdkName: String, loadCallback: LoadCallback? = null) {
        ThreadUtils.runOnBackgroundThread(Runnable {
            val enterTime = System.currentTimeMillis()
            val sdkReady = isSdkReady(context, sdkName, enterTime)
            if (sdkReady) {
                loadCallback?.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName)
            } else {
                enqueueLoad(context, sdkName, DynamicLoadType.TYPE_PRE_LOAD, PreloadCallbackListener(loadCallback), true)
            }
        })
    }

    /**
     * This method is not synchronized, and it has three outcomes: ready means immediate success;
     * not ready with enableRemote means the Bus remote load is used; otherwise the call fails at
     * once and a local front load is still queued.
     */
    fun loadSdk(context: Context, sdkName: String, enableRemote: Boolean, loadCallback: LoadCallback?) {
        val enterTime = System.currentTimeMillis()
        val sdkReady = isReadyBlocking(context, sdkName, enterTime)
        if (sdkReady) {
            loadCallback?.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName)
        } else if (enableRemote) {
            DynamicStatusLogger.markLoadStart(sdkName, enableRemote)
            // The remote result comes back through SoLoadResultListener, where callbackId "1"
            // means success.
            Bus.asyncCallData(context, "remote_load/loadSO", SoLoadResultListener(sdkName, enableRemote, loadCallback), sdkName, enterTime)
        } else {
            // The caller hears of the failure here, before the front load below starts. That
            // load's later outcome reaches only the trace reporter and logger, through
            // SoLoadStatusListener.
            loadCallback?.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName, "SDK Check Failed")
            DynamicStatusLogger.markLoadStart(sdkName, enableRemote)
            loadFront(context, sdkName, SoLoadStatusListener(enterTime, enableRemote))
        }
    }

    @JvmOverloads
    fun load(context: Context, sdkName: String, dynamicLoadType: DynamicLoadType, loadStatusListener: LoadStatusListener? = null) {
        enqueueLoad(context, sdkName, dynamicLoadType, loadStatusListener, true)
    }

    @JvmOverloads
    @Synchronized
    fun enqueueLoad(context: Context, sdkName: String, dynamicLoadType: DynamicLoadType, loadStatusListener: LoadStatusListener? = null, isSystem: Boolean = true) {
        DynamicStatusLogger.markQueued(sdkName)
        var exists = false
        var enqueuedTask: DynamicLoadTaskParam? = null
        // Matching ignores case, so a request for "Foo" joins a queued "foo" task.
        for (task in tasks) {
            if (sdkName.equals(task.sdkName, ignoreCase = true)) {
                exists = true
                enqueuedTask = task
                break
            }
        }
        if (exists) {
            if (loadStatusListener != null && enqueuedTask != null) {
                // A null listener leaves the existing one in place. A non-null listener replaces
                // the old one, which then gets no further status changes.
                enqueuedTask.statusChangeListener = loadStatusListener
            }
            // Other load types, such as TYPE_PRE_LOAD, leave the queued task's type as it is.
            if (dynamicLoadType === DynamicLoadType.TYPE_BLOCKING_LOAD || dynamicLoadType === DynamicLoadType.TYPE_FRONT_LOAD) {
                enqueuedTask?.dynamicLoadType = dynamicLoadType
                // Uses the ABI the task is already loading, or else the ABI AbiProvider currently
                // reports.
                val abiType = enqueuedTask?.currentLoadingAbiType ?: AbiProvider.getInstance().currentAbi()
                ThreadUtils.runOnBackgroundThread(AbiDownloadTask(abiType, sdkName, dynamicLoadType))
            }
            DynamicStatusLogger.markPending(sdkName)
            return
        }
        // The task enters the queue before the hub receives it, so a concurrent request for the
        // same name finds it as a duplicate.
        val taskParam = DynamicLoadTaskParam(sdkName, dynamicLoadType, loadStatusListener)
        tasks.add(taskParam)
        DynamicLoaderHub.instance.addTask(context, taskParam, isSystem)
    }

    fun removeDynamicLoadTask(sdkName: String) {
        // Removes every task whose name matches, ignoring case, so the next enqueueLoad for that
        // SDK creates a new task and passes it to the hub again.
        tasks.removeAll { _sdkName -> sdkName.equals(_sdkName.sdkName, ignoreCase = true) }
    }

    /** Asks the package downloader about the SDK's package for the given ABI and load type. */
    private class AbiDownloadTask(private val abi: String, private val sdkName: String, private val loadType: DynamicLoadType) : Runnable {
        override fun run() {
            // The first argument is the path built from the ABI and SDK name, and the second is
            // the path for the load type.
            PackageDownloader.getInstance().isInDownloadingForProduct(DynamicPathUtil.getAbiPath(abi, sdkName), DynamicPathUtil.getLoadTypePath(loadType))
        }
    }

    /**
     * Reacts only to STATUS_LOAD_FAILED and ignores success and all other statuses.
     */
    private class NoBlockingLoadListener(private val startTime: Long) : LoadStatusListener {
        override fun onStatusChanged(status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, errorMsg: String?) {
            if (status === DynamicLoadStatus.STATUS_LOAD_FAILED) {
                val sceneValue = "noBlocking"
                DynamicNoBlockingTracer.reportFailure(startTime, sdkName, sceneValue, errorMsg)
            }
        }

    }

    /**
     * Maps load success or failure onto the LoadCallback. Any other status produces no callback,
     * and a null callback is skipped.
     */
    private class PreloadCallbackListener(private val callback: LoadCallback?) : LoadStatusListener {
        override fun onStatusChanged(status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, errorMsg: String?) {
            if (status === DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                callback?.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName)
            } else if (status === DynamicLoadStatus.STATUS_LOAD_FAILED) {
                callback?.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName)
            }
        }
    }

    /**
     * isReplace takes loadSdk's enableRemote, which is false on the only call shown.
     */
    private class SoLoadStatusListener(private val startTime: Long, private val isReplace: Boolean) : LoadStatusListener {
        override fun onStatusChanged(status: DynamicLoadStatus, abiName: String, sdkName: String, version: String, errorMsg: String?) {
            if (status === DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                DynamicTraceReporter.reportLoaded(startTime, sdkName, version)
                DynamicStatusLogger.markLoadResult(sdkName, isReplace, true)
            } else if (status === DynamicLoadStatus.STATUS_LOAD_FAILED) {
                DynamicStatusLogger.markLoadResult(sdkName, isReplace, false)
            }
        }

    }

    /**
     * Any callbackId other than "1", including null, is treated as failure. The result array is
     * not read.
     */
    private class SoLoadResultListener(private val sdkName: String, private val isReplace: Boolean, private val callback: LoadCallback?) : BusObject.AsyncCallResultListener {
        override fun asyncCallResult(callbackId: String?, result: Array<out Any>?) {
            if ("1" == callbackId) { // 成功
                DynamicStatusLogger.markLoadResult(sdkName, isReplace, true)
                callback?.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName)
            } else {
                DynamicStatusLogger.markLoadResult(sdkName, isReplace, false)
                callback?.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName)
            }
        }

    }

    companion object {
        /**
         * Backed by SingletonHolder, so the shared instance is created on the first access to this
         * property.
         */
        val instance: DynamicTaskManager
            @JvmStatic
            get() = DynamicTaskManager.SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = DynamicTaskManager()
    }
}
