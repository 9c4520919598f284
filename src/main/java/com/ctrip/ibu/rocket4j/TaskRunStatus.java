package com.ctrip.ibu.rocket4j;

/**
 * Run state of a {@link Task}: waiting for its dependencies, running, or complete.
 */
public enum TaskRunStatus {
    WAITING,
    RUNNING,
    COMPLETE
}
