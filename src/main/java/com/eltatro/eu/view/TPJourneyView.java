/*
 * Shows one train journey as a card inflated from layout_journey_view: the date, the departure and
 * arrival stations and times, a duration line, and an optional journey-type icon and label, ticket
 * name and price. Construction inflates the layout into this view, looks up its child views once,
 * and routes a click on the content area to a content listener held in a field. Callers then fill
 * the card through chained setters that each return the view. setFareJourney and setBookJourney
 * copy a TrainPalJourneysModel through the same single-field setters. Each method other than the
 * constructors first asks ASMUtils for a dispatcher under this class's key and its own index; when
 * one exists, the method hands over its arguments and skips its own body.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * 行程View
 */
public class TPJourneyView extends RelativeLayout {

    /**
     * Child views are cached by initView after inflation, so they are non-null only once init has
     * run its local path.
     */
    private RelativeLayout layout_content;
    private RelativeLayout layout_journey;
    private LinearLayout layout_date;
    private RelativeLayout layout_duration;

    private TextView tv_journey_type;
    private TextView tv_date;
    private TextView tv_price;
    private TextView tv_fromTime;
    private TextView tv_fromStation;
    private TextView tv_toTime;
    private TextView tv_toStation;
    private TextView tv_duration;
    private TextView tv_viewstops;
    private ImageView iv_journey_type;
    private TextView tv_ticket_name;

    /**
     * 行程类型
     */
    public static final String JOURNEY_TYPE_SGL = "SGL";
    /**
     * The four type codes are matched case-insensitively by setIvJourneyType, while
     * setTvJourneyType recognises only OUT and IN.
     */
    public static final String JOURNEY_TYPE_RTN = "RTN";
    public static final String JOURNEY_TYPE_OUT = "OUT";
    public static final String JOURNEY_TYPE_IN = "IN";

    /**
     * 监听器
     */
    private OnTPJourneyClick.OnContentClickListener mContentClick;
    private OnTPJourneyClick.OnJourneyClickListener mJourneyClick;
    private OnTPJourneyClick.OnBottomClickListener mBottomClick;

    public TPJourneyView(Context context) {
        // Each constructor funnels into the three-argument one, passing null attributes and a zero
        // default style where none are given, so init runs exactly once per instance.
        this(context, null);
    }

    public TPJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPJourneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // If a dispatcher is registered for index 1, it receives the context in an Object array
        // and this view as the target, and the local inflate and lookup steps are skipped
        // entirely.
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 1) != null) {
            ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // which is why the findViewById calls in initView can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_journey_view, this);
        initView();
        // initListener must follow initView, because it calls layout_content.setOnClickListener
        // and would throw on a null field if the lookups had not run.
        initListener();
    }

    private void initView() {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 2) != null) {
            ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Each cast assumes the layout declares the id with exactly this widget type; a mismatch
        // throws ClassCastException during construction.
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        layout_journey = (RelativeLayout) findViewById(R.id.layout_journey);
        layout_date = (LinearLayout) findViewById(R.id.layout_date);
        layout_duration = (RelativeLayout) findViewById(R.id.layout_duration);
        tv_journey_type = (TextView) findViewById(R.id.tv_journey_type);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_fromTime = (TextView) findViewById(R.id.tv_fromTime);
        tv_fromStation = (TextView) findViewById(R.id.tv_fromStation);
        tv_toTime = (TextView) findViewById(R.id.tv_toTime);
        tv_toStation = (TextView) findViewById(R.id.tv_toStation);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        tv_viewstops = (TextView) findViewById(R.id.tv_viewstops);
        iv_journey_type = (ImageView) findViewById(R.id.iv_journey_type);
        tv_ticket_name = (TextView) findViewById(R.id.tv_ticket_name);
    }

    private void initListener() {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 3) != null) {
            ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The listener reads mContentClick at click time rather than capturing it here, so
        // setOnContentClickListener can be called before or after construction and can replace or
        // clear the callback later.
        layout_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this is the listener object, so the dispatcher
                // receives the listener as target and the clicked view as its sole argument.
                if (ASMUtils.getInterface("001cd21cae6d12552056a62ef0747c56", 1) != null) {
                    ASMUtils.getInterface("001cd21cae6d12552056a62ef0747c56", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // A click with no content listener set is silently ignored.
                if (mContentClick != null) {
                    mContentClick.onContentClick();
                }
            }
        });
    }

    /**
     * Journey
     */
    public TPJourneyView setFareJourney(TrainPalJourneysModel journey) {
        // The dispatcher's return value is cast back to TPJourneyView, so a registered handler
        // must return this view for chaining to keep working.
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 4) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 4)
                    .accessFunc(4, new Object[]{journey}, this);
        }

        // Fare mode hides the ticket-name row and clears its text before filling the journey,
        // which is the only difference from setBookJourney.
        setTicketName(false, null);

        // journey must be non-null; each getter result goes through a setter that shows an empty
        // string for a null or empty value.
        setDate(journey.getDepartureDate());

        setDeparture(journey.getOrigin());
        setArrival(journey.getDestination());
        setDepartureTime(journey.getDepartureTime());
        setArrivalTime(journey.getArrivalTime());
        // The duration and change info are passed with the ", " separator to
        // CommonUtils.getSymbolConcatString, and the result becomes the single duration line.
        setDuration(CommonUtils.getSymbolConcatString(", ", journey.getDuration(), journey.getChangeInfo()));
        return this;
    }

    /**
     * Fills the same fields as setFareJourney but leaves the ticket-name row in whatever state an
     * earlier setTicketName call gave it.
     */
    public TPJourneyView setBookJourney(TrainPalJourneysModel journey) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 5) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 5)
                    .accessFunc(5, new Object[]{journey}, this);
        }

        setDate(journey.getDepartureDate());
        setDeparture(journey.getOrigin());
        setArrival(journey.getDestination());
        setDepartureTime(journey.getDepartureTime());
        setArrivalTime(journey.getArrivalTime());
        setDuration(CommonUtils.getSymbolConcatString(", ", journey.getDuration(), journey.getChangeInfo()));
        return this;
    }

    /**
     * 设置图标
     */
    public TPJourneyView setIvJourneyType(boolean isShow, String type) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 6) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 6)
                    .accessFunc(6, new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0), type}, this);
        }
        // An unrecognised or null type hides the icon even when isShow is true, because
        // equalsIgnoreCase on a constant returns false for null; for example, ("rtn") shows
        // booking_rtn, while ("XYZ") leaves the icon GONE.
        if (isShow) {
            iv_journey_type.setVisibility(VISIBLE);
            if (JOURNEY_TYPE_SGL.equalsIgnoreCase(type)) {
                iv_journey_type.setImageResource(R.drawable.booking_sgl);
            } else if (JOURNEY_TYPE_RTN.equalsIgnoreCase(type)) {
                iv_journey_type.setImageResource(R.drawable.booking_rtn);
            } else if (JOURNEY_TYPE_OUT.equalsIgnoreCase(type)) {
                iv_journey_type.setImageResource(R.drawable.booking_out);
            } else if (JOURNEY_TYPE_IN.equalsIgnoreCase(type)) {
                iv_journey_type.setImageResource(R.drawable.booking_in);
            } else {
                iv_journey_type.setVisibility(GONE);
            }
        } else {
            iv_journey_type.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置Journey类型 text
     */
    public TPJourneyView setTvJourneyType(boolean isShow, String type){
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 7) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 7)
                    .accessFunc(7, new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0), type}, this);
        }
        // Visibility is set from isShow first and then forced to GONE for any type other than OUT
        // or IN, so the label appears only when isShow is true and the type matches.
        tv_journey_type.setVisibility(isShow ? VISIBLE:GONE);

        // For OUT and IN the text is set even when isShow is false; it stays hidden until a later
        // call shows the label.
        String journey_type = StringUtil.getNotNullString(type);
        if(JOURNEY_TYPE_OUT.equalsIgnoreCase(journey_type)){
            tv_journey_type.setText(TPI18nUtil.getString(R.string.key_train_out_full_caps));
        }else if (JOURNEY_TYPE_IN.equalsIgnoreCase(journey_type)){
            tv_journey_type.setText(TPI18nUtil.getString(R.string.key_train_rtn_full_caps));
        }else {
            tv_journey_type.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置日期
     */
    public TPJourneyView setDate(String date) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 8) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 8)
                    .accessFunc(8, new Object[]{date}, this);
        }
        // The date is shown only after MyDateUtils.getUKDate reformats it; null or empty input
        // clears the view instead of calling the formatter.
        if (!CommonUtils.isEmptyOrNull(date)) {
            String mDate = MyDateUtils.getUKDate(date);
            tv_date.setText(mDate);
        } else {
            tv_date.setText("");
        }
        return this;
    }

    /**
     * 设置票名
     */
    public TPJourneyView setTicketName(boolean isShow, String ticketName) {
        // Here the dispatcher is fetched once into a local variable and reused, rather than looked
        // up twice as in the other methods; the behaviour is the same.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 9);
        if (dispatcher != null) {
            return (TPJourneyView) dispatcher
                    .accessFunc(9, new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0), ticketName}, this);
        }
        // Visibility follows isShow alone, so isShow true with an empty name shows an empty row.
        tv_ticket_name.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!CommonUtils.isEmptyOrNull(ticketName)) {
            tv_ticket_name.setText(ticketName);
        } else {
            tv_ticket_name.setText("");
        }
        return this;
    }

    /**
     * 设置价格
     */
    public TPJourneyView setPrice(boolean isShow, String journeyPrice) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 10);
        if (dispatcher != null) {
            return (TPJourneyView) dispatcher
                    .accessFunc(10, new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0), journeyPrice}, this);
        }
        // As with the ticket name, visibility and text are set independently: the price text is
        // written or cleared even while the row is hidden.
        tv_price.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!CommonUtils.isEmptyOrNull(journeyPrice)) {
            tv_price.setText(journeyPrice);
        } else {
            tv_price.setText("");
        }
        return this;
    }

    /**
     * 出发站
     */
    public TPJourneyView setDeparture(String departure) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 11) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 11)
                    .accessFunc(11, new Object[]{departure}, this);
        }
        // This setter and the three that follow share one pattern: non-empty text is shown as
        // given, and null or empty text clears the view so stale values from a previous journey do
        // not remain.
        if (!CommonUtils.isEmptyOrNull(departure)) {
            tv_fromStation.setText(departure);
        } else {
            tv_fromStation.setText("");
        }
        return this;
    }

    /**
     * 到达站
     */
    public TPJourneyView setArrival(String arrival) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 12) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 12)
                    .accessFunc(12, new Object[]{arrival}, this);
        }
        if (!CommonUtils.isEmptyOrNull(arrival)) {
            tv_toStation.setText(arrival);
        } else {
            tv_toStation.setText("");
        }
        return this;
    }


    /**
     * 出发时间
     */
    public TPJourneyView setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 13) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 13)
                    .accessFunc(13, new Object[]{departureTime}, this);
        }
        if (!CommonUtils.isEmptyOrNull(departureTime)) {
            tv_fromTime.setText(departureTime);
        } else {
            tv_fromTime.setText("");
        }
        return this;
    }

    /**
     * 到达时间
     */
    public TPJourneyView setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 14) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 14)
                    .accessFunc(14, new Object[]{arrivalTime}, this);
        }
        if (!CommonUtils.isEmptyOrNull(arrivalTime)) {
            tv_toTime.setText(arrivalTime);
        } else {
            tv_toTime.setText("");
        }
        return this;
    }

    public TPJourneyView setDuration(String duration) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 15) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 15)
                    .accessFunc(15, new Object[]{duration}, this);
        }
        // Unlike setDate, no formatting is applied; the caller supplies the finished duration
        // string.
        if (!CommonUtils.isEmptyOrNull(duration)) {
            tv_duration.setText(duration);
        } else {
            tv_duration.setText("");
        }
        return this;
    }

    /**
     * 监听
     */
    public TPJourneyView setOnContentClickListener(OnTPJourneyClick.OnContentClickListener contentClick) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 16) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 16)
                    .accessFunc(16, new Object[]{contentClick}, this);
        }
        // Passing null clears the callback, so content clicks are ignored afterwards.
        this.mContentClick = contentClick;
        return this;
    }

    public TPJourneyView setOnJourneyClickListener(OnTPJourneyClick.OnJourneyClickListener journeyClick) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 17) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 17)
                    .accessFunc(17, new Object[]{journeyClick}, this);
        }
        // Stores the journey-click callback; the shown code wires a click handler only for the
        // content area.
        this.mJourneyClick = journeyClick;
        return this;
    }

    public TPJourneyView setOnBottomClickListener(OnTPJourneyClick.OnBottomClickListener bottomClick) {
        if (ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 18) != null) {
            return (TPJourneyView) ASMUtils.getInterface("a5bbcb21bb0acc076fb6dcceec4a53ae", 18)
                    .accessFunc(18, new Object[]{bottomClick}, this);
        }
        // Stores the bottom-click callback for the card; it replaces any earlier value and returns
        // this for chaining.
        this.mBottomClick = bottomClick;
        return this;
    }
}
