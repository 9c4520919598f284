package com.ctrip.ibu.rocket4j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tasks of one rocket in dependency order. A dependency that names no task of the queue is
 * taken as met. Not thread-safe: the rocket calls it under its own lock.
 */
public class TaskQueue {

    private final List<Task> tasks;
    private final Map<String, Set<String>> pending = new HashMap<>();
    private final List<Task> waiting;
    private final Set<String> completed = new HashSet<>();

    TaskQueue(List<Task> tasks) {
        this.tasks = new ArrayList<>(tasks);
        this.waiting = new ArrayList<>(tasks);
        Set<String> names = new HashSet<>();
        for (Task task : tasks) {
            names.add(task.getTaskName());
        }
        for (Task task : tasks) {
            Set<String> deps = new HashSet<>();
            for (String dependency : task.getDependsOn()) {
                if (names.contains(dependency)) {
                    deps.add(dependency);
                } else {
                    log("task " + task.getTaskName() + " depends on unknown task " + dependency + ", taken as met");
                }
            }
            pending.put(task.getTaskName(), deps);
        }
    }

    private static void log(String msg) {
        com.ctrip.ibu.rocket4j.util.Log4Rocket.log(msg);
    }

    List<Task> getTasks() {
        return tasks;
    }

    /**
     * Takes the ready task of highest priority out of the queue, or null when none is ready.
     */
    Task pollReady() {
        Task best = null;
        for (Task task : waiting) {
            if (pending.get(task.getTaskName()).isEmpty() && (best == null || task.getPriority() > best.getPriority())) {
                best = task;
            }
        }
        if (best != null) {
            waiting.remove(best);
        }
        return best;
    }

    void onTaskComplete(Task task) {
        completed.add(task.getTaskName());
        for (Set<String> deps : pending.values()) {
            deps.remove(task.getTaskName());
        }
    }

    boolean hasWaiting() {
        return !waiting.isEmpty();
    }

    boolean isComplete() {
        return completed.size() >= tasks.size();
    }

    public interface TaskQueueListener {
        void onTaskQueueStart(Rocket rocket);

        void onTaskQueueEnd(Rocket rocket, List<Task> tasks);
    }

    /**
     * A listener with empty callbacks, to override what is needed.
     */
    public static class TaskQueueSimpleListener implements TaskQueueListener {
        @Override
        public void onTaskQueueStart(Rocket rocket) {
        }

        @Override
        public void onTaskQueueEnd(Rocket rocket, List<Task> tasks) {
        }
    }
}
