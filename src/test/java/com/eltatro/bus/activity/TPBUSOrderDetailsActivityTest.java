/*
 * Runs the shared OrderDetailsTestBase cases against the coach order page and adds two of its own.
 * The constructor hands the base the coach API prefix, market values, stations and a Pages bundle
 * of the details, PDF list, refund and refund-confirm activities with view ids. openDetails is the
 * hook the base calls to open the page. The extra cases cover the older train-package order model
 * sent through the bus package's router, and a return order served by a local back end.
 */
package com.eltatro.bus.activity;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.testing.OrderDetailsTestBase;
import com.eltatro.train.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A coach order as the order list (common OrderValidFragment) opens it (GOTO_BUS_ORDER_DETAILS): its e-tickets and its refund. */
@RunWith(RobolectricTestRunner.class)
public class TPBUSOrderDetailsActivityTest extends OrderDetailsTestBase {
    /**
     * The prefix, country code, currency symbol and the two station names are passed to the base.
     * The Pages bundle pairs the PDF, refund and refund-confirm classes with a view id each.
     */
    public TPBUSOrderDetailsActivityTest() {
        super("/bus/api/v1", "GB", "£", "London Victoria", "Oxford", new Pages(TPBUSOrderDetailsActivity.class,
                TPBUSPDFListActivity.class, R.id.btn_pdf_open, TPBUSRefundActivity.class, R.id.activity_train_pay_existing_btn,
                TPBUSRefundConfirmActivity.class, R.id.returnDetailTextId_email));
    }

    /**
     * Builds only what the order list carries: the order id, the country and a one-adult outward
     * journey. It then routes them with GOTO_BUS_ORDER_DETAILS.
     */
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
        // This router call takes no Activity, so the current activity must already be set; the
        // cases here set it before calling.
        TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);
    }

    /** The older order list (train OrderValidFragment) opens the same page with its older model (a past order stays one). */
    @Test
    public void olderOrderListOpensTheDetails() throws Exception {
        // The models and router below are the train and bus packages' own classes. They are
        // written fully qualified because the imports already use the same simple names for the
        // base-package classes.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        com.eltatro.train.greendao.entity.TrainPalOrderDetailModel order = new com.eltatro.train.greendao.entity.TrainPalOrderDetailModel();
        order.setID(4713L);
        order.setCountryCode("GB");
        com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel outward = new com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel();
        outward.setOrigin("London Victoria");
        outward.setDestination("Oxford");
        outward.setDepartureDate("2026-12-20 07:13:00");
        outward.setAdultCount(1);
        order.setOutwardJourney(outward);
        com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel model = new com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        // Marks the order as a past one. The assertion below reads this flag back.
        model.setHistory(true);
        com.eltatro.bus.router.TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);
        TPBUSOrderDetailsActivity page = AppHost.show(TPBUSOrderDetailsActivity.class);
        // The extra is cast to the base-package model, so the older model must reach the page as
        // that class with its history flag kept.
        assertTrue(((TPBUSLocalOrderDetailsModel) page.getIntent().getSerializableExtra(TPBUSRouterHelper.BUNDLE_NAME_BUS_ORDER_DETAILS)).isHistory());
        TextView orderId = page.findViewById(R.id.tv_order_id);
        // waitUntil polls until the text matches. The shown id, 47130, is not the routed 4713; in
        // the return case below, 47130 is the back end's CtripOrderID.
        AppHost.waitUntil(() -> orderId.getText().toString().equals("47130"));
        assertEquals("47130", orderId.getText().toString());
    }

    /** A return order shows the ticket of each way: the outward one and, under it, the return one. */
    @Test
    public void returnOrderShowsTheReturnTicket() throws Exception {
        // Answers only paths ending in the coach order-detail endpoint; every other path gets
        // null.
        AppHost.BackEnd returnOrder = AppHost.startBackEnd((path, body) -> {
            if (!path.endsWith("/bus/api/v1/order/detail")) return null;
            // The outward and inward journeys carry different ticket names, Flex and Saver, so
            // each row's text shows which journey filled it.
            JSONObject outward = new JSONObject().put("Origin", "London Victoria").put("Destination", "Oxford")
                    .put("DepartureDate", "2026-12-20 07:13:00").put("TicketName", "Flex").put("AdultCount", 1);
            JSONObject inward = new JSONObject().put("Origin", "Oxford").put("Destination", "London Victoria")
                    .put("DepartureDate", "2026-12-22 17:40:00").put("TicketName", "Saver").put("AdultCount", 1);
            // ID matches the routed 4713, and CtripOrderID is the 47130 that the older-model case
            // expects to see.
            return AppHost.ok(new JSONObject().put("ID", 4713).put("CtripOrderID", 47130).put("CountryCode", "GB").put("Currency", "£")
                    .put("OrderState", "Ticketed").put("OrderPrice", 59.0).put("OutwardJourney", outward).put("InwardJourney", inward)).toString();
        });
        try {
            FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
            // Opens through the same hook the base uses. The routed model has no inward journey,
            // so only the back end's answer can supply it.
            openDetails(4713L, "GB", "London Victoria", "Oxford", "2026-12-20 07:13:00");
            TPBUSOrderDetailsActivity page = AppHost.show(TPBUSOrderDetailsActivity.class);
            TextView returnTicket = page.findViewById(R.id.tv_type_2);
            // Waits on the return row, because its text can come only from the back end's
            // InwardJourney.
            AppHost.waitUntil(() -> returnTicket.getText().toString().equals("Saver"));
            assertEquals("Flex", ((TextView) page.findViewById(R.id.tv_type_1)).getText().toString());
            assertEquals("Saver", returnTicket.getText().toString());
            // The return ticket's row.
            assertEquals(View.VISIBLE, page.findViewById(R.id.type_layout_2).getVisibility());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the back end answering
            // later cases.
            returnOrder.stop();
        }
    }
}
