/*
 * Backs the add-card row: a tap logs a trace event and calls onClickAdd on the current listener.
 */
package com.ctrip.ibu.flight.module.passengerpackage.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardEvent;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightPsgCardAddViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private IFlightPassengerCardEvent mEvent;

    public FlightPsgCardAddViewHolder(View itemView) {
        super(itemView);

        // The handler is attached once here but reads mEvent on every tap, so a listener set later
        // through setListener, or replaced when the row is bound again, still takes effect. With
        // no listener, a tap neither logs nor calls anything.
        itemView.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3881,
                    new Class[]{View.class}).isSupported) {
                return;
            }
            if (mEvent != null) {
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_add");
                mEvent.onClickAdd();
            }
        });
    }

    public void setListener(IFlightPassengerCardEvent event) {
        this.mEvent = event;
    }
}
