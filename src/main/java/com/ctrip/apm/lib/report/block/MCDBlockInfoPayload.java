/*
 * Flattens a CTBlockInfo into a Gson-serializable payload holding the app id, the block timings,
 * the CPU ratio as text, the stack trace joined into one string and a map of device parameters.
 * convertCTBlockInfo builds each instance field by field, and toString gives a readable dump of
 * the same fields.
 */
package com.ctrip.apm.lib.report.block;

import android.app.Application;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.internal.modules.cpu.CpuInfo;

import com.ctrip.apm.lib.core.block.CTBlockInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.analytics.AnalyticsParams;
import app.analytics.PageInfoProviderHolder;

import app.block.storage.StringListJoiner;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class MCDBlockInfoPayload implements Serializable {

    @Expose
    @SerializedName("appId")
    public String appId;
    @Expose
    @SerializedName("timeStartMillis")
    public long timeStartMillis;
    @Expose
    @SerializedName("timeEndMillis")
    public long timeEndMillis;
    @Expose
    @SerializedName("blockTimeMillis")
    public long blockTimeMillis;
    @Expose
    @SerializedName("blockThreadTimeMillis")
    public long blockThreadTimeMillis;
    /**
     * Text form of the block's CpuInfo; stays null when the block has no CPU sample.
     */
    @Expose
    @SerializedName("cpuRatio")
    public String cpuRatio;
    /**
     * Stack entries joined by StringListJoiner into a single string; stays null when the block has
     * no entries.
     */
    @Expose
    @SerializedName("stackTrace")
    public String stackTrace;

    /**
     * Built from the Application by AnalyticsParams.buildParams on each conversion.
     */
    @Expose
    @SerializedName("deviceInfo")
    public Map<String, Object> deviceInfo;


    /**
     * ctBlockInfo is dereferenced without a check, so it must not be null. The four timing values
     * are copied unchanged; cpuRatio and stackTrace are filled only when their sources are
     * present.
     */
    public static MCDBlockInfoPayload convertCTBlockInfo(String appId, CTBlockInfo ctBlockInfo, Application application) {
        MCDBlockInfoPayload payload = new MCDBlockInfoPayload();
        payload.appId = appId;
        payload.blockThreadTimeMillis = ctBlockInfo.blockThreadTimeMillis;
        payload.blockTimeMillis = ctBlockInfo.blockTimeMillis;
        payload.timeEndMillis = ctBlockInfo.timeEndMillis;
        payload.timeStartMillis = ctBlockInfo.timeStartMillis;
        final CpuInfo cpuRatio = ctBlockInfo.cpuRatio;
        if (cpuRatio != null) {
            payload.cpuRatio = String.valueOf(cpuRatio);
        }
        List<String> threadStackEntries = ctBlockInfo.threadStackEntries;
        if (threadStackEntries != null) {
            payload.stackTrace = StringListJoiner.join(threadStackEntries);
        }
        payload.deviceInfo = AnalyticsParams.buildParams(application);
        PageInfoProviderHolder.getPageInfoProvider();
        return payload;
    }

    @Override
    public String toString() {
        return "MCDBlockInfoPayload{" +
                "appId='" + appId + '\'' +
                ", timeStartMillis=" + timeStartMillis +
                ", timeEndMillis=" + timeEndMillis +
                ", blockTimeMillis=" + blockTimeMillis +
                ", blockThreadTimeMillis=" + blockThreadTimeMillis +
                ", cpuRatio='" + cpuRatio + '\'' +
                ", stackTrace='" + stackTrace + '\'' +
                ", deviceInfo=" + (deviceInfo == null ? "null" : deviceInfo.toString()) +
                '}';
    }

}
