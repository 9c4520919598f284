package ctrip.base.launcher.rocket4j;

import java.util.Set;

/**
 * A launch task whose work is run().
 */
public abstract class Task extends RocketTask {

    public Task(String taskName, int priority, Set<String> dependsOn) {
        super(taskName, priority, dependsOn);
    }

    public abstract void run();

    @Override
    public void doWork() {
        run();
    }
}
