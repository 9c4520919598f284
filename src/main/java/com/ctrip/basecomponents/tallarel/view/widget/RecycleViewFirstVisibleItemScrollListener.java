/*
 * Reports when scrolling brings a different item to the first visible position. The last reported
 * position is kept per listener instance, so one instance should serve one list.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells when another item becomes the first visible one while the list scrolls. Works with
 * LinearLayoutManager only; other layouts report nothing.
 */
public abstract class RecycleViewFirstVisibleItemScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts at NO_POSITION, so the first real position is reported on the first scroll.
     */
    private int lastFirstVisibleItemPosition = RecyclerView.NO_POSITION;

    public abstract void onFirstVisibleItemPositionChange(int firstVisibleItemPosition);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // NO_POSITION, as with an empty list, is skipped and does not reset the last position.
        // Coming back to that same item is therefore not reported again.
        if (first != RecyclerView.NO_POSITION && first != lastFirstVisibleItemPosition) {
            lastFirstVisibleItemPosition = first;
            onFirstVisibleItemPositionChange(first);
        }
    }
}
