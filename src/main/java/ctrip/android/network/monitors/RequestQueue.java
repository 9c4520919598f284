/*
 * A LinkedList capped at limit entries: add appends at the tail and drops from the head until the
 * size fits, so with limit 60 the 61st add removes the oldest. getLast returns null instead of
 * throwing when the list is empty.
 */
package ctrip.android.network.monitors;

import java.util.LinkedList;

/**
 * 限定长度的队列，超出数量限制时移除最早的元素
 */
public class RequestQueue<E> extends LinkedList<E> {

    private static final long serialVersionUID = 1L; // 序列化类标识号

    private int limit; // 数量限制

    public RequestQueue(int limit) {
        this.limit = limit;
    }

    @Override
    synchronized public boolean add(E e) { // 加锁，线程保护
        super.add(e);
        while (size() > limit) {
            super.remove(); // 超出数量限制时移除最早的元素
        }
        return true;
    }

    @Override
    public E getLast() {
        return super.isEmpty() ? null : super.getLast();
    }
}
