/*
 * Queues network request wrappers by priority and hands them to a cached thread pool, limiting how
 * many run at once. execute enqueues a wrapper and installs a finish callback. scheduleNext always
 * runs on the handler thread and moves wrappers from waitingTasks to runningTasks while capacity
 * allows. A normal finish, a cancel or a timeout removes the wrapper and schedules again. When too
 * many HIGH-or-above wrappers wait, the limit is lifted until a finish sees spare capacity, and
 * then it is restored.
 */
package ctrip.android.httpv2.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import ctrip.android.httpv2.nqe.NqeManger;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * While expansionEnabled is true, the config caps the running count; false lifts the cap so every
 * waiting wrapper may start.
 */
public class CTNetworkControlExecutor implements Executor {

    /**
     * One shared instance; the private constructor starts its handler thread when the class loads.
     */
    private static final CTNetworkControlExecutor instance = new CTNetworkControlExecutor();
    /**
     * Handler on its own thread that fires timeout messages (what == 2, obj = wrapper) and runs
     * every posted scheduleNext step, so polling and starting tasks happen on one thread.
     */
    private final Handler timeoutHandler;
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Waiting-queue size at the last growth report; it is only ever raised, so after the queue
     * drains the next report needs the size to reach that mark plus 10.
     */
    private int lastHealthCheckSize = 0;
    /**
     * The head is the least wrapper by compareTo: highest priority value first, then earliest
     * creation.
     */
    private final PriorityBlockingQueue<CTNetworkControlWrapper> waitingTasks = new PriorityBlockingQueue<>();
    private final CopyOnWriteArrayList<CTNetworkControlWrapper> runningTasks = new CopyOnWriteArrayList<>();
    /**
     * 动态扩容开关
     */
    private final AtomicBoolean expansionEnabled = new AtomicBoolean(true);
    /**
     * Keeps at most one background priority scan pending; it is set before the scan is submitted.
     */
    private final AtomicBoolean healthCheckRunning = new AtomicBoolean(false);


    private CTNetworkControlExecutor() {
        HandlerThread handlerThread = new HandlerThread("CTNetworkControlExecutorThread");
        handlerThread.start();
        timeoutHandler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Only timeout messages are handled here; returning false leaves other messages to
                // the handler's default handling.
                if (msg.what == 2) {
                    //执行超时
                    CTNetworkControlWrapper wrapper = (CTNetworkControlWrapper) msg.obj;
                    if (wrapper != null) {
                        // setFinish fires the finish callback, which removes the wrapper from
                        // runningTasks and schedules the next one; it does nothing if the wrapper
                        // already finished.
                        wrapper.setFinish(CTNetworkControlWrapper.FINISH_TYPE.TIMEOUT);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    public static CTNetworkControlExecutor getInstance() {
        return instance;
    }

    private void checkQueueHealth() {

        // Example: with mark 0, 10 waiting gives a report (highCount -1) and mark 10; 19 waiting
        // gives none, and 20 gives the next.
        if (waitingTasks.size() - lastHealthCheckSize >= 10) {
            lastHealthCheckSize = waitingTasks.size();
            reportQueueHealth(-1);
        }
        int expansionThreshold = CTNetworkControlConfig.getInstance().getRequestControlExpansionThreshold();
        LogUtil.d("CTNetworkControlExecutor", "健康度检查 阈值：" + expansionThreshold + " 当前等待任务：" + waitingTasks.size());
        // Scan only when the queue exceeds the threshold, no scan is pending and the cap is still
        // active.
        if (waitingTasks.size() > expansionThreshold
                && !healthCheckRunning.get()
                && expansionEnabled.get()) {
            healthCheckRunning.set(true);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.d("CTNetworkControlExecutor", "开始执行队列健康度检查：");
                        Iterator<CTNetworkControlWrapper> iterator = waitingTasks.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            CTNetworkControlWrapper next = iterator.next();
                            // Counts HIGH (3) and VERY_HIGH (4) wrappers; this iterator does not
                            // throw if the queue changes during the scan.
                            if (next.getPriority().getValue() >= RequestControlPriority.HIGH.getValue()) {
                                count++;
                            }
                        }
                        // Example: threshold 5 with 6 high wrappers among 8 waiting lifts the cap,
                        // so scheduleNext starts all 8.
                        if (count > expansionThreshold) {
                            LogUtil.d("CTNetworkControlExecutor", "队列健康度差，执行所有任务");
                            expansionEnabled.set(false);
                            reportQueueHealth(count);
                            scheduleNext();
                        }
                    } finally {
                        // Cleared in finally so that a failed scan does not block later scans.
                        healthCheckRunning.set(false);
                    }
                }
            });
        }
    }

    private void startTask(final CTNetworkControlWrapper wrapper) {
        wrapper.threadPoolStart = System.currentTimeMillis();
        // Added before the pool can run it, so a finish that comes at once still removes it.
        runningTasks.add(wrapper);
        threadPool.execute(wrapper);
        Message message = Message.obtain();
        message.what = 2;
        message.obj = wrapper;
        // The configured time is in seconds and multiplying by 1000L keeps the arithmetic in long,
        // so 30 becomes 30000 ms; the finish callback finds this message again by its obj.
        timeoutHandler.sendMessageDelayed(message, CTNetworkControlConfig.getInstance().getRequestControlMaximumRunningTime() * 1000L);
    }

    private void stopRunningTask(final CTNetworkControlWrapper wrapper) {
        if (wrapper == null) return;
        LogUtil.d("CTNetworkControlExecutor", "结束执行中的任务：" + wrapper);
        // Only marks the wrapper finished and does not stop its pool thread, but the finish
        // callback still frees its slot.
        wrapper.setFinish(CTNetworkControlWrapper.FINISH_TYPE.CANCEL);
    }

    /**
     * 是否可以执行下一个任务
     *
     * @return true表示可以执行下一个，false表示不能执行下一个
     */
    private boolean canRunNext() {
        // 管控中受并发数限制，扩容时放开所有的任务
        if (expansionEnabled.get()) {
            return hasRunningCapacity();
        }
        return true;
    }

    /**
     * 是否有剩余的执行通道
     *
     * @return true表示有剩余执行通道，false表示不能执行下一个
     */
    private boolean hasRunningCapacity() {
        return runningTasks.size() < CTNetworkControlConfig.getInstance().getSharedNetworkQueueMaxConcurrentCount();
    }

    private void reportQueueHealth(int highCount) {
        HashMap<String, String> map = new HashMap<>();
        // "expansion" is true when the cap is lifted; highCount is -1 for growth and restore
        // reports and the scanned count otherwise.
        map.put("expansion", !expansionEnabled.get() + "");
        map.put("ABVersion", CTNetworkControlConfig.getInstance().getABVersion());
        map.put("maxConcurrentCount", CTNetworkControlConfig.getInstance().getSharedNetworkQueueMaxConcurrentCount() + "");
        map.put("maximumRunningTime", CTNetworkControlConfig.getInstance().getRequestControlMaximumRunningTime() + "");
        map.put("expansionThreshold", CTNetworkControlConfig.getInstance().getRequestControlExpansionThreshold() + "");
        map.put("runningCount", runningTasks.size() + "");
        map.put("waitingCount", waitingTasks.size() + "");
        map.put("highCount", highCount + "");
        map.put("qualityType", NqeManger.getInstance().getLastQuality() + "");
        StringBuilder sb = new StringBuilder();
        for (CTNetworkControlWrapper wrapper : runningTasks) {
            sb.append(wrapper.toString()).append("------");
        }
        map.put("runningTasksDetail", sb.toString());
        UBTLogUtil.logDevTrace("o_control_healthy_check", map);
    }

    private int getAvailableSlots() {
        // Can go negative while the cap is lifted, because runningTasks may then exceed the
        // maximum; the value is only logged.
        return CTNetworkControlConfig.getInstance().getSharedNetworkQueueMaxConcurrentCount() - runningTasks.size();
    }


    /**
     * 调度执行下一个任务
     */
    private void scheduleNext() {
        LogUtil.d("CTNetworkControlExecutor", "scheduleNext 剩余通道:" + getAvailableSlots() + " 剩余等待任务：" + waitingTasks.size() + " runningTask:" + runningTasks.size() + " 是否管控中：" + expansionEnabled.get());
        // Each step starts at most one wrapper and then posts the next step, so timeout messages
        // can run between starts; the chain stops when the queue is empty or no capacity is left.
        timeoutHandler.post(new Runnable() {
            @Override
            public void run() {
                if (waitingTasks.peek() != null && canRunNext()) {
                    CTNetworkControlWrapper wrapper = waitingTasks.poll();
                    // poll can still return null if a cancel removed the head after peek.
                    if (wrapper != null) {
                        startTask(wrapper);
                    }
                    scheduleNext();
                } else {
                    LogUtil.d("CTNetworkControlExecutor", "不执行下一个，当前等待大小：" + waitingTasks.size() + " runningTask：" + runningTasks.size());
                }
            }
        });

    }

    public void cancelTask(String requestTag) {
        if (requestTag == null) return;
        for (CTNetworkControlWrapper wrapper : waitingTasks) {
            if (requestTag.equals(wrapper.getRequestTag())) {
                // remove returns false if the scheduler already took the wrapper, so only one path
                // cancels it out of the queue.
                if (waitingTasks.remove(wrapper)) {
                    LogUtil.d("CTNetworkControlExecutor", "移除等待任务：" + wrapper);
                    wrapper.setFinish(CTNetworkControlWrapper.FINISH_TYPE.CANCEL);
                }
            }
        }

        // This loop walks a snapshot of the list, so the removal made by each finish callback does
        // not disturb it.
        for (CTNetworkControlWrapper wrapper : runningTasks) {
            if (requestTag.equals(wrapper.getRequestTag())) {
                stopRunningTask(wrapper);
            }
        }
    }

    @Override
    public void execute(final Runnable command) {
        LogUtil.d("CTNetworkControlExecutor", "Executor 收到管控任务： " + command);
        // Commands that are not wrappers are dropped without running.
        if (!(command instanceof CTNetworkControlWrapper)) return;
        final CTNetworkControlWrapper wrapper = (CTNetworkControlWrapper) command;
        wrapper.inQueueTime = System.currentTimeMillis();
        if (CTNetworkControlConfig.getInstance().isBlackList(wrapper.getNetworkUrl())) {
            LogUtil.d("CTNetworkControlExecutor", "黑名单任务，不管控，直接执行：");
            // Blacklisted URLs run at once on the caller's thread, outside the queue, the cap and
            // the timeout, and get no finish callback.
            wrapper.run();
        } else {
            CTNetworkControlConfig.getInstance().handlePriorityWithConfig(wrapper);
            LogUtil.d("CTNetworkControlExecutor", "任务的优先级：" + wrapper.getPriority().getValue() + " 任务：" + wrapper);
            // The callback is set before the offer, so a cancel while the wrapper waits, or any
            // later finish, also frees its slot and reschedules.
            wrapper.setOnFinishCallback(new CTNetworkControlWrapper.OnTaskFinishCallback() {
                @Override
                public void onFinish(CTNetworkControlWrapper.FINISH_TYPE finishType) {
                    runningTasks.remove(wrapper);
                    // A timeout message that has fired is already consumed, so only the other
                    // finish types need their pending message removed.
                    if (finishType != CTNetworkControlWrapper.FINISH_TYPE.TIMEOUT)
                        timeoutHandler.removeMessages(2, wrapper);
                    // Restores the cap once the running count drops below the maximum;
                    // compareAndSet lets only one finisher report the restore.
                    if (hasRunningCapacity() && expansionEnabled.compareAndSet(false, true)) {
                        reportQueueHealth(-1);
                        LogUtil.d("CTNetworkControlExecutor", "重新开始管控");
                    }
                    scheduleNext();
                }
            });
            waitingTasks.offer(wrapper);
            checkQueueHealth();
            scheduleNext();
        }
    }

    public void cancelTask(CTNetworkControlWrapper wrapper) {
        if (wrapper == null) return;
        // The queue is tried first; stopRunningTask then covers a wrapper that has already
        // started, and setFinish ignores the second call if the first one finished it.
        if (waitingTasks.remove(wrapper)) {
            LogUtil.d("CTNetworkControlExecutor", "移除等待任务：" + wrapper);
            wrapper.setFinish(CTNetworkControlWrapper.FINISH_TYPE.CANCEL);
        }

        stopRunningTask(wrapper);

    }
}
