/*
 * Detects main-thread stalls on touch and click input, and passes them to per-activity view models
 * and metric reports. Lifecycle callbacks are registered by start and removed by stop. They
 * initialise and resume a keyed CTMonitorHitchViewModel for each monitored ComponentActivity.
 * onTouchEvent compares each event's timestamp with the current uptime and queues a
 * TouchBlockReportTask when the gap passes config.touchBlockTime. It also records the last
 * ACTION_UP time, and onClickEvent uses that time to post a ClickBlockTask at the front of the
 * main queue.
 */
package ctrip.business.performance

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import ctrip.business.performance.config.CTMonitorHitchConfig
import ctrip.business.performance.data.CTMonitorBlockEvent
import ctrip.business.performance.hitch.CTMonitorHitchViewModel
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.AppStatusUtils
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.PerformanceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * 卡顿监控，监听卡顿，交给页面的ViewModel处理
 */
class CTMonitorHitchModule(val config: CTMonitorHitchConfig) :
    HitchMonitorModule {

    private var currentViewModel: CTMonitorHitchViewModel? = null
    /**
     * Wall-clock time of the last reported touch block, or -1 before any report; reports are
     * limited to one per 3000 ms measured from it.
     */
    private var lastRecordTouchBlockTime: Long = -1
    /**
     * Wall-clock time of the latest ACTION_UP, reset to -1 on ACTION_DOWN; onClickEvent ignores
     * clicks while it is -1.
     */
    private var lastTouchTs: Long = -1

    /**
     * 返回当前页面需要监控的ViewModel，返回null即不需要监控该page
     */
    fun getHitchViewModel(activity: Activity): CTMonitorHitchViewModel? {
        // Detection is off only when a callback exists and returns false; a null callback or a
        // null result leaves the page monitored.
        val disableDetect = config.hitchCallback?.isPageEnableDetect(activity)?.not() ?: false
        if (disableDetect) return null

        return if (activity is ComponentActivity) {
            // The fixed key returns the same instance from the activity's ViewModelStore on every
            // call, so flags such as isInit and isStart persist between lifecycle callbacks.
            ViewModelProvider(activity).get(
                "CTMonitorHitch",
                CTMonitorHitchViewModel::class.java
            )
        } else {
            return null
        }

    }

    /**
     * Held in one field so that stop unregisters the same object that start registered.
     */
    private val lifecycle: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            getHitchViewModel(activity)?.let {
                val activityName =activity.javaClass.name
                it.activityName = activityName
                it.activityCreate()
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            getHitchViewModel(activity)?.let {
                // Skips init when isInit is already set, so a later resume only marks the view
                // model started again.
                if (!it.isInit) {
                    it.init(activity, config)
                }
                it.isStart = true
            }
            // API 29 以下没有 onActivityPostResumed，在此处理 resume
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getHitchViewModel(activity)?.let {
                    it.activityResume()
                    currentViewModel = it
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            getHitchViewModel(activity)?.let {
                it.isStart = false
            }
            currentViewModel = null
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPostResumed(activity: Activity) {
            // Only one of this branch and the pre-Q branch in onActivityResumed applies on a given
            // device, so activityResume runs once per resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getHitchViewModel(activity)?.let {
                    it.activityResume()
                    currentViewModel = it
                }
            }
        }
    }

    override fun start() {
        CTMonitorContext.getApplication().registerActivityLifecycleCallbacks(lifecycle)
    }

    override fun stop() {
        CTMonitorContext.getApplication().unregisterActivityLifecycleCallbacks(lifecycle)
    }

    override fun onClickEvent(xPath: String?, bound: Rect?) {
        // There has been no ACTION_UP since the last ACTION_DOWN, so there is no start time to
        // measure from.
        if (lastTouchTs == -1L) {
            LogUtil.d("CTMonitorHitch", "click event lastTouchTs: $lastTouchTs")
            return
        }
        val currentActivity = FoundationContextHolder.getCurrentActivity()
        currentActivity?.let {
            val viewModel = getHitchViewModel(it)
            viewModel?.let {
                val blockEvent = CTMonitorBlockEvent().apply {
                    this.startTime = lastTouchTs
                    this.thransactionID = PerformanceUtil.thransactionID
                }

                // Posting at the front of the main queue makes the task run as soon as the main
                // thread is free. Its run time minus lastTouchTs then reflects how long the main
                // thread stayed busy after the finger lifted.
                ThreadUtils.getMainHandler().postAtFrontOfQueue(

                    ClickBlockTask(blockEvent, this, xPath, bound, it, currentActivity)
                )
            }
        }
    }

    override fun onTouchEvent(action: Int, ev: MotionEvent, activity: Activity) {
        val currentTime = System.currentTimeMillis()
        val now = SystemClock.uptimeMillis()
        val eventTime = ev.eventTime
        if (MotionEvent.ACTION_UP == action) {
            lastTouchTs = currentTime
        } else if (MotionEvent.ACTION_DOWN == action) {
            lastTouchTs = -1L
        }
        // eventTime uses the uptime clock, so this is how late the event is being handled. For
        // example, an event stamped 10,000 and handled at 10,800 gives 800 ms, which counts only
        // when it is above config.touchBlockTime.
        val time = now - eventTime
        if (time > config.touchBlockTime) {
            // Several late events within 3000 ms of wall-clock time produce only the first report.
            if (currentTime - lastRecordTouchBlockTime > 3000) {
                val x = ev.rawX.toInt()
                val y = ev.rawY.toInt()
                PerformanceUtil.hasTouchBlock = true
                lastRecordTouchBlockTime = currentTime
                var className = activity.javaClass.canonicalName ?: ""
                // Converts the delay back to a wall-clock start so that the event and the pageId
                // lookup use the same clock as currentTime.
                val startTime = currentTime - time
                val event = CTMonitorBlockEvent().apply {
                    this.thransactionID = PerformanceUtil.thransactionID
                    this.startTime = startTime
                    this.blockTime = time
                }
                ThreadUtils.runOnBackgroundThread(
                    TouchBlockReportTask(
                        time,
                        className,
                        x,
                        y,
                        event,
                        startTime,
                        activity,
                        this
                    )
                )
                // Queues ResetTouchBlockTask with a 1000 argument, so hasTouchBlock is cleared
                // again on a background thread after the report.
                ThreadUtils.runOnBackgroundThread(ResetTouchBlockTask, 1000)
            }
        }
    }

    /**
     * Called by TouchBlockReportTask after logging; records a block with type block and subType
     * touch.
     */
    fun sendBlockEvent() {
        val extInfoMap = HashMap<String, String>()
        extInfoMap["type"] = "block"
        extInfoMap["subType"] = "touch"
        AppStatusUtils.addBlockEvent(extInfoMap)
    }

}
