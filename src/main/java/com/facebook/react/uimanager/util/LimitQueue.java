/*
 * Keeps at most limit recent elements by dropping the oldest on insert, over a concurrent linked
 * queue.
 */
package com.facebook.react.uimanager.util;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LimitQueue<E> {
    private int limit;
    private ConcurrentLinkedQueue<E> queue = new ConcurrentLinkedQueue<>();


    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * 入队列
     */
    public synchronized void offer(E e) {
        // With limit 3 and three elements held, a fourth offer drops the head first. With limit 0
        // the queue still keeps one element.
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public E poll() {
        E poll = queue.poll();
        return poll;
    }

    public int size() {
        int size = queue.size();
        return size;
    }

}
