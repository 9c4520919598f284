package com.eltatro.bus.activity;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.testing.OrderDetailsTestBase;
import com.eltatro.train.R;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coach order as the order list (common OrderValidFragment) opens it (GOTO_BUS_ORDER_DETAILS): its e-tickets and its refund. */
@RunWith(RobolectricTestRunner.class)
public class TPBUSOrderDetailsActivityTest extends OrderDetailsTestBase {
    public TPBUSOrderDetailsActivityTest() {
        super("/bus/api/v1", "GB", "£", "London Victoria", "Oxford", new Pages(TPBUSOrderDetailsActivity.class,
                TPBUSPDFListActivity.class, R.id.btn_pdf_open, TPBUSRefundActivity.class, R.id.activity_train_pay_existing_btn,
                TPBUSRefundConfirmActivity.class, R.id.returnDetailTextId_email));
    }

    @Override
    protected void openDetails(long id, String country, String origin, String destination, String departure) {
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(id);
        order.setCountryCode(country);
        // As the order list has it: the order's outward journey.
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin(origin);
        outward.setDestination(destination);
        outward.setDepartureDate(departure);
        outward.setAdultCount(1);
        order.setOutwardJourney(outward);
        TPBUSLocalOrderDetailsModel model = new TPBUSLocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);
    }
}
