/*
 * Wraps one element in an unmodifiable list of size one. A null element throws
 * NullPointerException.
 */
package ctrip.android.view.h5.view;

import java.util.List;

public final class SingletonListHelper {
    public static List asList(Object element) {
        return ImmutableListBuilder.toUnmodifiableList(new Object[]{element});
    }
}
