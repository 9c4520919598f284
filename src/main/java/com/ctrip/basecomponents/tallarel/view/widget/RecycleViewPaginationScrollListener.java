/*
 * Scroll listener for paging. It asks the subclass for the next page when the visible window comes
 * within startLoadPadding items of the end, and for the previous page when the first visible item
 * is within startLoadPadding of the top. Checks run only on scroll-state changes, not on each
 * scrolled pixel, and are skipped while isLoading reports true. By default isFirstPage is true and
 * currentLastPage is false, so previous-page loading and the no-more trace stay off until a
 * subclass overrides them.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleViewPaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    /**
     * How many items before the end, or the top, loading starts; 0 means loading starts only once
     * the last item comes into view.
     */
    private int startLoadPadding = 0;

    /**
     * Supporting only LinearLayoutManager.
     */
    public RecycleViewPaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecycleViewPaginationScrollListener(LinearLayoutManager layoutManager, int startLoadPadding) {
        this.layoutManager = layoutManager;
        this.startLoadPadding = startLoadPadding;
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected void loadPrePageItems() {}

    public boolean isFirstPage() {
        return true;
    }

    public boolean currentLastPage() {
        return false;
    }

    public void traceItemNoMore(){}

    public void setStartLoadPadding(int startLoadPadding) {
        this.startLoadPadding = startLoadPadding;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Fires when a drag begins while the subclass reports that it is already on the last
            // page.
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING && currentLastPage()){
                traceItemNoMore();
            }

            if (!isLoading() && !isLastPage()) {
                // Example: 8 children from position 30, 40 items and a padding of 2 gives 38 >=
                // 38, so the next page loads. The return then skips the previous-page check for
                // this event.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - startLoadPadding && firstVisibleItemPosition >= 0) {
                    loadMoreItems();
                    return;
                }
            }

            if (!isLoading() && !isFirstPage()){
                // The >= 0 test excludes -1, which the manager returns for an empty list.
                if(firstVisibleItemPosition <= startLoadPadding && firstVisibleItemPosition >= 0) {
                    loadPrePageItems();
                }
            }
        }
    }

}
