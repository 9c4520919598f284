/*
 * Contract for message-center list adapters over items of type E: lookup by position, removal of
 * one item, clearing, bulk add and access to the backing list.
 */
package com.ctrip.valet.messagecenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MessageCenterBaseRecyclerViewAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null result means there is no item at that position.
     */
    @Nullable
    protected abstract E getItemAt(int position);

    protected abstract void remove(@NonNull E item);

    protected abstract void clear();

    protected abstract void add(@NonNull List<E> list);

    protected abstract List<E> getMessageList();
}
