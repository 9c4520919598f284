package com.baidu.location.indoor;

/**
 * The runnable that the smoother's handler reposts every 450 ms: each run is one smoothing tick,
 * and that tick posts this task again.
 */
public class PeriodicTask implements Runnable {

    final LocationSmoother smoother;
    private final SmoothingTask tick;

    PeriodicTask(LocationSmoother smoother) {
        this.smoother = smoother;
        this.tick = new SmoothingTask(smoother);
    }

    @Override
    public void run() {
        this.tick.run();
    }
}
