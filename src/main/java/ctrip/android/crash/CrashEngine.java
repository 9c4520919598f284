package ctrip.android.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import ctrip.android.crash.collectors.ThreadCollector;
import ctrip.android.crash.delivery.HeartBeatSender;
import ctrip.android.crash.utils.CrashUtils;

/**
 * Catches uncaught exceptions of the app and writes each crash (and each exception posted to it)
 * as a record into the provider's crash directory before the previous handler runs.
 */
public class CrashEngine {
    private final String appId;
    private final CrashConfig config;
    private final CrashInfoProvider provider;
    private final HeartBeatSender heartBeatSender;
    private CustomCrashCallback customCrashCallback;
    private int crashCount;

    public interface CustomCrashCallback {
        void onCrash(Thread thread, Throwable throwable, String abnormalId);
    }

    public CrashEngine(String appId, CrashConfig config, CrashInfoProvider provider) {
        this.appId = appId;
        this.config = config;
        this.provider = provider;
        this.heartBeatSender = new HeartBeatSender(appId);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                postException(t, e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public void setOnCustomCrashCallback(CustomCrashCallback callback) {
        this.customCrashCallback = callback;
    }

    /** Records the exception; false when the report is off or the crash limit is reached. */
    public synchronized boolean postException(Thread t, Throwable e) {
        if (e == null || provider == null || !provider.isCrashReportEnabled()) {
            return false;
        }
        if (config != null && crashCount >= config.maxCrashCount) {
            return false;
        }
        crashCount++;
        long time = System.currentTimeMillis();
        String abnormalId = CrashUtils.createAbnormalId(appId);
        CrashRecordManager.getInstance().record(time, abnormalId);
        File dir = new File(provider.getCrashDir());
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(new File(dir, time + "_" + abnormalId + ".log")), StandardCharsets.UTF_8))) {
            out.println("appId: " + appId);
            out.println("abnormalId: " + abnormalId);
            out.println("thread: " + (t == null ? "" : t.getName()));
            e.printStackTrace(out);
            if (config != null && config.enableThreadDump) {
                out.println(ThreadCollector.collect());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (customCrashCallback != null) {
            customCrashCallback.onCrash(t, e, abnormalId);
        }
        return true;
    }

    public void sendHeartBeat() {
        if (provider instanceof CrashContextProvider) {
            heartBeatSender.sendHeartBeat(false, (CrashContextProvider) provider);
        }
    }

    /** Sends the heart beat now, whether or not sending is blocked. */
    public void doBeatSender() {
        if (provider instanceof CrashContextProvider) {
            heartBeatSender.sendHeartBeat(true, (CrashContextProvider) provider);
        }
    }
}
