/*
 * Returns true when any argument is null, and false for no arguments.
 */
package com.ctrip.ibu.utility;

/**
 * null check util
 *
 */

public class NullCheckUtil {
    public static boolean containNull(Object... objects) {
        for (Object o : objects) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }
}
