package ctrip.foundation.util.threadUtils;

/**
 * Runs work off the main thread, on ThreadUtils' background threads.
 */
public class TaskController {
    private static final TaskController INSTANCE = new TaskController();

    private TaskController() {
    }

    public static TaskController get() {
        return INSTANCE;
    }

    public void executeRunnableOnThread(Runnable runnable) {
        ThreadUtils.runOnBackgroundThread(runnable);
    }
}
