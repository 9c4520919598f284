package handler;

import android.app.Activity;
import android.content.Context;

import com.eltatro.train.screenshot.ScreenshotManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.FoundationContextHolder;
import screenshot.CaptureHandler;

/**
 * The screenshot handlers of the app. A screenshot taken while the app is in the foreground goes
 * to the first handler that can take it; in the background the handlers are paused.
 */
public final class HandlerRegistry {
    private static final HandlerRegistry INSTANCE = new HandlerRegistry();

    private final List<CaptureHandler> handlers = new CopyOnWriteArrayList<>();
    private volatile boolean paused;
    /** Watches the media store for new screenshots while the handlers run. */
    private ScreenshotManager watcher;

    private HandlerRegistry() {
    }

    public static HandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(CaptureHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregister(CaptureHandler handler) {
        handlers.remove(handler);
    }

    public void resumeHandlers() {
        paused = false;
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return;
        }
        if (watcher == null) {
            watcher = ScreenshotManager.newInstance(context);
            watcher.setListener((uri, path) -> dispatch(FoundationContextHolder.getCurrentActivity(), path));
        }
        watcher.startListen();
    }

    public void pauseHandlers() {
        paused = true;
        if (watcher != null) {
            watcher.stopListen();
        }
    }

    public void onForeground() {
        resumeHandlers();
    }

    public void onBackground() {
        pauseHandlers();
    }

    /**
     * Hands a screenshot to the first handler that can take it; false when paused or none can.
     */
    public boolean dispatch(Activity activity, String imagePath) {
        if (paused || activity == null) {
            return false;
        }
        for (CaptureHandler handler : handlers) {
            if (handler.canCapture(activity)) {
                handler.capture(activity, imagePath);
                handler.onCaptured(activity, imagePath);
                return true;
            }
        }
        return false;
    }
}
