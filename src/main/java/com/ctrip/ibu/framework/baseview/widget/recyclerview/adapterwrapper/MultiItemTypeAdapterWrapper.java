/*
 * Lets a multi-type RecyclerView adapter choose each item's delegate by the item's class instead
 * of by view type numbers. Each register call wraps the caller's layout-based or view-based
 * delegate in an inner delegate tied to a class, stores it in typePool and passes it to the base
 * adapter. The base add methods throw, so every delegate goes through this path. An inner delegate
 * matches an item when the item's TypeIdentification type, or else its exact runtime class, equals
 * the registered class. View-based delegates build their views against the RecyclerView captured
 * in onAttachedToRecyclerView.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiItemTypeAdapter;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ItemViewDelegate;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public class MultiItemTypeAdapterWrapper extends MultiItemTypeAdapter {
    // Created on the first registration and keyed by class, so each class has at most one delegate
    // until it is unregistered.
    @Nullable
    private ArrayMap<Class<?>, InnerItemDelegateWrapper> typePool;
    // Null until the adapter is attached; view-based delegates receive it as their parent.
    @Nullable
    private RecyclerView mRecyclerView;

    public MultiItemTypeAdapterWrapper(Context context, List<?> datas) {
        super(context, datas);
    }

    @Override
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate itemViewDelegate) {
        // Throws because a delegate added here would have no registered class and would not be
        // tracked in typePool.
        throw new IllegalStateException("You should call registerType(Class, ItemViewDelegate) with MultiItemTypeAdapterWrapper.");
    }

    @Override
    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate itemViewDelegate) {
        throw new IllegalStateException("You should call registerType(Class, ItemViewDelegate) with MultiItemTypeAdapterWrapper.");
    }

    @Nullable
    ViewGroup getParent() {
        return mRecyclerView;
    }

    public boolean isRegistered(Class<?> type) {
        // Returns false before any registration, because typePool is still null then.
        return typePool != null && typePool.get(type) != null;
    }

    @Override
    public void onAttachedToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mRecyclerView = recyclerView;
    }

    public MultiItemTypeAdapterWrapper register(Class<?> type, ItemLayoutDelegateWrapper delegate) {
        // Registering the same class twice throws instead of replacing the earlier delegate.
        if (isRegistered(type)) {
            throw new IllegalStateException("The Type " + type.getSimpleName() + ".class has been registered.");
        }

        if (typePool == null) {
            typePool = new ArrayMap<>();
        }

        InnerItemDelegateWrapper d = new InnerItemLayoutDelegateWrapper(type, delegate);
        typePool.put(type, d);
        // Calls super because this class's own addItemViewDelegate throws.
        super.addItemViewDelegate(d);

        return this;
    }

    public MultiItemTypeAdapterWrapper register(Class<?> type, ItemViewDelegateWrapper delegate) {
        if (isRegistered(type)) {
            throw new IllegalStateException("The Type " + type.getSimpleName() + ".class has been registered.");
        }

        if (typePool == null) {
            typePool = new ArrayMap<>();
        }

        // Passes the adapter itself so the inner delegate reads the parent when a view is created,
        // not when the type is registered.
        InnerItemDelegateWrapper d = new InnerItemViewDelegateWrapper(this, type, delegate);
        typePool.put(type, d);
        super.addItemViewDelegate(d);

        return this;
    }

    public void unregister(Class<?> type) {
        // Unregistering a class that is not registered does nothing.
        if (!isRegistered(type)) {
            return;
        }

        if (typePool != null) {
            // remove returns the stored inner delegate, the same object that register passed to
            // the base adapter.
            mItemViewDelegateManager.removeDelegate(typePool.remove(type));
        }
    }

    // Matches items to one registered class; subclasses decide whether the view comes from a
    // layout id or is built in code.
    public static abstract class InnerItemDelegateWrapper implements ItemViewDelegate {
        Class<?> type;

        InnerItemDelegateWrapper(Class<?> type) {
            this.type = type;
        }

        @SuppressWarnings({"unchecked", "deprecation"})
        @Override
        public boolean isForViewType(Object item, int position) {
            // An item can report a class other than its own, e.g. a wrapper object shown as the
            // class it names.
            if (item instanceof TypeIdentification) {
                return ((TypeIdentification) item).type() == type;
            }

            if (item != null) {
                // Compares classes exactly, so an instance of a subclass of the registered class
                // does not match.
                return item.getClass() == type;
            }

            // A null item matches no delegate.
            return false;
        }
    }

    public static class InnerItemLayoutDelegateWrapper extends InnerItemDelegateWrapper {
        ItemLayoutDelegateWrapper delegateWrapper;

        InnerItemLayoutDelegateWrapper(Class<?> clazz, ItemLayoutDelegateWrapper wrapper) {
            super(clazz);
            delegateWrapper = wrapper;
        }

        @Override
        public int getItemViewLayoutId() {
            return delegateWrapper.getItemViewLayoutId();
        }

        @Nullable
        @Override
        public final View getItemView(Context context) {
            // Returns null; this kind of delegate supplies its view only through the layout id.
            return null;
        }

        @Override
        public void convert(ViewHolder holder, Object t, int position) {
            delegateWrapper.convert(holder, t, position);
        }
    }

    public static class InnerItemViewDelegateWrapper extends InnerItemDelegateWrapper {
        MultiItemTypeAdapterWrapper adapter;
        ItemViewDelegateWrapper delegateWrapper;

        InnerItemViewDelegateWrapper(MultiItemTypeAdapterWrapper adapter, Class<?> clazz, ItemViewDelegateWrapper wrapper) {
            super(clazz);
            this.adapter = adapter;
            this.delegateWrapper = wrapper;
        }

        @Override
        public final int getItemViewLayoutId() {
            // Returns 0 as the layout id; the view comes from getItemView instead.
            return 0;
        }

        @Override
        public View getItemView(Context context) {
            // Ignores the Context argument; the delegate gets the attached RecyclerView, or null
            // before the adapter is attached.
            return delegateWrapper.getItemView(adapter.getParent());
        }

        @Override
        public void convert(ViewHolder holder, Object t, int position) {
            delegateWrapper.convert(holder, t, position);
        }
    }
}
