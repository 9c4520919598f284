/*
 * Notification hook that RocketTask.runTask calls after doWork ends, even when doWork throws.
 */
package ctrip.base.launcher.rocket4j;

public interface CompletionCallback {
    void onComplete();
}
