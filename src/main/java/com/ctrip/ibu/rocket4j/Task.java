package com.ctrip.ibu.rocket4j;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One startup task. It runs once all the tasks named in dependsOn have completed; among the ready
 * tasks the higher priority starts first. Subclasses put their work in run().
 */
public class Task {

    private final String taskName;
    private final int priority;
    private final Set<String> dependsOn;
    private volatile TaskRunStatus taskRunStatus = TaskRunStatus.WAITING;
    volatile Thread runner;

    public Task(String taskName, Set<String> dependsOn) {
        this(taskName, 0, dependsOn);
    }

    public Task(String taskName, int priority, Set<String> dependsOn) {
        this.taskName = taskName;
        this.priority = priority;
        this.dependsOn = dependsOn == null ? Collections.<String>emptySet() : new HashSet<>(dependsOn);
    }

    public String getTaskName() {
        return taskName;
    }

    public int getPriority() {
        return priority;
    }

    public Set<String> getDependsOn() {
        return Collections.unmodifiableSet(dependsOn);
    }

    public TaskRunStatus getTaskRunStatus() {
        return taskRunStatus;
    }

    void setTaskRunStatus(TaskRunStatus taskRunStatus) {
        this.taskRunStatus = taskRunStatus;
    }

    /**
     * The task's work; runs on a thread of the rocket's pool.
     */
    public void run() {
    }

    @Override
    public String toString() {
        return taskName + ":" + priority + ":" + taskRunStatus;
    }

    public interface TaskListener {
        void onTaskStart(Task task);

        void onTaskEnd(Task task);
    }
}
