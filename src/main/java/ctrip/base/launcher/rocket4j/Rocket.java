/*
 * Runs tasks one at a time on the caller's thread. First it records each task's name and sets
 * itself as owner, and drops any dependency that names no task in the set. Then it loops: it
 * collects the tasks with no pending dependencies, sorts them with PriorityComparator, runs the
 * first, and removes its name from the other waiting tasks. A task that throws is still marked
 * COMPLETE and still releases its dependants.
 */
package ctrip.base.launcher.rocket4j;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs a set of tasks on the calling thread. A task starts once every dependency named in the
 * set has completed; among the ready tasks the highest priority goes first. A dependency that
 * names no task of this set is taken as met.
 */
public class Rocket {
    private final String name;
    private final List<RocketTask> tasks;

    public Rocket(String name, List<RocketTask> tasks) {
        this.name = name;
        // Copies the list, so later changes to the caller's list do not change what runs.
        this.tasks = new ArrayList<>(tasks);
    }

    public String getName() {
        return name;
    }

    public void launch() {
        // Duplicate names collapse into one entry here.
        Set<String> names = new HashSet<>();
        for (RocketTask task : tasks) {
            names.add(task.getName());
            task.setOwner(this);
        }
        for (RocketTask task : tasks) {
            // Iterates over a copy while entries are removed from the task's pending dependencies.
            for (String dependency : new ArrayList<>(task.getPendingDependencies())) {
                if (!names.contains(dependency)) {
                    task.removePendingDependency(dependency);
                }
            }
        }
        List<RocketTask> waiting = new ArrayList<>(tasks);
        while (!waiting.isEmpty()) {
            List<RocketTask> ready = new ArrayList<>();
            for (RocketTask task : waiting) {
                if (task.getPendingDependencies().isEmpty()) {
                    ready.add(task);
                }
            }
            // If tasks are still waiting but none is ready, they form a cycle. The launch then
            // stops, and the remaining tasks are never run.
            if (ready.isEmpty()) {
                Log.e("Rocket", name + ": dependency cycle among " + waiting);
                return;
            }
            // The list is re-sorted every round because finishing a task can make others ready.
            // For example, with A and C having no dependencies and B depending on A, the first
            // round sorts {A, C}. B only becomes ready once A has run.
            Collections.sort(ready, new PriorityComparator());
            RocketTask task = ready.get(0);
            waiting.remove(task);
            // The task runs before its name is removed from the others, so a dependant never
            // starts before its dependency finishes.
            runOne(task);
            for (RocketTask other : waiting) {
                other.removePendingDependency(task.getName());
            }
        }
    }

    private void runOne(RocketTask task) {
        task.setStatus(TaskRunStatus.RUNNING);
        task.notifyTaskStart();
        CompletionLatch latch = new CompletionLatch();
        try {
            // The latch is handed to the task, but nothing here waits on it. COMPLETE is set as
            // soon as runTask returns.
            task.runTask(latch);
        } catch (Throwable e) {
            Log.e("Rocket", name + ": task " + task.getName() + " failed", e);
        }
        task.setStatus(TaskRunStatus.COMPLETE);
        task.notifyTaskEnd();
    }
}
