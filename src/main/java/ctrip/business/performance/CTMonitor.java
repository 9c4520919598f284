/*
 * Rebuilds the set of running monitors from a config and looks them up by name. init stops and
 * drops the modules of any earlier call, stores the config in CTMonitorContext, then creates the
 * hitch module and, when an open-URL config exists, the open-URL module plus a summary module that
 * collects its page summary. The modules then start in insertion order, and a failed start is
 * logged without stopping the rest. Both methods lock on the class, so a lookup never sees a
 * half-built map.
 */
package ctrip.business.performance;

import java.util.LinkedHashMap;
import java.util.Map;

import ctrip.business.performance.config.CTMonitorConfig;
import ctrip.foundation.util.LogUtil;

/**
 * Starts the monitors that the config names and keeps them by name: "hitch", "openUrl" and
 * "summary" (the page summary of the open-URL monitor).
 */
public class CTMonitor {

    /**
     * Insertion order fixes the start order: hitch, then openUrl, then summary.
     */
    private static final Map<String, CTMonitorModule> modules = new LinkedHashMap<>();

    public static synchronized void init(CTMonitorConfig config) {
        if (config == null) {
            return;
        }
        // Old modules are stopped before the map is cleared, so a second init does not leave them
        // running unreachable.
        for (CTMonitorModule module : modules.values()) {
            module.stop();
        }
        modules.clear();
        CTMonitorContext.sMonitorConfig = config;
        if (config.getHitchConfig() != null) {
            modules.put("hitch", new CTMonitorHitchModule(config.getHitchConfig()));
        }
        CTMonitorSummaryModule summaryModule = null;
        if (config.getOpenUrlConfig() != null) {
            CTMonitorOpenUrlModule openUrlModule = new CTMonitorOpenUrlModule(config.getOpenUrlConfig());
            modules.put("openUrl", openUrlModule);
            summaryModule = new CTMonitorSummaryModule();
            summaryModule.addPageSummaryModule(openUrlModule);
        }
        if (summaryModule != null) {
            modules.put("summary", summaryModule);
        }
        for (Map.Entry<String, CTMonitorModule> entry : modules.entrySet()) {
            try {
                entry.getValue().start();
            } catch (Exception e) {
                LogUtil.e("CTMonitor", "start " + entry.getKey() + " failed", e);
            }
        }
    }

    /**
     * The running module of that name, or null.
     */
    public static synchronized CTMonitorModule getModule(String name) {
        return modules.get(name);
    }
}
