package taskapi;

import java.util.concurrent.Executor;

/**
 * Helpers for Task listeners.
 */
public final class Tasks {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private Tasks() {
    }

    /** Runs each listener on the thread that completes the task. */
    public static Executor directExecutor() {
        return DIRECT;
    }
}
