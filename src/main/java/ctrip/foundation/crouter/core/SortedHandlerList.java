/*
 * List that keeps its elements ordered by integer priority, highest first, by storing each element
 * in a Node2 paired with its priority inside a LinkedList. insert places new elements, and add
 * calls it with the default priority. get, set, size, remove and iteration all read through the
 * nodes and expose only the values. Elements with equal priority keep their insertion order.
 */
package ctrip.foundation.crouter.core;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.function.Consumer;

public class SortedHandlerList<T> extends AbstractList<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Priority used by add. It is 0 for the no-argument constructor.
     */
    private final int defaultPriority;
    private final LinkedList<Node2<T>> nodes = new LinkedList<>();

    public SortedHandlerList() {
        this(0);
    }

    public SortedHandlerList(int defaultPriority) {
        this.defaultPriority = defaultPriority;
    }

    @Override
    public boolean add(T object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 64729, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return insert(object, defaultPriority);
    }

    public boolean insert(T object, int priority) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object, priority}, this, changeQuickRedirect, false, 64727, new Class[]{Object.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        Node2<T> node2 = new Node2<>(object, priority);
        if (nodes.isEmpty()) {
            nodes.add(node2);
            return true;
        }

        ListIterator<Node2<T>> iterator = nodes.listIterator();

        while (iterator.hasNext()) {
            Node2<T> next = iterator.next();
            int p = next.priority;
            // The new node goes before the first node with a strictly lower priority, so it lands
            // after all equal ones. With priorities [10, 5, 0], inserting 5 stops at 0 and gives
            // [10, 5, 5new, 0]. Inserting 20 stops at 10 and goes to the front.
            if (p < priority) {
                // Steps back over the node just returned, so ListIterator.add inserts before it
                // rather than after.
                iterator.previous();
                iterator.add(node2);
                return true;
            }
        }
        // Reached when no lower priority exists: the new node has the lowest or equal-lowest
        // priority and goes to the end.
        nodes.addLast(node2);
        return true;
    }

    @Override
    public T get(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 64732, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Walks the LinkedList to reach the index, so the cost grows with the index.
        Node2<T> node2 = nodes.get(index);
        return node2.value;
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64735, new Class[0]);
        if (proxy.isSupported) {
            return (Iterator) proxy.result;
        }
        return new NodeIterator();
    }

    @Override
    public boolean remove(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 64730, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        for (Iterator iterator = nodes.iterator(); iterator.hasNext(); ) {
            Node2<T> next = (Node2<T>) iterator.next();
            // Matches by identity, not equals, and removes only the first match.
            if (next.value == object) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public T set(int index, T object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index, object}, this, changeQuickRedirect, false, 64734, new Class[]{Integer.TYPE, Object.class});
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Replaces the value but keeps the node's priority, so set never changes the ordering.
        Node2<T> node2 = nodes.get(index);
        T oldValue = node2.value;
        node2.value = object;
        return oldValue;
    }

    @Override
    public int size() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64731, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return nodes.size();
    }

    /**
     * Pairs a value with the priority it was inserted with. value is mutable so that set can
     * replace it.
     */
    public static class Node2<T> {
        T value;
        int priority;

        Node2(T value, int priority) {
            this.value = value;
            this.priority = priority;
        }
    }

    /**
     * Adapts a ListIterator over the nodes into an iterator of values. It starts at the given
     * index, or at 0 by default.
     */
    public class NodeIterator implements Iterator<T> {
        private final ListIterator<Node2<T>> iterator;

        public NodeIterator() {
            this(0);
        }

        public NodeIterator(int index) {
            iterator = nodes.listIterator(index);
        }

        /**
         * Default Android 7.0 usage this function.When < 7.0 default iteration.use java{@link Iterator#forEachRemaining(Consumer)} function.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void forEachRemaining(Consumer<? super T> action) {
            if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 64739, new Class[]{Consumer.class}).isSupported) {
                return;
            }
            iterator.forEachRemaining(new Consumer<Node2<T>>() {
                @Override
                public void accept(Node2<T> node2) {
                    if (PatchProxy.proxy(new Object[]{node2}, this, changeQuickRedirect, false, 64740, new Class[]{Node2.class}).isSupported) {
                        return;
                    }
                    // Only the unwrapped value reaches the caller's action; priorities stay
                    // hidden.
                    action.accept(node2.value);
                }
            });
        }

        @Override
        public boolean hasNext() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64736, new Class[0]);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            return iterator.hasNext();
        }

        @Override
        public T next() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64737, new Class[0]);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            return iterator.next().value;
        }

        @Override
        public void remove() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64738, new Class[0]).isSupported) {
                return;
            }
            // Removes the node last returned from the underlying nodes list, so size drops and
            // later iteration skips it.
            iterator.remove();
        }
    }
}
