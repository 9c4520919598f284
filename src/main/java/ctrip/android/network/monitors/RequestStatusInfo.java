/*
 * Holds one snapshot of cumulative HTTP and SOTP success and failure counts, two totals derived
 * from them, and the creation time in milliseconds and whole seconds. A snapshot can be
 * overwritten by another from the same second, or subtracted from another to give the counts
 * between two points in time.
 */
package ctrip.android.network.monitors;

import ctrip.foundation.ProguardKeep;

/**
 * 节点含有累计的HTTTP和SOTP请求成功和失败数
 */
@ProguardKeep
public class RequestStatusInfo {

    /** 记录HTTP请求的成功次数(累计) */
    private long httpSuccess;
    /** 记录HTTP请求的失败次数(累计) */
    private long httpFail;
    /** 记录SOTP请求的成功次数(累计) */
    private long tcpSuccess;
    /** 记录SOTP请求的失败次数(累计) */
    private long tcpFail;
    /** 记录HTTP / SOTP请求的总次数(累计) */
    private long totallyCount;
    /** 记录HTTP / SOTP请求的成功总次数(累计) */
    private long totallySuccessCount;

    /** 创建节点时的时间 */
    private long timeStamp;
    /** 创建节点时的时间(秒为单位) */
    private long secondTime;

    public RequestStatusInfo(long httpSuccess, long httpFail, long tcpSuccess, long tcpFail) {
        this.httpSuccess = httpSuccess;
        this.httpFail = httpFail;
        this.tcpSuccess = tcpSuccess;
        this.tcpFail = tcpFail;
        // Totals are derived here: counts 3, 1, 2, 0 give 5 successes out of 6 requests.
        this.totallySuccessCount = (httpSuccess + tcpSuccess);
        this.totallyCount = (httpSuccess + httpFail + tcpSuccess + tcpFail);
        this.timeStamp = System.currentTimeMillis(); // 毫秒级时间戳
        // Integer division truncates, so 12000 ms and 12999 ms share second 12.
        this.secondTime = timeStamp / 1000; // 秒级时间戳
    }

    /**
     * 对实例对象进行赋值操作
     *
     * @param info 按秒级时间戳进行获取状态信息实例进行赋值操作
     */
    public void copyRequestStatusInfo(RequestStatusInfo info) {
        // Copies only a non-null snapshot from the same second. The timestamps are left unchanged,
        // so the entry keeps the time it was first created.
        if (info != null && this.secondTime == info.secondTime) {
            this.httpSuccess = info.httpSuccess;
            this.httpFail = info.httpFail;
            this.tcpSuccess = info.tcpSuccess;
            this.tcpFail = info.tcpFail;
            this.totallyCount = info.totallyCount;
            this.totallySuccessCount = info.totallySuccessCount;
        }
    }

    public long geTcpSuccess() {
        return tcpSuccess;
    }

    /**
     * 当前节点实例与指定节点实例对象进行差值操作
     *
     * @param info 节点实例
     * @return 差值状态信息类
     */
    public RequestStatusInfo getDiffRequestStatusInfo(RequestStatusInfo info) {
        // The result's time fields are the moment of this call, not those of either input; a null
        // argument gives all-zero counts.
        RequestStatusInfo diffRequestStatusInfo = new RequestStatusInfo(0, 0, 0, 0);
        if (info == null) {
            return diffRequestStatusInfo;
        }
        // Each count is this minus info, so info must be the older snapshot or the counts go
        // negative.
        diffRequestStatusInfo.httpSuccess = this.httpSuccess - info.httpSuccess;
        diffRequestStatusInfo.httpFail = this.httpFail - info.httpFail;
        diffRequestStatusInfo.tcpSuccess = this.tcpSuccess - info.tcpSuccess;
        diffRequestStatusInfo.tcpFail = this.tcpFail - info.tcpFail;
        diffRequestStatusInfo.totallyCount = this.totallyCount - info.totallyCount;
        diffRequestStatusInfo.totallySuccessCount = this.totallySuccessCount - info.totallySuccessCount;
        return diffRequestStatusInfo;
    }

    public long getHttpFail() {
        return httpFail;
    }

    public long getHttpSuccess() {
        return httpSuccess;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public long getTcpFail() {
        return tcpFail;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getTotallyCount() {
        return totallyCount;
    }

    /**
     * 获取时间段成功的数量
     */
    public long getTotallySuccessCount() {
        return totallySuccessCount;
    }

    @Override
    public String toString() {
        // A snapshot with zero requests, such as an empty diff, prints a short placeholder instead
        // of its fields.
        if (totallyCount <= 0) {
            return "RequestStatusInfo{no request}";
        }
        return "RequestStatusInfo{" +
                "httpSuccess=" + httpSuccess +
                ", httpFail=" + httpFail +
                ", tcpSuccess=" + tcpSuccess +
                ", tcpFail=" + tcpFail +
                ", totallyCount=" + totallyCount +
                ", totallySuccessCount=" + totallySuccessCount +
                ", timeStamp=" + timeStamp +
                ", secondTime=" + secondTime +
                '}';
    }
}
