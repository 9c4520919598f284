/*
 * A RecyclerView adapter that sends each item to a delegate chosen by the item's viewType.
 * Delegates sit in an ArrayMap keyed by view type. getItemViewType reads the type from the data,
 * and the create and bind calls look up the delegate for that type, so each type in the data needs
 * a delegate registered before the list is shown. Each new holder gets click and long-click
 * listeners that resolve its current adapter position and pass the matching item to an optional
 * OnItemClickListener.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<M extends MultiTypeData, T extends ViewHolder> extends RecyclerView.Adapter {


    /**
     * The long-click result goes back to the view, so returning true consumes the event.
     */
    public interface OnItemClickListener<M> {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, M data, int position);
        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, M data, int position);
    }
    @Nullable
    protected OnItemClickListener<M> mOnItemClickListener;
    protected Context mContext;
    protected List<M> mDatas;
    /**
     * One delegate per view type; registering the same type again replaces the earlier delegate.
     */
    private ArrayMap<Integer, MultiDelegate<T,M>> mMultiDelegateArrayMap;

    public MultiTypeAdapter(Context context) {
        mContext = context;
        mMultiDelegateArrayMap =  new ArrayMap<>();
        mDatas = new ArrayList<>();
    }

    /**
     * The raw parameter type means the compiler does not check the delegate against T and M.
     */
    public void addMultiTypeDelegate(int viewType, MultiDelegate delegate) {
        mMultiDelegateArrayMap.put(viewType, delegate);
    }


    /**
     * Unlike getItemCount, this replaces a null list with a new empty one, so callers can add to
     * the result directly.
     */
    public List<M> getDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas == null) {
            return Integer.MIN_VALUE;
        }
        // Each item picks its own type, and that value is the key later passed to
        // onCreateViewHolder for the delegate lookup.
        return mDatas.get(position).viewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast lets the framework's untyped call reach the typed overload below.
        onBindViewHolder((T) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMultiTypeViewHolder(parent, viewType);
    }

    public void onBindViewHolder(T holder, int position) {
        if (mDatas == null) {
            return;
        }
        M m = mDatas.get(position);
        // The delegate is found from the item's type, not the holder's; a type with no registered
        // delegate makes get return null and this call throw NullPointerException.
        mMultiDelegateArrayMap.get(m.viewType()).onBindViewHolder(holder, m, position);
    }

    // Creates the holder through the delegate registered for the view type and attaches click listeners
    public T onCreateMultiTypeViewHolder(ViewGroup parent, int viewType) {


        // As in binding, an unregistered viewType makes get return null here.
        T holder = mMultiDelegateArrayMap.get(viewType).onCreateViewHolder(parent, viewType);
        // Listeners are attached once per created holder, not on every bind, because the position
        // is read only when the click happens.
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * 设置数据
     *
     * @param datas 数据
     */
    public void setDatas(List<M> datas) {
        // The list is kept by reference and no notify call is made, so the caller has to notify
        // the adapter for RecyclerView to redraw.
        mDatas = datas;
    }


    public void setListener(final ViewGroup viewGroup, ViewHolder viewHolder, int viewType) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reading the position at click time keeps it right after inserts or moves;
                    // NO_POSITION means the holder is being removed or awaits layout, so the click
                    // is dropped.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(v, viewHolder, mDatas.get(position), position);
                }

            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // Returning false leaves the long-click unconsumed, so the view's default
                        // handling still runs.
                        return false;
                    }
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, mDatas.get(position), position);
                }
                return false;
            }
        });
    }

    /**
     * Passing null turns both handlers into no-ops, since each checks the field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener<M> clickListener) {
        mOnItemClickListener = clickListener;
    }


}
