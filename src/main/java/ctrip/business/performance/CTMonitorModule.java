package ctrip.business.performance;

/**
 * One monitor that CTMonitor runs (block, hitch, open-URL, quick-click, page summary).
 */
public interface CTMonitorModule {
    void start();

    void stop();
}
