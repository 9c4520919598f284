/*
 * Renders a usable card row: an optional passenger title, the airline label and icon, the card
 * number, level and card name, plus a long-press action and a detail link. The adapter calls
 * bindData with a card and setListener with the shared event sink. Both handlers read the listener
 * only when triggered, so the two calls can come in either order. A long press reports the card
 * through onCardLongClick. A tap on the detail icon or its text reports the card through
 * onClickSeeDetail and logs a trace event.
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
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class FlightPsgCardItemViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same view as the inherited itemView field, which this field hides inside the
     * class.
     */
    private final View itemView;
    private final FlightIconFontView fiDetail;
    private ImageView ivAirline;
    private FlightTextView tvAirline;
    private FlightTextView tvLevelRight;
    private FlightTextView tvCardNo;
    private FlightTextView tvPassengerName;
    private FlightTextView tvDetail;
    private FlightTextView tvCardTitle;
    private IFlightPassengerCardEvent mEvent;

    public FlightPsgCardItemViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        this.tvCardTitle = (FlightTextView) itemView.findViewById(R.id.tv_card_title);
        this.tvAirline = (FlightTextView) itemView.findViewById(R.id.tv_airline);
        this.tvLevelRight = (FlightTextView) itemView.findViewById(R.id.tv_level_right);
        this.tvCardNo = (FlightTextView) itemView.findViewById(R.id.tv_card_no);
        this.tvPassengerName = (FlightTextView) itemView.findViewById(R.id.tv_card_passenger);
        this.fiDetail = (FlightIconFontView) itemView.findViewById(R.id.fi_detail);
        this.tvDetail = (FlightTextView) itemView.findViewById(R.id.tv_detail);
        this.ivAirline = (ImageView) itemView.findViewById(R.id.iv_airline);
    }

    public void bindData(PassengerCardInfoType cardInfoType) {

        if (PatchProxy.proxy(new Object[]{cardInfoType}, this, changeQuickRedirect, false, 3884,
                new Class[]{PassengerCardInfoType.class}).isSupported) {
            return;
        }

        // The title shows only when the flag is set and the name is non-empty; otherwise it
        // becomes GONE so a recycled row shows no stale title.
        if (cardInfoType.isShowPassengerName && !TextUtils.isEmpty(cardInfoType.passengerName)) {
            this.tvCardTitle.setVisibility(View.VISIBLE);
            this.tvCardTitle.setText(cardInfoType.passengerName);
        } else {
            this.tvCardTitle.setVisibility(View.GONE);
        }

        this.tvAirline.setText("(" + cardInfoType.airlineCode + ") " + cardInfoType.airlineName);
        FlightImageLoader.getINSTANCE().displayImage(FlightAirLineIconHelper.getSmallFlightAirlineUrl(cardInfoType.airlineCode),
                ivAirline, R.drawable.icon_airline_default);
        this.tvCardNo.setText(cardInfoType.ffpCardNo);
        // Level and card name are written on every bind, so each bind overwrites whatever a
        // recycled row showed before.
        this.tvLevelRight.setText(cardInfoType.ffpCardLevel);
        this.tvPassengerName.setText(cardInfoType.cardName);

        // Attached anew on each bind to capture the current card. Returning true consumes the
        // press, so no click follows it.
        itemView.setOnLongClickListener((view) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cardInfoType, view}, this, changeQuickRedirect, false, 3886,
                    new Class[]{PassengerCardInfoType.class, View.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (mEvent != null) {
                mEvent.onCardLongClick(cardInfoType);
            }
            return true;
        });

        // One listener serves both the detail icon and the detail text, so a tap on either has the
        // same effect.
        View.OnClickListener clickListener = (view) -> {
            if (PatchProxy.proxy(new Object[]{cardInfoType, view}, this, changeQuickRedirect, false, 3885,
                    new Class[]{PassengerCardInfoType.class, View.class}).isSupported) {
                return;
            }
            if (mEvent != null) {
                this.mEvent.onClickSeeDetail(cardInfoType);
                // The trace is logged only after a listener has handled the tap, with card_click
                // set to 1.
                Map<String, Object> options = new HashMap<>();
                options.put("card_click", 1);
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_card", options);
            }
        };
        this.fiDetail.setOnClickListener(clickListener);
        this.tvDetail.setOnClickListener(clickListener);
    }

    public void setListener(IFlightPassengerCardEvent event) {
        this.mEvent = event;
    }
}
