package exposure;

import ctrip.android.service.exposure.ExposureItem;

/**
 * Whether a tracked view was last seen visible, for one exposure item. Two states are equal when
 * they are for the same item, so a view keeps one state per item.
 */
public class ExposureState {

    public boolean visible;
    public final ExposureItem item;

    public ExposureState(boolean visible, ExposureItem item) {
        this.visible = visible;
        this.item = item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExposureState)) {
            return false;
        }
        return item == ((ExposureState) o).item;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(item);
    }
}
