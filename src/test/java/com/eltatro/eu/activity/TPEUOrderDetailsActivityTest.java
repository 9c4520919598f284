/*
 * Supplies the EU specifics to OrderDetailsTestBase. The constructor passes the API prefix,
 * country, currency, two station names and a Pages set that pairs page classes with view ids.
 * openDetails builds the order and routes to the details page. refundShown checks where the refund
 * page places its collected switch and its Confirm button. The extra test starts its own back end,
 * which answers an order with a return journey, and checks that the return ticket's name is shown.
 */
package com.eltatro.eu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.testing.OrderDetailsTestBase;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An EU rail order as the older order list opens it (GOTO_EU_ORDER_DETAILS): its e-tickets and its refund. */
@RunWith(RobolectricTestRunner.class)
public class TPEUOrderDetailsActivityTest extends OrderDetailsTestBase {
    /**
     * Builds a one-adult outward journey from the given values and routes with only the order
     * model.
     */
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
        // Passing true as the second argument asks for the switch to be brought into view
        // immediately, so the positions read just after come from the scrolled layout.
        collected.requestRectangleOnScreen(new Rect(0, 0, collected.getWidth(), collected.getHeight()), true);
        // Each array receives a view's x and y in the window: at for Confirm and above for the
        // switch.
        int[] at = new int[2], above = new int[2];
        confirm.getLocationInWindow(at);
        collected.getLocationInWindow(above);
        // The switch must have height and lie wholly above Confirm. For example, a switch at y 900
        // with height 60 needs Confirm at y 960 or lower.
        assertTrue(collected.getHeight() > 0 && at[1] >= above[1] + collected.getHeight());
        // Confirm must fit inside the decor view. A top of 1700 and a height of 100 need a decor
        // view at least 1800 tall.
        assertTrue(confirm.getHeight() > 0 && at[1] + confirm.getHeight() <= refund.getWindow().getDecorView().getHeight());
    }

    @Test
    public void returnOrderShowsItsReturnTicketName() throws Exception {
        // The back end has the order with a way back, on its "Flex Return" ticket (a return fare, FareSrc R).
        AppHost.BackEnd returnOrder = AppHost.startBackEnd((path, body) -> {
            if (!path.endsWith("/eu/api/v1/order/detail")) return null;
            // The outward journey J1 carries the "Flex" ticket with no FareSrc.
            JSONObject out = new JSONObject().put("ID", "J1").put("Origin", "Paris Nord").put("Destination", "Bruxelles Midi")
                    .put("DepartureDate", "2026-12-20 07:13:00").put("DepartureTime", "07:13").put("ArrivalDate", "2026-12-20 08:35:00")
                    .put("ArrivalTime", "08:35").put("TicketName", "Flex").put("AdultCount", 1);
            // The inward journey J2 carries "Flex Return" with FareSrc "R", two days after the
            // outward one.
            JSONObject in = new JSONObject().put("ID", "J2").put("Origin", "Bruxelles Midi").put("Destination", "Paris Nord")
                    .put("DepartureDate", "2026-12-22 17:13:00").put("DepartureTime", "17:13").put("ArrivalDate", "2026-12-22 18:35:00")
                    .put("ArrivalTime", "18:35").put("TicketName", "Flex Return").put("FareSrc", "R").put("AdultCount", 1);
            // The order's ID 4714 and country BE match what openDetails is given below.
            return AppHost.ok(new JSONObject().put("ID", 4714).put("CtripOrderID", 47140).put("CountryCode", "BE").put("Currency", "€")
                    .put("OrderState", "Ticketed").put("OrderPrice", 118.0).put("OutwardJourney", out).put("InwardJourney", in)).toString();
        });
        try {
            FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
            openDetails(4714L, "BE", "Paris Nord", "Bruxelles Midi", "2026-12-20 07:13:00");
            Activity page = AppHost.show(TPEUOrderDetailsActivity.class);
            TextView returnTicket = page.findViewById(R.id.tv_type2);
            // Waits until tv_type2 holds the inward journey's ticket name.
            AppHost.waitUntil(() -> returnTicket.getText().toString().equals("Flex Return"));
            assertEquals("Flex Return", returnTicket.getText().toString());
            // The return ticket's row.
            assertTrue("return ticket name hidden", page.findViewById(R.id.layout_type2).isShown());
        } finally {
            // Stopped in finally, so this temporary back end stops even when an assertion fails.
            returnOrder.stop();
        }
    }

    /**
     * The Pages arguments pair the details, PDF list, refund and refund-confirm pages with a view
     * id each: layout_content, existPayBtn and returnDetailEmailText.
     */
    public TPEUOrderDetailsActivityTest() {
        super("/eu/api/v1", "BE", "€", "Paris Nord", "Bruxelles Midi", new Pages(TPEUOrderDetailsActivity.class,
                TPEUPDFListActivity.class, R.id.layout_content, TPEURefundActivity.class, R.id.existPayBtn,
                TPEURefundConfirmActivity.class, R.id.returnDetailEmailText));
    }
}
