/*
 * Gives each EventCallbacks method overridden here an empty body, so a subclass overrides only the
 * report kinds it handles and the rest are silently dropped. Each callback receives one nullable
 * sample or list from a monitoring module, and nothing in this class reads or stores it. A
 * subclass must pass an app identifier to the constructor, which it can then read through appId
 * when building its reports. No callback here depends on another or on the order of calls.
 */
package com.ctrip.apm.lib.report

import cn.hikyson.godeye.core.internal.modules.appsize.AppSizeInfo
import cn.hikyson.godeye.core.internal.modules.battery.BatteryInfo
import cn.hikyson.godeye.core.internal.modules.cpu.CpuInfo
import cn.hikyson.godeye.core.internal.modules.crash.CrashInfo
import cn.hikyson.godeye.core.internal.modules.fps.FpsInfo
import cn.hikyson.godeye.core.internal.modules.imagecanary.ImageIssue
import cn.hikyson.godeye.core.internal.modules.leakdetector.LeakQueue
import cn.hikyson.godeye.core.internal.modules.memory.HeapInfo
import cn.hikyson.godeye.core.internal.modules.memory.PssInfo
import cn.hikyson.godeye.core.internal.modules.memory.RamInfo
import cn.hikyson.godeye.core.internal.modules.methodcanary.MethodsRecordInfo
import cn.hikyson.godeye.core.internal.modules.network.NetworkInfo
import cn.hikyson.godeye.core.internal.modules.startup.StartupInfo
import cn.hikyson.godeye.core.internal.modules.traffic.TrafficInfo
import cn.hikyson.godeye.core.internal.modules.viewcanary.ViewIssueInfo

import com.ctrip.apm.lib.core.block.CTBlockInfo
import com.ctrip.apm.lib.core.pageload.CTPageLoadInfo
import com.ctrip.apm.lib.core.thread.ThreadInfo
import com.ctrip.apm.lib.event.EventCallbacks

/**
 * Abstract, so it cannot be created directly, though it declares no abstract members of its own.
 */
abstract class ReportEventAdapter : EventCallbacks {
    /**
     * Set only by the constructor, but still mutable by subclasses because it is a protected var.
     */
    protected var appId:String

    constructor(appId:String){
        this.appId=appId
    }
    override fun onReportInstalled() {
    }

    override fun onReportFps(ctFpsInfo: FpsInfo?) {
    }

    override fun onReportCpuInfo(ctCpuInfo: CpuInfo?) {
    }

    override fun onReportMemory(ctMemoryInfo: HeapInfo?) {
    }

    /**
     * The list may be null or empty, and the default ignores both cases.
     */
    override fun onReportCrash(crashInfos:List<CrashInfo>?) {
    }

    override fun onReportPssSample(pssInfo: PssInfo?) {
    }

    override fun onReportRamSampled(ramInfo: RamInfo?) {
    }

    /**
     * Receives a whole list of thread samples per call rather than one sample.
     */
    override fun onReportThreadSampled(threadInfos: List<ThreadInfo>?) {
    }

    override fun onReportBlock(ctBlockInfo: CTBlockInfo?) {
    }


    override fun onReportAppSize(ctAppSizeInfo: AppSizeInfo?) {
    }

    override fun onReportBatteryInfo(ctBatteryInfo: BatteryInfo?) {
    }

    override fun onReportLeak(ctLeakInfo: LeakQueue.LeakMemoryInfo?) {
    }

    override fun onReportStartup(startupInfo: StartupInfo?) {
    }

    override fun onReportImageIssure(imageIssue: ImageIssue?) {
    }

    override fun onReportViewIssue(viewIssueInfo: ViewIssueInfo?) {
    }

    override fun onReportTraffic(ctTrafficInfo: TrafficInfo?) {
    }


    /**
     * The request's content is untyped, so overrides cannot assume a specific kind.
     */
    override fun onReportNetwork(networkInfo: NetworkInfo?) {
    }

    /**
     * Like the other defaults, this returns without touching its argument, so a null page-load
     * sample is harmless.
     */
    override fun onReportPageLoad(ctPageLoadInfo: CTPageLoadInfo?) {
    }

    override fun onReportMethodRecord(methodsRecordInfo: MethodsRecordInfo?) {
    }

}
