/*
 * Copies an array into a list that rejects changes. A null element makes requireNonNull throw
 * NullPointerException, so no list is returned.
 */
package ctrip.android.view.h5.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder {
    public static List toUnmodifiableList(Object[] elements) {
        ArrayList<Object> list = new ArrayList<>(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
