package com.eltatro.eu.activity;

import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.testing.OrderDetailsTestBase;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An EU rail order as the older order list opens it (GOTO_EU_ORDER_DETAILS): its e-tickets and its refund. */
@RunWith(RobolectricTestRunner.class)
public class TPEUOrderDetailsActivityTest extends OrderDetailsTestBase {
    @Override
    protected void openDetails(long id, String country, String origin, String destination, String departure) {
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin(origin);
        outward.setDestination(destination);
        outward.setDepartureDate(departure);
        outward.setAdultCount(1);
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(id);
        order.setCountryCode(country);
        order.setOutwardJourney(outward);
        TPEULocalOrderDetailsModel model = new TPEULocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        TPEURouterHelper.GOTO_EU_ORDER_DETAILS(model);
    }

    public TPEUOrderDetailsActivityTest() {
        super("/eu/api/v1", "BE", "€", "Paris Nord", "Bruxelles Midi", new Pages(TPEUOrderDetailsActivity.class,
                TPEUPDFListActivity.class, R.id.layout_content, TPEURefundActivity.class, R.id.existPayBtn,
                TPEURefundConfirmActivity.class, R.id.returnDetailEmailText));
    }
}
