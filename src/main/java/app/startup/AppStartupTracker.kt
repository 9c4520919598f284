/*
 * Keeps process-wide cold-start timestamps from SystemClock.elapsedRealtime() for these points:
 * Application attach and create, first Activity, a one-time first block and the home page. Each
 * record method fills its slot only while that slot is 0. A second call instead clears the
 * resettable slots through resetTimes, so a third call records afresh. isReady is true once
 * createTime and mainProcessAttachTime are both set. recordHome also sets homeReached and updates
 * the boot flags in AppBootUtil.
 */
package app.startup

import android.app.Application
import android.os.SystemClock
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.foundation.util.AppInfoUtil

/**
 * 冷启动监控和耗时记录工具类
 */
object AppStartupTracker {
    //冷启动耗时时间戳
    private var attachTime = 0L
    /**
     * Values are elapsedRealtime milliseconds, and 0 means not yet recorded, which is the value
     * each record method tests for.
     */
    private var createTime = 0L
    private var mainProcessCreateTime = 0L
    private var mainProcessAttachTime = 0L
    private var homeTime = 0L
    private var firstActivityTime = 0L
    private var firstBlockTime = 0L

    fun getAttachTime() = attachTime

    // attachTime 和 mainProcessCreateTime 不参与重置
    private fun resetTimes() {
        createTime = 0L
        mainProcessAttachTime = 0L
        homeTime = 0L
        firstActivityTime = 0L
        firstBlockTime = 0L
    }

    /** 是否已经完成冷启动的核心计时（Application 创建 + 主进程 Attach） */
    fun isReady(): Boolean = createTime > 0L && mainProcessAttachTime > 0L

    /** 是否已经达到首页 */
    var homeReached = false
        private set

    // --- Application -----------------------------------------------------------

    /** 首次调用时记录 attach 时间 */
    fun recordAttach(app: Application) {
        // There is no main-process check here, so any process may set it, and later calls keep the
        // first value.
        if (attachTime == 0L) {
            attachTime = SystemClock.elapsedRealtime()
        }
    }

    /** 记录主进程的 create 时间，重复调用时重置计时 */
    fun recordMainProcessCreate(app: Application) {
        if (AppInfoUtil.isMainProcess(app)) {
            if (mainProcessCreateTime == 0L) {
                mainProcessCreateTime = SystemClock.elapsedRealtime()
            } else {
                // resetTimes does not clear mainProcessCreateTime itself, so once it is set, every
                // later call in the main process resets the other slots.
                resetTimes()
            }
        }
    }

    /** 记录主进程的 attach 时间，重复调用时重置计时 */
    fun recordMainProcessAttach(application: Application?) {
        if (AppInfoUtil.isMainProcess(application)) {
            if (mainProcessAttachTime == 0L) {
                mainProcessAttachTime = SystemClock.elapsedRealtime()
            } else {
                // This clears mainProcessAttachTime too, so isReady stays false until a later call
                // records it again.
                resetTimes()
            }
        }
    }

    /** 记录主进程中的 create 时间，重复调用时重置计时 */
    fun recordCreate(app: Application) {
        if (AppInfoUtil.isMainProcess(app)) {
            if (createTime == 0L) {
                createTime = SystemClock.elapsedRealtime()
            } else {
                resetTimes()
            }
        }
    }

    // --- 启动屏 / 首页 ----------------------------------------------------------

    private var splashing = false

    /** 标记启动屏开始 */
    fun startSplash() {
        splashing = true
    }

    /** 标记启动屏结束 */
    fun endSplash() {
        splashing = false
    }

    /** 重置首页标记和计时 */
    fun resetHomeState() {
        homeReached = false
        resetTimes()
    }

    /** 记录首个 Activity 的时间，重复调用时重置计时 */
    fun recordFirstActivity() {
        if (firstActivityTime == 0L) {
            firstActivityTime = SystemClock.elapsedRealtime()
        } else {
            resetTimes()
        }
    }

    /** 首次调用时记录时间并执行 block，重复调用会被忽略 */
    fun runFirstBlock(block: (() -> Unit)? = null) {
        // resetTimes clears firstBlockTime, so after any reset the next call runs its block again.
        if (firstBlockTime == 0L) {
            firstBlockTime = SystemClock.elapsedRealtime()
            block?.invoke()
        }
    }

    // --- 首页 ------------------------------------------------------------------

    /** 记录首页时间，并标记启动来自用户、启动阶段为 Home */
    fun recordHome() {
        if (homeTime == 0L) {
            homeTime = SystemClock.elapsedRealtime()
        } else {
            // This also clears createTime and mainProcessAttachTime, so isReady turns false even
            // though homeReached becomes true below.
            resetTimes()
        }
        homeReached = true
        AppBootUtil.setBootIsFromUser(true)
        AppBootUtil.setBootPhase("Home")
    }

    fun clear() {
        resetTimes()
    }
}
