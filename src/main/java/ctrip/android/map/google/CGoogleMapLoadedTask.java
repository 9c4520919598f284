package ctrip.android.map.google;

/**
 * Work that must wait until the Google map page has loaded; queued in CGoogleMapLoadedExecutor
 * and run once the page reports it is ready.
 */
public interface CGoogleMapLoadedTask {
    void run();
}
