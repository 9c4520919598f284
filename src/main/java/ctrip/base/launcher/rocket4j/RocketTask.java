package ctrip.base.launcher.rocket4j;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;

public class RocketTask {
    private String name;
    /**
     * Volatile so isDone() readers see the latest value without taking a lock.
     */
    private volatile boolean done;
    protected Thread runner;
    private ctrip.base.launcher.rocket4j.Rocket owner;
    private volatile TaskRunStatus status;
    private int initialPriority;
    private int currentPriority;
    private Set<String> dependencies;
    /**
     * Starts equal to dependencies and shrinks as each one completes; dependencies keeps the full
     * set.
     */
    private Set<String> pendingDependencies;
    private final Object stateLock = new Object();
    private final Object pendingLock = new Object();
    private final Vector<TaskListener> listeners = new Vector<>();

    public RocketTask() {
    }

    /**
     * Gets the names of the dependencies that have not completed yet.
     */
    public Set<String> getPendingDependencies() {
        // Returns the field itself, not a copy, so callers see later removals made under
        // pendingLock.
        return pendingDependencies;
    }

    /**
     * Gets the current priority of the task.
     *
     * @return the current priority of the task.
     */
    public int getCurrentPriority() {
        return currentPriority;
    }

    /**
     * Gets the name of the task.
     *
     * @return the name of the task.
     */
    public String getName() {
        return name;
    }

    public String getTaskName() {
        return name;
    }

    /**
     * Gets the current run status of the task.
     *
     * @return the run status of the task.
     * <p>
     * {@link TaskRunStatus}
     */
    public TaskRunStatus getStatus() {
        return status;
    }

    /**
     * Checks whether the task is done or not.
     *
     * @return Whether the task is done or not.
     */
    public boolean isDone() {
        return done;
    }

    /**
     * Indicates whether some other task is "equal to" this one.
     * Two tasks are equal when they share the same dependencies, initial priority, status,
     * owner, name and runnable thread.
     *
     * @param o For comparing.
     * @return True or false
     */
    @Override
    public boolean equals(Object o) {
        // When a Robust patch reports the call as supported, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53609, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RocketTask that = (RocketTask) o;
        // currentPriority and pendingDependencies are not compared here.
        return initialPriority == that.initialPriority &&
                Objects.equals(owner, that.owner) &&
                Objects.equals(name, that.name) &&
                Objects.equals(dependencies, that.dependencies) &&
                Objects.equals(runner, that.runner) &&
                status == that.status;
    }

    /**
     * Notifies all listeners that this task has ended.
     */
    void notifyTaskEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53616, new Class[0]).isSupported) {
            return;
        }

        // Vector.toArray takes a snapshot under the Vector's lock, so listeners added during
        // dispatch are not called this round.
        Object[] ls = listeners.toArray();
        for (Object l : ls) {
            ((TaskListener) l).onTaskEnd(this);
        }
    }

    /**
     * Notifies all listeners that this task has started.
     */
    void notifyTaskStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53615, new Class[0]).isSupported) {
            return;
        }

        Object[] ls = listeners.toArray();
        for (Object l : ls) {
            ((TaskListener) l).onTaskStart(this);
        }
    }

    /**
     * @param l A task listener.
     */
    void addListener(TaskListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 53613, new Class[]{TaskListener.class}).isSupported) {
            return;
        }

        listeners.add(l);
    }

    /**
     * @return A task's hash code.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 53610, new Class[]{});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return Objects.hash(owner, name, initialPriority, dependencies, runner, status);
    }

    /**
     * Remove the dependency of a task once it has been completed.
     *
     * @param task Name of the completed dependency
     * @return True or false
     */
    boolean removePendingDependency(String task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 53608, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        boolean wasRemoved = false;
        // Guarded by pendingLock because completions of different dependencies may arrive together
        // and HashSet is not thread-safe.
        synchronized (pendingLock) {
            wasRemoved = pendingDependencies.remove(task);
        }
        // False when the name was not pending, for example a repeated or unknown completion.
        return wasRemoved;
    }

    /**
     * Tasks override this method to implement the work they perform.
     */
    public void doWork() {
    }

    /**
     * Runs the task on the current thread and then calls the callback's onComplete().
     */
    public void runTask(CompletionCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 53606, new Class[]{CompletionCallback.class}).isSupported) {
            return;
        }

        // runner holds the executing thread only while doWork and the callback run, and is null
        // otherwise.
        this.runner = Thread.currentThread();
        try {
            this.doWork();
        } finally {
            this.done = true;
            // The callback fires only after doWork ends, so a CompletionLatch releases its waiters
            // after the work is finished.
            try {
                callback.onComplete();
            } finally {
                this.runner = null;
            }
        }
    }

    /**
     * @param owner The owner of this task
     */
    void setOwner(ctrip.base.launcher.rocket4j.Rocket owner) {
        this.owner = owner;
    }

    /**
     * @param status The task's status
     */
    void setStatus(TaskRunStatus status) {
        this.status = status;
    }

    /**
     * Returns the task name and its current priority.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 53612, new Class[]{});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return name + ":" + currentPriority;
    }

    public RocketTask(String name, int priority, Set<String> dependentTasks) {
        // Public construction always starts a task in WAITING.
        this(name, priority, dependentTasks, TaskRunStatus.WAITING);
    }

    private RocketTask(String name, int priority, Set<String> dependentTasks, TaskRunStatus status) {
        super();
        this.name = name;
        this.initialPriority = priority;
        this.currentPriority = priority;
        // Both sets are copies, so later changes to the caller's set do not affect the task; a
        // null set throws NullPointerException.
        this.dependencies = new HashSet<>(dependentTasks);
        this.pendingDependencies = new HashSet<>(dependentTasks);
        this.status = status;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TaskListener interface for tracking task start and end.
     */
    public interface TaskListener {
        void onTaskStart(RocketTask task);
        void onTaskEnd(RocketTask task);
    }

}
