/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks, and
 * notifies listeners on each change. A resume marks the app foreground at once and cancels any
 * pending check. A pause schedules a check CHECK_DELAY ms later on the main-looper handler, which
 * reports background only if no activity resumed in between. init must run before get returns
 * non-null.
 */
package ctrip.android.serverpush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationState implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ApplicationState.class.getName();

    public static final long CHECK_DELAY = 800;
    private static ApplicationState instance;
    private boolean foreground = false;
    /**
     * Set by pause and cleared by resume; the delayed check reads it to see whether any activity
     * resumed since the pause.
     */
    private boolean paused = true;

    private Handler handler;
    private Runnable delayedCheck;

    /**
     * Copy-on-write, so adding or removing a listener during a notification loop does not disturb
     * the iteration.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    private ApplicationState(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public static ApplicationState get() {
        if(null == instance)
            return null;
        else
            return instance;
    }

    /**
     * 注册回调，感知前后台切换事件
     */
    public static ApplicationState init(Application application) {
        // Only the first call creates the instance and registers the callbacks; later calls return
        // it and ignore their argument.
        if(null == instance) {
            instance = new ApplicationState(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public Handler getHandler() {
        return handler;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Read before foreground is set, so listeners hear onBecameForeground only on a real
        // background-to-foreground change, not on every resume.
        boolean wasBackground = !foreground;
        foreground = true;

        if (delayedCheck != null && handler != null) {
            handler.removeCallbacks(delayedCheck);
        }

        if (wasBackground) {
            for (Listener l : listeners) {
                // Each listener runs in its own try, so one that throws does not stop the rest
                // from being notified.
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (handler != null) {
            if (delayedCheck != null) {
                handler.removeCallbacks(delayedCheck);
            }

            handler.postDelayed(delayedCheck = new Runnable(){
                @Override
                public void run() {
                    // Both must hold: foreground false means background was already reported, and
                    // paused false means an activity resumed within the delay.
                    if (foreground && paused) {
                        foreground = false;
                        for (Listener l : listeners) {
                            try {
                                l.onBecameBackground();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }, CHECK_DELAY);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
