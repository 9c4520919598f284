/*
 * Sets up Matrix trace-based detection of main-thread blocks and ANRs and routes what it finds to
 * reporting. The constructor installs the Matrix log bridge and, on armeabi devices, clears the
 * signal ANR and touch-trace flags that initMatrix reads later. start runs three steps in order:
 * prepare makes the ANR directory and clears old ANR files, a data manager built from the config's
 * block and ANR report flags is handed to the plugin listener, and then any ANR content kept in
 * storage is reported. stop looks up the TracePlugin through Matrix, so it depends on start having
 * initialized Matrix.
 */
package ctrip.business.performance;

import android.app.Application;

import com.tencent.matrix.Matrix;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.trace.config.TraceConfig;
import com.tencent.matrix.util.MatrixLog;
import com.tencent.mrs.plugin.IDynamicConfig;

import ctrip.business.performance.config.CTMonitorBlockConfig;
import ctrip.business.performance.data.CTMonitorBlockDataManager;
import ctrip.business.performance.data.CTMonitorStorage;
import ctrip.business.performance.matrix.CTMonitorMatrixLog;
import ctrip.business.performance.matrix.CTMonitorPluginListener;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CTMonitorBlockModule implements CTMonitorModule {

    private static final String TAG = "CTMonitorBlockModule";
    /**
     * Supplies the block and ANR report flags and the block time that becomes the evil method
     * threshold.
     */
    private final CTMonitorBlockConfig mConfig;
    /**
     * Both flags default to on and only the constructor can turn them off, so they are settled
     * before initMatrix reads them.
     */
    private boolean enableBlockTouch = true;
    private boolean enableAnrSystem = true;

    public CTMonitorBlockModule(CTMonitorBlockConfig config) {
        mConfig = config;
        MatrixLog.setMatrixLogImp(new CTMonitorMatrixLog());
        // Signal ANR and touch event tracing are turned off on armeabi devices
        if (CTMonitorUtils.isArmeabi()) {
            enableAnrSystem = false;
            enableBlockTouch = false;
        }
    }

    /**
     * Builds one TracePlugin with app method beat, evil method and idle handler tracing always on,
     * and with signal ANR and touch tracing only when the flags allow. It then initializes Matrix
     * with that plugin and starts it; issues reach manager through the plugin listener.
     */
    private void initMatrix(CTMonitorBlockDataManager manager) {
        Application application = CTMonitorContext.getApplication();
        Matrix.Builder builder = new Matrix.Builder(application);
        builder.pluginListener(new CTMonitorPluginListener(application, manager));
        TraceConfig.Builder
                traceConfigBuilder = new TraceConfig.Builder()
                .enableAppMethodBeat(true)
                .dynamicConfig(new IDynamicConfig() {
                    @Override
                    public boolean get(String key, boolean defaultValue) {
                        return defaultValue;
                    }

                    // Only the evil method threshold key is overridden; every other key, of every
                    // type, gets the caller's default back.
                    @Override
                    public int get(String key, int defaultValue) {
                        // The evil method threshold follows the configured block time
                        if (ExptEnum.clicfg_matrix_trace_evil_method_threshold.name().equals(key)) {
                            // The long block time is narrowed to int, so a block time of 700 gives
                            // a threshold of 700.
                            return (int) mConfig.getBlockTime();
                        }
                        return defaultValue;
                    }

                    @Override
                    public long get(String key, long defaultValue) {
                        return defaultValue;
                    }

                    @Override
                    public float get(String key, float defaultValue) {
                        return defaultValue;
                    }

                    @Override
                    public String get(String key, String defaultValue) {
                        return defaultValue;
                    }
                })

                .isDevEnv(CTMonitorContext.isDebugEnv());

        traceConfigBuilder.enableEvilMethodTrace(true);
        traceConfigBuilder.looperPrinterStackStyle(1);
        if (enableAnrSystem) {
            traceConfigBuilder.enableSignalAnrTrace(true);
            // The stack file lies inside ANR_FILE_PATH, which prepare creates before initMatrix
            // runs.
            traceConfigBuilder.anrTracePath(CTMonitorConstants.ANR_STACK_PATH);
        }
        if (enableBlockTouch) {
            traceConfigBuilder.enableTouchEventTrace(true);
        }
        traceConfigBuilder.enableIdleHandlerTrace(true);
        LogUtil.e("CTMonitor", " enableBlockTouch " + enableBlockTouch + " enableAnrSystem " + enableAnrSystem);
        TracePlugin tracePlugin = new TracePlugin(traceConfigBuilder.build());

        // The plugin is started only after Matrix.init has taken the Matrix instance built with
        // it.
        Matrix.init(builder.plugin(tracePlugin).build());
        tracePlugin.start();
    }

    /**
     * Creates the ANR directory if it is absent and logs a mkdirFail error with the path when
     * mkdirs returns false. cleanAnrFile runs whether or not the directory already existed.
     */
    private void prepare() {
        File f = new File(CTMonitorConstants.ANR_FILE_PATH);
        if (!f.exists()) {
            boolean flag = f.mkdirs();
            LogUtil.d(CTMonitorConstants.TAG, "apm mkdirs: " + flag);
            if (!flag) {
                Map<String, Object> map = new HashMap<>();
                map.put("path", CTMonitorConstants.ANR_FILE_PATH);
                CTMonitorUtils.logError("mkdirFail", map);
            }
        }
        CTMonitorUtils.cleanAnrFile();
    }

    /**
     * Reports any ANR content kept under SYSTEM_ANR_CACHE_KEY, stamped with the current time, then
     * clears the key so a later start does not report it again.
     */
    private void reportReserveAnr(CTMonitorBlockDataManager manager) {
        if (CTMonitorStorage.contains(CTMonitorConstants.SYSTEM_ANR_CACHE_KEY)) {
            LogUtil.e(TAG, "report reserve anr info");
            String content = CTMonitorStorage.getString(CTMonitorConstants.SYSTEM_ANR_CACHE_KEY);
            manager.reportContent(content, System.currentTimeMillis(), false);
            CTMonitorStorage.clear(CTMonitorConstants.SYSTEM_ANR_CACHE_KEY);
        }
    }

    @Override
    public void start() {
        LogUtil.e(TAG, "start");
        prepare();
        // A new manager is made on each start and shared by the plugin listener and the stored ANR
        // report.
        CTMonitorBlockDataManager manager = new CTMonitorBlockDataManager(mConfig.isReportBlock(), mConfig.isReportAnr());
        initMatrix(manager);
        reportReserveAnr(manager);
    }

    @Override
    public void stop() {
        // Stops only the TracePlugin found in the Matrix instance built by initMatrix; Matrix
        // itself stays initialized.
        Matrix.with().getPluginByClass(TracePlugin.class).stop();
    }
}
