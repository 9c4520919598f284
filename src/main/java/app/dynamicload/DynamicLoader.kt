/*
 * Queues and starts dynamic SDK loads and answers readiness checks, handing the actual loading and
 * readiness tests to SoDynamicLoader2. Requests that need a load reach startLoad, except
 * loadWithResult with a loading page, which goes through a bus call. startLoad keeps one queued
 * DynamicLoadTaskParam per SDK name, compared ignoring case, and merges later requests into it
 * until removeTasks drops it. Readiness checks log to CrnPackageMetrics or RemotePackageMetrics.
 * Private StatusChangeListener adapters turn status events into SdkLoadListener results,
 * SdkLoadRecorder entries and metrics. The startLoad path and the readiness checks synchronize on
 * the instance.
 */
package app.dynamicload

import android.content.Context
import app.feature.SdkLoadListener
import app.packagelog.CrnPackageMetrics
import app.packagelog.RemotePackageMetrics
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.dynamic.bean.DyLoadResult
import ctrip.android.dynamic.bean.DynamicLoadTaskParam
import ctrip.android.dynamic.bean.DynamicLoadType
import ctrip.android.dynamic.status.DynamicLoadStatus
import ctrip.android.pkg.PackageDownloader
import ctrip.foundation.FoundationFacade
import ctrip.foundation.util.threadUtils.ThreadUtils
import dynamicload.DynamicPackageHelper
import dynamicload.SdkLoadRecorder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Instances share no state, so requests are only merged when their callers use getInstance and so
 * share one pendingTasks queue.
 */
class DynamicLoader {

    // 任务队列 - 记录正在下载/加载中的 SDK 任务
    @Suppress("MemberVisibilityCanBePrivate")
    private val pendingTasks: ConcurrentLinkedQueue<DynamicLoadTaskParam> = ConcurrentLinkedQueue<DynamicLoadTaskParam>()

    @Suppress("MemberVisibilityCanBePrivate")
    private val pendingObjects: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue<Any>()

    /**
     * 加载 SDK（带状态回调）
     */
    fun loadSdk(
        context: Context,
        sdkName: String,
        loadType: DynamicLoadType,
        listener: StatusChangeListener?
    ): Unit {
        // PatchProxy.proxy looks in changeQuickRedirect for a replacement of this method; when
        // isSupported is true the replacement has handled the call and the body below is skipped.
        // Most methods here open with the same guard, each passing its own number and argument
        // types.
        if (PatchProxy.proxy(arrayOf<Any?>(context, sdkName, loadType, listener), this, changeQuickRedirect, false, 35983, arrayOf<Class<*>>(Context::class.java, String::class.java, DynamicLoadType::class.java, StatusChangeListener::class.java)).isSupported) {
            return
        }
        // Always passes true for ifBackLoading, so this form behaves like startLoad's default.
        startLoad(context, sdkName, loadType, listener, true)
    }

    /**
     * 开始加载 SDK
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    @Synchronized
    fun startLoad(
        context: Context,
        sdkName: String,
        dynamicLoadType: DynamicLoadType,
        statusChangeListener: StatusChangeListener? = null,
        ifBackLoading: Boolean = true
    ): Unit {
        // @Synchronized makes the lookup in pendingTasks and the add below one step for callers of
        // the synchronized methods, so two concurrent requests for one name cannot both queue a
        // task; removeTasks does not take this lock.
        if (PatchProxy.proxy(arrayOf<Any?>(context, sdkName, dynamicLoadType, statusChangeListener, (if (ifBackLoading) 1 else 0).toByte()), this, changeQuickRedirect, false, 35970, arrayOf<Class<*>>(Context::class.java, String::class.java, DynamicLoadType::class.java, StatusChangeListener::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // 记录加载调用
        SdkLoadRecorder.onLoadRequested(sdkName)

        // 若任务队列中已存在该 SDK 的任务
        val existingTask = pendingTasks.firstOrNull { task ->
            sdkName.equals(task.sdkName, ignoreCase = true)
        }
        
        // A repeat request for an SDK that is already queued never starts a second load. It can
        // only add its listener and raise the load type. For example, "Foo" matches a queued
        // "foo".
        if (existingTask != null) {
            // 更新监听器
            if (statusChangeListener != null && existingTask != null) {
                // The listener already on the task is kept: both hear each status change.
                val earlierListener = existingTask.statusChangeListener
                // Listeners chain in arrival order: with A already set and B new, the wrapper
                // calls A then B, and a third request wraps that wrapper again, so earlier
                // listeners always run first.
                existingTask.statusChangeListener = if (earlierListener == null) statusChangeListener else StatusChangeListener { status, abiName, name, version, data ->
                    earlierListener.onStatusChanged(status, abiName, name, version, data)
                    statusChangeListener.onStatusChanged(status, abiName, name, version, data)
                }
            }

            // 升级为阻塞/前台加载
            if (dynamicLoadType == DynamicLoadType.TYPE_BLOCKING_LOAD || dynamicLoadType == DynamicLoadType.TYPE_FRONT_LOAD) {
                // Only blocking and front requests change the queued type, so a repeat
                // TYPE_PRE_LOAD never lowers a queued front load; the new type replaces the queued
                // one outright, even a queued TYPE_BLOCKING_LOAD.
                existingTask?.dynamicLoadType = dynamicLoadType

                // The ABI the task is already loading wins; the configured ABI is used only when
                // the task has none yet.
                val abiType = existingTask?.currentLoadingAbiType
                    ?: FoundationFacade.getConfig().getAbiType()

                // 在后台线程查询该 SDK 包的下载状态
                val loadRunnable: Runnable = BackgroundLoadTask(abiType, sdkName, dynamicLoadType)
                // Runs off the calling thread and outside this lock, so startLoad returns before
                // the downloader is queried.
                ThreadUtils.runOnBackgroundThread(loadRunnable)
            }

            // Recorded only on the repeat path, after any merge, so every call logs
            // onLoadRequested and repeat calls also log this.
            SdkLoadRecorder.onLoadTaskExists(sdkName)
            return
        }

        // 新建加载任务
        val task = DynamicLoadTaskParam(sdkName, dynamicLoadType, statusChangeListener)
        // The task stays queued until removeTasks is called for its name; while it is queued,
        // further requests for that name take the merge path above.
        pendingTasks.add(task)

        // 开始加载
        SoDynamicLoader2.getInstance().loadSdkForAbis(context, task, ifBackLoading)
    }

    /**
     * 前台加载 SDK
     */
    @JvmOverloads
    @Synchronized
    fun loadFront(
        context: Context,
        sdkName: String,
        statusChangeListener: StatusChangeListener? = null,
        ifBackLoading: Boolean = true
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, sdkName, statusChangeListener, (if (ifBackLoading) 1 else 0).toByte()), this, changeQuickRedirect, false, 35968, arrayOf<Class<*>>(Context::class.java, String::class.java, StatusChangeListener::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // The type is set to TYPE_FRONT_LOAD; if the SDK is already queued this upgrades the
        // existing task instead of starting a new one.
        startLoad(context, sdkName, DynamicLoadType.TYPE_FRONT_LOAD, statusChangeListener, ifBackLoading)
    }

    /**
     * 检查 SDK 是否已就绪，并记录检查结果
     */
    @Synchronized
    fun checkReadyAndTrace(
        context: Context,
        sdkName: String,
        traceId: Long
    ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, sdkName, traceId), this, changeQuickRedirect, false, 35965, arrayOf<Class<*>>(Context::class.java, String::class.java, Long::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Start and outcome are logged under the same traceId so the two entries pair up;
        // loadWithResult passes its start time as that id.
        CrnPackageMetrics.logNativeCheckStart(traceId, sdkName)
        // Passes true as the third argument, where checkReadyNoBlocking and isReady pass false; a
        // false result is logged as "loading", not as a failure.
        val ready = SoDynamicLoader2.getInstance().loadSdk(context, sdkName, true)
        if (ready) {
            CrnPackageMetrics.logNativeStatus(traceId, sdkName, "ready")
        } else {
            CrnPackageMetrics.logNativeStatus(traceId, sdkName, "loading")
        }
        return ready
    }

    /**
     * 以非阻塞方式检查 SDK 是否已就绪，并记录检查结果
     */
    @Synchronized
    fun checkReadyNoBlocking(
        context: Context,
        sdkName: String,
        traceId: Long
    ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, sdkName, traceId), this, changeQuickRedirect, false, 35966, arrayOf<Class<*>>(Context::class.java, String::class.java, Long::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same steps as checkReadyAndTrace, but logged to RemotePackageMetrics with the
        // "noBlocking" tag.
        RemotePackageMetrics.logCheckStart(traceId, sdkName, "noBlocking")
        val ready = SoDynamicLoader2.getInstance().loadSdk(context, sdkName, false)
        if (ready) {
            RemotePackageMetrics.logPackageStatus(traceId, sdkName, "noBlocking", "ready")
        } else {
            RemotePackageMetrics.logPackageStatus(traceId, sdkName, "noBlocking", "loading")
        }
        return ready
    }

    /**
     * 检查 SDK 是否已准备好
     */
    @Synchronized
    fun isReady(
        context: Context,
        sdkName: String,
        traceId: Long
    ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, sdkName, traceId), this, changeQuickRedirect, false, 35967, arrayOf<Class<*>>(Context::class.java, String::class.java, Long::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same check as checkReadyNoBlocking without any metrics; traceId is only handed to
        // PatchProxy.
        return SoDynamicLoader2.getInstance().loadSdk(context, sdkName, false)
    }

    /**
     * 从任务队列中移除指定 SDK 名称的所有任务
     */
    fun removeTasks(sdkName: String): Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(sdkName), this, changeQuickRedirect, false, 35977, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        // Runs without the instance lock and relies on the concurrent queue. Every match goes, so
        // removing "Foo" also clears a task queued as "foo".
        pendingTasks.removeAll { task -> matchesSdkName(sdkName, task) }
    }

    /**
     * 判断任务的 SDK 名称是否与指定名称相同（忽略大小写）
     */
    private fun matchesSdkName(key: String, task: DynamicLoadTaskParam): Boolean {
        // Only removeTasks calls this; startLoad repeats the same ignore-case test inline, so both
        // must change together.
        return key.equals(task.sdkName, ignoreCase = true)
    }

    /**
     * 延迟加载 SDK
     */
    @JvmOverloads
    @Synchronized
    fun loadAfterDelay(
        context: Context,
        sdkName: String,
        delayLoadTime: Long? = null
    ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, sdkName, delayLoadTime), this, changeQuickRedirect, false, 35963, arrayOf<Class<*>>(Context::class.java, String::class.java, Long::class.javaObjectType))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The trigger time doubles as the traceId of this check and is carried into
        // DelayedFrontLoadTask, so a later failure log lines up with this check.
        val loadTriggerTime: Long = System.currentTimeMillis()
        val ready = checkReadyNoBlocking(context, sdkName, loadTriggerTime)
        
        // Nothing is scheduled when already ready. Otherwise a null delay queues the front load at
        // once, and delayLoadTime = 3000 runs it about three seconds later while this call has
        // already returned false.
        if (ready.not()) {
            // 延迟后在后台线程执行前台加载
            ThreadUtils.runOnBackgroundThread(DelayedFrontLoadTask(this, context, sdkName, loadTriggerTime), delayLoadTime ?: 0L)
        }
        return ready
    }

    /**
     * 预加载 SDK（带回调）
     */
    @JvmOverloads
    fun preLoad(
        context: Context,
        sdkName: String,
        listener: SdkLoadListener? = null
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, sdkName, listener), this, changeQuickRedirect, false, 35961, arrayOf<Class<*>>(Context::class.java, String::class.java, SdkLoadListener::class.java)).isSupported) {
            return
        }
        // 在后台线程中执行预加载
        val preLoadTask: Runnable = PreLoadTask(this, context, sdkName, listener)
        // preLoad returns at once; the readiness check and any TYPE_PRE_LOAD start happen on a
        // background thread in PreLoadTask.
        ThreadUtils.runOnBackgroundThread(preLoadTask)
    }

    /**
     * 加载 SDK 并回调加载结果
     */
    fun loadWithResult(
        context: Context,
        sdkName: String,
        showLoadingPage: Boolean,
        resultListener: SdkLoadListener?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, sdkName, (if (showLoadingPage) 1 else 0).toByte(), resultListener), this, changeQuickRedirect, false, 35960, arrayOf<Class<*>>(Context::class.java, String::class.java, Boolean::class.java, SdkLoadListener::class.java)).isSupported) {
            return
        }
        // startTime is both the traceId of the readiness check and the start point for the timing
        // logged if a later front load succeeds.
        val startTime: Long = System.currentTimeMillis()
        
        val isReady = checkReadyAndTrace(context, sdkName, startTime)
        
        if (isReady) {
            resultListener?.let { it.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName) }
        } else {
            // When not ready, a loading page sends the load through the "remote_load/loadSO" bus
            // call, and the listener hears only its final result. Without one, the listener gets
            // RESULT_FAILED at once while a front load still starts, and that load's outcome
            // reaches only SdkLoadRecorder and metrics.
            if (showLoadingPage) {
                SdkLoadRecorder.onLoadTriggered(sdkName, showLoadingPage)
                Bus.asyncCallData(context, "remote_load/loadSO", BusLoadCallback(sdkName, showLoadingPage, resultListener), sdkName, startTime)
            } else {
                resultListener?.let { it.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName, "SDK Check Failed") }
                SdkLoadRecorder.onLoadTriggered(sdkName, showLoadingPage)
                // showLoadingPage is always false on this branch, so StatusTimingCallback records
                // the outcome with isParallel false.
                loadFront(context, sdkName, StatusTimingCallback(startTime, showLoadingPage))
            }
        }
    }

    /**
     * Holds the loader that getInstance returns, created when Holder is first initialized. The
     * constructor stays public, so other DynamicLoader instances with their own queues can still
     * exist.
     */
    object Holder {
        private val loader: DynamicLoader = DynamicLoader()
        
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;         
        fun getLoader(): DynamicLoader = loader
    }

    /**
     * 延迟执行的前台加载任务
     */
    private class DelayedFrontLoadTask(
        private val loader: DynamicLoader,
        private val context: Context,
        private val sdkName: String,
        private val loadTriggerTime: Long
    ) : Runnable {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run(): Unit {
            if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 35994, emptyArray<Class<*>>()).isSupported) {
                return
            }
            // Runs after the delay from loadAfterDelay; if the SDK is queued by then, startLoad
            // merges this failure listener into the existing task.
            loader.loadFront(context, sdkName, NoBlockingFailureListener(loadTriggerTime))
        }
    }

    /**
     * 预加载任务：已就绪则直接回调，否则以预加载方式开始加载
     */
    private class PreLoadTask(
        private val loader: DynamicLoader,
        private val context: Context,
        private val sdkName: String,
        private val listener: SdkLoadListener?
    ) : Runnable {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run(): Unit {
            if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 35996, emptyArray<Class<*>>()).isSupported) {
                return
            }
            val startTime: Long = System.currentTimeMillis()
            
            val isReady = loader.isReady(context, sdkName, startTime)
            
            if (isReady) {
                listener?.let { it.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName) }
            } else {
                // Starts a TYPE_PRE_LOAD task whose listener turns success and failure statuses
                // into SdkLoadListener results; a null listener still queues the load.
                loader.startLoad(context, sdkName, DynamicLoadType.TYPE_PRE_LOAD, LoadResultListener(listener))
            }
        }
    }

    /**
     * 远程加载 SO 的异步结果回调
     */
    private class BusLoadCallback(
        private val sdkName: String,
        private val showLoadingPage: Boolean,
        private val listener: SdkLoadListener?
    ) : BusObject.AsyncCallResultListener {
        
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun asyncCallResult(result: String?, params: Array<Any?>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result, params), this, changeQuickRedirect, false, 35998, arrayOf<Class<*>>(String::class.java, Array<Any>::class.java)).isSupported) {
                return
            }
            
            // Only the exact string "1" counts as success; null or any other value is reported as
            // RESULT_FAILED.
            if ("1" == result) {
                SdkLoadRecorder.onLoadFinished(sdkName, showLoadingPage, true)
                listener?.let { it.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName) }
            } else {
                SdkLoadRecorder.onLoadFinished(sdkName, showLoadingPage, false)
                listener?.let { it.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName) }
            }
        }
    }

    /**
     * 后台查询 SDK 包下载状态的任务
     */
    private class BackgroundLoadTask(
        private val abiType: String?,
        private val sdkName: String,
        private val loadType: DynamicLoadType
    ) : Runnable {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 35993, emptyArray<Class<*>>()).isSupported) {
                return
            }
            
            // 查询该包是否正在下载
            val downloader = PackageDownloader.getInstance()
            // The package key combines the ABI and the SDK name, and the priority comes from the
            // upgraded load type, so the downloader is queried for this package at the new
            // priority.
            val packageKey = DynamicPackageHelper.buildPackageKey(abiType!!, sdkName)
            val priority = DynamicPackageHelper.toQueuePriority(loadType)
            downloader.isInDownloadingForProduct(packageKey, priority)
        }
    }

    /**
     * 加载状态回调：记录加载成功耗时与加载结果
     */
    private class StatusTimingCallback(
        private val startTime: Long,
        private val isParallel: Boolean
    ) : StatusChangeListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onStatusChanged(
            status: DynamicLoadStatus,
            abiName: String,
            sdkName: String,
            version: String,
            data: String?
        ) {
            // 检查方法是否支持补丁
            if (PatchProxy.proxy(arrayOf<Any?>(status, abiName, sdkName, version, data), this, changeQuickRedirect, false, 35999, arrayOf<Class<*>>(DynamicLoadStatus::class.java, String::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
                return
            }

            // Other statuses are ignored. Success logs the effective-load timing from startTime
            // with the loaded version before recording the outcome; failure only records it.
            if (status == DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                CrnPackageMetrics.logNativeEffectiveSuccess(startTime, sdkName, version)
                SdkLoadRecorder.onLoadFinished(sdkName, isParallel, true)
            } else if (status == DynamicLoadStatus.STATUS_LOAD_FAILED) {
                SdkLoadRecorder.onLoadFinished(sdkName, isParallel, false)
            }
        }
    }

    /**
     * 预加载状态回调，转发加载结果
     */
    private class LoadResultListener(
        private val listener: SdkLoadListener?
    ) : StatusChangeListener {
        
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onStatusChanged(
            status: DynamicLoadStatus,
            abiName: String,
            sdkName: String,
            version: String,
            data: String?
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(status, abiName, sdkName, version, data), this, changeQuickRedirect, false, 35997, arrayOf<Class<*>>(DynamicLoadStatus::class.java, String::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
                return
            }
            
            // Other statuses are dropped, so the SdkLoadListener hears only success or failure,
            // with the sdkName reported by the loader.
            if (status == DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                listener?.let { it.onLoadResult(DyLoadResult.RESULT_SUCCESS, sdkName) }
            } else if (status == DynamicLoadStatus.STATUS_LOAD_FAILED) {
                listener?.let { it.onLoadResult(DyLoadResult.RESULT_FAILED, sdkName) }
            }
        }
    }

    /**
     * 延迟加载失败回调
     */
    private class NoBlockingFailureListener(
        private val loadTriggerTime: Long
    ) : StatusChangeListener {
        
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onStatusChanged(
            status: DynamicLoadStatus,
            abiName: String,
            sdkName: String,
            version: String,
            data: String?
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(status, abiName, sdkName, version, data), this, changeQuickRedirect, false, 35995, arrayOf<Class<*>>(DynamicLoadStatus::class.java, String::class.java, String::class.java, String::class.java, String::class.java)).isSupported) {
                return
            }
            
            // Only failures are logged, with the loader's data as detail and the trigger time from
            // loadAfterDelay; success and other statuses log nothing here.
            if (status == DynamicLoadStatus.STATUS_LOAD_FAILED) {
                RemotePackageMetrics.logLoadResult(loadTriggerTime, sdkName, "noBlocking", data)
            }
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(): DynamicLoader {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 35992, emptyArray<Class<*>>())
            if (result.isSupported) {
                return result.result as DynamicLoader
            }
            // Unless a patch supplies another object, every call returns the same Holder instance.
            return Holder.getLoader()
        }
        
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
