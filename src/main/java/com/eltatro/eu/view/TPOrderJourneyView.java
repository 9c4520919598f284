/*
 * Summarises an order's journeys and passengers in a view inflated from
 * eu_layout_order_journey_view. setOrder is the only public entry point. It always fills the
 * outward rows, fills and shows the return rows only when the order has an inward journey, and
 * builds the passenger line from the outward journey's adult and child counts. The private setters
 * write straight into views that initView caches once. Each method other than the constructors
 * first hands its call to an ASMUtils dispatcher for its index when one is present.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;

public class TPOrderJourneyView extends RelativeLayout {

    private ImageView iv_order_state;

    private ImageView iv_out;
    private TextView tv_date_out;
    private TextView tv_fromtime_out;
    private TextView tv_totime_out;
    private TextView tv_fromstation_out;
    private TextView tv_tostation_out;

    private RelativeLayout returnLayout;
    private ImageView iv_return;
    private TextView tv_date_return;
    private TextView tv_fromtime_return;
    private TextView tv_totime_return;
    private TextView tv_fromstation_return;
    private TextView tv_tostation_return;

    private TextView tv_passenger;

    public TPOrderJourneyView(Context context) {
        this(context, null);
    }

    public TPOrderJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPOrderJourneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 1) != null) {
            ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Inflating into this view as root must happen before initView, or every findViewById
        // would return null.
        LayoutInflater.from(context).inflate(R.layout.eu_layout_order_journey_view, this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 2) != null) {
            ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 2).accessFunc(2, new Object[0], this);
            return;
        }

        iv_out = (ImageView) findViewById(R.id.iv_out);
        // The field is named iv_return but the layout id is iv_rtn; the other return-row ids use a
        // returnXxx prefix.
        iv_return = (ImageView) findViewById(R.id.iv_rtn);
        iv_order_state = (ImageView) findViewById(R.id.iv_order_state);

        tv_date_out = (TextView) findViewById(R.id.outDateText);
        tv_fromtime_out = (TextView) findViewById(R.id.fromTimeText);
        tv_totime_out = (TextView) findViewById(R.id.toTimeText);
        tv_fromstation_out = (TextView) findViewById(R.id.fromStationText);
        tv_tostation_out = (TextView) findViewById(R.id.toStationText);

        returnLayout = (RelativeLayout) findViewById(R.id.returnLayout);
        tv_date_return = (TextView) findViewById(R.id.returnDateText);
        tv_fromtime_return = (TextView) findViewById(R.id.returnfromTimeText);
        tv_totime_return = (TextView) findViewById(R.id.returntoTimeText);
        tv_fromstation_return = (TextView) findViewById(R.id.returnfromStationText);
        tv_tostation_return = (TextView) findViewById(R.id.returntoStationText);

        tv_passenger = (TextView) findViewById(R.id.tv_passenger);
    }

    public TPOrderJourneyView setOrder(TrainPalOrderDetailModel orderInfo) {
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 3) != null) {
            return (TPOrderJourneyView) ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 3)
                    .accessFunc(3, new Object[]{orderInfo}, this);
        }
        // orderInfo and its outward journey must be non-null, since both are dereferenced without
        // checks; the inward journey may be null for a one-way order.
        TrainPalOrderJourneyModel outwardModel = orderInfo.getOutwardJourney();
        TrainPalOrderJourneyModel inwardModel = orderInfo.getInwardJourney();
        // setOut always runs before setReturn because setOut hides returnLayout. A one-way order
        // therefore hides the return rows even when a previous round-trip call had shown them, and
        // a round trip shows them again afterwards.
        if (inwardModel == null) {
            setOut(outwardModel);
        } else {
            setOut(outwardModel);
            setReturn(inwardModel);
        }
        // Passenger counts are read from the outward journey only, and are assumed to cover the
        // whole order.
        setPassenger(outwardModel);
        return this;
    }

    /**
     * 旅客
     */
    private void setPassenger(TrainPalOrderJourneyModel journeyModel){
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 4) != null) {
            ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 4).accessFunc(4, new Object[]{journeyModel}, this);
            return;
        }
        int adult = journeyModel.getAdultCount();
        int child = journeyModel.getChildrenCount();

        // Each count is turned into a unit string by PluralsUnitUtils.getCountUnit with its own
        // fixed selector: 2 for adults and 3 for children.
        String totalPassenger_2 = PluralsUnitUtils.getCountUnit(2, adult);
        String totalPassenger_3 = PluralsUnitUtils.getCountUnit(3, child);
        // The adult and child strings are passed with the ", " separator to
        // CommonUtils.getSymbolConcatString, and the result becomes the single passenger line.
        String totalPassenger = CommonUtils.getSymbolConcatString(", ",
                totalPassenger_2, totalPassenger_3);
        tv_passenger.setText(totalPassenger);

    }

    /**
     * out
     */
    private void setOut(TrainPalOrderJourneyModel journeyModel) {
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 5) != null) {
            ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 5).accessFunc(5, new Object[]{journeyModel}, this);
            return;
        }
        // Hiding the return section here resets it on every call, so only setReturn can make it
        // visible again.
        returnLayout.setVisibility(GONE);
        iv_out.setImageResource(R.drawable.image_out);
        // The date goes through MyDateUtils.getUKDate, while times and stations are shown exactly
        // as the model gives them.
        tv_date_out.setText(MyDateUtils.getUKDate(journeyModel.getDepartureDate()));
        tv_fromtime_out.setText(journeyModel.getDepartureTime());
        tv_totime_out.setText(journeyModel.getArrivalTime());
        tv_fromstation_out.setText(journeyModel.getOrigin());
        tv_tostation_out.setText(journeyModel.getDestination());
    }

    /**
     * Return
     */
    private void setReturn(TrainPalOrderJourneyModel journeyModel) {
        if (ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 6) != null) {
            ASMUtils.getInterface("533dabd3269c0b846f26f72feb1354f2", 6).accessFunc(6, new Object[]{journeyModel}, this);
            return;
        }
        // Shows the return section that setOut hid, then fills it exactly as setOut fills the
        // outward rows, using the inward journey's fields.
        returnLayout.setVisibility(VISIBLE);
        iv_return.setImageResource(R.drawable.image_rtn);
        tv_date_return.setText(MyDateUtils.getUKDate(journeyModel.getDepartureDate()));
        tv_fromtime_return.setText(journeyModel.getDepartureTime());
        tv_totime_return.setText(journeyModel.getArrivalTime());
        tv_fromstation_return.setText(journeyModel.getOrigin());
        tv_tostation_return.setText(journeyModel.getDestination());
    }

}
