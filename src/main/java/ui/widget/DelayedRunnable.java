/*
 * Wraps a Runnable so that it runs at most once: run() drops the reference after the first call.
 * delayMillis is only stored here and never read.
 */
package ui.widget;

public class DelayedRunnable implements Runnable {

    public Runnable runnable;

    public long delayMillis;

    public DelayedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public DelayedRunnable(Runnable runnable, long delayMillis) {
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
            runnable = null;
        }
    }

}
