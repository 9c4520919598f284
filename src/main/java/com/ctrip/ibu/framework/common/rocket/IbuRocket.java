/*
 * Runs the app's startup tasks through a single rocket4j Rocket and lets callers block until
 * chosen tasks, or the whole queue, have finished. lazyInit only stores its arguments; the first
 * launch or ensure call builds the Rocket through checkRocket and init, from tasks parsed out of
 * an asset file plus extra tasks. After each task ends the Rocket is paused and a timestamped
 * message is posted to the main-thread handler, which resumes it only when the main looper handles
 * that message quickly. Registered listeners get start and end callbacks for every task, a latch
 * opens when the queue ends, and a background monitor reports tasks still unfinished after 60
 * seconds.
 */
package com.ctrip.ibu.framework.common.rocket;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.performance.StartupSession;
import com.ctrip.ibu.rocket4j.Rocket;
import com.ctrip.ibu.rocket4j.RocketExecutor;
import com.ctrip.ibu.rocket4j.Task;
import com.ctrip.ibu.rocket4j.TaskQueue;
import com.ctrip.ibu.rocket4j.TaskRunStatus;
import com.ctrip.ibu.rocket4j.TaskSnapshot;
import com.ctrip.ibu.rocket4j.util.Log4Rocket;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;

public class IbuRocket {
    private static final String START_UP_TAG = "ibu.startup";
    public static final String ROCKET_TAG = "ibu.rocket4j";
    private static final String ROCKET_BLOCK_TAG = "ibu.rocket4j";
    private static final String EXCEPTION_TAG = "ibu.rocket@framework";

    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once (or returns the proxied result) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Rocket rocket;
    /**
     * Outside listeners that notifyStart and notifyEnd fan each task's events out to; the list is
     * emptied when the task queue ends.
     */
    private final Vector<Task.TaskListener> mTaskListeners = new Vector<>();
    private Application mApplication;
    private String mFile;
    private List<Task> mExtraTasks;

    /**
     * Paces the Rocket from the main looper: a message stamped with its send time at most 20 ms
     * earlier means the main thread is idle enough, so work resumes; a later one is reposted to
     * try again.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14108, new Class[]{Message.class}).isSupported) {
                return;

            }
            super.handleMessage(msg);
            // A message without a "time" entry yields 0, which fails the time > 0 check below, so
            // it is dropped and never reposted.
            long time = msg.getData().getLong("time");
            // Example: sent at 1000 and handled at 1015 gives 15 < 20, so the Rocket resumes;
            // handled at 1030 gives 30, so the message is sent again while any work remains.
            if (System.currentTimeMillis() - time < 20) {
                if (!rocket.isRocketComplete()) {
                    rocket.resume();
                } else if (!RocketExecutor.getInstance().isTaskComplete()) {
                    RocketExecutor.getInstance().startOneTask();
                    sendRocketMessage();
                }
            } else if (((!rocket.isRocketComplete() || !RocketExecutor.getInstance().isTaskComplete())) && time > 0) {
                sendRocketMessage();
            }
        }
    };
    /**
     * Count of one, opened only in onTaskQueueEnd; every ensureRocketEnd call blocks until then
     * and returns straight away afterwards.
     */
    private CountDownLatch rocketEndLatch = new CountDownLatch(1);
    /**
     * Task name to wall time in ms from start to end, filled in onTaskEnd and read by
     * ensureTaskForAllActivities; a task that has not ended has no entry.
     */
    private Map<String, Long> taskExeTimeMap = Collections.synchronizedMap(new HashMap<String, Long>());

    private IbuRocket() {
    }

    /**
     * Returns the one instance held by InstanceHolder.
     */
    public static IbuRocket get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14089, new Class[0]);
        if (result.isSupported)
            return (IbuRocket) result.result;
        return InstanceHolder.sInstance;
    }

    /**
     * Only stores the arguments; the Rocket is built later, on the first call that goes through
     * checkRocket.
     */
    public void lazyInit(Application application, String file, List<Task> extraTasks) {
        this.mApplication = application;
        this.mFile = file;
        this.mExtraTasks = extraTasks;
    }

    /**
     * Builds the Rocket on first use from the values given to lazyInit, and throws
     * IllegalArgumentException if lazyInit was never called.
     */
    private void checkRocket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14096, new Class[0]).isSupported) {
            return;

        }
        if (rocket == null) {
            if (mApplication != null) {
                try {
                    init(mApplication, mFile, mExtraTasks);
                } catch (Throwable throwable) {
                    // A throwing init is reported through IbuExceptionHelper.boom instead of being
                    // rethrown.
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.rocket.init.failed")
                            .addErrorMsg(String.format("ibu rocket init tasks fail %s", throwable.getMessage()))
                            .get());
                }
            } else {
                throw new IllegalArgumentException("IbuRocket not initialized!");
            }
        }

    }

    /**
     * Attaches one listener per task name; each keeps its own start times and removes itself once
     * its task ends.
     */
    private void registerTaskCallBack(@NonNull List<Task> launchTasks) {
        if (PatchProxy.proxy(new Object[]{launchTasks}, this, changeQuickRedirect, false, 14093, new Class[]{List.class}).isSupported) {
            return;

        }
        for (Task task : launchTasks) {
            rocket.registerTaskListener(task.getTaskName(), new Task.TaskListener() {
                // Wall-clock start and thread-time start taken in onTaskStart and used by
                // onTaskEnd of the same listener.
                private long start;
                private long threadStart;

                @Override
                public void onTaskStart(Task task) {
                    if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14109, new Class[]{Task.class}).isSupported) {
                        return;

                    }
                    notifyStart(task);
                    start = SystemClock.elapsedRealtime();
                    threadStart = SystemClock.currentThreadTimeMillis();
                }

                @Override
                public void onTaskEnd(Task task) {
                    if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14110, new Class[]{Task.class}).isSupported) {
                        return;

                    }
                    notifyEnd(task);
                    // Pausing after every task hands control to the handler: the Rocket runs again
                    // only when the message sent below is handled within 20 ms.
                    rocket.pause();
                    taskExeTimeMap.put(task.getTaskName(), SystemClock.elapsedRealtime() - start);
                    // StartupSession receives the start time, end time and the change in
                    // current-thread time since onTaskStart.
                    StartupSession.get().onTaskEnd(task.getTaskName(), start, SystemClock.elapsedRealtime(), SystemClock.currentThreadTimeMillis() - threadStart);
                    rocket.unregisterTaskListener(task.getTaskName(), this);
                    sendRocketMessage();
                }
            });
        }
    }

    /**
     * Stamps the message with the current time so the handler can tell how long it waited in the
     * main-looper queue.
     */
    private void sendRocketMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14094, new Class[0]).isSupported) {
            return;

        }
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putLong("time", System.currentTimeMillis());
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * 启动超时监控：60秒后收集仍未完成的启动任务信息
     */
    private void startTimeoutMonitor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14101, new Class[0]).isSupported) {
            return;

        }
        // Dedicated thread whose only job is the delayed check below; it quits safely after
        // running it.
        final HandlerThread rocketMonitorThread = new HandlerThread("RocketMonitor", 10);
        rocketMonitorThread.start();
        Handler handler = new Handler(rocketMonitorThread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14111, new Class[0]).isSupported) {
                    return;

                }
                collectInformation();
                rocketMonitorThread.quitSafely();
            }
        }, 60000);
    }

    /**
     * Does nothing unless the Rocket exists and is still incomplete; then it logs all task
     * snapshots, shows a debug-only toast and sends one trace per unfinished task.
     */
    public void collectInformation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14102, new Class[0]).isSupported) {
            return;

        }
        if (rocket != null && !rocket.isRocketComplete()) {
            // Copies the snapshots into a new list before logging and filtering them.
            List<TaskSnapshot> taskSnapshots = new ArrayList<>((rocket.dumpTaskSnapshots()));
            CTLog.d(ROCKET_TAG,
                    ROCKET_TAG + ".timeout\n%s", String.valueOf(taskSnapshots));

            // The toast is posted to the main thread through Execs.main(), and only when a top
            // activity exists and the build is a debug one.
            if (ActivityStack.getTopActivity() != null && ContextHolder.sDebug) {
                Execs.main().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14112, new Class[0]).isSupported) {
                            return;

                        }
                        Toast.makeText(ActivityStack.getTopActivity(), "the toast only show in DEBUG APK \n\nlaunch task overtime,maybe due to DEADLOCK or other problem, details in logcat[tag:" + ROCKET_TAG + ".timeout]", Toast.LENGTH_LONG).show();
                    }
                });
            }

            List<Map<String, String>> taskList = recordTimeOutTask(taskSnapshots);
            for (Map<String, String> taskInfo : taskList) {
                UbtUtil.trace(ROCKET_TAG + ".timeout", (Object) taskInfo);
            }
        }
    }

    /**
     * Turns every snapshot whose status is not COMPLETE into a map with taskName, status and
     * stacktrace; e.g. two snapshots, one COMPLETE and one not, give a one-element list.
     */
    List<Map<String, String>> recordTimeOutTask(List<TaskSnapshot> taskSnapshots) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskSnapshots}, this, changeQuickRedirect, false, 14103, new Class[]{List.class});
        if (result.isSupported)
            return (List<Map<String, String>>) result.result;
        List<Map<String, String>> taskList = new ArrayList<>();
        for (TaskSnapshot snapshot : taskSnapshots) {
            if (snapshot.getTaskRunStatus() == TaskRunStatus.COMPLETE) {
                continue;
            }

            Map<String, String> taskInfo = new HashMap<>();
            taskInfo.put("taskName", snapshot.getTaskName());
            taskInfo.put("status", snapshot.getTaskRunStatus().name());
            taskInfo.put("stacktrace", String.valueOf(snapshot.getStacktrace()));
            taskList.add(taskInfo);
        }
        return taskList;
    }

    public void init(Application application, String file, List<Task> extraTasks) throws Throwable {
        if (PatchProxy.proxy(new Object[]{application, file, extraTasks}, this, changeQuickRedirect, false, 14090, new Class[]{Application.class, String.class, List.class}).isSupported) {
            return;

        }
        // Reads the task list from the given asset file; classes that cannot be loaded come back
        // in notFoundClasses and are only reported, not fatal.
        RocketTaskParser.TaskParseResult result = RocketTaskParser.parse(application, file);

        if (result.notFoundClasses != null && !result.notFoundClasses.isEmpty()) {
            CTLog.t(ROCKET_BLOCK_TAG).d(String.format("[Rocket parser] Can not find classes [%s]", result.notFoundClasses));
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, ROCKET_BLOCK_TAG)
                    .addErrorMsg(String.format("Can not find classes [%s]", result.notFoundClasses))
                    .get());
        }

        CTLog.t(ROCKET_BLOCK_TAG).d(String.format("[Rocket parser] Parse all tasks [%s]", result.launchTasks));
        // Extra tasks are appended to the parsed list, so they also get per-task callbacks below.
        result.launchTasks.addAll(extraTasks);

        Rocket.Config config = new Rocket.Config();
        config.setName("IbuRocket");
        config.setTasks(result.launchTasks);
        // Tasks run on a thread pool of two.
        config.setThreadPoolSize(2);

        if (ContextHolder.sDebug) {
            config.setLogger(new Log4Rocket.Logger() {
                @Override
                public void log(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14105, new Class[]{String.class}).isSupported) {
                        return;

                    }
                }
            });
        }

        // rocket must be assigned before registerTaskCallBack, because that method and its
        // listeners call into it.
        rocket = Rocket.newInstance(config);
        rocket.registerTaskQueueListener(new TaskQueue.TaskQueueSimpleListener() {

            long start = 0;

            @Override
            public void onTaskQueueStart(Rocket rocket) {
                if (PatchProxy.proxy(new Object[]{rocket}, this, changeQuickRedirect, false, 14106, new Class[]{Rocket.class}).isSupported) {
                    return;

                }
                super.onTaskQueueStart(rocket);
                start = SystemClock.elapsedRealtime();
            }

            @Override
            public void onTaskQueueEnd(Rocket rocket, List<Task> tasks) {
                if (PatchProxy.proxy(new Object[]{rocket, tasks}, this, changeQuickRedirect, false, 14107, new Class[]{Rocket.class, List.class}).isSupported) {
                    return;

                }
                // Opens the latch that ensureRocketEnd waits on.
                rocketEndLatch.countDown();
                // Outside listeners are dropped once the queue is done, so no further events reach
                // them.
                mTaskListeners.clear();

                CTLog.t(START_UP_TAG).d("TaskQueue cost：" + (SystemClock.elapsedRealtime() - start));
            }
        });

        // The 60-second timeout monitor starts as soon as init finishes, before launch is called.
        registerTaskCallBack(result.launchTasks);
        startTimeoutMonitor();
    }

    /**
     * Builds the Rocket on first call and then launches it.
     */
    public void launch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14097, new Class[0]).isSupported) {
            return;

        }
        checkRocket();
        rocket.launch();
    }

    /**
     * Launches the Rocket and blocks the calling thread until a fixed set of named tasks has
     * finished, reporting the wait when it exceeds 5000 ms.
     */
    public void ensureTaskForAllActivities(Class<?> clz) {
        if (PatchProxy.proxy(new Object[]{clz}, this, changeQuickRedirect, false, 14095, new Class[]{Class.class}).isSupported) {
            return;

        }
        launch();
        long start = SystemClock.elapsedRealtime();

        ensureTasks(
                "MainThreadTask",

                "CnTask",

                "PayStartupTask",
                "PerformanceTask",
                "StaticDBTask",
                "facebookInitProviderTask",
                "cnAppAfterTailTask",
                "jodaTimeTask",
                "mapboxInitTask");

        long blockTime = SystemClock.elapsedRealtime() - start;

        // Example: a 6200 ms wait for a class named X records X=6200 plus the run times of
        // MainThreadTask and CnTask, then logs, traces and reports it.
        if (blockTime > 5000) {
            Map<String, Object> info = new HashMap<>();
            info.put(clz.getSimpleName(), blockTime);
            // Yields null for a task that has not yet reached onTaskEnd.
            info.put("MainThreadTask", taskExeTimeMap.get("MainThreadTask"));
            info.put("CnTask", taskExeTimeMap.get("CnTask"));

            CTLog.t(ROCKET_BLOCK_TAG)
                    .d(String.format("[Rocket stuck] %s block time [%s]", clz.getSimpleName(), info));

            UbtUtil.trace("ibu.rocket.block", info);

            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, ROCKET_BLOCK_TAG)
                    .addErrorMsg(String.format("[Rocket stuck] %s block time [%s]", clz.getSimpleName(), blockTime))
                    .get());
        }
    }

    /**
     * Blocks until the named task finishes; an interruption is reported through boom rather than
     * rethrown.
     */
    public void ensureTask(String taskName) {
        if (PatchProxy.proxy(new Object[]{taskName}, this, changeQuickRedirect, false, 14099, new Class[]{String.class}).isSupported) {
            return;

        }
        checkRocket();
        try {
            rocket.ensureTask(taskName);
        } catch (InterruptedException e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG)
                    .addErrorMsg(String.format("ibu rocket ensure task fail %s", e.getMessage()))
                    .get());
        }
    }

    /**
     * Same as ensureTask for several names passed at once to rocket.ensureTasks.
     */
    public void ensureTasks(String... taskNames) {
        if (PatchProxy.proxy(new Object[]{taskNames}, this, changeQuickRedirect, false, 14098, new Class[]{String[].class}).isSupported) {
            return;

        }
        checkRocket();
        try {
            rocket.ensureTasks(taskNames);
        } catch (InterruptedException e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG)
                    .addErrorMsg(String.format("ibu rocket ensure tasks fail %s", e.getMessage()))
                    .get());
        }
    }

    /**
     * Waits for the whole task queue to end; it does not build or launch the Rocket itself.
     */
    public void ensureRocketEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14100, new Class[0]).isSupported) {
            return;

        }
        try {
            rocketEndLatch.await();
        } catch (InterruptedException e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG)
                    .addErrorMsg(String.format("ibu ensure rocket end fail %s", e.getMessage()))
                    .get());
        }
    }

    /**
     * Adds a listener that receives start and end events for every task until the queue ends.
     */
    public void registerTaskListener(@NotNull Task.TaskListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14087, new Class[]{Task.TaskListener.class}).isSupported) {
            return;

        }
        mTaskListeners.add(listener);
    }

    public void unregisterTaskListener(@NotNull Task.TaskListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14088, new Class[]{Task.TaskListener.class}).isSupported) {
            return;

        }
        mTaskListeners.remove(listener);
    }

    void notifyStart(Task task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14091, new Class[]{Task.class}).isSupported) {
            return;

        }
        // Iterating over a toArray copy lets a listener register or unregister listeners during
        // its callback without disturbing this loop.
        for (Object taskListener : mTaskListeners.toArray()) {
            ((Task.TaskListener) taskListener).onTaskStart(task);
        }
    }

    void notifyEnd(Task task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14092, new Class[]{Task.class}).isSupported) {
            return;

        }
        for (Object taskListener : mTaskListeners.toArray()) {
            ((Task.TaskListener) taskListener).onTaskEnd(task);
        }
    }

    /**
     * Holder class whose static field is created when the class is first loaded, which happens on
     * the first get call.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static IbuRocket sInstance = new IbuRocket();

        private InstanceHolder() {
        }
    }
}
