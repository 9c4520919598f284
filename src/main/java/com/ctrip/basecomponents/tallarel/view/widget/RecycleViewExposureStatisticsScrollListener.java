/*
 * Scroll listener for exposure tracking. On every scroll and every scroll-state change it walks
 * the adapter positions that the layout manager reports as visible and calls onItemViewVisible for
 * each attached item view. The callback gets true only when the item is fully on screen along the
 * scroll axis. Subclasses implement that callback, and handleCurrentVisibleItems can also be
 * called directly, for example after data loads. Linear, grid and staggered-grid managers supply
 * the range and orientation; any other manager leaves the range at {0, 0} with horizontal
 * orientation, so only position 0 is checked.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class RecycleViewExposureStatisticsScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Merges the first and last positions of each span into one range made of the smallest start
     * and the largest end; for example, starts {4, 3} and ends {9, 10} give {3, 10}.
     */
    private int[] findRange(int[] starts, int[] ends) {
        int min = starts[0];
        int max = ends[0];

        for (int i = 1; i < starts.length; i++) {
            min = min > starts[i] ? starts[i] : min;
        }
        for (int i = 1; i < ends.length; i++) {
            max = max < ends[i] ? ends[i] : max;
        }
        return new int[]{min, max};
    }

    private int[] findRangeGrid(GridLayoutManager gridLayoutManager) {
        // Both values are RecyclerView.NO_POSITION (-1) when nothing is visible, so the loop then
        // looks up only -1 and finds no view.
        final int startIndex = gridLayoutManager.findFirstVisibleItemPosition();
        final int endIndex = gridLayoutManager.findLastVisibleItemPosition();
        return new int[]{startIndex, endIndex};
    }

    private int[] findRangeLinear(LinearLayoutManager linearLayoutManager) {
        final int startIndex = linearLayoutManager.findFirstVisibleItemPosition();
        final int endIndex = linearLayoutManager.findLastVisibleItemPosition();
        return new int[]{startIndex, endIndex};
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        // One slot per span, filled in by the manager and then merged by findRange.
        int[] startIndexes = new int[staggeredGridLayoutManager.getSpanCount()];
        int[] endIndexes = new int[staggeredGridLayoutManager.getSpanCount()];

        staggeredGridLayoutManager.findFirstVisibleItemPositions(startIndexes);
        staggeredGridLayoutManager.findLastVisibleItemPositions(endIndexes);
        return findRange(startIndexes, endIndexes);
    }

    /**
     * 回调指定view的展示状态
     */
    private void setCallbackForLogicVisibleView(View itemView, int position, int orientation) {
        // Hidden views and views entirely off screen produce no callback at all. A view that is
        // visible but clipped along the orientation gets false.
        if (itemView != null) {
            int visibility = itemView.getVisibility();
            if (visibility != View.VISIBLE || !itemView.isShown()) return;

            Rect r = new Rect();
            if (!itemView.getGlobalVisibleRect(r)) return;

            r = new Rect();
            boolean yes = itemView.getGlobalVisibleRect(r);

            // Visibility is judged only along the orientation: a vertical list compares visible
            // height with measured height, a horizontal one the widths. For example, 180 of 200 px
            // visible gives false.
            boolean heightVisible = orientation == LinearLayoutManager.VERTICAL &&
                    r.height() >= itemView.getMeasuredHeight();
            boolean widthVisible = orientation == LinearLayoutManager.HORIZONTAL &&
                    r.width() >= itemView.getMeasuredWidth();
            boolean isLogicVisible = (heightVisible || widthVisible);

            if (yes && isLogicVisible) {
                onItemViewVisible(true, position);
            } else {
                onItemViewVisible(false, position);
            }
        }

    }

    public void handleCurrentVisibleItems(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int visibility = recyclerView.getVisibility();
            // A hidden or off-screen list reports nothing, not even false.
            if (visibility != View.VISIBLE || !recyclerView.isShown()) return;

            Rect r = new Rect();
            boolean yes = recyclerView.getGlobalVisibleRect(r);
            if (yes) {
                try {
                    int[] visibleRange = new int[2];
                    int orientation = RecyclerView.HORIZONTAL;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        orientation = linearLayoutManager.getOrientation();
                        visibleRange = findRangeLinear(linearLayoutManager);
                    } else if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        orientation = gridLayoutManager.getOrientation();
                        visibleRange = findRangeGrid(gridLayoutManager);
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        orientation = staggeredGridLayoutManager.getOrientation();
                        visibleRange = findRangeStaggeredGrid(staggeredGridLayoutManager);
                    }

                    if (visibleRange == null || visibleRange.length < 2) return;

                    // The range is inclusive; positions without an attached view give null and are
                    // skipped.
                    for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
                        setCallbackForLogicVisibleView(layoutManager.findViewByPosition(i), i, orientation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void onItemViewVisible(boolean visible, int position);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // These are all three states that RecyclerView defines, so every state change triggers a
        // pass.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            handleCurrentVisibleItems(recyclerView);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This runs for each scroll step, so the same position can be reported many times during
        // one fling.
        handleCurrentVisibleItems(recyclerView);
    }
}
