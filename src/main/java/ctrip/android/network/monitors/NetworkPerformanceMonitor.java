/*
 * Tracks HTTP and SOTP request outcomes and logs when one channel's success rate drops while the
 * other's holds. Each report is posted to TimerHandler and bumps two counters: an interval count
 * that the periodic check reads and then clears, and a running total. saveStatusSnapshot copies
 * the running totals into a queue that holds at most one entry per second and at most 60 entries.
 * getRecentRequestStatusInfo subtracts an older snapshot from the newest one to give the counts
 * over a recent window.
 */
package ctrip.android.network.monitors;

import ctrip.business.comm.CommConfig;
import ctrip.business.util.TimerHandler;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.HashMap;
import java.util.Map;

public class NetworkPerformanceMonitor {

    /** 网络请求数量阈值 */
    private static int minSampleCount = 5;
    /** 请求成功率阈值 */
    private static float successRateThreshold = 0.8f;
    /** 网络请求质量判定的时间间隔 */
    private static long checkIntervalMillis = 60 * 1000;
    /** 保存网络请求最近多久的数据 */
    private static int maxHistorySize = 60;
    /** 异常日志上报默认获取多久的数据 */
    private static int defaultWindowSeconds = 1;

    /** HTTTP请求成功数 */
    private volatile int httpSuccessCount;
    /** HTTTP请求失败时 */
    private volatile int httpFailureCount;
    /** SOTP请求成功时 */
    private volatile int sotpSuccessCount;
    /** SOTP请求失败时 */
    private volatile int sotpFailureCount;
    /** HTTP成功总数 */
    private volatile long totalHttpSuccess = 0;
    /** HTTP失败总数 */
    private volatile long totalHttpFailure = 0;
    /** SOTP成功总数 */
    private volatile long totalSotpSuccess = 0;
    /** SOTP失败总数 */
    private volatile long totalSotpFailure = 0;

    /** 请求队列（共享资源，需要进行同步访问，线程安全） */
    private RequestQueue<RequestStatusInfo> requestQueue = new RequestQueue<>(maxHistorySize);

    /** 定时执行网络判定的thread */
    private Runnable checkRunnable;

    /**
     * With a null switch provider no periodic check is scheduled, yet reportHTTP and reportSOTP
     * still count, because their early return needs a provider that exists and is switched off.
     */
    private NetworkPerformanceMonitor() {
        if (CommConfig.getInstance().getSOTPSwitchProvider() != null && CommConfig.getInstance().getSOTPSwitchProvider().isNetworkReporterOn()) {
            LogUtil.e("NetworkPerformanceMonitor:true");
            checkRunnable = new Runnable() {
                @Override
                public void run() {
                    checkNetwork();
                    resetCounters();
                    // The check runs before the reset so it sees the whole interval's counts;
                    // reposting this runnable makes it repeat every checkIntervalMillis.
                    TimerHandler.getInstance().postDelayed(checkRunnable, checkIntervalMillis);
                }
            };
            TimerHandler.getInstance().postDelayed(checkRunnable, checkIntervalMillis);
        }
    }

    static public class InstanceHolder {
        /**
         * Created on the first getInstance call; JVM class initialisation ensures this happens
         * once, even with concurrent callers.
         */
        public static final NetworkPerformanceMonitor instance = new NetworkPerformanceMonitor();

        private InstanceHolder() {}
    }

    public static NetworkPerformanceMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /** 将当前时间点（内存中）的所有请求数据存储 */
    private void saveStatusSnapshot() {
        try {
            // Built from running totals rather than interval counts, so snapshots only grow, and
            // the difference between two of them gives the requests in between.
            RequestStatusInfo info = new RequestStatusInfo(totalHttpSuccess, totalHttpFailure, totalSotpSuccess, totalSotpFailure);
            // 可能一秒被调用多次，为了保证一秒存一个
            if (requestQueue.getLast() != null && requestQueue.getLast().getSecondTime() == info.getSecondTime()) {
                requestQueue.getLast().copyRequestStatusInfo(info); // 值拷贝存储
            } else {
                requestQueue.add(info); // 直接拷贝地址存储
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 判断SOTP或HTTP网络是否异常并记录异常日志 */
    private void checkNetwork() {
        // -1 marks too few samples: 3 successes and 1 failure total 4, which is below
        // minSampleCount 5, so there is no rate. Both channels need enough samples, or the check
        // returns without logging.
        float httpRate = (httpSuccessCount + httpFailureCount) < minSampleCount ? -1 : ((float) httpSuccessCount / (httpSuccessCount + httpFailureCount));
        float sotpRate = (sotpSuccessCount + sotpFailureCount) < minSampleCount ? -1 : ((float) sotpSuccessCount / (sotpSuccessCount + sotpFailureCount));
        if (httpRate == -1 || sotpRate == -1) {
            return;
        }
        int type = -1;
        // Type 1 means HTTP is below 0.8 while SOTP is at or above it, and type 2 is the reverse;
        // both low or both fine logs nothing. Example: HTTP at 3 of 5 gives 0.6 and SOTP at 9 of
        // 10 gives 0.9, so the type is 1.
        if (httpRate < successRateThreshold && sotpRate >= successRateThreshold) {
            type = 1;
        } else if (sotpRate < successRateThreshold && httpRate >= successRateThreshold) {
            type = 2;
        }
        if (type != -1) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "" + type);
            hashMap.put("http_success", "" + httpSuccessCount);
            hashMap.put("http_failure", "" + httpFailureCount);
            hashMap.put("sotp_success", "" + sotpSuccessCount);
            hashMap.put("sotp_failure", "" + sotpFailureCount);
            UBTLogPrivateUtil.logMonitor("o_network_exception", 1, hashMap);
            LogUtil.e("NetworkPerformanceMonitor-checkNetwork:" + httpRate + "/" + sotpRate);
        }
    }

    /** 将内存中的所有请求数据清空 */
    private void resetCounters() {
        httpSuccessCount = 0;
        httpFailureCount = 0;
        sotpSuccessCount = 0;
        sotpFailureCount = 0;
    }

    /**
     * 获取默认时间窗口内的请求状态信息
     */
    public RequestStatusInfo getRecentRequestStatusInfo() {
        return getRecentRequestStatusInfo(defaultWindowSeconds);
    }

    /**
     * 计算时间窗口时间(单位s)范围内的请求情况
     *
     * @param limitSeconds 时间窗口时间（单位s）
     * @return limitSeconds回溯范围内的请求状态信息
     */
    public RequestStatusInfo getRecentRequestStatusInfo(int limitSeconds) {
        // Out-of-range windows are clamped: zero or negative becomes 1 second, and anything above
        // 60 becomes 60.
        if (limitSeconds <= 0) {
            limitSeconds = defaultWindowSeconds;
        } else if (limitSeconds > maxHistorySize) {
            limitSeconds = maxHistorySize;
        }
        long currSecond = System.currentTimeMillis() / 1000;
        RequestStatusInfo recentRequestStatusInfo = new RequestStatusInfo(0, 0, 0, 0);
        try {
            if (requestQueue == null || requestQueue.isEmpty()) {
                return recentRequestStatusInfo;
            }
            // With the current second at 1000 and a 5-second window, the cut-off is 995; the scan
            // from the oldest entry picks the first snapshot at or after it.
            long specificTime = currSecond - limitSeconds; // 指定时间记录的时间戳
            RequestStatusInfo last = requestQueue.getLast(); // 获取最后一条状态信息
            RequestStatusInfo indexInfo = null; // 时间戳为指定时间的状态信息
            int count = requestQueue.size(); // 遍历前记录队列大小
            for (int i = 0; i < count; i++) {
                RequestStatusInfo item = requestQueue.get(i); // 遍历查找时间戳为指定时间的状态信息
                if (item != null && item.getSecondTime() >= specificTime) {
                    indexInfo = item;
                    break;
                }
            }
            if (indexInfo != null) {
                // Because snapshots are cumulative, this counts the requests after the found
                // snapshot up to the newest: 10 HTTP successes at 996 and 14 at 1000 give 4. If
                // the found snapshot is the newest one, every count is zero. With none in the
                // window, or on any exception, the all-zero result made above is returned.
                recentRequestStatusInfo = last.getDiffRequestStatusInfo(indexInfo); // 差值统计
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return recentRequestStatusInfo;
    }

    /**
     * HTTP请求结束时调用
     *
     * @param success 记录HTTTP请求成功/失败状态
     */
    public void reportHTTP(final boolean success) {
        if(CommConfig.getInstance().getSOTPSwitchProvider() != null && !CommConfig.getInstance().getSOTPSwitchProvider().isNetworkReporterOn()) {
            return;
        }
        // Counting happens in a task posted to TimerHandler, the same handler the periodic check
        // uses, so a report takes effect only once that task runs.
        TimerHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    httpSuccessCount++;
                    totalHttpSuccess++;
                } else {
                    httpFailureCount++;
                    totalHttpFailure++;
                }
                saveStatusSnapshot();
            }
        });
    }

    /**
     * SOTP请求结束时调用
     *
     * @param success 记录SOTP请求成功/失败状态
     */
    public void reportSOTP(final boolean success) {
        if(CommConfig.getInstance().getSOTPSwitchProvider() != null && !CommConfig.getInstance().getSOTPSwitchProvider().isNetworkReporterOn()) {
            return;
        }
        TimerHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    sotpSuccessCount++;
                    totalSotpSuccess++;
                } else {
                    sotpFailureCount++;
                    totalSotpFailure++;
                }
                saveStatusSnapshot();
            }
        });
    }
}
