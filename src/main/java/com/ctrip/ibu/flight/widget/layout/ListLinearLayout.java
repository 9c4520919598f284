/*
 * Shows every item of a BaseAdapter as a child of a DividerLinearLayout, so the items get that
 * layout's dividers. setAdapter registers an observer, and each data change or invalidation
 * rebuilds all children through setupChildren. Each rebuild hands the previous item views back to
 * the adapter as convert views. An optional listener receives item clicks together with the item's
 * position.
 */
package com.ctrip.ibu.flight.widget.layout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ListLinearLayout extends DividerLinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private BaseAdapter adapter;
    /**
     * Views removed in a rebuild, offered from the front as convert views for the next items.
     */
    private List<View> viewCache = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks rebuild every child from the adapter.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5284, new Class[0]).isSupported) {
                return;
            }
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5285, new Class[0]).isSupported) {
                return;
            }
            setupChildren();
        }
    };

    public ListLinearLayout(Context context) {
        this(context, null);
    }

    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 5280, new Class[]{BaseAdapter.class}).isSupported) {
            return;
        }
        // The old adapter is unregistered first so its changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataObserver);
        }
        setupChildren();
    }

    private void setupChildren() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5281, new Class[0]).isSupported) {
            return;
        }
        // With no adapter nothing is rebuilt, so setting null keeps the current children on
        // screen.
        if (adapter == null) {
            return;
        }
        // Every current child is cached before removeAllViews, and cached views are offered in
        // order, so item 0 gets the old child 0 when there was one.
        for (int i = 0; i < getChildCount(); i++) {
            viewCache.add(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cachedView = null;
            if (viewCache.size() > 0) {
                cachedView = viewCache.remove(0);
            }
            final View itemView = adapter.getView(i, cachedView, this);
            // Disabled items get a null listener, which also clears a listener left on a reused
            // view.
            if (onItemClickListener != null &&
                    (adapter.areAllItemsEnabled() || adapter.isEnabled(i))) {
                final int f_index = i;
                final OnItemClickListener listener = onItemClickListener;
                itemView.setOnClickListener(v -> listener.onItemClick(ListLinearLayout.this, itemView, f_index));
            } else {
                itemView.setOnClickListener(null);
            }

            // addView fails for a view that still has a parent, so a view the adapter returns
            // while attached elsewhere is detached first.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            addView(itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param parent   触发Item点击事件的父容器
         * @param itemView 当前被点击的Item项
         * @param position 当前被点击的Item项下标
         */
        void onItemClick(ListLinearLayout parent, View itemView, int position);
    }

    /**
     * The listener is read only during a rebuild, so it reaches items at the next setAdapter or
     * data change, not the current children.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
