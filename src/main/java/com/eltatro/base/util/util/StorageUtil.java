package com.eltatro.base.util.util;

/**
 * Names of files the app writes.
 */
public class StorageUtil {

    /** A prefix that differs from one call to the next: the current time in milliseconds. */
    public static String getFileNamePrefix() {
        return String.valueOf(System.currentTimeMillis());
    }
}
