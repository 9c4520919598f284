package com.eltatro.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.activity.TPV2SearchListActivity;
import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.bus.fragment.TPBusListFragment;
import com.eltatro.eu.view.TPAddPassengerView;
import com.eltatro.payment.activity.TPPaymentActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * A coach picked on the combined results' coach tab (TPBusListFragment) opens the native coach booking
 * (TPBUSBookActivity): it asks the back end for the coach's fares and offers the cheapest; another fare
 * picked in the fare list (TPBUSSelectTicketActivity) is the one the order is created for, and the
 * created order goes to the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class TPBUSBookActivityTest {
    private static final Map<String, String> NAMES = TPV2SearchListActivityTest.NAMES;

    private static final AppHost.JourneyFields COACH = (journey, t) -> journey.put("Stops", 0).put("Currency", "£")
            .put("TotalPrice", Double.parseDouble(t[3])).put("DiscountPrice", Double.parseDouble(t[3]));

    private volatile JSONObject createOrder;

    /** The journey of the last booking-fee request. */
    private volatile JSONObject feeAsked;

    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Init/Configs")) return AppHost.ok(new JSONObject().put("IsShow_UK_BUS", true)).toString();
        if (path.endsWith("/bus/api/v1/search/list")) {
            String[][] times = {{"08:00", "12:30", "4h30m", "9.5"}};
            JSONObject answer = AppHost.searchList(body, NAMES, times, COACH);
            JSONObject data = new JSONObject(body).getJSONObject("Data");
            if (data.isNull("InwardDepartBy")) return answer.toString();
            // A return search: the coaches back, York to King's Cross on the return day, in the same answer.
            String from = data.getString("OriginStationCode");
            data.put("OriginStationCode", data.getString("DestinationStationCode")).put("DestinationStationCode", from)
                    .put("OutwardDepartBy", data.getString("InwardDepartBy"));
            String[][] back = {{"17:00", "21:30", "4h30m", "8.5"}, {"19:00", "23:30", "4h30m", "10.5"}};
            JSONArray inward = AppHost.searchList(new JSONObject().put("Data", data).toString(), NAMES, back, COACH).getJSONObject("Data").getJSONArray("OutwardJourneys");
            answer.getJSONObject("Data").put("InwardJourneys", inward);
            return answer.toString();
        }
        if (path.endsWith("/common/order/api/v1/getPrice")) {
            feeAsked = new JSONObject(body).getJSONObject("Data").getJSONObject("JourneyInfo");
            return null;
        }
        if (path.endsWith("/bus/api/v2/order/CreateOrder")) {
            // The order of the fare asked for, priced as the fare list prices it.
            createOrder = key.open(new JSONObject(body).getJSONObject("Encoded"));
            String fare = createOrder.getJSONObject("TicketInfo").getString("PackageFareId");
            return AppHost.ok(new JSONObject().put("PlaceID", 4714).put("PayToken", "token-4714").put("Payable", true)
                    .put("Currency", "£").put("OrderPrice", fare.endsWith("-FLEX") ? 14.5 : 9.5)).toString();
        }
        if (!path.endsWith("/bus/api/v1/search/detail")) return null;
        // The coach's fares: a flexible one dearer than its listed (cheapest) price, and that price's standard one.
        String id = new JSONObject(body).getJSONObject("Data").getString("OutwardJourneyID");
        JSONArray tickets = new JSONArray()
                .put(new JSONObject().put("FareId", id + "-FLEX").put("TicketName", "Flexible").put("Price", 14.5).put("TotalPrice", 14.5))
                .put(new JSONObject().put("FareId", id + "-STD").put("TicketName", "Standard").put("Price", 9.5).put("TotalPrice", 9.5));
        return AppHost.ok(new JSONObject().put("OutwardJourney", new JSONObject().put("ID", id).put("Tickets", tickets))).toString();
    });

    @Test
    public void coachBookedWithThePickedFareGoesToCheckout() throws Exception {
        TPBUSBookActivity book = openBooking();
        TextView fare = book.findViewById(R.id.tv_type);

        // The fare list, with the dearer fare picked.
        book.findViewById(R.id.layout_type).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(TPBUSSelectTicketActivity.class.getName(), pick.intent.getComponent().getClassName());
        TPBUSSelectTicketActivity fares = Robolectric.buildActivity(TPBUSSelectTicketActivity.class, pick.intent).setup().get();
        AppHost.tapRow(fares.findViewById(R.id.recycler_view), 1);
        assertTrue(fares.isFinishing());
        shadowOf(book).receiveResult(pick.intent, shadowOf(fares).getResultCode(), shadowOf(fares).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("Flexible", fare.getText().toString());

        // The passenger and contact, then continue: the order is created for that fare and paid at checkout.
        TPAddPassengerView passenger = book.findViewById(R.id.passengerView);
        passenger.getFistNameEdit().setText("Ada");
        passenger.getSurNameEdit().setText("Lovelace");
        ((TextView) book.findViewById(R.id.emailEdit)).setText("ada@example.org");
        ((TextView) book.findViewById(R.id.phoneEdit)).setText("7700900123");
        book.findViewById(R.id.payBtn).performClick();
        AppHost.runUntil(() -> createOrder != null, 100);
        assertNotNull(backEnd.paths.toString(), createOrder);
        assertTrue(createOrder.getJSONObject("TicketInfo").getString("PackageFareId").endsWith("-FLEX"));
        assertEquals("Ada", createOrder.getJSONArray("PassengerInfoList").getJSONObject(0).getString("FirstName"));
        AppHost.show(TPPaymentActivity.class);
    }

    @Test
    public void coachPickedOnAReturnSearchListsTheCoachesBack() throws Exception {
        TPV2SearchListActivity results = TPV2SearchListActivityTest.searchFromKingsCrossToYork(true);
        results.findViewById(R.id.iv_coach_trapezoidal).performClick();
        TPBusListFragment coaches = AppHost.findFragment(results.getSupportFragmentManager(), TPBusListFragment.class);
        firstCoach(coaches.getView().findViewById(R.id.m_list_recyclerView)).itemView.findViewById(R.id.layout_content).performClick();

        TPBusReturnListActivity back = AppHost.show(TPBusReturnListActivity.class);
        assertNotNull(back.getToolbar());
        RecyclerView.ViewHolder coach = firstCoach(back.findViewById(R.id.list_recyclerView));
        assertEquals("17:00", ((TextView) coach.itemView.findViewById(R.id.tv_fromTime)).getText().toString());
        assertEquals("York", ((TextView) coach.itemView.findViewById(R.id.tv_fromStation)).getText().toString());
        TextView cheapest = coach.itemView.findViewById(R.id.iv_cheapest);  // the cheaper of the two coaches back
        assertEquals(View.VISIBLE, cheapest.getVisibility());
        assertEquals("Cheapest", cheapest.getText().toString());
    }

    /** The booking fee is asked for the price of the fare offered. */
    @Test
    public void bookingFeeIsAskedForTheOfferedFare() throws Exception {
        openBooking();
        AppHost.runUntil(() -> feeAsked != null, 100);
        assertNotNull(backEnd.paths.toString(), feeAsked);
        assertEquals(9.5, feeAsked.getDouble("TicketPrice"), 0.001);
    }

    /** The first coach of a search from King's Cross to York, picked on the coach tab: its booking, with the cheapest fare offered. */
    private TPBUSBookActivity openBooking() throws Exception {
        TPV2SearchListActivity results = TPV2SearchListActivityTest.searchFromKingsCrossToYork();
        results.findViewById(R.id.iv_coach_trapezoidal).performClick();
        TPBusListFragment coaches = AppHost.findFragment(results.getSupportFragmentManager(), TPBusListFragment.class);
        assertNotNull(coaches);
        RecyclerView.ViewHolder coach = firstCoach(coaches.getView().findViewById(R.id.m_list_recyclerView));
        assertEquals("08:00", ((TextView) coach.itemView.findViewById(R.id.tv_fromTime)).getText().toString());
        assertEquals("View stops", ((TextView) coach.itemView.findViewById(R.id.tv_viewstops)).getText().toString());
        coach.itemView.findViewById(R.id.layout_content).performClick();

        Intent booking = AppHost.nextStartedActivity();
        assertEquals(TPBUSBookActivity.class.getName(), booking.getComponent().getClassName());
        // Created and resumed, not drawn: the cheapest-fare badge (RoundViewHelper) sets a new background before
        // every draw, so under the host's clock a drawn page would draw again without end.
        TPBUSBookActivity book = Robolectric.buildActivity(TPBUSBookActivity.class, booking).create().start().postCreate(null).resume().get();
        FoundationContextHolder.correctCurrentActivity(book);
        TextView fare = book.findViewById(R.id.tv_type);
        AppHost.runUntil(() -> "Standard".equals(fare.getText().toString()), 100);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/bus/api/v1/search/detail"));
        assertEquals("Standard", fare.getText().toString());
        return book;
    }

    /** The list's first coach row (past the earlier-coaches header), once the list has rows. */
    private static RecyclerView.ViewHolder firstCoach(RecyclerView list) throws InterruptedException {
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 100);
        AppHost.layOut(list);
        RecyclerView.ViewHolder coach = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && coach == null; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(R.id.tv_fromTime) != null) coach = row;
        }
        assertNotNull("rows: " + list.getAdapter().getItemCount(), coach);
        return coach;
    }
}
