/*
 * Null-tolerant list helpers: emptiness checks, order-insensitive equality, and last-element
 * lookup.
 */
package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtil {
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean hasItems(List list) {
        return !isNullOrEmpty(list);
    }

    public static <T extends Comparable<?super T>> boolean equalLists(List<T> a, List<T> b) {
        if (a == null && b == null) {
            return true;
        }

        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }

        // Sorting copies leaves the callers' lists untouched. Lists compare equal when they hold
        // the same elements with the same counts, so [2, 1, 2] equals [1, 2, 2] but not [1, 1, 2].
        List<T> aN = new ArrayList<>(a);
        List<T> bN = new ArrayList<>(b);

        Collections.sort(aN);
        Collections.sort(bN);

        return aN.equals(bN);
    }

    @Nullable
    public static <T> T last(List<T> list) {
        // Returns null for a null or empty list, and also when the last element itself is null.
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list.get(list.size() - 1);
    }
}
