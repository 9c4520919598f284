package com.ctrip.ibu.rocket4j;

import java.util.List;

/**
 * The state of one task at the moment of {@link Rocket#dumpTaskSnapshots()}; a running task
 * carries the stack of its thread.
 */
public class TaskSnapshot {

    private final String taskName;
    private final TaskRunStatus taskRunStatus;
    private final List<String> stacktrace;

    public TaskSnapshot(String taskName, TaskRunStatus taskRunStatus, List<String> stacktrace) {
        this.taskName = taskName;
        this.taskRunStatus = taskRunStatus;
        this.stacktrace = stacktrace;
    }

    public String getTaskName() {
        return taskName;
    }

    public TaskRunStatus getTaskRunStatus() {
        return taskRunStatus;
    }

    public List<String> getStacktrace() {
        return stacktrace;
    }

    @Override
    public String toString() {
        return "TaskSnapshot{taskName=" + taskName + ", status=" + taskRunStatus + ", stacktrace=" + stacktrace + "}";
    }
}
