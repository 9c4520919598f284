/*
 * Records the startup milestones of one process-wide session: Application start and end, home
 * start, home first draw and home end, all on the elapsed-realtime clock. From these it decides
 * whether a launch was cold or warm and derives durations. Lifecycle hooks set each milestone on
 * the first call; a repeat of a core hook wipes the session instead. Startup tasks may report
 * their timings from any thread under a shared lock. traceAndReset checks ordering and the cold
 * gap, shifts task times to be relative to Application start, reports to PerformanceTracer, keeps
 * a static StartupRecord, then clears the milestones.
 */
package com.ctrip.ibu.performance;

import android.app.Application;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import cn.hikyson.godeye.core.GodEyeHelper;
import cn.hikyson.godeye.core.exceptions.UninstallException;
import cn.hikyson.godeye.core.internal.modules.startup.StartupInfo;

import com.ctrip.apm.uiwatch.UiWatchScanState;
import com.ctrip.ibu.performance.output.PerformanceTracer;
import com.ctrip.ibu.utility.AppContextUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ReflectUtils;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 启动的时间会话
 */
public class StartupSession {
    public static final long MAX_TIME_OUT = 5 * 1000;
    /* Application结束到Home开始之间可以接受的最大间隔，即冷启动Session存活时间 */
    private static final long SESSION_ALIVE_TIME = 3 * 1000;
    public static final String TAG = "ibu.startup";

    /**
     * Milestones below hold SystemClock.elapsedRealtime() values in ms. Zero means not reached
     * yet, which is how each hook tells a first call from a repeat and how isColdStart and
     * isWarmStart classify the session.
     */
    private long mAppStartTime;
    private long mAppEndTime;
    private long mHomeStartTime;
    private long mHomeDrawStartTime;
    private long mHomeEndTime;
    /**
     * Wall-clock time of home end, unlike the elapsed-realtime fields above; it is handed to
     * UiWatchScanState.
     */
    private long mHomeEndTimeStamp;

    /**
     * Null until the first onTaskEnd. Entries hold absolute elapsed times until checkValidAndTrace
     * shifts them in place to be relative to mAppStartTime.
     */
    @Nullable
    private List<StartupTaskTimeInfo> mStartupTaskTimeInfos;
    /**
     * Guards lazy creation of the task list and the in-place shift plus tracing, so a task cannot
     * be added halfway through.
     */
    private final Object mStartupTaskTimeInfosLock = new Object();

    /**
     * These four are set once by their own hooks; reset() does not clear them.
     */
    private long mHomeStartTimeWithLaunchPage = 0;
    private long mHomeSplashStartTime;
    private long mHomeSplashEndTime;
    private long mHomeStartNoAnim;

    /**
     * Set by a pause before home end, then copied into isBackGround when home end is recorded.
     */
    private boolean hasOnPause = false;

    private boolean isBackGround = false;

    private String bootTaskOptimizeVersion = "";

    /**
     * Starts as OTHER; updateHomeTypeIfNeed replaces it only while it is still OTHER. reset()
     * leaves it unchanged.
     */
    public String homeType = HomeType.OTHER;

    /**
     * Source-only StringDef, so these constants restrict String arguments at lint time and leave
     * no runtime trace.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({StartUpType.COLD, StartUpType.HOT})
    public @interface StartUpType {
        String COLD = "cold";
        String HOT = "hot";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({OpenType.FIRST, OpenType.UPGRADE_FIRST, OpenType.OTHER})
    public @interface OpenType {
        String FIRST = "First";
        String UPGRADE_FIRST = "UpgradeFirst";
        String OTHER = "Other";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HomeType.HOME, HomeType.WELCOME, HomeType.INTRODUCE, HomeType.AD, HomeType.APP_LINK, HomeType.SHARK, HomeType.OTHER})
    public @interface HomeType {
        String HOME = "HOME";
        String WELCOME = "Welcome";
        String INTRODUCE = "Introduce";
        String AD = "AD";
        String APP_LINK = "AppLink";
        String SHARK = "Shark";

        String OTHER = "Other";
    }

    /**
     * Application启动时的系统时间戳
     */
    public long APP_BIRTH_TIME;

    /**
     * The only instance is the one InstanceHolder creates.
     */
    private StartupSession() {}

    /**
     * Cold needs both Application timestamps, so a session whose Application times were wiped by
     * reset() can only ever qualify as warm.
     */
    public boolean isColdStart() {
        return mAppStartTime > 0 && mAppEndTime > 0;
    }

    /**
     * Warm needs home start and home draw with no Application times, e.g. the app being reopened
     * while its process is still alive.
     */
    public boolean isWarmStart() {
        return !isColdStart() && mHomeStartTime > 0 && mHomeDrawStartTime > 0;
    }

    /**
     * Example: home start 1000 and home end 1800 give 800 ms.
     */
    public long computeWarmStartTime() {
        return mHomeEndTime - mHomeStartTime;
    }

    public long computeWarmHomeDrawTime() {
        return mHomeDrawStartTime - mHomeStartTime;
    }


    /**
     * Example: Application start 10000 and home end 12500 give 2500 ms.
     */
    public long computeColdStartTime() {
        return mHomeEndTime - mAppStartTime;
    }

    /**
     * Spans the Application phase plus the gap before home starts.
     */
    public long computeColdStartApplicationTime() {
        return mHomeStartTime - mAppStartTime;
    }

    public long computeHomeDrawStartTime() {
        return mHomeDrawStartTime - mAppStartTime;
    }

    /**
     * Gap between Application end and home start; checkColdSessionAlive rejects values of 3000 ms
     * or more.
     */
    public long computeColdGapTime() {
        return mHomeStartTime - mAppEndTime;
    }


    /**
     * Only pauses before home end count, so pausing after home has finished loading does not mark
     * the launch as backgrounded.
     */
    public void onActivityPause() {
        if (mHomeEndTime == 0) {
            hasOnPause = true;
        }
    }

    /**
     * Calls from other processes are ignored. A second call wipes every milestone instead of
     * recording, leaving the start at zero until the next call.
     */
    public void onAppStart(Application application) {
        if (!AppContextUtil.isMainProcess(application)) {
            return;
        }
        if (mAppStartTime == 0) {
            mAppStartTime = SystemClock.elapsedRealtime();
            // Wall-clock birth time, kept apart from the elapsed-realtime start above.
            APP_BIRTH_TIME = System.currentTimeMillis();
            CTLog.d(TAG, "application start...");
        } else {
            reset();
        }
    }

    /**
     * Same first-call-or-reset rule as onAppStart.
     */
    public void onAppEnd(Application application) {
        if (!AppContextUtil.isMainProcess(application)) {
            return;
        }
        if (mAppEndTime == 0) {
            mAppEndTime = SystemClock.elapsedRealtime();
            CTLog.d(TAG, "application end...");
        } else {
            reset();
        }
    }

    /**
     * Times must be on the elapsedRealtime clock, because they are later shifted by subtracting
     * mAppStartTime. The synchronized list also protects add against readers that hold the live
     * list outside the lock.
     */
    public void onTaskEnd(String taskName, long realTimeStart, long realTimeEnd, long threadCostTime) {
        synchronized (mStartupTaskTimeInfosLock) {
            if (mStartupTaskTimeInfos == null) {
                mStartupTaskTimeInfos = Collections.synchronizedList(new ArrayList<StartupTaskTimeInfo>());
            }
            mStartupTaskTimeInfos.add(new StartupTaskTimeInfo(taskName, realTimeStart, realTimeEnd, threadCostTime));
        }
    }

    /**
     * A repeat call wipes the milestones rather than moving the home start.
     */
    public void onHomeStart() {
        if (mHomeStartTime == 0) {
            // A warm session starts here, so a pause from before it does not count.
            if (!isColdStart()) {
                hasOnPause = false;
            }
            mHomeStartTime = SystemClock.elapsedRealtime();
            CTLog.d(TAG, "home start...");
        } else {
            reset();
        }
    }

    /**
     * First call only; repeats are ignored without a reset.
     */
    public void onHomeLaunchTransAnimPageStart() {
        if (mHomeStartTimeWithLaunchPage == 0) {
            mHomeStartTimeWithLaunchPage = SystemClock.elapsedRealtime();
        }
    }

    public void onHomeStartNoAnimStart() {
        if (mHomeStartNoAnim == 0) {
            mHomeStartNoAnim = SystemClock.elapsedRealtime();
        }
    }

    /**
     * A repeat draw start wipes the session like the other core hooks.
     */
    public void onHomeDrawStart() {
        if (mHomeDrawStartTime == 0) {
            mHomeDrawStartTime = SystemClock.elapsedRealtime();
            CTLog.d(TAG, "home draw start...");
        } else {
            reset();
        }
    }

    /**
     * Unlike the other core hooks, a repeat call is ignored rather than resetting the session.
     */
    public void onHomeEnd() {
        if (mHomeEndTime == 0) {
            isBackGround = hasOnPause;
            mHomeEndTime = SystemClock.elapsedRealtime();
            mHomeEndTimeStamp = System.currentTimeMillis();
            CTLog.d(TAG, "home end...");
            // For a cold start the score is in seconds, e.g. 2500 ms becomes 2.5f. A warm start
            // passes only the timestamp.
            if (isColdStart()) {
                UiWatchScanState.setTimestamp(mHomeEndTimeStamp);
                UiWatchScanState.setScore(computeColdStartTime() / 1000f);
            } else if (isWarmStart()) {
                UiWatchScanState.setTimestamp(mHomeEndTimeStamp);
            }
        }
    }

    public void onHomeSplashStartTime() {
        if (mHomeSplashStartTime == 0) {
            mHomeSplashStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void onHomeSplashEndTime() {
        if (mHomeSplashEndTime == 0) {
            mHomeSplashEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Application duration; traceOtherInfo compares relative task start times against it, e.g. 800
     * for start 10000 and end 10800.
     */
    public long getRelativeAppEndTime() {
        return mAppEndTime - mAppStartTime;
    }

    public long getAppEndTime() {
        return mAppEndTime;
    }

    /**
     * Returns the live list, which may be null; after a cold trace its times are relative to
     * Application start.
     */
    @Nullable
    public List<StartupTaskTimeInfo> getStartupTaskTimeInfos() {
        return mStartupTaskTimeInfos;
    }

    public String getBootTaskOptimizeVersion() {
        return bootTaskOptimizeVersion;
    }

    public void setBootTaskOptimizeVersion(String bootTaskOptimizeVersion) {
        this.bootTaskOptimizeVersion = bootTaskOptimizeVersion;
    }

    /**
     * Drops the current milestones without tracing.
     */
    public void postInvalid() {
        reset();
    }

    /**
     * The reset runs even when checkValidAndTrace rejects the session, so a bad session never
     * leaks into the next launch.
     */
    public void traceAndReset(String openType) {
        checkValidAndTrace(openType);
        reset();
    }

    public long getHomeEndTimeStamp() {
        return mHomeEndTimeStamp;
    }

    public boolean getIsBackGround() {
        return isBackGround;
    }

    private void checkValidAndTrace(String openType) {
        printTimes();
        // For a warm session both Application times are 0, so the last two comparisons hold on
        // their own. A session without home end fails, because 0 > draw is false.
        if (!checkBaseValid()) {
            CTLog.d(TAG, "startup time session check，invalid...");
            return;
        }

        if (isColdStart()) {
            // Even with valid ordering, a cold session is dropped when home started too long after
            // Application ended.
            if (!checkColdSessionAlive()) {
                CTLog.d(TAG, "startup session cold startup check，invalid...");
                return;
            }
            long coldStartTime = computeColdStartTime();
            long coldStartApplicationTime = computeColdStartApplicationTime();
            long homeDrawTime = computeHomeDrawStartTime();
            long computeColdGapTime = computeColdGapTime();
            // The shift runs first, because traceOtherInfo compares relative start times against
            // getRelativeAppEndTime.
            synchronized (mStartupTaskTimeInfosLock) {
                // Shifts the entries in place, so the traced list and sStartupRecord see relative
                // times.
                StartupTaskTimeInfo.Factory.forRelativeAppRealTimes(mStartupTaskTimeInfos, mAppStartTime);
                traceOtherInfo();
                PerformanceTracer.traceStartUp(StartUpType.COLD, coldStartTime, coldStartApplicationTime, homeDrawTime, openType, mStartupTaskTimeInfos, homeType, computeColdGapTime);
                // The record shares the same list object rather than a copy.
                sStartupRecord = new StartupRecord(StartUpType.COLD, coldStartTime, coldStartApplicationTime, homeDrawTime, openType, mStartupTaskTimeInfos);

                // GodEye is notified only in debug or pre-release builds; its UninstallException
                // is caught and printed.
                if (ContextHolder.sDebug || ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE)) {
                    try {
                        GodEyeHelper.onAppStartEnd(new StartupInfo(StartupSession.StartUpType.COLD, coldStartTime));
                    } catch (UninstallException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (isWarmStart()) {
            long warmStartTime = computeWarmStartTime();
            long warmHomeDrawTime = computeWarmHomeDrawTime();
            // Warm reports use zero Application time, no tasks, zero gap and OpenType.OTHER,
            // whatever openType was passed in.
            PerformanceTracer.traceStartUp(StartUpType.HOT, warmStartTime, 0, warmHomeDrawTime, OpenType.OTHER, null, homeType, 0);
            sStartupRecord = new StartupRecord(StartUpType.HOT, warmStartTime, 0, warmHomeDrawTime, OpenType.OTHER, null);
            CTLog.i(TAG, "hot startup，end time:" + warmStartTime + ",home start draw time:" + warmHomeDrawTime);
            if (ContextHolder.sDebug || ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE)) {
                try {
                    GodEyeHelper.onAppStartEnd(new StartupInfo(StartupSession.StartUpType.HOT, warmStartTime));
                } catch (UninstallException e) {
                    e.printStackTrace();
                }
            }
        } else {
            CTLog.i(TAG, "startup session is invalid");
        }
    }

    /**
     * Home end must come strictly after draw, and the earlier milestones must not decrease.
     * Example: 0,0,1000,1200,1800 passes as warm.
     */
    private boolean checkBaseValid() {
        return mHomeEndTime > mHomeDrawStartTime
                && mHomeDrawStartTime >= mHomeStartTime
                && mHomeStartTime >= mAppEndTime
                && mAppEndTime >= mAppStartTime;
    }

    /**
     * Example: Application end 5000 with home start 7500 gives 2500, so the session is alive; home
     * start 8500 gives 3500, so it is dropped.
     */
    private boolean checkColdSessionAlive() {
        return mHomeStartTime - mAppEndTime < SESSION_ALIVE_TIME;
    }

    private void printTimes() {
        if (ContextHolder.sDebug) {
            CTLog.d(TAG,
                    "mAppStartTime: " + mAppStartTime
                            + " , mAppEndTime: " + mAppEndTime
                            + " , mHomeStartTime: " + mHomeStartTime
                            + " , mHomeDrawStartTime: " + mHomeDrawStartTime
                            + " , mHomeEndTime: " + mHomeEndTime);
        }
    }

    /**
     * Clears only the milestones and home-end timestamp. The task list, pause flags, homeType,
     * splash times, APP_BIRTH_TIME and sStartupRecord persist.
     */
    private void reset() {
        mAppStartTime = 0;
        mAppEndTime = 0;
        mHomeStartTime = 0;
        mHomeDrawStartTime = 0;
        mHomeEndTime = 0;
        mHomeEndTimeStamp = 0;
        CTLog.d(TAG, "startup session reset...");
    }

    /**
     * Overwritten by each session that passes validation and is traced.
     */
    private static StartupRecord sStartupRecord;

    /**
     * Holder idiom: the instance is built when InstanceHolder is first loaded, and the JVM makes
     * that class initialisation thread-safe.
     */
    public static StartupSession get() {
        return InstanceHolder.sInstance;
    }

    /**
     * 获取上一次的启动记录，可能为null
     */
    @Nullable
    public static StartupRecord getLastStartupRecord() {
        return sStartupRecord;
    }

    /**
     * Snapshot of one traced launch. For a warm start applicationTimeMillis is 0 and
     * startupTaskTimeInfos is null.
     */
    public static class StartupRecord implements Serializable {
        //最后一次启动的方式
        public String startUpType;
        public long timeMillis;
        public long applicationTimeMillis;
        public long homeDrawTimeMillis;
        public String openType;
        public List<StartupTaskTimeInfo> startupTaskTimeInfos;

        public StartupRecord(String startUpType, long timeMillis, long applicationTimeMillis, long homeDrawTimeMillis, String openType, List<StartupTaskTimeInfo> startupTaskTimeInfos) {
            this.startUpType = startUpType;
            this.timeMillis = timeMillis;
            this.applicationTimeMillis = applicationTimeMillis;
            this.homeDrawTimeMillis = homeDrawTimeMillis;
            this.openType = openType;
            this.startupTaskTimeInfos = startupTaskTimeInfos;
        }
    }

    public static class InstanceHolder {
        private static StartupSession sInstance = new StartupSession();

        private InstanceHolder() {}
    }

    /**
     * Calls UbtUtil.trace by reflection using its class name. Any failure, including a missing
     * class or method or an exception it throws, is reported through IbuExceptionHelper instead of
     * propagating.
     */
    private void ubtTrace(String eventName, String data) {
        try {
            ReflectUtils.invokeStaticMethod("com.ctrip.ibu.framework.common.trace.ubt.UbtUtil", "trace", new Class[]{String.class, Object.class}, new Object[]{eventName, data});
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.performance.init.trace")
                    .addException(e)
                    .get());
        }
    }

    public static class StartupTaskTimeInfo {
        @Expose
        @SerializedName("taskName")
        public String taskName;
        @Expose
        @SerializedName("realTimeStart")
        public double realTimeStart;
        @Expose
        @SerializedName("realTimeEnd")
        public double realTimeEnd;
        @Expose
        @SerializedName("threadCostTime")
        public double threadCostTime;

        public StartupTaskTimeInfo(String taskName, long realTimeStart, long realTimeEnd, long threadCostTime) {
            this.taskName = taskName;
            this.realTimeStart = realTimeStart;
            this.realTimeEnd = realTimeEnd;
            this.threadCostTime = threadCostTime;
        }

        /**
         * Mutates in place and returns this, so a second call divides again. Example: 1500 ms
         * becomes 1.5.
         */
        public StartupTaskTimeInfo toSeconds() {
            this.realTimeStart = this.realTimeStart / 1000.0;
            this.realTimeEnd = this.realTimeEnd / 1000.0;
            this.threadCostTime = this.threadCostTime / 1000.0;
            return this;
        }

        @Override
        public String toString() {
            // Pattern "#000" prints a whole number padded to three digits, e.g. 42.7 prints as
            // "043".
            DecimalFormat decimalFormat = new DecimalFormat("#000");
            return "\nStartupTaskTimeInfo{" +
                    " realCostTime=" + decimalFormat.format(realTimeEnd - realTimeStart) +
                    ", threadCostTime=" + decimalFormat.format(threadCostTime) +
                    ", realTimeStart=" + realTimeStart +
                    ", realTimeEnd=" + realTimeEnd +
                    ", taskName='" + taskName + '\'' +
                    '}';
        }

        public static class Factory {
            /**
             * Example: task start 10120 with Application start 10000 becomes 120.
             */
            private static void forRelativeAppRealTime(StartupSession.StartupTaskTimeInfo info, long appStartTime) {
                info.realTimeStart = info.realTimeStart - appStartTime;
                info.realTimeEnd = info.realTimeEnd - appStartTime;
            }

            /**
             * A null or empty list is left alone.
             */
            public static void forRelativeAppRealTimes(List<StartupSession.StartupTaskTimeInfo> taskTimeInfoList, long appStartTime) {
                if (taskTimeInfoList == null || taskTimeInfoList.isEmpty()) {
                    return;
                }
                for (StartupSession.StartupTaskTimeInfo info : taskTimeInfoList) {
                    forRelativeAppRealTime(info, appStartTime);
                }
            }
        }
    }

    /**
     * Reports task diagnostics and expects relative task times. If no task was recorded the list
     * is null, and the resulting exception is reported by the catch below.
     */
    public void traceOtherInfo() {
        try {
            ubtTrace("ibu.startup.home.type.and.cost", get().homeType + "_" + StartupSession.get().computeColdStartTime());
            List<StartupTaskTimeInfo> startupTaskTimeInfos = StartupSession.get().getStartupTaskTimeInfos();
            StartupTaskTimeInfo lastCanDelayTask = null;
            List<StartupTaskTimeInfo> canDelayTasks = new ArrayList<>();
            List<StartupTaskTimeInfo> taskList = new ArrayList<>();
            List<StartupTaskTimeInfo> canDelayTasks2 = new ArrayList<>();

            for (int i = 0; i < startupTaskTimeInfos.size(); i++) {
                StartupTaskTimeInfo info = startupTaskTimeInfos.get(i);
                // Among tasks starting before Application end, keeps the one with the latest end,
                // scanning in list order.
                if (lastCanDelayTask == null) {
                    if (info.realTimeStart < StartupSession.get().getRelativeAppEndTime()) {
                        lastCanDelayTask = info;
                    }
                } else {
                    if (lastCanDelayTask.realTimeEnd < info.realTimeEnd) {
                        if (info.realTimeStart < StartupSession.get().getRelativeAppEndTime()) {
                            lastCanDelayTask = info;
                        }
                    }
                }
                // A task counts when it starts before Application end but its start plus the gap
                // lands past it. Example: duration 800 and gap 300 admit a start of 600 (900 >
                // 800), but not 400 (700).
                if ((info.realTimeStart + StartupSession.get().computeColdGapTime()) > StartupSession.get().getRelativeAppEndTime() && info.realTimeStart < StartupSession.get().getRelativeAppEndTime()) {
                    canDelayTasks.add(info);
                }
                // Every task that started during the Application phase.
                if (info.realTimeStart < StartupSession.get().getRelativeAppEndTime()) {
                    taskList.add(info);
                }
                // Same test as above, using the task end instead of its start.
                if ((info.realTimeEnd + StartupSession.get().computeColdGapTime()) > StartupSession.get().getRelativeAppEndTime() && info.realTimeStart < StartupSession.get().getRelativeAppEndTime()) {
                    canDelayTasks2.add(info);
                }
            }
            ubtTrace("ibu.startup.home.gap.time", get().homeType + "_" + StartupSession.get().computeColdGapTime());
            ubtTrace("ibu.startup.home.last.task", get().homeType + "_" + lastCanDelayTask);
            ubtTrace("ibu.startup.home.can.delay.task", get().homeType + "_" + canDelayTasks);
            ubtTrace("ibu.startup.home.can.delay.task2", get().homeType + "_" + canDelayTasks2);
            ubtTrace("ibu.startup.home.task.list", get().homeType + "_" + taskList);
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public
                    , "ibu.startup.home.get.info.exception")
                    .addException(e).get());
        }
    }

    /**
     * The first non-OTHER value sticks; passing OTHER keeps the slot open for a later call.
     */
    public void updateHomeTypeIfNeed(@HomeType String homeType) {
        if (this.homeType.equals(HomeType.OTHER)) {
            this.homeType = homeType;
        }
    }
}
