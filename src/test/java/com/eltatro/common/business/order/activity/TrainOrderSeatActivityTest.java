/*
 * Checks that a coach order with a train leg opens its seats page from that leg. A fake back end
 * answers the order-detail call with a ticketed outward journey: one train leg holding two seat
 * tickets, and a fare class. The test fills the local order model with only the id, country and
 * outward stations and date, then routes to the coach order details screen. It waits for the legs
 * list and clicks the first leg's seat link. It then checks that the seats page shows the fare
 * class from the reply and one row per ticket.
 */
package com.eltatro.common.business.order.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.bus.activity.TPBUSOrderDetailsActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A coach order with a train leg: the leg's seat link (two tickets) opens the assigned seats page. */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderSeatActivityTest {

    /**
     * The handler answers only requests whose path ends in the order-detail endpoint and returns
     * null for every other path.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/bus/api/v1/order/detail")) return null;
        // The order id is read from the request body's Data.OrderID and echoed back, so order 4713
        // is answered with ID 4713 and a second order number of 47130.
        long id = new JSONObject(body).getJSONObject("Data").getLong("OrderID");
        JSONArray tickets = new JSONArray();
        // Builds two tickets for the leg: for order 4713, i = 1 and 2 give passenger ids 47131 and
        // 47132 and seats "11" and "12", both in coach C at position W. The seats page's expected
        // row count of 2 rests on this loop bound.
        for (int i = 1; i <= 2; i++) {
            tickets.put(new JSONObject().put("PassengerID", id * 10 + i).put("CoachNumber", "C").put("SeatNumber", String.valueOf(10 + i)).put("PositionCode", "W"));
        }
        JSONObject leg = new JSONObject().put("Mode", "TRAIN").put("Departure", "London Euston").put("Arrival", "Oxford")
                .put("OriginDepartureTime", "07:13").put("DestinationArrivalTime", "08:35").put("Tickets", tickets);
        JSONObject outward = new JSONObject().put("Origin", "London Euston").put("Destination", "Oxford")
                .put("DepartureDate", "2026-12-20 07:13:00").put("FareClass", "Standard").put("AdultCount", 2)
                .put("SegmentList", new JSONArray().put(leg));
        return AppHost.ok(new JSONObject().put("ID", id).put("CtripOrderID", id * 10).put("CountryCode", "GB").put("Currency", "£")
                .put("OrderState", "Ticketed").put("OutwardJourney", outward)).toString();
    });

    @Test
    public void trainLegSeatLinkOpensTheSeats() throws Exception {
        // A bare activity is made the current activity before routing, so the details screen is
        // started from a live activity.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        // The local model never sets a fare class or legs; those reach the screen only through the
        // back end's reply to this id.
        order.setID(4713L);
        order.setCountryCode("GB");
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin("London Euston");
        outward.setDestination("Oxford");
        outward.setDepartureDate("2026-12-20 07:13:00");
        order.setOutwardJourney(outward);
        TPBUSLocalOrderDetailsModel model = new TPBUSLocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);

        TPBUSOrderDetailsActivity details = AppHost.show(TPBUSOrderDetailsActivity.class);
        ListView legs = details.findViewById(R.id.ll_OutBound_legs);
        // The legs adapter appears only once the detail reply has been handled. The list is then
        // laid out, because an unlaid ListView has no children and getChildAt(0) would return
        // null.
        AppHost.waitUntil(() -> legs.getAdapter() != null);
        AppHost.layOut(legs);
        legs.getChildAt(0).findViewById(R.id.layout_seat).performClick();

        TrainOrderSeatActivity seats = AppHost.show(TrainOrderSeatActivity.class);
        // "Standard" can only come from the reply's FareClass, since the local journey model has
        // none.
        assertEquals("Standard", ((TextView) seats.findViewById(R.id.tv_class)).getText().toString());
        ListView rows = seats.findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
    }
}
