/*
 * Keeps a list of observers without duplicates; add and clear both lock on the list itself.
 */
package app.listener;

import java.util.ArrayList;

public abstract class ObserverList<T> {
    /**
     * The list is public, and add and clear synchronize on this same object.
     */
    public final ArrayList<T> items = new ArrayList<>();

    public void add(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        synchronized (items) {
            // Duplicates are found with equals through contains, so adding an equal observer again
            // does nothing.
            if (!items.contains(obj)) {
                items.add(obj);
            }
        }
    }

    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }
}
