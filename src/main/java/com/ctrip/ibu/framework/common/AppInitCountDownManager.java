/*
 * Coordinates cold-start ordering through one process-wide instance that holds three latches: the
 * application latch needs three countDowns, while the activity and shark latches need one each.
 * Worker code calls the countDown methods, and callers that depend on that work block in the
 * matching await method. An interrupted or failed wait initializes UBT, reports the error and
 * returns without the latch being released. After registerColdStartLifeCycle runs, the lifecycle
 * callbacks block the first non-home activity created in the main process until the activity latch
 * opens. They also hand each activity class to IbuRocket, at creation for most activities and at
 * pause for the home and splash activities. The shared hasRecord flag limits these activity-latch
 * waits to one successful wait.
 */
package com.ctrip.ibu.framework.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.rocket.IbuRocket;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.performance.StartupSession;
import com.ctrip.ibu.utility.AppContextUtil;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;

import ctrip.foundation.storage.CTKVStorage;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppInitCountDownManager {

    public static final String  TAG                 = "ibu.startup";
    /**
     * Fully qualified class names of the home and splash activities; the callbacks compare
     * getClass().getName() against this set to choose between handing the class to IbuRocket on
     * create or on pause.
     */
    private static Set<String>  nonRocketActivityClass = new HashSet<>();
    /**
     * Lets activityCountDown report onAppEnd only on its first call, even if it is called again
     * later.
     */
    private AtomicBoolean       onTaskQueueEndRecord   = new AtomicBoolean(false);
    /**
     * applicationAwait returns only after applicationCountDown has been called three times; any
     * calls past zero have no effect.
     */
    CountDownLatch              applicationLatch       = new CountDownLatch(3);
    CountDownLatch              activityLatch          = new CountDownLatch(1);
    private CountDownLatch      sharkPreTaskCompleteCountDownLatch       = new CountDownLatch(1);
    private final static String HOME_ACTIVITY_PATH     = "com.ctrip.ibu.myctrip.main.module.home.IBUHomeActivity";
    private final static String WELCOME_ACTIVITY_PATH  = "com.ctrip.ibu.myctrip.module.SplashActivity";

    private ColdStartWatchingLifeCycleCallbacks coldStartWatchingLifeCycle = new ColdStartWatchingLifeCycleCallbacks();

    static {
        nonRocketActivityClass.add(HOME_ACTIVITY_PATH);
        nonRocketActivityClass.add(WELCOME_ACTIVITY_PATH);
    }

    /**
     * Initialization-on-demand holder: the instance is built when InstanceHolder is first loaded,
     * so no locking is needed here.
     */
    public static AppInitCountDownManager get() {
        return InstanceHolder.sInstance;
    }

    /**
     * 等待Application完成初始化
     */
    public void applicationAwait() {
        // Waits with no timeout; on any Throwable, including interruption, UBT is initialized
        // before the exception is reported, and the caller continues as if the wait had finished.
        try {
            applicationLatch.await();
        } catch (Throwable e) {
            UbtUtil.initUbt(ContextHolder.sApplication);
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.startup.startRocket").addException(e).get());
        }
    }

    /**
     * 完成Application中子线程任务
     */
    public void applicationCountDown() {
        applicationLatch.countDown();
    }

    /**
     * 等待首页完成初始化
     */
    public void activityAwait() {
        try {
            activityLatch.await();
        } catch (Throwable e) {
            UbtUtil.initUbt(ContextHolder.sApplication);
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.startup.startRocket").addException(e).get());
        }
    }

    /**
     * 完成首页主线程即时初始化任务
     */
    public void activityCountDown() {
        // Counts down before reporting, so threads blocked in activityAwait are released without
        // waiting for onAppEnd.
        activityLatch.countDown();
        // 仅首次记录 APP_END
        if (!onTaskQueueEndRecord.get()) {
            StartupSession.get().onAppEnd(ContextHolder.sApplication);
            onTaskQueueEndRecord.set(true);
        }
    }

    /**
     * Becomes true after the first main-process wait on the activity latch completes, in either
     * ensureAllTaskCompleteBeforeActivityOnCreate or onActivityCreated; once it is true, both of
     * those skip waiting, and ensureColdStartActivityAwait stops waiting too.
     */
    private boolean hasRecord = false;

    /**
     * 确保application 任务和 首页任务都完成
     */
    public void ensureAllTaskCompleteBeforeActivityOnCreate() {
        // Blocks only in the main process and only before the first recorded wait; other processes
        // return at once.
        if (!hasRecord && AppContextUtil.isMainProcess(ContextHolder.sApplication)) {
            try {
                activityLatch.await();
                // Set only after await returns normally, so a call whose wait threw will wait
                // again next time.
                hasRecord = true;
            } catch (Throwable e) {
                UbtUtil.initUbt(ContextHolder.sApplication);
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.startup.startRocket").addException(e).get());
            }
        }
    }

    /**
     * when cold start and activityName is homeActivity, then wait homeActivity task complete
     */
    public void ensureColdStartActivityAwait(String activityName) {
        // Matches the simple name case-insensitively and never sets hasRecord, so repeated calls
        // keep reaching activityAwait, which returns at once after the latch reaches zero.
        if (!hasRecord && AppContextUtil.isMainProcess(ContextHolder.sApplication) && "IBUHomeActivity".equalsIgnoreCase(activityName)) {
            AppInitCountDownManager.get().activityAwait();
        }
    }

    /**
     * Inner (non-static) class, so it reads and writes the outer instance's hasRecord.
     */
    public class ColdStartWatchingLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

        ColdStartWatchingLifeCycleCallbacks() {
        }

        @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            if (!hasRecord && AppContextUtil.isMainProcess(activity.getApplication())) {
                // IBUHomeActivity is excluded by simple name and leaves hasRecord false, but
                // SplashActivity is not excluded. If SplashActivity or any other activity is
                // created first, the CTBootMonitor storage domain is cleared and this callback
                // blocks until activityCountDown runs.
                if (!activity.getClass().getSimpleName().equals("IBUHomeActivity")) {
                    CTKVStorage.getInstance().removeAllKeysByDomain("CTBootMonitor");
                    AppInitCountDownManager.get().activityAwait();
                    hasRecord = true;
                }
            }

            // Runs whatever the value of hasRecord, so every activity outside the home/splash set
            // is handed to IbuRocket on each creation.
            if (!nonRocketActivityClass.contains(activity.getClass().getName())) {
                IbuRocket.get().ensureTaskForAllActivities(activity.getClass());
            }
        }

        @Override public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override public void onActivityPaused(@NonNull Activity activity) {
            // Home and splash activities are handed to IbuRocket only when they pause.
            if (nonRocketActivityClass.contains(activity.getClass().getName())) {
                IbuRocket.get().ensureTaskForAllActivities(activity.getClass());
            }
        }

        @Override public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }

    /**
     * The callbacks see only activities created after this registration.
     */
    public void registerColdStartLifeCycle() {
        ContextHolder.sApplication.registerActivityLifecycleCallbacks(coldStartWatchingLifeCycle);
        CrnFixKt.crnFix(ContextHolder.sApplication);
    }

    /**
     * Same failure handling as the other awaits; returns once sharkCountDown has been called once.
     */
    public void sharkAwait() {
        try {
            sharkPreTaskCompleteCountDownLatch.await();
        } catch (Throwable e) {
            UbtUtil.initUbt(ContextHolder.sApplication);
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.startup.startRocket").addException(e).get());
        }
    }

    public void sharkCountDown() {
        sharkPreTaskCompleteCountDownLatch.countDown();
    }

    private AppInitCountDownManager() {
    }

    public static class InstanceHolder {
        private static final AppInitCountDownManager sInstance = new AppInitCountDownManager();

        private InstanceHolder() {
        }
    }
}
