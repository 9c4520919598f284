/*
 * Shows a traveler card with the airline logo and "(code) name", the member text, points, card
 * number and passenger name, all filled in by setData. Line counts are known only after layout, so
 * while attached the view listens for global layouts. The first layout after setData checks three
 * side-by-side pairs of text views. If either text in a pair wraps to more than one line, that
 * pair's row is switched to vertical stacking, with start alignment or full-width params. The
 * listener is then removed, so text from a later setData call is not rechecked.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.tools.helper.FlightAirLineIconHelper;
import com.ctrip.ibu.flight.tools.utils.FlightImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class FlightTravelerCardView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivAirline;
    private TextView tvAirline;
    private TextView tvMember;
    private TextView tvPoint;
    private TextView tvTotalMileage;
    private TextView tvCardNo;
    private TextView tvPassengerName;
    /**
     * Set by setData; the layout fixes wait for it.
     */
    private boolean isSetDataed;

    public FlightTravelerCardView(Context context) {
        super(context);
        init();
    }

    public FlightTravelerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlightTravelerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0]).isSupported) {
            return;
        }
        // Inflating into this view makes the card's views children of this LinearLayout, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(getContext()).inflate(R.layout.flight_layout_traveler_card_view, this);

        ivAirline = findViewById(R.id.iv_airline);
        tvAirline = findViewById(R.id.tv_airline);
        tvMember = findViewById(R.id.tv_member);
        tvPoint = findViewById(R.id.tv_point);
        tvTotalMileage = findViewById(R.id.tv_total_mileage);
        tvCardNo = findViewById(R.id.tv_card_no);
        tvPassengerName = findViewById(R.id.tv_passenger_name);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5678, new Class[0]).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Added on each attach and removed on detach. onGlobalLayout also removes it after the
        // one-time fix.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5679, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Becomes true on the first layout after setData, so the three fixes run at most once while
     * that state lasts.
     */
    private boolean onLayoutDone;

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5681, new Class[0]).isSupported) {
            return;
        }
        // TextView.getLineCount reflects the laid-out text only after layout. That is why the
        // fixes run here rather than in setData.
        if (!onLayoutDone && isSetDataed) {
            onLayoutDone = true;
            fixAirlineAndMemberLayout();
            fixPointLayout();
            fixCardNoAndPassengerLayout();
        }

        // Removed as soon as the fixes have run. Layouts before setData keep the listener so the
        // first layout after it can apply them.
        if (onLayoutDone && isSetDataed) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }


    public void setData(String airlineCode, String airlineName, String member, int point, String cardNo, String name) {
        if (PatchProxy.proxy(new Object[]{airlineCode, airlineName, member, new Integer(point), cardNo, name}, this, changeQuickRedirect, false, 5680, new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class, String.class}).isSupported) {
            return;
        }
        // The logo URL comes from the airline code. icon_airline_default is passed to the image
        // loader as the default image.
        String airImgUrl = FlightAirLineIconHelper.getSmallFlightAirlineUrl(airlineCode);
        FlightImageLoader.getINSTANCE().displayImage(airImgUrl, ivAirline, R.drawable.icon_airline_default);
        // For example, code "AB" and name "Example Air" show as "(AB) Example Air".
        tvAirline.setText("(" + airlineCode + ") " + airlineName);
        tvMember.setText(member);
        // Adding " " makes the int a string with a trailing space; for example, 1200 shows as
        // "1200 ".
        tvPoint.setText(point + " ");
        tvCardNo.setText(cardNo);
        tvPassengerName.setText(name);
        isSetDataed = true;
    }

    private void fixAirlineAndMemberLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5682, new Class[0]).isSupported) {
            return;
        }
        // A wrapped airline or member text means the row is too narrow for both side by side.
        // Their shared row is made vertical and both texts are start-aligned. The casts require
        // those parents to be LinearLayouts, or a ClassCastException is thrown.
        if (tvAirline.getLineCount() > 1 || tvMember.getLineCount() > 1) {
            LinearLayout linearLayout = (LinearLayout) tvMember.getParent();
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            tvAirline.setGravity(Gravity.START);
            tvMember.setGravity(Gravity.START);

            // tvAirline's parent container gets full width and wrapped height, so in the stacked
            // layout it spans the row.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayoutAirline = (LinearLayout) tvAirline.getParent();
            linearLayoutAirline.setLayoutParams(layoutParams);
        }
    }

    private void fixPointLayout(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5683, new Class[0]).isSupported) {
            return;
        }
        // Same wrap test for points and mileage. Here both texts get full width, so each fills its
        // own line once the row is vertical.
        if (tvPoint.getLineCount() > 1 || tvTotalMileage.getLineCount() > 1) {
            LinearLayout linearLayout = (LinearLayout) tvPoint.getParent();
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // A single params object is assigned to both tvPoint and tvTotalMileage.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tvPoint.setLayoutParams(layoutParams);
            tvTotalMileage.setLayoutParams(layoutParams);
        }
    }

    private void fixCardNoAndPassengerLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5684, new Class[0]).isSupported) {
            return;
        }
        // Same wrap test for card number and passenger name. Both are start-aligned, but only
        // tvCardNo is given full-width params.
        if (tvCardNo.getLineCount() > 1 || tvPassengerName.getLineCount() > 1) {
            LinearLayout linearLayout = (LinearLayout) tvPassengerName.getParent();
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            tvCardNo.setGravity(Gravity.START);
            tvPassengerName.setGravity(Gravity.START);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tvCardNo.setLayoutParams(layoutParams);
        }
    }
}
