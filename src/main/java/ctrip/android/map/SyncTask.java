package ctrip.android.map;

/**
 * A step of map work that runs after the one before it has finished, e.g. one arc line of a
 * queue drawn one at a time.
 */
public interface SyncTask {
    void run();
}
