/*
 * Holds one airline row and writes its label, looking up the name view once in the constructor so
 * later binds skip findViewById.
 */
package com.ctrip.ibu.flight.module.passengerpackage.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class FlightAirlineClubViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightTextView tvAirlineName;

    public FlightAirlineClubViewHolder(View itemView) {
        super(itemView);

        tvAirlineName = (FlightTextView) itemView.findViewById(R.id.tv_airline_name);
    }

    public void setData(AirlineInfoType airline) {

        if (PatchProxy.proxy(new Object[]{airline}, this, changeQuickRedirect, false, 3880,
                new Class[]{AirlineInfoType.class}).isSupported) {
            return;
        }

        // The label is the code in parentheses followed by the name: code AB and name Sample Air
        // give "(AB) Sample Air". String concatenation prints a null field as "null".
        tvAirlineName.setText("(" + airline.airlineCode + ") " + airline.airlineName);
    }
}
