package ctrip.foundation.crouter.core;

/**
 * Items kept in order of priority, highest first; equal priorities in the order added.
 */
public class PriorityList<T> extends SortedHandlerList<T> {
    public boolean addItem(T item, int priority) {
        return insert(item, priority);
    }
}
