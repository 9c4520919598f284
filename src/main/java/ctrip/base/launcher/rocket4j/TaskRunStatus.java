package ctrip.base.launcher.rocket4j;

/**
 * Run state of a {@link RocketTask}: waiting for its dependencies, running, or complete.
 */
public enum TaskRunStatus {
    WAITING,
    RUNNING,
    COMPLETE
}
