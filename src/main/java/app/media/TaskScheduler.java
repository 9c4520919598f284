/*
 * Runs Task objects on a shared scheduled pool, running tasks that share a tag one after another.
 * enqueue submits a task at once unless an enqueued task with its tag is still pending; named or
 * tagged tasks that have not started are recorded in pendingTasks. When a task finishes, cleanup
 * removes it and enqueues the first waiting task with the same tag. pendingTasks is guarded by the
 * class monitor, because enqueue is static synchronized and cleanup locks TaskScheduler.class.
 * currentTag exposes the running task's tag to code on its thread.
 */
package app.media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskScheduler {
    /**
     * Pool size is twice the processor count; for example, 8 cores give 16 threads.
     */
    public static final Executor scheduledPool =
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    private static Executor executor = scheduledPool;
    private static final List<Task> pendingTasks = new ArrayList<>();
    /**
     * Set to the running task's tag, or null if it has none, for the duration of doWork.
     */
    private static final ThreadLocal<String> currentTag = new ThreadLocal<String>();

    private TaskScheduler() {
    }

    static List getPendingTasks() {
        return pendingTasks;
    }

    private static Future<?> submitTask(Runnable run, long delay) {
        // A positive delay needs a ScheduledExecutorService, otherwise this throws. Zero delay
        // uses submit to get a Future, or plain execute, which returns null.
        if (delay > 0) {
            Executor e = executor;
            if (!(e instanceof ScheduledExecutorService)) {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            } else {
                return ((ScheduledExecutorService) e).schedule(run, delay, TimeUnit.MILLISECONDS);
            }
        } else {
            Executor e = executor;
            if (e instanceof ExecutorService) {
                return ((ExecutorService) e).submit(run);
            }
            e.execute(run);
            return null;
        }
    }

    public static synchronized void enqueue(Task task) {
        Future future = null;
        // Untagged tasks are always submitted. A tagged task waits while another enqueued task
        // with that tag is pending, keeping enqueued false and a null future.
        if (task.tag == null || !hasPendingTag(task.tag)) {
            task.enqueued = true;
            future = submitTask(task, task.delayMillis);
        }

        if (task.name != null || task.tag != null) {
            // A task that has already started on a pool thread is not recorded. One that has not
            // started stays in pendingTasks until its own cleanup removes it.
            if (!task.started.get()) {
                task.future = future;
                getPendingTasks().add(task);
            }
        }
    }

    private static boolean hasPendingTag(String tag) {
        Iterator iterator = getPendingTasks().iterator();

        Task task;
        while (iterator.hasNext()) {
            task = (Task) iterator.next();
            // Only enqueued tasks hold a tag. Waiting ones are skipped, so they never block each
            // other.
            if (task.enqueued && tag.equals(task.tag)) {
                return true;
            }
        }

        return false;
    }

    private static Task removeTaskByTag(String tag) {
        int i = 0;

        // Returns the first match in insertion order, so waiting tasks with the same tag are
        // released first-in, first-out.
        for (int r = getPendingTasks().size(); i < r; ++i) {
            Task task = (Task) getPendingTasks().get(i);
            if (tag.equals(task.tag)) {
                return (Task) getPendingTasks().remove(i);
            }
        }

        return null;
    }

    public abstract static class Task implements Runnable {
        private String name;
        private String tag;
        private long delayMillis;
        private Future<?> future;
        private boolean enqueued;
        private long deadlineMillis;
        private AtomicBoolean started = new AtomicBoolean();

        public Task(String name, long delayMillis, String tag) {
            // An empty name or tag is stored as null, so a task with both empty is never tracked
            // or serialized.
            if (!"".equals(name)) {
                this.name = name;
            }

            // A delay of 0 or less leaves both fields 0. For example, 2000 ms created at time T
            // gives a deadline of T+2000.
            if (delayMillis > 0) {
                this.delayMillis = delayMillis;
                this.deadlineMillis = System.currentTimeMillis() + delayMillis;
            }

            if (!"".equals(tag)) {
                this.tag = tag;
            }

        }

        private void cleanup() {
            if (this.name != null || this.tag != null) {
                TaskScheduler.currentTag.set(null);
                synchronized (TaskScheduler.class) {
                    TaskScheduler.getPendingTasks().remove(this);
                    if (this.tag != null) {
                        // Hands the tag on to the first waiting task with the same tag. A delayed
                        // one gets the time left until its own deadline, never below 0.
                        Task task = TaskScheduler.removeTaskByTag(this.tag);
                        if (task != null) {
                            if (task.delayMillis != 0) {
                                // For example, with a deadline of 10000 ms, a handover at 9400
                                // schedules the task 600 ms out. A handover at 10300 gives 0, and
                                // the task is submitted without delay.
                                task.delayMillis = Math.max(0, task.deadlineMillis - System.currentTimeMillis());
                            }
                            // This re-enters enqueue while the class monitor is already held,
                            // which Java allows.
                            TaskScheduler.enqueue(task);
                        }
                    }
                }
            }
        }

        public void run() {
            // getAndSet makes every call after the first a no-op, so a task submitted twice still
            // runs once.
            if (!this.started.getAndSet(true)) {
                try {
                    TaskScheduler.currentTag.set(this.tag);
                    this.doWork();
                } finally {
                    // Runs in finally, so a doWork that throws still hands its tag to the next
                    // waiting task.
                    this.cleanup();
                }
            }
        }

        public abstract void doWork();
    }
}
