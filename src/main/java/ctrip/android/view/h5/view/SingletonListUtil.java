/*
 * Returns a one-element unmodifiable list holding the given element. Passing null throws
 * NullPointerException.
 */
package ctrip.android.view.h5.view;

import java.util.List;

public final class SingletonListUtil {
    public static List asList(Object element) {
        return ImmutableListBuilder.toUnmodifiableList(new Object[]{element});
    }
}
