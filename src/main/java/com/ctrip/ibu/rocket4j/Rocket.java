/*
 * The config's tasks are wrapped in a TaskQueue. launch notifies queue listeners and calls
 * dispatch, which under the rocket's lock takes ready tasks from the queue up to the pool size and
 * hands them to the executor outside the lock. Each finished task updates the queue, releases its
 * latch for ensureTask callers and notifies its listeners; then it either calls dispatch again or,
 * when the queue reports completion, finish, which notifies queue listeners and shuts the pool
 * down. launched, paused and running are guarded by the rocket's lock; complete is volatile and
 * read without it.
 */
package com.ctrip.ibu.rocket4j;

import com.ctrip.ibu.rocket4j.util.Log4Rocket;
import com.ctrip.ibu.rocket4j.util.ThreadUtil;
import com.ctrip.ibu.rocket4j.util.ThrowableUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a set of startup tasks on a pool of threadPoolSize threads, each task once its dependencies
 * have completed. While paused, no new task starts; running ones go on.
 */
public class Rocket {

    private final String name;
    private final TaskQueue queue;
    private final int threadPoolSize;
    private final ExecutorService executor;
    /**
     * Filled only in the constructor, so ensureTask and runTask read it without the lock.
     */
    private final Map<String, CountDownLatch> taskLatches = new HashMap<>();
    private final Map<String, Vector<Task.TaskListener>> taskListeners = new HashMap<>();
    private final Vector<TaskQueue.TaskQueueListener> queueListeners = new Vector<>();

    private boolean launched;
    private boolean paused;
    /**
     * Tasks handed to the executor and not yet complete; dispatch keeps this at most
     * threadPoolSize.
     */
    private int running;
    private volatile boolean complete;

    private Rocket(Config config) {
        this.name = config.name == null ? "Rocket" : config.name;
        List<Task> tasks = config.tasks == null ? Collections.<Task>emptyList() : config.tasks;
        this.queue = new TaskQueue(tasks);
        // A pool size below 1, including the default of an unset int, becomes 1.
        this.threadPoolSize = Math.max(1, config.threadPoolSize);
        for (Task task : tasks) {
            taskLatches.put(task.getTaskName(), new CountDownLatch(1));
        }
        if (config.logger != null) {
            Log4Rocket.setLogger(config.logger);
        }
        final AtomicInteger count = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Threads are named after the rocket and numbered from 1, as in "Rocket-1" and
                // "Rocket-2".
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        });
    }

    public static Rocket newInstance(Config config) {
        return new Rocket(config);
    }

    public String getName() {
        return name;
    }

    /**
     * Starts the tasks; later calls do nothing.
     */
    public void launch() {
        // Check and set happen under one lock, so concurrent calls start the tasks only once.
        synchronized (this) {
            if (launched) {
                return;
            }
            launched = true;
        }
        Log4Rocket.log(name + " launch " + queue.getTasks());
        // Iterates over a copy, so a listener may register or unregister listeners during the
        // callback.
        for (Object listener : queueListeners.toArray()) {
            ((TaskQueue.TaskQueueListener) listener).onTaskQueueStart(this);
        }
        // With no tasks, no completion would ever call finish, so it is called here.
        if (queue.getTasks().isEmpty()) {
            finish();
            return;
        }
        dispatch();
    }

    public synchronized void pause() {
        paused = true;
    }

    public void resume() {
        synchronized (this) {
            paused = false;
        }
        // Called outside the lock; before launch it returns at once, since launched is still
        // false.
        dispatch();
    }

    public boolean isRocketComplete() {
        return complete;
    }

    private void dispatch() {
        List<Task> toStart = new ArrayList<>();
        synchronized (this) {
            // Running tasks still call dispatch when they end and stop here while paused, so only
            // resume starts new work again.
            if (!launched || paused) {
                return;
            }
            // Fills the free slots: with a pool of 3, one running and four tasks ready, two are
            // taken now.
            while (running < threadPoolSize) {
                Task task = queue.pollReady();
                if (task == null) {
                    break;
                }
                running++;
                toStart.add(task);
            }
            // Nothing running and tasks still waiting means no completion will call dispatch
            // again, so the remaining tasks never start; this is only logged.
            if (running == 0 && queue.hasWaiting()) {
                Log4Rocket.log(name + ": dependency cycle, tasks can't start");
            }
        }
        for (final Task task : toStart) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runTask(task);
                }
            });
        }
    }

    private void runTask(Task task) {
        // Lets dumpTaskSnapshots read the stack of the thread running this task.
        task.runner = Thread.currentThread();
        task.setTaskRunStatus(TaskRunStatus.RUNNING);
        for (Task.TaskListener listener : listenersOf(task.getTaskName())) {
            try {
                listener.onTaskStart(task);
            } catch (Throwable e) {
                Log4Rocket.log(name + ": listener of task " + task.getTaskName() + " failed\n" + ThrowableUtil.getThrowableString(e));
            }
        }
        // A failing task is logged and then treated as complete, so its latch is released and
        // dispatching goes on.
        try {
            task.run();
        } catch (Throwable e) {
            Log4Rocket.log(name + ": task " + task.getTaskName() + " failed\n" + ThrowableUtil.getThrowableString(e));
        }
        task.runner = null;
        task.setTaskRunStatus(TaskRunStatus.COMPLETE);
        boolean allDone;
        // Under the same lock as dispatch, so the slot count and the queue change together.
        synchronized (this) {
            running--;
            queue.onTaskComplete(task);
            allDone = queue.isComplete();
        }
        // Released before the onTaskEnd listeners run, so an ensureTask caller may go on before
        // they finish.
        taskLatches.get(task.getTaskName()).countDown();
        for (Task.TaskListener listener : listenersOf(task.getTaskName())) {
            try {
                listener.onTaskEnd(task);
            } catch (Throwable e) {
                Log4Rocket.log(name + ": listener of task " + task.getTaskName() + " failed\n" + ThrowableUtil.getThrowableString(e));
            }
        }
        if (allDone) {
            finish();
        } else {
            dispatch();
        }
    }

    private void finish() {
        complete = true;
        Log4Rocket.log(name + " complete");
        for (Object listener : queueListeners.toArray()) {
            ((TaskQueue.TaskQueueListener) listener).onTaskQueueEnd(this, queue.getTasks());
        }
        executor.shutdown();
    }

    private synchronized List<Task.TaskListener> listenersOf(String taskName) {
        Vector<Task.TaskListener> listeners = taskListeners.get(taskName);
        // Returns a copy, so listeners run without the rocket's lock and may register or
        // unregister during their callback.
        return listeners == null ? Collections.<Task.TaskListener>emptyList() : new ArrayList<>(listeners);
    }

    public synchronized void registerTaskListener(String taskName, Task.TaskListener listener) {
        Vector<Task.TaskListener> listeners = taskListeners.get(taskName);
        if (listeners == null) {
            listeners = new Vector<>();
            taskListeners.put(taskName, listeners);
        }
        listeners.add(listener);
    }

    public synchronized void unregisterTaskListener(String taskName, Task.TaskListener listener) {
        Vector<Task.TaskListener> listeners = taskListeners.get(taskName);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void registerTaskQueueListener(TaskQueue.TaskQueueListener listener) {
        queueListeners.add(listener);
    }

    public void unregisterTaskQueueListener(TaskQueue.TaskQueueListener listener) {
        queueListeners.remove(listener);
    }

    /**
     * Blocks until the named task has completed; a name that is no task of this rocket returns at
     * once. A paused rocket is resumed, since the caller waits on it.
     */
    public void ensureTask(String taskName) throws InterruptedException {
        CountDownLatch latch = taskLatches.get(taskName);
        if (latch == null) {
            return;
        }
        // A rocket that has not been launched stays idle, since resume then only clears the pause
        // flag, and the caller waits until launch.
        if (latch.getCount() > 0) {
            resume();
        }
        latch.await();
    }

    public void ensureTasks(String... taskNames) throws InterruptedException {
        for (String taskName : taskNames) {
            ensureTask(taskName);
        }
    }

    public List<TaskSnapshot> dumpTaskSnapshots() {
        List<TaskSnapshot> snapshots = new ArrayList<>();
        for (Task task : queue.getTasks()) {
            // Read once into a local so the null check and the stack dump use the same thread.
            Thread runner = task.runner;
            List<String> stack = runner == null ? null : ThreadUtil.getThreadStackTrace(runner);
            snapshots.add(new TaskSnapshot(task.getTaskName(), task.getTaskRunStatus(), stack));
        }
        return snapshots;
    }

    public static class Config {
        private String name;
        private List<Task> tasks;
        private int threadPoolSize = 1;
        private Log4Rocket.Logger logger;

        public void setName(String name) {
            this.name = name;
        }

        public void setTasks(List<Task> tasks) {
            this.tasks = tasks;
        }

        public void setThreadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
        }

        public void setLogger(Log4Rocket.Logger logger) {
            this.logger = logger;
        }
    }
}
