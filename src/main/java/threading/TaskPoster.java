package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work onto the main thread, e.g. a loader task's results back to its listener.
 */
public final class TaskPoster {

    private static final TaskPoster instance = new TaskPoster();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskPoster() {
    }

    public static TaskPoster getInstance() {
        return instance;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
