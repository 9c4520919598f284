/*
 * Shows a mixed list of rows in a RecyclerView: an add entry plus card entries that are either
 * usable or unusable. One IFlightPassengerCardEvent is shared by all holders. bindData stores the
 * rows and the event sink, and getItemViewType reads the viewType of each row. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder chooses what to do from the holder's class,
 * giving card rows their PassengerCardInfoType and giving every holder the event. Each override
 * first lets PatchProxy supply the result when changeQuickRedirect handles that method.
 */
package com.ctrip.ibu.flight.module.passengerpackage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardEvent;
import com.ctrip.ibu.flight.module.passengerpackage.holder.FlightPsgCardAddViewHolder;
import com.ctrip.ibu.flight.module.passengerpackage.holder.FlightPsgCardItemUnableViewHolder;
import com.ctrip.ibu.flight.module.passengerpackage.holder.FlightPsgCardItemViewHolder;
import com.ctrip.ibu.flight.tools.utils.FlightListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class FlightPsgCardPkgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FlightPsgCardPkgBindData> mDataList;
    private IFlightPassengerCardEvent mEvent;

    /**
     * Replaces the list and the event together and makes no notify call; a holder gets the new
     * event only when it is bound again.
     */
    public void bindData(List<FlightPsgCardPkgBindData> dataList, IFlightPassengerCardEvent event) {
        this.mDataList = dataList;
        this.mEvent = event;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3879, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FlightListUtil.sizeOfList(mDataList);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3878,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The stored viewType is returned unchanged, so it must be 0, 1 or 2, the values that
        // onCreateViewHolder switches on.
        return mDataList.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3877,
                new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
            return;
        }
        FlightPsgCardPkgBindData bindData = mDataList.get(position);
        // Dispatch goes by holder class. For example, a row with viewType 1 produced a
        // FlightPsgCardItemViewHolder, which here receives its card data and the event. The add
        // holder takes only the event, because its row carries no card.
        if (holder instanceof FlightPsgCardAddViewHolder) {
            ((FlightPsgCardAddViewHolder) holder).setListener(mEvent);
        } else if (holder instanceof FlightPsgCardItemViewHolder) {
            ((FlightPsgCardItemViewHolder) holder).bindData(bindData.passengerCardInfoType);
            ((FlightPsgCardItemViewHolder) holder).setListener(mEvent);
        } else if (holder instanceof FlightPsgCardItemUnableViewHolder) {
            ((FlightPsgCardItemUnableViewHolder) holder).bindData(bindData.passengerCardInfoType);
            ((FlightPsgCardItemUnableViewHolder) holder).setListener(mEvent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 3876, new Class[]{ViewGroup.class, int.class});
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The cases match FlightPsgCardPkgBindData.TYPE_ADD, TYPE_ITEM and TYPE_ITEM_UNABLE, in
        // that order.
        switch (viewType) {
            case 0:
                return new FlightPsgCardAddViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.flight_psg_card_add_item, parent, false));
            case 1:
                return new FlightPsgCardItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.flight_psg_card_list_item, parent, false));
            case 2:
                return new FlightPsgCardItemUnableViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.flight_psg_card_list_unable_item, parent, false));
            default:
                return null;
        }

    }
}
