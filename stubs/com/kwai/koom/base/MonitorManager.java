// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): holds the configs; no
// monitor runs here (KOOM's heap dumping needs its native libraries).
package com.kwai.koom.base;

import com.kwai.koom.javaoom.monitor.OOMMonitorConfig;

public final class MonitorManager {
    private static CommonConfig commonConfig;
    private static OOMMonitorConfig oomConfig;

    private MonitorManager() {
    }

    /** Initialises with the common config. */
    public static void e(CommonConfig config) {
        commonConfig = config;
    }

    /** Adds the Java OOM monitor's config. */
    public static void a(OOMMonitorConfig config) {
        oomConfig = config;
    }

    /** Starts watching the app's lifecycle (nothing to watch here). */
    public static void g() {
    }
}
