package com.eltatro.eu.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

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

    @Override
    protected void refundShown(Activity refund) {
        // The collected switch scrolls into view above Confirm refund, which stands whole at the page's foot.
        View confirm = refund.findViewById(R.id.existPayBtn), collected = refund.findViewById(R.id.switchButton);
        collected.requestRectangleOnScreen(new Rect(0, 0, collected.getWidth(), collected.getHeight()), true);
        int[] at = new int[2], above = new int[2];
        confirm.getLocationInWindow(at);
        collected.getLocationInWindow(above);
        assertTrue(collected.getHeight() > 0 && at[1] >= above[1] + collected.getHeight());
        assertTrue(confirm.getHeight() > 0 && at[1] + confirm.getHeight() <= refund.getWindow().getDecorView().getHeight());
    }

    public TPEUOrderDetailsActivityTest() {
        super("/eu/api/v1", "BE", "€", "Paris Nord", "Bruxelles Midi", new Pages(TPEUOrderDetailsActivity.class,
                TPEUPDFListActivity.class, R.id.layout_content, TPEURefundActivity.class, R.id.existPayBtn,
                TPEURefundConfirmActivity.class, R.id.returnDetailEmailText));
    }
}
