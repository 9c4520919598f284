package ctrip.flipper.appconsole;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The records the developer console shows, oldest first. It keeps at most maxSize entries: adding
 * to a full queue drops the oldest one.
 */
public class DevClientDataQueue<T> extends LinkedList<T> {
    private final int maxSize;

    public DevClientDataQueue(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean add(T item) {
        while (size() >= maxSize && !isEmpty()) {
            removeFirst();
        }
        return super.add(item);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (T item : items) {
            add(item);
        }
        return true;
    }
}
