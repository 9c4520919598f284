package ctrip.android.pkg;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One package install queued on PackageDownloader's single install thread. The queue takes the
 * lowest priority value first (the ordinal of PackageModel.QueuePriority, VeryHigh = 0), and
 * operations of equal priority in the order they were made.
 */
public abstract class InstallOperation implements Runnable, Comparable<InstallOperation> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final int priority;
    private final long sequence = SEQUENCE.getAndIncrement();

    public InstallOperation(int priority) {
        this.priority = priority;
    }

    public abstract void install();

    @Override
    public void run() {
        install();
    }

    @Override
    public int compareTo(InstallOperation other) {
        if (priority != other.priority) {
            return Integer.compare(priority, other.priority);
        }
        return Long.compare(sequence, other.sequence);
    }
}
