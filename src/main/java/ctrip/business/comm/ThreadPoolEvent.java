/*
 * Watches one ExecutorService for a stalled backlog and reports it as a dev trace, growing the
 * SOTP_RESPONSE_HANDLE pool when all of its threads are in use. Callers feed it service names:
 * setBlockedService keeps the latest one, and addRunningService appends to a SotpLimitedQueue
 * created with a limit of 10. logSendServiceStatus samples the pool's queue and completed-task
 * count. It logs only when the completed count has stayed the same over five further sampled
 * calls, which is why lastCompleteCount and reCompleteCount persist between calls and why the
 * method must be called repeatedly while work is queued. getThreadPoolThreadCount reads the live
 * thread count, or -1 when it cannot.
 */
package ctrip.business.comm;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only SOTP_RESPONSE_HANDLE pools get enlarged and get the extra thread and running-service
     * fields in the log.
     */
    private ThreadPoolTypeEnum poolTypeEnum;
    private ExecutorService executorService;
    /**
     * Names of recently started services, created with a limit of 10; its string form is logged
     * for the response-handle pool.
     */
    private SotpLimitedQueue<String> runningServiceList = new SotpLimitedQueue<>(10);
    /**
     * Last name passed to setBlockedService, logged as-is; it stays empty until the first call.
     */
    private String blockedService = "";
    /**
     * Completed-task count at the start of the current unchanged run.
     */
    private long lastCompleteCount = 0;
    /**
     * Number of sampled calls in a row that saw the same completed-task count.
     */
    private int reCompleteCount = 0;
    /**
     * Opaque label copied into each status log.
     */
    private String sendServiceQueueVersion = "";

    public ThreadPoolEvent(ExecutorService executorService, ThreadPoolTypeEnum poolTypeEnum) {
        AppMethodBeat.i(100157);
        this.executorService = executorService;
        this.poolTypeEnum = poolTypeEnum;
        AppMethodBeat.o(100157);
    }

    /**
     * Builds a display name for a request. It uses the bean's real service code, falling back to
     * "httpServiceCode/httpOperation" when that code is empty or equals 95000001 (ignoring case).
     * For example, code 95000001 with HTTP code "svc" and operation "op" gives "svc/op". A null
     * entity gives "".
     */
    private String getBlockedService(BusinessRequestEntity entity) {
        AppMethodBeat.i(100162);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 34606, new Class[]{BusinessRequestEntity.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(100162);
            return str;
        }
        String serviceName = "";
        if (entity != null) {
            CtripBusinessBean bean = entity.getRequestBean();
            if (bean != null) {
                serviceName = bean.getRealServiceCode();
                if ("95000001".equalsIgnoreCase(serviceName)) {
                    serviceName = entity.getHttpServiceCode() + "/" + entity.getHttpOperation();
                }
            }
            if (TextUtils.isEmpty(serviceName)) {
                serviceName = entity.getHttpServiceCode() + "/" + entity.getHttpOperation();
            }
        }
        AppMethodBeat.o(100162);
        return serviceName;
    }

    /**
     * Overwrites any earlier value rather than accumulating names.
     */
    public void setBlockedService(BusinessRequestEntity entity) {
        AppMethodBeat.i(100158);
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 34602, new Class[]{BusinessRequestEntity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100158);
            return;
        }
        this.blockedService = getBlockedService(entity);
        AppMethodBeat.o(100158);
    }

    /**
     * Older names drop out according to the queue's limit, so only recent starts are reported.
     */
    public void addRunningService(BusinessRequestEntity entity) {
        AppMethodBeat.i(100159);
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 34603, new Class[]{BusinessRequestEntity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100159);
            return;
        }
        this.runningServiceList.add(getBlockedService(entity));
        AppMethodBeat.o(100159);
    }

    /**
     * Samples queue state and logs only from the main process, and only when a stall is detected.
     * It may enlarge the response-handle pool at the same moment. Any exception, including a
     * failed cast, is caught and logged, so the caller is never interrupted.
     */
    public void logSendServiceStatus() {
        AppMethodBeat.i(100160);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34604, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(100160);
        } else if (this.executorService == null || !AppInfoUtil.isMainProcess(FoundationContextHolder.getContext())) {
            AppMethodBeat.o(100160);
        } else {
            try {
                // An executor that is not a ThreadPoolExecutor throws ClassCastException here, and
                // the catch below handles it.
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executorService;
                if (threadPoolExecutor == null) {
                    AppMethodBeat.o(100160);
                } else if (threadPoolExecutor.getQueue() == null) {
                    AppMethodBeat.o(100160);
                } else {
                    int waitQueueSize = threadPoolExecutor.getQueue().size();
                    int maximumPoolSize = threadPoolExecutor.getMaximumPoolSize();
                    // Only queue sizes of 5, 10, 15 and so on are sampled; for example, size 7
                    // returns without touching the stall counters.
                    if (waitQueueSize < 5 || waitQueueSize % 5 != 0) {
                        AppMethodBeat.o(100160);
                        return;
                    }
                    int activeCount = threadPoolExecutor.getActiveCount();
                    long completedTaskCount = threadPoolExecutor.getCompletedTaskCount();
                    long totallyCount = threadPoolExecutor.getTaskCount();
                    long currentThreadCount = (long) threadPoolExecutor.getPoolSize();
                    boolean isCleanQueue = false;
                    // A changed count, or a baseline still at 0, restarts the run. For example,
                    // sampled calls seeing 100, 100, 100, 100, 100, 100 set the baseline and then
                    // bring reCompleteCount to 5 on the sixth call, which logs and resets it. A
                    // completed count that stays at 0 never triggers a log.
                    if (completedTaskCount != this.lastCompleteCount || this.lastCompleteCount == 0) {
                        this.reCompleteCount = 0;
                        this.lastCompleteCount = completedTaskCount;
                    } else {
                        this.reCompleteCount++;
                        if (this.reCompleteCount >= 5) {
                            isCleanQueue = true;
                            this.reCompleteCount = 0;
                        }
                    }
                    if (!isCleanQueue) {
                        AppMethodBeat.o(100160);
                        return;
                    }
                    boolean enlargeCorePoolSizeFlag = false;
                    // When every allowed thread already exists, both core and maximum sizes are
                    // raised by two; for example, 4 and 4 become 6 and 6.
                    if (ThreadPoolTypeEnum.SOTP_RESPONSE_HANDLE.equals(this.poolTypeEnum) && currentThreadCount == ((long) maximumPoolSize) && currentThreadCount > 0) {
                        ((ThreadPoolExecutor) this.executorService).setCorePoolSize(maximumPoolSize + 2);
                        ((ThreadPoolExecutor) this.executorService).setMaximumPoolSize(maximumPoolSize + 2);
                        enlargeCorePoolSizeFlag = true;
                    }
                    Map<String, String> monitorLogMap = new HashMap<>();
                    monitorLogMap.put("waitQueueSize", waitQueueSize + "");
                    monitorLogMap.put("activeCount", activeCount + "");
                    monitorLogMap.put("completedTaskCount", completedTaskCount + "");
                    monitorLogMap.put("totallyCount", totallyCount + "");
                    monitorLogMap.put("isCleanQueue", isCleanQueue ? "1" : "0");
                    monitorLogMap.put("blockedService", this.blockedService);
                    monitorLogMap.put("threadPoolType", this.poolTypeEnum == null ? "" : this.poolTypeEnum.name());
                    monitorLogMap.put("hasUsingOldSendService", "0");
                    monitorLogMap.put("sendServiceQueueVersion", this.sendServiceQueueVersion);
                    // Thread counts, running services and the enlargement flag are added only for
                    // the response-handle pool.
                    if (ThreadPoolTypeEnum.SOTP_RESPONSE_HANDLE.equals(this.poolTypeEnum)) {
                        monitorLogMap.put("currentThreadCount", currentThreadCount + "");
                        monitorLogMap.put("maximumThreadCount", maximumPoolSize + "");
                        monitorLogMap.put("runningService", this.runningServiceList.getQueueString());
                        monitorLogMap.put("enlargeCorePoolSize", enlargeCorePoolSizeFlag ? "1" : "0");
                    }
                    UBTLogUtil.logDevTrace("app_sotp_threadpool_status", monitorLogMap);
                    AppMethodBeat.o(100160);
                }
            } catch (Throwable throwable) {
                LogUtil.e("SOTPClient", "logSendServiceStatus exception", throwable);
                AppMethodBeat.o(100160);
            }
        }
    }

    /**
     * Returns the pool's live thread count, or -1 when there is no executor or it is not a
     * ThreadPoolExecutor (the failed cast is caught).
     */
    public int getThreadPoolThreadCount() {
        AppMethodBeat.i(100161);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34605, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(100161);
            return intValue;
        } else if (this.executorService == null) {
            AppMethodBeat.o(100161);
            return -1;
        } else {
            try {
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executorService;
                if (threadPoolExecutor == null) {
                    AppMethodBeat.o(100161);
                    return -1;
                }
                int size = threadPoolExecutor.getPoolSize();
                AppMethodBeat.o(100161);
                return size;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(100161);
                return -1;
            }
        }
    }

    /**
     * Sets the label reported as sendServiceQueueVersion in later status logs.
     */
    public void setSendServiceQueueVersion(String sendQueueVersion) {
        this.sendServiceQueueVersion = sendQueueVersion;
    }
}
