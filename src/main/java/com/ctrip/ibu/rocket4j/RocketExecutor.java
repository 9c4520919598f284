package com.ctrip.ibu.rocket4j;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work handed over during startup that may wait: it is kept until the launcher, once the startup
 * tasks are done and the main thread is idle, starts it one job at a time (startOneTask).
 */
public class RocketExecutor implements Executor {

    private static final RocketExecutor sInstance = new RocketExecutor();

    private final LinkedList<Runnable> pending = new LinkedList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private RocketExecutor() {
    }

    public static RocketExecutor getInstance() {
        return sInstance;
    }

    @Override
    public synchronized void execute(Runnable command) {
        pending.add(command);
    }

    public synchronized boolean isTaskComplete() {
        return pending.isEmpty();
    }

    /**
     * Starts the oldest waiting job on the worker thread.
     */
    public void startOneTask() {
        Runnable command;
        synchronized (this) {
            command = pending.poll();
        }
        if (command != null) {
            worker.execute(command);
        }
    }
}
