package com.eltatro.base.util.util;

/**
 * Thread helpers for the payment polling loops.
 */
public class ThreadUtil {

    /**
     * Sleeps the calling thread; an interrupt ends the sleep early and is kept on the thread.
     */
    public static void sleep(long mills) {
        try {
            Thread.sleep(mills);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
