/*
 * Shows a booked order's journey summary: an outward leg, an optional return leg and a passenger
 * line. Every constructor ends in init, which inflates the layout into this view; initView then
 * looks up the child views, so the view fields are only set once construction finishes. setOrder
 * is the public entry point. It fills the outward rows, fills and reveals the return block only
 * when the order has an inward journey, builds the passenger text from the outward journey, and
 * returns this so calls can be chained.
 */
package com.eltatro.train.business.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPOrderJourneyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once by initView; setOut and setReturn toggle returnLayout's visibility.
     */
    private ImageView iv_order_state;
    private ImageView iv_out;
    private ImageView iv_return;
    private RelativeLayout returnLayout;
    private TextView tv_date_out;
    private TextView tv_date_return;
    private TextView tv_fromstation_out;
    private TextView tv_fromstation_return;
    private TextView tv_fromtime_out;
    private TextView tv_fromtime_return;
    private TextView tv_passenger;
    private TextView tv_tostation_out;
    private TextView tv_tostation_return;
    private TextView tv_totime_out;
    private TextView tv_totime_return;

    /**
     * Chains to the two-argument and then the three-argument constructor, which is the only one
     * that calls init.
     */
    public TPOrderJourneyView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        AppMethodBeat.i(76007);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16942, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76007);
            return;
        }
        // Inflates with this as the root so the layout's children are attached here; initView must
        // come after, because findViewById only finds them once they exist.
        LayoutInflater.from(context).inflate(2131427818, this);
        initView();
        AppMethodBeat.o(76007);
    }

    private void initView() {
        AppMethodBeat.i(76008);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16943, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(76008);
            return;
        }
        this.iv_out = (ImageView) findViewById(R.id.iv_out);
        this.iv_return = (ImageView) findViewById(R.id.iv_return);
        this.iv_order_state = (ImageView) findViewById(R.id.iv_order_state);
        this.tv_date_out = (TextView) findViewById(R.id.tv_date_out);
        this.tv_fromtime_out = (TextView) findViewById(R.id.tv_fromtime_out);
        this.tv_totime_out = (TextView) findViewById(R.id.tv_totime_out);
        this.tv_fromstation_out = (TextView) findViewById(R.id.tv_fromstation_out);
        this.tv_tostation_out = (TextView) findViewById(R.id.tv_tostation_out);
        this.returnLayout = (RelativeLayout) findViewById(R.id.return_layout);
        this.tv_date_return = (TextView) findViewById(R.id.tv_date_return);
        this.tv_fromtime_return = (TextView) findViewById(R.id.tv_fromtime_return);
        this.tv_totime_return = (TextView) findViewById(R.id.tv_totime_return);
        this.tv_fromstation_return = (TextView) findViewById(R.id.tv_fromstation_return);
        this.tv_tostation_return = (TextView) findViewById(R.id.tv_tostation_return);
        this.tv_passenger = (TextView) findViewById(R.id.tv_passenger);
        AppMethodBeat.o(76008);
    }

    private void setOut(TrainPalOrderJourneyModel trainPalOrderJourneyModel) {
        AppMethodBeat.i(76011);
        if (PatchProxy.proxy(new Object[]{trainPalOrderJourneyModel}, this, changeQuickRedirect, false, 16946, new Class[]{TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76011);
            return;
        }
        // An outward-only order hides the return block.
        this.returnLayout.setVisibility(View.GONE);
        this.iv_out.setImageResource(2131166672);
        // Dates go through MyDateUtils.getUKDate, while times and station names are shown exactly
        // as supplied.
        this.tv_date_out.setText(MyDateUtils.getUKDate(trainPalOrderJourneyModel.getDepartureDate()));
        this.tv_fromtime_out.setText(trainPalOrderJourneyModel.getDepartureTime());
        this.tv_totime_out.setText(trainPalOrderJourneyModel.getArrivalTime());
        this.tv_fromstation_out.setText(trainPalOrderJourneyModel.getOrigin());
        this.tv_tostation_out.setText(trainPalOrderJourneyModel.getDestination());
        AppMethodBeat.o(76011);
    }

    private void setPassenger(TrainPalOrderJourneyModel trainPalOrderJourneyModel) {
        AppMethodBeat.i(76010);
        if (PatchProxy.proxy(new Object[]{trainPalOrderJourneyModel}, this, changeQuickRedirect, false, 16945, new Class[]{TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76010);
            return;
        }
        // Counts come only from the journey passed in; setOrder always passes the outward journey,
        // even for a return order.
        int adultCount = trainPalOrderJourneyModel.getAdultCount();
        int childrenCount = trainPalOrderJourneyModel.getChildrenCount();
        // The adult and child count phrases from PluralsUnitUtils are joined with ", " by
        // getSymbolConcatString.
        this.tv_passenger.setText(CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adultCount), PluralsUnitUtils.getCountUnit(3, childrenCount)));
        AppMethodBeat.o(76010);
    }

    private void setReturn(TrainPalOrderJourneyModel trainPalOrderJourneyModel) {
        AppMethodBeat.i(76012);
        if (PatchProxy.proxy(new Object[]{trainPalOrderJourneyModel}, this, changeQuickRedirect, false, 16947, new Class[]{TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(76012);
            return;
        }
        // This undoes the GONE set by setOut.
        this.returnLayout.setVisibility(View.VISIBLE);
        this.iv_return.setImageResource(2131166675);
        // Fills the same kinds of data as setOut, taken from the inward journey, into the _return
        // views.
        this.tv_date_return.setText(MyDateUtils.getUKDate(trainPalOrderJourneyModel.getDepartureDate()));
        this.tv_fromtime_return.setText(trainPalOrderJourneyModel.getDepartureTime());
        this.tv_totime_return.setText(trainPalOrderJourneyModel.getArrivalTime());
        this.tv_fromstation_return.setText(trainPalOrderJourneyModel.getOrigin());
        this.tv_tostation_return.setText(trainPalOrderJourneyModel.getDestination());
        AppMethodBeat.o(76012);
    }

    public TPOrderJourneyView setOrder(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        AppMethodBeat.i(76009);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalOrderDetailModel}, this, changeQuickRedirect, false, 16944, new Class[]{TrainPalOrderDetailModel.class}, TPOrderJourneyView.class);
        // If the patch proxy handles the call, its returned view is passed back instead of this.
        if (proxy.isSupported) {
            TPOrderJourneyView journeyView = (TPOrderJourneyView) proxy.result;
            AppMethodBeat.o(76009);
            return journeyView;
        }
        TrainPalOrderJourneyModel outwardJourney = trainPalOrderDetailModel.getOutwardJourney();
        TrainPalOrderJourneyModel inwardJourney = trainPalOrderDetailModel.getInwardJourney();
        // Both branches call setOut first, which hides the return block before setReturn may show
        // it again; so a view reused for an outward-only order after a return order does not keep
        // showing the old return rows.
        if (inwardJourney == null) {
            setOut(outwardJourney);
        } else {
            setOut(outwardJourney);
            setReturn(inwardJourney);
        }
        setPassenger(outwardJourney);
        AppMethodBeat.o(76009);
        return this;
    }

    public TPOrderJourneyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TPOrderJourneyView(Context context, AttributeSet attributeSet, int i) {
        // All construction ends here: super builds the RelativeLayout, then init inflates and
        // binds the children.
        super(context, attributeSet, i);
        AppMethodBeat.i(76006);
        init(context);
        AppMethodBeat.o(76006);
    }
}
