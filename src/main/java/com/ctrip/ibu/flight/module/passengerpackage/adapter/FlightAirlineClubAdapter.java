/*
 * Shows a list of airlines in a RecyclerView, one row per airline with its code and name, and
 * reports taps on a row to a listener. The caller passes the listener to the constructor and the
 * list through bindData. getItemCount sizes the list and onCreateViewHolder inflates a
 * FlightAirlineClubViewHolder. The untyped onBindViewHolder casts the holder and hands it to the
 * typed overload, which fills the row and attaches the click handler. Each public method first
 * asks PatchProxy whether the static changeQuickRedirect handles it; if it does, that result is
 * returned and the method body is skipped.
 */
package com.ctrip.ibu.flight.module.passengerpackage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightOnAirlineClick;
import com.ctrip.ibu.flight.module.passengerpackage.holder.FlightAirlineClubViewHolder;
import com.ctrip.ibu.flight.tools.utils.FlightListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class FlightAirlineClubAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<AirlineInfoType> mAirlines;
    private IFlightOnAirlineClick mListener;

    public FlightAirlineClubAdapter(IFlightOnAirlineClick listener) {
        this.mListener = listener;
    }

    public void bindData(List<AirlineInfoType> airlines) {
        // Keeps the caller's list reference and makes no notify call, so rows redraw only when the
        // caller notifies the adapter.
        this.mAirlines = airlines;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3872, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The count comes from mAirlines, which stays null until bindData is called.
        return FlightListUtil.sizeOfList(mAirlines);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3873,
                new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
            return;
        }
        // Holders built by onCreateAirlineViewHolder are FlightAirlineClubViewHolder instances, so
        // this cast sends the call to the typed overload below.
        onBindViewHolder((FlightAirlineClubViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 3874, new Class[]{ViewGroup.class, int.class});
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return onCreateAirlineViewHolder(parent, viewType);
    }

    /**
     * Reads mAirlines at position, so the bound list must hold at least position + 1 entries.
     */
    public void onBindViewHolder(FlightAirlineClubViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3871,
                new Class[]{FlightAirlineClubViewHolder.class, int.class}).isSupported) {
            return;
        }
        holder.setData(mAirlines.get(position));
        // A new listener is attached on every bind so a recycled row reports its current airline.
        // The position used is the one captured at bind time, and the airline is looked up again
        // in mAirlines when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 3875,
                    new Class[]{int.class, View.class}).isSupported) {
                return;
            }
            // Without a listener the tap does nothing.
            if (null != mListener) {
                mListener.onAirlineClick(mAirlines.get(position));
            }
        });
    }

    public FlightAirlineClubViewHolder onCreateAirlineViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 3870, new Class[]{ViewGroup.class, int.class});
        if (result.isSupported) {
            return (FlightAirlineClubViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout parameters of the row resolve against it.
        return new FlightAirlineClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_airline_item, parent, false));
    }
}
