/*
 * Receives the reports of the APM monitor modules. Each module has its own method, typed to that
 * module's data class, and an implementation decides per method what to do with the data. The
 * interface itself sets no calling thread and no order among the reports, and a module may report
 * many times.
 */
package com.ctrip.apm.lib.event;

import androidx.annotation.Nullable;

import com.ctrip.apm.lib.core.block.CTBlockInfo;
import com.ctrip.apm.lib.core.pageload.CTPageLoadInfo;
import com.ctrip.apm.lib.core.thread.ThreadInfo;

import java.util.List;

import cn.hikyson.godeye.core.internal.modules.appsize.AppSizeInfo;
import cn.hikyson.godeye.core.internal.modules.battery.BatteryInfo;
import cn.hikyson.godeye.core.internal.modules.cpu.CpuInfo;
import cn.hikyson.godeye.core.internal.modules.crash.CrashInfo;
import cn.hikyson.godeye.core.internal.modules.fps.FpsInfo;
import cn.hikyson.godeye.core.internal.modules.imagecanary.ImageIssue;
import cn.hikyson.godeye.core.internal.modules.leakdetector.LeakQueue;
import cn.hikyson.godeye.core.internal.modules.memory.HeapInfo;
import cn.hikyson.godeye.core.internal.modules.memory.PssInfo;
import cn.hikyson.godeye.core.internal.modules.memory.RamInfo;
import cn.hikyson.godeye.core.internal.modules.methodcanary.MethodsRecordInfo;
import cn.hikyson.godeye.core.internal.modules.network.NetworkInfo;
import cn.hikyson.godeye.core.internal.modules.startup.StartupInfo;
import cn.hikyson.godeye.core.internal.modules.traffic.TrafficInfo;
import cn.hikyson.godeye.core.internal.modules.viewcanary.ViewIssueInfo;

/**
 * Receives what the APM monitor modules report, one method per module. Any argument may be null.
 */
public interface EventCallbacks {

    /**
     * This is the only report without data, so it carries nothing beyond the fact that it was
     * called.
     */
    void onReportInstalled();

    void onReportFps(@Nullable FpsInfo fpsInfo);

    void onReportCpuInfo(@Nullable CpuInfo cpuInfo);

    void onReportMemory(@Nullable HeapInfo heapInfo);

    /**
     * Takes a list, so one call can carry several crashes; an implementation should handle both
     * null and an empty list.
     */
    void onReportCrash(@Nullable List<CrashInfo> crashInfos);

    void onReportPssSample(@Nullable PssInfo pssInfo);

    void onReportRamSampled(@Nullable RamInfo ramInfo);

    /**
     * Like the crash report, one call carries a list, here a list of thread samples.
     */
    void onReportThreadSampled(@Nullable List<ThreadInfo> threadInfos);

    void onReportBlock(@Nullable CTBlockInfo blockInfo);

    void onReportAppSize(@Nullable AppSizeInfo appSizeInfo);

    void onReportBatteryInfo(@Nullable BatteryInfo batteryInfo);

    /**
     * The argument type is nested in LeakQueue, so this method's signature depends on that class.
     */
    void onReportLeak(@Nullable LeakQueue.LeakMemoryInfo leakInfo);

    void onReportStartup(@Nullable StartupInfo startupInfo);

    /**
     * Implementations override this method by its exact name, so the name must stay as it is
     * spelled here.
     */
    void onReportImageIssure(@Nullable ImageIssue imageIssue);

    void onReportViewIssue(@Nullable ViewIssueInfo viewIssueInfo);

    void onReportTraffic(@Nullable TrafficInfo trafficInfo);

    void onReportNetwork(@Nullable NetworkInfo networkInfo);

    void onReportPageLoad(@Nullable CTPageLoadInfo pageLoadInfo);

    void onReportMethodRecord(@Nullable MethodsRecordInfo methodsRecordInfo);
}
