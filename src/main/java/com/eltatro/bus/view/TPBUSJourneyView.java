/*
 * Shows one bus journey as a compound view. The constructor chain inflates layout_bus_journey_view
 * into this RelativeLayout, caches its child views, and routes a click on the content area to a
 * listener the caller supplies. Callers then fill the view through chained setters that return
 * this, either one field at a time or all at once through setJourney with a TPBUSJourneyModel.
 * Every method first asks ASMUtils.getInterface for a handler keyed by a fixed string and the
 * method's own index. When a handler exists, the call and its arguments go to that handler's
 * accessFunc and the body below is skipped.
 */
package com.eltatro.bus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.utils.TPBUSCommonUtils;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

public class TPBUSJourneyView extends RelativeLayout {

    /**
     * Matched without regard to letter case in setTvJourneyType, so "out" and "Out" also select
     * the outbound label.
     */
    public static final String JOURNEY_TYPE_OUT = "OUT";
    public static final String JOURNEY_TYPE_IN = "IN";

    public TPBUSJourneyView(Context context) {
        this(context, null);
    }

    public TPBUSJourneyView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs once for each instance, whichever
     * constructor was used.
     */
    public TPBUSJourneyView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come first because initView looks the children up by id in the inflated
     * layout. initListener in turn needs layout_content from initView, so reordering these steps
     * would leave fields null and throw when the click listener is attached.
     */
    private void init(Context context) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",1) != null) {
            // The index passed to accessFunc matches the one given to getInterface. Returning here
            // means this method neither inflates the layout nor looks up its children.
            ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_bus_journey_view, this);
        initView();
        initListener();
    }

    private RelativeLayout layout_content, layout_journey, layout_duration;
    private LinearLayout layout_date;
    /**
     * Set only by initView. Every setter below calls methods on these without a null check, so an
     * id missing from the layout makes the matching setter throw.
     */
    private TextView
            tv_journey_type, tv_date, tv_ticket_name,
            tv_price, tv_fromTime, tv_fromStation,
            tv_toTime, tv_toStation, tv_duration, tv_viewstops;

    private void initView() {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",2) != null) {
            ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",2).accessFunc(2, new Object[]{}, this);
            return;
        }
        layout_content = findViewById(R.id.layout_content);
        layout_journey = findViewById(R.id.layout_journey);
        layout_date = findViewById(R.id.layout_date);
        layout_duration = findViewById(R.id.layout_duration);

        tv_journey_type = findViewById(R.id.tv_journey_type);
        tv_date = findViewById(R.id.tv_date);
        tv_price = findViewById(R.id.tv_price);
        tv_fromTime = findViewById(R.id.tv_fromTime);
        tv_fromStation = findViewById(R.id.tv_fromStation);
        tv_toTime = findViewById(R.id.tv_toTime);
        tv_toStation = findViewById(R.id.tv_toStation);
        tv_duration = findViewById(R.id.tv_duration);
        tv_viewstops = findViewById(R.id.tv_viewstops);
        tv_ticket_name = findViewById(R.id.tv_ticket_name);
    }

    private void initListener() {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",3) != null) {
            ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",3).accessFunc(3, new Object[]{}, this);
            return;
        }
        // Only layout_content reacts to clicks. The listener field is read at click time, so
        // setOnContentClickListener may be called before or after this, and a null listener makes
        // the click do nothing.
        layout_content.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this refers to the OnClickListener rather than
                // the view, and its dispatch uses a separate key string.
                if (ASMUtils.getInterface("eb1795205c3f8b816b822baf5208e10e", 1) != null) {
                    ASMUtils.getInterface("eb1795205c3f8b816b822baf5208e10e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (mContentClick != null) {
                    mContentClick.onContentClick();
                }
            }
        });
    }

    /**
     * Fills the view from the model in one pass and returns this. The ticket name is hidden and
     * blanked, while the price and the journey-type label keep whatever they showed before, so set
     * those separately after this call if needed.
     */
    public TPBUSJourneyView setJourney(TPBUSJourneyModel journeyModel) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",4) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",4).accessFunc(4, new Object[]{journeyModel}, this);
        }
        setTicketName(false, null);
        setDate(journeyModel.getDepartureDate());
        setDeparture(journeyModel.getOrigin());
        setArrival(journeyModel.getDestination());
        setDepartureTime(journeyModel.getDepartureTime());
        setArrivalTime(journeyModel.getArrivalTime());
        // The duration and the change text that TPBUSCommonUtils.getChangeInfo derives from
        // getStops are joined with the ", " separator into a single duration line.
        setDuration(CommonUtils.getSymbolConcatString(", ",
                journeyModel.getDuration(), TPBUSCommonUtils.getChangeInfo(journeyModel.getStops())));
        return this;
    }

    public TPBUSJourneyView setTvJourneyType(boolean isShow, String tvJourneyType) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",5) != null) {
            // The boolean reaches the handler boxed as a Byte, 1 for true and 0 for false. Other
            // boolean setters use the same convention.
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",5).accessFunc(5, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), tvJourneyType}, this);
        }
        // isShow sets the visibility first, and the type check below may then override it.
        tv_journey_type.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvJourneyType = StringUtil.getNotNullString(tvJourneyType);
        // Any value other than OUT or IN hides the label even when isShow is true. With isShow
        // false, a matching type still sets the text, but the label stays gone.
        if (JOURNEY_TYPE_OUT.equalsIgnoreCase(tvJourneyType)) {
            tv_journey_type.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
        } else if (JOURNEY_TYPE_IN.equalsIgnoreCase(tvJourneyType)) {
            tv_journey_type.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
        } else {
            tv_journey_type.setVisibility(View.GONE);
        }
        return this;
    }

    public TPBUSJourneyView setDate(String date) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",6) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",6).accessFunc(6, new Object[]{date}, this);
        }
        // Empty or null input clears the date text instead of keeping the previous value.
        // Otherwise the raw string is reformatted by MyDateUtils.getUKDate before it is shown.
        if (!CommonUtils.isEmptyOrNull(date)) {
            date = MyDateUtils.getUKDate(date);
            tv_date.setText(date);
        } else {
            tv_date.setText("");
        }
        return this;
    }

    public TPBUSJourneyView setTicketName(boolean isShow, String tvTicketName) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",7) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",7).accessFunc(7, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), tvTicketName}, this);
        }
        // Visibility and text are set independently, so isShow true with an empty name shows a
        // blank but visible label.
        tv_ticket_name.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!CommonUtils.isEmptyOrNull(tvTicketName)) {
            tv_ticket_name.setText(tvTicketName);
        } else {
            tv_ticket_name.setText("");
        }
        return this;
    }


    public TPBUSJourneyView setPrice(boolean isShow, String tvPrice) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",8) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",8).accessFunc(8, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), tvPrice}, this);
        }
        // Same rule as the ticket name: isShow alone decides visibility, and empty or null input
        // blanks the text.
        tv_price.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!CommonUtils.isEmptyOrNull(tvPrice)) {
            tv_price.setText(tvPrice);
        } else {
            tv_price.setText("");
        }
        return this;
    }

    public TPBUSJourneyView setDeparture(String tvDeparture) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",9) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",9).accessFunc(9, new Object[]{tvDeparture}, this);
        }
        // Clears the text on empty input, like the other text setters, so a reused view does not
        // keep the previous journey's station.
        if (!CommonUtils.isEmptyOrNull(tvDeparture)) {
            tv_fromStation.setText(tvDeparture);
        } else {
            tv_fromStation.setText("");
        }
        return this;
    }

    public TPBUSJourneyView setArrival(String tvArrival) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",10) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",10).accessFunc(10, new Object[]{tvArrival}, this);
        }
        if (!CommonUtils.isEmptyOrNull(tvArrival)) {
            tv_toStation.setText(tvArrival);
        } else {
            tv_toStation.setText("");
        }
        return this;
    }

    public TPBUSJourneyView setDepartureTime(String time) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",11) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",11).accessFunc(11, new Object[]{time}, this);
        }
        // Shown exactly as passed, with no time formatting applied here, unlike setDate.
        if (!CommonUtils.isEmptyOrNull(time)) {
            tv_fromTime.setText(time);
        } else {
            tv_fromTime.setText("");
        }
        return this;
    }

    public TPBUSJourneyView setArrivalTime(String time) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",12) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",12).accessFunc(12, new Object[]{time}, this);
        }
        // As with the departure time, the string is displayed unchanged, and empty input blanks
        // the field.
        if (!CommonUtils.isEmptyOrNull(time)) {
            tv_toTime.setText(time);
        } else {
            tv_toTime.setText("");
        }
        return this;
    }


    public TPBUSJourneyView setDuration(String duration) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",13) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",13).accessFunc(13, new Object[]{duration}, this);
        }
        // Typically receives the joined duration and change text built in setJourney, but any
        // string can be passed directly.
        if (!CommonUtils.isEmptyOrNull(duration)) {
            tv_duration.setText(duration);
        } else {
            tv_duration.setText("");
        }
        return this;
    }

    /**
     * Held until a click happens. A null value is allowed and is skipped by the content click
     * handler.
     */
    private OnTPJourneyClick.OnContentClickListener mContentClick;
    private OnTPJourneyClick.OnJourneyClickListener mJourneyClick;
    private OnTPJourneyClick.OnBottomClickListener mBottomClick;

    /**
     * Replaces any earlier content listener. Passing null turns content clicks into no-ops.
     */
    public TPBUSJourneyView setOnContentClickListener(OnTPJourneyClick.OnContentClickListener contentClick) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",14) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",14).accessFunc(14, new Object[]{contentClick}, this);
        }
        this.mContentClick = contentClick;
        return this;
    }

    /**
     * Stores the reference and returns this so calls can be chained.
     */
    public TPBUSJourneyView setOnJourneyClickListener(OnTPJourneyClick.OnJourneyClickListener journeyClick) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",15) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",15).accessFunc(15, new Object[]{journeyClick}, this);
        }
        this.mJourneyClick = journeyClick;
        return this;

    }

    /**
     * Like the other listener setters, this overwrites the previous listener and returns this for
     * chaining.
     */
    public TPBUSJourneyView setOnBottomClickListener(OnTPJourneyClick.OnBottomClickListener bottomClick) {
        if (ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",16) != null) {
            return (TPBUSJourneyView) ASMUtils.getInterface("82c5704e190466c2007d8ee9cd53083e",16).accessFunc(16, new Object[]{bottomClick}, this);
        }
        this.mBottomClick = bottomClick;
        return this;
    }
}
