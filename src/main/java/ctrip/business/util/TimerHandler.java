package ctrip.business.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared timer thread of the network layer (heartbeats, health checks, network quality
 * checks). Delays are in milliseconds.
 */
public class TimerHandler {

    private final Handler handler;

    private TimerHandler() {
        HandlerThread thread = new HandlerThread("TimerHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TimerHandler getInstance() {
        return InstanceHolder.instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    private static class InstanceHolder {
        static final TimerHandler instance = new TimerHandler();
    }
}
