/*
 * Adapts a list of items to RecyclerView by handing each row to one of several item delegates held
 * in an ItemViewDelegateManager. For each position the manager picks the view type by asking the
 * delegates which one accepts the item. onCreateViewHolder then builds the row from that type's
 * delegate, and onBindViewHolder asks the manager to bind it. Delegates must be added with
 * addItemViewDelegate before the list is shown, because a position that no delegate accepts makes
 * the manager throw.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ItemViewDelegate;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ItemViewDelegateManager;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ItemViewDelegateWithViewHolder;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter whose rows are made and bound by item delegates, one per view type. A
 * delegate gives either a row view (getItemView) or a layout to inflate (getItemViewLayoutId).
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        // Held by reference: getDatas returns this same list.
        mDatas = datas;
        // The manager is a raw type, not typed with T, which is why unchecked warnings are
        // suppressed below.
        mItemViewDelegateManager = new ItemViewDelegateManager();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewDelegate delegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        // Order of preference: a ready ViewHolder from the delegate, then a row view, then a
        // layout id inflated into parent; each step falls through when it yields null.
        if (delegate instanceof ItemViewDelegateWithViewHolder) {
            ViewHolder holder = ((ItemViewDelegateWithViewHolder) delegate).getViewHolder(mContext);
            if (holder != null) {
                return holder;
            }
        }
        View itemView = delegate.getItemView(mContext);
        if (itemView != null) {
            return ViewHolder.createViewHolder(mContext, itemView);
        }
        // Inflated against parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        return ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The manager picks the delegate again through isForViewType, so a delegate must accept
        // the same items here as in getItemViewType.
        mItemViewDelegateManager.convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; with zero items RecyclerView calls none of the methods that
        // read mDatas unguarded.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @SuppressWarnings("unchecked")
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate itemViewDelegate) {
        // The manager assigns the next free view type, starting from the current delegate count.
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    @SuppressWarnings("unchecked")
    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate itemViewDelegate) {
        // Throws IllegalArgumentException when viewType is already taken.
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }
}
