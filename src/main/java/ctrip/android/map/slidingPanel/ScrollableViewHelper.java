/*
 * Measures how far the content of a ScrollView, ListView or RecyclerView has scrolled, for callers
 * that need to know whether the inner content can still move. getScrollableViewScrollPosition
 * returns the offset already scrolled past the top when sliding upward. Otherwise it returns an
 * estimate of the content still hidden below. isSlidingToBottomView reports whether the content's
 * lower edge already fits within the view. Both methods read only the view passed in and keep no
 * state; a null view or any other view type yields 0 or true.
 */
package ctrip.android.map.slidingPanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScrollableViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUpward) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{scrollableView, new Byte(isSlidingUpward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44655, new Class[]{View.class, boolean.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (int) (Integer) proxyResult.result;
        }

        if (scrollableView == null) {
            return 0;
        }

        if (scrollableView instanceof ScrollView) {
            if (isSlidingUpward) {
                return scrollableView.getScrollY();
            } else {
                ScrollView scrollView = (ScrollView) scrollableView;
                View child = scrollView.getChildAt(0);
                // This is the distance still hidden below. For example, child bottom 2000, view
                // height 800 and scrollY 500 give 2000 - 1300 = 700 pixels; 0 means the bottom has
                // been reached.
                return (child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
            }
        } else if (scrollableView instanceof ListView) {
            ListView listView = (ListView) scrollableView;
            // With no laid-out children the branch is skipped and the method falls through to the
            // final return 0.
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (isSlidingUpward) {
                    View firstItem = listView.getChildAt(0);
                    int firstVisiblePos = listView.getFirstVisiblePosition();
                    // Estimated from the first visible row on the assumption that every row is as
                    // tall as it: position 3, height 100 and top -40 give 300 + 40 = 340.
                    return firstVisiblePos * firstItem.getHeight() - firstItem.getTop();
                } else {
                    View lastItem = listView.getChildAt(listView.getChildCount() - 1);

                    // Adds the part of the last visible row that overhangs the list to the rows
                    // after it, each counted at the last row's height.
                    return lastItem.getBottom() - listView.getBottom() +
                            (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1) * lastItem.getHeight();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            if (recyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) {
                    return 0;
                }
                if (isSlidingUpward) {
                    View firstItem = recyclerView.getChildAt(0);
                    int firstVisiblePos = recyclerView.getChildLayoutPosition(firstItem);
                    // Same estimate as the ListView case, but it uses decorated heights and tops,
                    // so item decorations are counted in each row.
                    return firstVisiblePos * layoutManager.getDecoratedMeasuredHeight(firstItem) - layoutManager.getDecoratedTop(firstItem);
                } else {
                    View lastItem = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    return layoutManager.getDecoratedBottom(lastItem) - recyclerView.getBottom() +
                            (recyclerView.getAdapter().getItemCount() - recyclerView.getChildLayoutPosition(lastItem) - 1) * layoutManager.getDecoratedMeasuredHeight(lastItem);
                }
            }
        }

        return 0;
    }

    public boolean isSlidingToBottomView(View scrollableView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{scrollableView}, this, changeQuickRedirect, false, 44656, new Class[]{View.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (boolean) (Boolean) proxyResult.result;
        }

        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            // Depends only on sizes, not on scroll position: true when the single child is no
            // taller than the ScrollView, for example a child bottom of 600 in an 800-high view.
            return scrollView.getChildAt(0).getBottom() - scrollView.getHeight() <= 0;
        } else if (scrollableView instanceof ListView) {
            ListView listView = (ListView) scrollableView;
            if (listView.getChildCount() == 0) {
                return true;
            }
            // True when the last attached row ends at or above the list's bottom edge.
            return listView.getChildAt(listView.getChildCount() - 1).getBottom() - listView.getBottom() <= 0;
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // A RecyclerView with no adapter or no children counts as already at the bottom.
            if (recyclerView.getAdapter() == null || recyclerView.getChildCount() == 0) {
                return true;
            }
            View lastItem = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            return layoutManager.getDecoratedBottom(lastItem) - recyclerView.getBottom() <= 0;
        }

        return true;
    }
}
