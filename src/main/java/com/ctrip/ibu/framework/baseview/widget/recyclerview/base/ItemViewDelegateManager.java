/*
 * Maps view types to item delegates and picks, for an item, the delegate that accepts it.
 * Delegates are kept in a SparseArrayCompat keyed by view type, which keeps its keys in ascending
 * order. getItemViewType and convert both walk it from the last index down and take the first
 * delegate whose isForViewType accepts the item. So when several delegates accept one item, the
 * one with the highest view type wins, and both methods agree on it. An item that no delegate
 * accepts throws IllegalArgumentException.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.base;

import androidx.collection.SparseArrayCompat;

/**
 * The item delegates of a MultiItemTypeAdapter, keyed by view type.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // Automatic types start at the current count and skip taken keys: with delegates at 0 and
        // 2 the size is 2, 2 is taken, so the new delegate gets 3.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // Explicit types must be unique; replacing a registered delegate is refused.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = " + viewType
                    + ". Already registered ItemViewDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> removeDelegate(ItemViewDelegate<T> delegate) {
        if (delegate == null) {
            return this;
        }
        // Only the first matching entry is removed, and its view type becomes free for addDelegate
        // again.
        int index = delegates.indexOfValue(delegate);
        if (index >= 0) {
            delegates.removeAt(index);
        }
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
