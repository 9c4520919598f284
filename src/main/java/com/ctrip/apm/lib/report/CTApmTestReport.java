/*
 * Collects performance reports from the monitoring modules and stores them as newline-separated
 * JSON in one file per session under the app's external files directory. Each report callback logs
 * its input, drops null, wraps the value in a CTestPerformanceModel with a timestamp and a type
 * tag, and queues it; crash reports are the exception and go straight to disk. onReportInstalled
 * must run before anything is written: it sets the session name, starts a 10-second timer that
 * drains the queue to the file, and installs the monitor. flushCacheAndGetResult drains whatever
 * is still queued and returns the session file.
 */
package com.ctrip.apm.lib.report;

import androidx.annotation.Keep;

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
import cn.hikyson.godeye.core.utils.ThreadUtil;

import com.ctrip.apm.lib.AppHolder;
import com.ctrip.apm.lib.ApmLog;
import com.ctrip.apm.lib.core.block.CTBlockInfo;
import com.ctrip.apm.lib.core.pageload.CTPageLoadInfo;
import com.ctrip.apm.lib.core.thread.ThreadInfo;
import com.ctrip.apm.lib.report.ctest.CTestPerformanceModel;

import monitor.ApmMonitorHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.FileIo;
import util.FileUtils2;
import util.GsonProvider;

import org.jetbrains.annotations.Nullable;

@Keep
public class CTApmTestReport extends ReportEventAdapter {


    /**
     * Session name is the millisecond clock value as a string, set in onReportInstalled and used
     * as the result file name, so each install writes its own file; it stays null until then.
     */
    private String session;
    /**
     * Models waiting for the next flush. Report callbacks and the timer thread both touch it, so
     * every access is synchronized on the list itself.
     */
    private final List<CTestPerformanceModel> cacheList = new ArrayList<>();

    public CTApmTestReport(String version) {
        super(version);
    }

    /**
     * Only appends; nothing reaches disk until writeCacheToFile runs from the timer or from
     * flushCacheAndGetResult.
     */
    private void addToQueue(CTestPerformanceModel model) {
        synchronized (cacheList) {
            cacheList.add(model);
        }
    }

    /**
     * Returns null when external storage is unavailable or the directory or file cannot be made. session
     * must already be set by onReportInstalled, because new File(parent, null) throws
     * NullPointerException.
     */
    private File ensureSessionResultFile() {
        File externalDir = AppHolder.app.getExternalFilesDir(null);
        if (externalDir == null) {
            return null;
        }
        File fileDir = new File(externalDir, "ct_apm_test");
        if (!FileUtils2.ensureDirectory(fileDir)) {
            return null;
        }
        // fileDir now points at the session file inside ct_apm_test, named by the session string,
        // not at a directory.
        fileDir = new File(fileDir, session);
        try {
            // An existing file is kept as is, so later writes add to the same session file rather
            // than starting over.
            if (!fileDir.exists() && !fileDir.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return fileDir;
    }


    /**
     * Takes a snapshot of the queue and clears it under the lock, then serializes and writes
     * outside the lock so report callbacks are not held up by file I/O. If the file cannot be
     * obtained, the snapshot has already been cleared and those models are not written.
     */
    private void writeCacheToFile() {
        List<CTestPerformanceModel> toWriteList = null;
        synchronized (cacheList) {
            if (cacheList.isEmpty()) {
                return;
            }
            toWriteList = new ArrayList<>(cacheList);
            cacheList.clear();
        }
        if (toWriteList.isEmpty()) {
            return;
        }
        File resultFile = ensureSessionResultFile();
        if (resultFile == null || !resultFile.exists()) {
            ApmLog.log("Queue write to file fail: file create fail");
            return;
        }
        // Each model becomes one JSON line, so a batch of three models is written as three lines
        // in a single writeText call.
        StringBuilder builder = new StringBuilder();
        for (CTestPerformanceModel model : toWriteList) {
            String json = GsonProvider.getGson().toJson(model);
            builder.append(json).append("\n");
        }
        boolean success = FileIo.writeText(resultFile, builder.toString(), true);
        ApmLog.logWithValue("Queue write to file: %s", success);
    }

    /**
     * Skips the queue so the record is written at once rather than waiting up to 10 seconds for
     * the next timer tick.
     */
    private void writeToFileRightnow(CTestPerformanceModel model) {
        File resultFile = ensureSessionResultFile();
        if (resultFile == null || !resultFile.exists()) {
            ApmLog.log("Direct write to file fail: file create fail");
            return;
        }
        boolean success = FileIo.writeText(resultFile, GsonProvider.getGson().toJson(model) + "\n", true);
        ApmLog.logWithValue("Direct write to file: %s", success);
    }

    /**
     * Writes any queued models first, so the returned file holds everything reported so far;
     * returns null if the file cannot be created. Relies on session being set by
     * onReportInstalled.
     */
    @Keep
    public File flushCacheAndGetResult() {
        writeCacheToFile();
        File resultFile = ensureSessionResultFile();
        if (resultFile != null && resultFile.exists()) {
            return resultFile;
        }
        ApmLog.log("flushCacheAndGetResult fail: file create fail");
        return null;
    }

    @Override
    public void onReportAppSize(@Nullable AppSizeInfo appSizeInfo) {
        ApmLog.logWithValues("%s onReportAppSize:%s", this.getClass().getSimpleName(), appSizeInfo);
        if (appSizeInfo == null) {
            return;
        }
        // Same pattern as the other queued callbacks: the record's time is the moment the report
        // arrives, not when the sample was taken.
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "APP_SIZE", appSizeInfo));
    }

    @Override
    public void onReportBatteryInfo(BatteryInfo batteryInfo) {
        ApmLog.logWithValues("%s onReportBatteryInfo:%s", this.getClass().getSimpleName(), batteryInfo);
        if (batteryInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "BATTERY", batteryInfo));
    }

    @Override
    public void onReportBlock(CTBlockInfo ctBlockInfo) {
        ApmLog.logWithValues("%s onReportBlock:%s", this.getClass().getSimpleName(), ctBlockInfo);
        if (ctBlockInfo == null) {
            return;
        }
        // Block records keep the block's own start time when it is positive; a timeStartMillis of
        // 0 or less falls back to the current time.
        addToQueue(new CTestPerformanceModel(ctBlockInfo.timeStartMillis <= 0 ? System.currentTimeMillis() : ctBlockInfo.timeStartMillis, "SM", ctBlockInfo));
    }

    @Override
    public void onReportCpuInfo(CpuInfo cpuInfo) {
        ApmLog.logWithValues("%s onReportCpuInfo:%s", this.getClass().getSimpleName(), cpuInfo);
        if (cpuInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "CPU", cpuInfo));
    }

    @Override
    public void onReportCrash(@Nullable List<CrashInfo> crashInfo) {
        ApmLog.logWithValues("%s onReportCrash:%s", this.getClass().getSimpleName(), crashInfo);
        if (crashInfo == null) {
            return;
        }
        // Crash reports are written directly instead of queued, so they do not depend on a later
        // flush happening.
        writeToFileRightnow(new CTestPerformanceModel(System.currentTimeMillis(), "CRASH", crashInfo));
    }

    @Override
    public void onReportFps(FpsInfo fpsInfo) {
        ApmLog.logWithValues("%s onReportFps:%s", this.getClass().getSimpleName(), fpsInfo);
        if (fpsInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "FPS", fpsInfo));
    }

    @Override
    public void onReportImageIssure(@Nullable ImageIssue issue) {
        ApmLog.logWithValues("%s onReportImageIssure:%s", this.getClass().getSimpleName(), issue);
        if (issue == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "IMAGE_CANARY", issue));
    }

    @Override
    public void onReportInstalled() {
        super.onReportInstalled();
        // Set before the timer starts, so the first flush already has a file name to write to.
        this.session = String.valueOf(System.currentTimeMillis());
        // First tick comes 10 seconds after install and repeats every 10 seconds on the
        // computation scheduler; each tick drains the queue, and ticks with an empty queue return
        // without touching the file.
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(ThreadUtil.sComputationScheduler)
                .subscribeOn(ThreadUtil.sComputationScheduler)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        writeCacheToFile();
                    }
                });
        ApmMonitorHolder.getMonitor().install(AppHolder.app);
    }

    @Override
    public void onReportLeak(LeakQueue.LeakMemoryInfo leakMemoryInfo) {
        ApmLog.logWithValues("%s onReportLeak:%s", this.getClass().getSimpleName(), leakMemoryInfo);
        // Leak reports without leakRefInfo or its extra info are dropped, not queued.
        if (leakMemoryInfo == null || leakMemoryInfo.leakRefInfo == null || leakMemoryInfo.leakRefInfo.getExtraInfo() == null) {
            return;
        }
        // Starts from the current time and is replaced by leakTime parsed with DF; any failure,
        // including a null or malformed leakTime, keeps the current time.
        long time = System.currentTimeMillis();
        try {
            time = LeakQueue.LeakMemoryInfo.DF.parse(leakMemoryInfo.leakTime).getTime();
        } catch (Throwable e) {
            //ignore
        }

        addToQueue(new CTestPerformanceModel(time, "LEAK", leakMemoryInfo));
    }

    @Override
    public void onReportMemory(HeapInfo heapInfo) {
        ApmLog.logWithValues("%s onReportMemory:%s", this.getClass().getSimpleName(), heapInfo);
        if (heapInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "HEAP", heapInfo));
    }

    @Override
    public void onReportMethodRecord(@Nullable MethodsRecordInfo methodsRecordInfo) {
        ApmLog.logWithValues("%s onReportMethodRecord:%s", this.getClass().getSimpleName(), methodsRecordInfo);
        if (methodsRecordInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "METHOD_CANARY", methodsRecordInfo));
    }

    @Override
    public void onReportNetwork(@Nullable NetworkInfo<?> networkInfo) {
        ApmLog.logWithValues("%s onReportNetwork:%s", this.getClass().getSimpleName(), networkInfo);
        if (networkInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "NETWORK", networkInfo));
    }

    @Override
    public void onReportPageLoad(@Nullable CTPageLoadInfo pageLoadInfo) {
        ApmLog.logWithValues("%s onReportPageLoad:%s", this.getClass().getSimpleName(), pageLoadInfo);
        if (pageLoadInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "PAGELOAD", pageLoadInfo));
    }

    @Override
    public void onReportPssSample(@Nullable PssInfo pssInfo) {
        ApmLog.logWithValues("%s onReportPssSample:%s", this.getClass().getSimpleName(), pssInfo);
        if (pssInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "PSS", pssInfo));
    }

    @Override
    public void onReportRamSampled(@Nullable RamInfo ramInfo) {
        ApmLog.logWithValues("%s onReportRamSampled:%s", this.getClass().getSimpleName(), ramInfo);
        if (ramInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "RAM", ramInfo));
    }

    @Override
    public void onReportStartup(@Nullable StartupInfo startupInfo) {
        ApmLog.logWithValues("%s onReportStartup:%s", this.getClass().getSimpleName(), startupInfo);
        if (startupInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "STARTUP", startupInfo));
    }

    @Override
    public void onReportThreadSampled(@Nullable List<ThreadInfo> threadInfos) {
        ApmLog.logWithValues("%s onReportThreadSampled:%s", this.getClass().getSimpleName(), threadInfos);
        if (threadInfos == null) {
            return;
        }
        // The whole sampled list is stored as one record, not one record per thread.
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "THREAD", threadInfos));
    }

    @Override
    public void onReportTraffic(TrafficInfo trafficInfo) {
        ApmLog.logWithValues("%s onReportTraffic:%s", this.getClass().getSimpleName(), trafficInfo);
        if (trafficInfo == null) {
            return;
        }
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "TRAFFIC", trafficInfo));
    }

    @Override
    public void onReportViewIssue(@Nullable ViewIssueInfo viewIssueInfo) {
        ApmLog.logWithValues("%s onReportViewIssue:%s", this.getClass().getSimpleName(), viewIssueInfo);
        if (viewIssueInfo == null) {
            return;
        }
        // Last of the queued report types; like the others it is written to disk only by the next
        // timer tick or flush.
        addToQueue(new CTestPerformanceModel(System.currentTimeMillis(), "VIEW_CANARY", viewIssueInfo));
    }
}
