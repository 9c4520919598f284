/*
 * Grid layout manager that pins a copy of the nearest section item at the top of a vertical list.
 * An item counts as a section item when its view type is in stickyItemTypes. Each layout pass and
 * vertical scroll runs the same three steps. First it recycles section children whose top is at or
 * above the top edge, then it lets GridLayoutManager lay out or scroll. Last it finds the section
 * item that the first child belongs to, and adds it back as a child positioned at the top.
 * currentStickyView carries the pinned view between these steps, and stickyAttachedViewList is a
 * scratch list refilled on each lookup.
 */
package com.eltatro.common.newcalendar.view.impl.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class NewStickyGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "StickyGridManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scratch list reused by getStickyItemViews, which clears and refills it on every call, so a
     * caller must not keep it across calls.
     */
    private final List<View> stickyAttachedViewList;
    /**
     * View types treated as sticky; null or empty turns the pinning off and leaves plain grid
     * behaviour.
     */
    private int[] stickyItemTypes;
    /**
     * The view pinned in the last pass. removeStickyView resets it to null, so the next
     * layoutStickyView sees a change and adds and measures the view again.
     */
    private View currentStickyView = null;

    public NewStickyGridLayoutManager(Context context, int[] stickyItemTypes, int spanCount) {
        super(context, spanCount);
        AppMethodBeat.i(10813);
        stickyAttachedViewList = new ArrayList<>();
        this.stickyItemTypes = stickyItemTypes;
        AppMethodBeat.o(10813);
    }

    public NewStickyGridLayoutManager(Context context, int[] stickyItemTypes, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        AppMethodBeat.i(10814);
        stickyAttachedViewList = new ArrayList<>();
        this.stickyItemTypes = stickyItemTypes;
        AppMethodBeat.o(10814);
    }

    public NewStickyGridLayoutManager(Context context, AttributeSet attrs, int[] stickyItemTypes, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(10815);
        stickyAttachedViewList = new ArrayList<>();
        this.stickyItemTypes = stickyItemTypes;
        AppMethodBeat.o(10815);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every return path in the methods that call AppMethodBeat.i calls AppMethodBeat.o with
        // the same number. When PatchProxy reports a call as supported, the body below is skipped;
        // each guarded method follows this rule.
        AppMethodBeat.i(10816);
        if(PatchProxy.proxy(new Object[]{recycler,state},this,changeQuickRedirect,false, 30691, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}).isSupported) {
            AppMethodBeat.o(10816);
            return;
        }
        // Pinning is applied only to vertical layouts with at least one sticky type; otherwise the
        // grid lays out as usual.
        if (stickyItemTypes == null || stickyItemTypes.length == 0 || getOrientation() != VERTICAL) {
            super.onLayoutChildren(recycler, state);
            AppMethodBeat.o(10816);
            return;
        }
        // The order matters. Stale section children at the top, including the pinned copy, are
        // recycled before the grid fills positions. Then the pinned view is chosen again for the
        // new first child and laid over the result.
        removeStickyView(recycler);
        super.onLayoutChildren(recycler, state);
        layoutStickyView(recycler);

        AppMethodBeat.o(10816);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        AppMethodBeat.i(10817);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dy, recycler, state}, this, changeQuickRedirect, false, 30692, new Class[]{int.class, RecyclerView.Recycler.class, RecyclerView.State.class});
        if (result.isSupported) {
            int intValue = (Integer) result.result;
            AppMethodBeat.o(10817);
            return intValue;
        } else if (stickyItemTypes == null || stickyItemTypes.length == 0) {
            int scrollDy = super.scrollVerticallyBy(dy, recycler, state);
            AppMethodBeat.o(10817);
            return scrollDy;
        } else {
            removeStickyView(recycler);
            int scrollDy = super.scrollVerticallyBy(dy, recycler, state);
            layoutStickyView(recycler);
            AppMethodBeat.o(10817);
            return scrollDy;
        }
    }

    /**
     * Adds and measures the chosen view only when it differs from the one already pinned. Then it
     * places the view at top 0, or pushes it up when the next section child reaches it.
     */
    private void layoutStickyView(RecyclerView.Recycler recycler) {
        AppMethodBeat.i(10818);
        if(PatchProxy.proxy(new Object[]{recycler},this,changeQuickRedirect,false, 30693, new Class[]{RecyclerView.Recycler.class}).isSupported) {
            AppMethodBeat.o(10818);
            return;
        }

        View stickyView = lookupStickyItemView(recycler);
        if (stickyView == null) {
            currentStickyView = null;
            AppMethodBeat.o(10818);
            return;
        }

        boolean stickyViewAdded = false;
        if (currentStickyView != stickyView) {
            currentStickyView = stickyView;
            // addView with no index appends the view after the other children, so it draws over
            // the grid rows beneath it.
            addView(currentStickyView);
            measureChildWithMargins(currentStickyView, 0, 0);
            stickyViewAdded = true;
        }

        if (currentStickyView == null) {
            AppMethodBeat.o(10818);
            return;
        }

        int stickyViewHeight = getDecoratedMeasuredHeight(currentStickyView);
        List<View> stickyViewList = getStickyItemViews();
        // The pinned view is left out of the list, so its own top cannot push it up.
        stickyViewList.remove(currentStickyView);

        int stickyViewTop = 0;
        // For example, with a pinned height of 100 and the next section child's top at 40,
        // stickyViewTop becomes 40 - 100 = -60 and the bottom becomes 40. The pinned view then
        // ends exactly where the incoming one starts. A child at top 0 or at 100 and below leaves
        // top at 0, and the loop stops at the first match in child order.
        for (View view : stickyViewList) {
            int viewTop = getDecoratedTop(view);
            if (viewTop > 0 && viewTop < stickyViewHeight) {
                stickyViewTop = viewTop - stickyViewHeight;
                break;
            }
        }

        int stickyViewBottom = stickyViewTop + stickyViewHeight;
        // Layout is redone only when the view was just added or its top actually moved. This
        // avoids a layout pass on every scroll step.
        if (stickyViewAdded || currentStickyView.getTop() != stickyViewTop) {
            // The view spans from x 0 to its measured width, with its top and bottom taken from
            // the values computed above.
            layoutDecoratedWithMargins(currentStickyView, 0, stickyViewTop, getDecoratedMeasuredWidth(currentStickyView), stickyViewBottom);
        }
        AppMethodBeat.o(10818);
    }


    @Nullable
    private View lookupStickyItemView(RecyclerView.Recycler recycler) {
        AppMethodBeat.i(10820);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recycler},this,changeQuickRedirect,false, 30695, new Class[]{RecyclerView.Recycler.class});
        if(result.isSupported) {
            View resultView = (View) result.result;
            AppMethodBeat.o(10820);
            return resultView;
        }
        if (getChildCount() == 0) {
            AppMethodBeat.o(10820);
            return null;
        }
        
        View currentView = getChildAt(0);
        int currentViewType = getItemViewType(currentView);
        int currentViewPosition = ((RecyclerView.LayoutParams) currentView.getLayoutParams()).getViewAdapterPosition();
        if (isStickyItemType(currentViewType)) {
            AppMethodBeat.o(10820);
            return currentView;
        }

        // For example, if the first child is at position 7 and the nearest section item is at 3,
        // the recycler is asked for positions 6, 5, 4 and 3, and the view for 3 is returned.
        for (int adapterPosition = currentViewPosition - 1; adapterPosition >= 0; adapterPosition--) {
            try {
                View view = recycler.getViewForPosition(adapterPosition);
                int viewType = getItemViewType(view);

                if (isStickyItemType(viewType)) {
                    AppMethodBeat.o(10820);
                    return view;
                }
            }catch (Exception e) {
                break;
            }
        }

        AppMethodBeat.o(10820);
        return null;
    }

    /**
     * Collects the attached children with a sticky type, in child order, into the shared scratch
     * list and returns that same list.
     */
    private List<View> getStickyItemViews() {
        AppMethodBeat.i(10819);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30694, new Class[0]);
        if (result.isSupported) {
            List<View> resultList = (List<View>) result.result;
            AppMethodBeat.o(10819);
            return resultList;
        }
        stickyAttachedViewList.clear();
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }

            int viewType = getItemViewType(view);
            if (isStickyItemType(viewType)) {
                stickyAttachedViewList.add(view);
            }
        }

        AppMethodBeat.o(10819);
        return stickyAttachedViewList;
    }

    /**
     * Linear scan of stickyItemTypes; a null array matches no type.
     */
    private boolean isStickyItemType(int type) {
        if (stickyItemTypes == null) {
            return false;
        }

        for (int stickyItemType : stickyItemTypes) {
            if (stickyItemType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recycles every section child whose decorated top is at or above 0, meaning it is partly or
     * fully past the top edge, which is also where the pinned copy sits. Section children further
     * down stay attached.
     */
    private void removeStickyView(RecyclerView.Recycler recycler) {
        AppMethodBeat.i(10821);
        if (PatchProxy.proxy(new Object[]{recycler}, this, changeQuickRedirect, false, 30696, new Class[]{RecyclerView.Recycler.class}).isSupported) {
            AppMethodBeat.o(10821);
            return;
        }
        // The loop walks from the last child down, so removing a view does not shift the indices
        // still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }

            int viewType = getItemViewType(view);
            if (isStickyItemType(viewType) && getDecoratedTop(view) <= 0) {
                removeAndRecycleView(view, recycler);
            }
        }

        // Cleared so the next layoutStickyView treats whatever it finds as new, adding and
        // measuring it again.
        currentStickyView = null;

        AppMethodBeat.o(10821);
    }
}
