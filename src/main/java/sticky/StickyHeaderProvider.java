package sticky;

import java.util.List;

/**
 * Hands a sticky layout manager the adapter's items, in adapter order. An item that implements
 * {@link StickyHeader} is pinned to the top while its section scrolls under it.
 */
public interface StickyHeaderProvider {

    List<?> getStickyItems();
}
