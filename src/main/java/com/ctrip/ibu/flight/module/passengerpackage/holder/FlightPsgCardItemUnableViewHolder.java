/*
 * Renders a card row in its unusable state: an optional passenger title, the airline label and
 * icon, and the card number. A long press is the row's only interaction. The adapter calls
 * bindData for each card and setListener for the shared event sink. The long-press handler reads
 * the listener only when pressed, so those two calls can come in either order. Unlike the usable
 * card row, this one shows no level, no card name and no detail link.
 */
package com.ctrip.ibu.flight.module.passengerpackage.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightPassengerCardEvent;
import com.ctrip.ibu.flight.tools.helper.FlightAirLineIconHelper;
import com.ctrip.ibu.flight.tools.utils.FlightImageLoader;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class FlightPsgCardItemUnableViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same view as the inherited itemView field, which this field hides inside the
     * class.
     */
    private final View itemView;
    private final FlightTextView tvCardTitle;
    private final ImageView ivAirline;
    private final FlightTextView tvAirline;
    private final FlightTextView tvCardNo;
    private IFlightPassengerCardEvent mEvent;

    public FlightPsgCardItemUnableViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        this.tvCardTitle = (FlightTextView) itemView.findViewById(R.id.tv_card_title);
        this.tvAirline = (FlightTextView) itemView.findViewById(R.id.tv_airline);
        this.tvCardNo = (FlightTextView) itemView.findViewById(R.id.tv_card_no);
        this.ivAirline = (ImageView) itemView.findViewById(R.id.iv_airline);
    }

    public void bindData(PassengerCardInfoType cardInfoType) {
        if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 3882,
                new Class[]{PassengerCardInfoType.class}).isSupported) {
            return;
        }

        // The title shows only when the card asks for it and has a non-empty name. Otherwise it is
        // set to GONE, so a recycled row does not keep the previous card's title.
        if (cardInfoType.isShowPassengerName && !TextUtils.isEmpty(cardInfoType.passengerName)) {
            this.tvCardTitle.setVisibility(View.VISIBLE);
            this.tvCardTitle.setText(cardInfoType.passengerName);
        } else {
            this.tvCardTitle.setVisibility(View.GONE);
        }

        this.tvAirline.setText("(" + cardInfoType.airlineCode + ") " + cardInfoType.airlineName);
        // The small airline icon is loaded from a URL built from the airline code, with
        // icon_airline_default as the fallback drawable.
        FlightImageLoader.getINSTANCE().displayImage(FlightAirLineIconHelper.getSmallFlightAirlineUrl(cardInfoType.airlineCode),
                ivAirline, R.drawable.icon_airline_default);
        this.tvCardNo.setText(cardInfoType.ffpCardNo);

        // Attached again on each bind so the handler captures this card and not the one previously
        // bound to the recycled row.
        this.itemView.setOnLongClickListener((view) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cardInfoType, view}, this, changeQuickRedirect, false, 3883,
                    new Class[]{PassengerCardInfoType.class, View.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (mEvent != null) {
                mEvent.onCardLongClick(cardInfoType);
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        });
    }

    public void setListener(IFlightPassengerCardEvent event) {
        this.mEvent = event;
    }
}
