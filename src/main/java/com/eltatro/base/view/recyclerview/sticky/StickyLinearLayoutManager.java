package com.eltatro.base.view.recyclerview.sticky;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeader;
import sticky.StickyHeaderProvider;

/**
 * Vertical linear layout manager that pins the nearest header above the first visible row to the
 * top edge. A header is an item of the provider's list that implements {@link StickyHeader}; the
 * next header pushes the pinned one up as it arrives.
 */
public class StickyLinearLayoutManager extends LinearLayoutManager {

    private final StickyHeaderProvider headerProvider;
    private final List<View> stickyAttachedViewList = new ArrayList<>();
    private View currentStickyView = null;

    public StickyLinearLayoutManager(Context context, StickyHeaderProvider headerProvider) {
        super(context);
        this.headerProvider = headerProvider;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != VERTICAL) {
            super.onLayoutChildren(recycler, state);
            return;
        }
        // The pinned view is dropped before the list lays out and chosen again afterwards from the
        // new set of children.
        removeStickyView(recycler);
        super.onLayoutChildren(recycler, state);
        layoutStickyView(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        removeStickyView(recycler);
        int scrollDy = super.scrollVerticallyBy(dy, recycler, state);
        layoutStickyView(recycler);
        return scrollDy;
    }

    private boolean isStickyPosition(int adapterPosition) {
        List<?> items = headerProvider == null ? null : headerProvider.getStickyItems();
        if (items == null || adapterPosition < 0 || adapterPosition >= items.size()) {
            return false;
        }
        return items.get(adapterPosition) instanceof StickyHeader;
    }

    private boolean isStickyView(View view) {
        return isStickyPosition(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition());
    }

    private void layoutStickyView(RecyclerView.Recycler recycler) {
        View stickyView = lookupStickyItemView(recycler);
        if (stickyView == null) {
            currentStickyView = null;
            return;
        }
        // addView appends the child last, so it draws above the normal rows.
        if (currentStickyView != stickyView) {
            currentStickyView = stickyView;
            if (stickyView.getParent() == null) {
                addView(stickyView);
            }
            measureChildWithMargins(stickyView, 0, 0);
        }

        int stickyViewHeight = getDecoratedMeasuredHeight(currentStickyView);
        List<View> stickyViewList = getStickyItemViews();
        stickyViewList.remove(currentStickyView);

        // A following header whose top lies in (0, height) pushes the pinned view up, so it ends
        // where that header begins.
        int stickyViewTop = 0;
        for (View view : stickyViewList) {
            int viewTop = getDecoratedTop(view);
            if (viewTop > 0 && viewTop < stickyViewHeight) {
                stickyViewTop = viewTop - stickyViewHeight;
                break;
            }
        }
        layoutDecoratedWithMargins(currentStickyView, 0, stickyViewTop,
                getDecoratedMeasuredWidth(currentStickyView), stickyViewTop + stickyViewHeight);
    }

    @Nullable
    private View lookupStickyItemView(RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return null;
        }
        View currentView = getChildAt(0);
        if (currentView == null) {
            return null;
        }
        if (isStickyView(currentView)) {
            return currentView;
        }
        int currentViewPosition = ((RecyclerView.LayoutParams) currentView.getLayoutParams()).getViewAdapterPosition();
        // Walks back from the row above the first child to the section's header.
        for (int adapterPosition = currentViewPosition - 1; adapterPosition >= 0; adapterPosition--) {
            if (isStickyPosition(adapterPosition)) {
                try {
                    return recycler.getViewForPosition(adapterPosition);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private List<View> getStickyItemViews() {
        // One list is reused and rebuilt on each call.
        stickyAttachedViewList.clear();
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            if (view != null && isStickyView(view)) {
                stickyAttachedViewList.add(view);
            }
        }
        return stickyAttachedViewList;
    }

    private void removeStickyView(RecyclerView.Recycler recycler) {
        // Backwards, as removing a child shifts the later indices. Only headers at or above the top
        // edge are removed; lower ones stay as ordinary rows.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view != null && isStickyView(view) && getDecoratedTop(view) <= 0) {
                removeAndRecycleView(view, recycler);
            }
        }
        currentStickyView = null;
    }
}
