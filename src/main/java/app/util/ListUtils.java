/*
 * Null-safe emptiness check: a null list and a zero-size list both count as empty.
 */
package app.util;

import java.util.List;

public class ListUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
