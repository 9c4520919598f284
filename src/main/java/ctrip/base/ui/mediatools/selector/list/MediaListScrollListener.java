/*
 * Calls onScrollToLoadNexPage on each downward scroll event while the last visible cell lies near
 * the list's end. It fires on every such event, not once, so the listener gets repeated calls
 * during one fling.
 */
package ctrip.base.ui.mediatools.selector.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll comes within two rows of the list's end.
 */
public class MediaListScrollListener extends RecyclerView.OnScrollListener {

    public interface OnListScrollEventListener {
        void onScrollToLoadNexPage();
    }

    private final OnListScrollEventListener listener;

    public MediaListScrollListener(OnListScrollEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and events with no vertical movement are skipped, as are layout managers
        // without a span count.
        if (dy <= 0 || listener == null || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Example: 4 columns and 100 items give 100 - 1 - 8 = 91, so calls start once position 91
        // is visible.
        if (itemCount > 0 && lastVisible >= itemCount - 1 - layoutManager.getSpanCount() * 2) {
            listener.onScrollToLoadNexPage();
        }
    }
}
