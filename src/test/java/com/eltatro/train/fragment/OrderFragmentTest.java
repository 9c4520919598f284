/*
 * Drives the older home's orders tab against a fake back end that builds each OrderList answer
 * from the request: SearchType picks upcoming or past days from DAYS, and FilterType decides
 * whether purchases older than 90 days are dropped. Each test opens the home through
 * openOrdersTab, finds the page fragment, waits for its list adapter, lays the list out so rows
 * exist, then taps through to the next page. The third test also stores its order in the local
 * order database and deletes it afterwards.
 */
package com.eltatro.train.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TPCollectTicketsActivity;
import com.eltatro.train.activity.TrainAllHistoryOrderActivity;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.train.greendao.helper.DaoConstants;
import com.eltatro.train.help.ActivityPalHelper;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

/**
 * The older home's orders tab (OrderFragment): its upcoming page (OrderValidFragment) asks the back end for the
 * orders still to travel, its past page (OrderInvalidFragment) for those of the last 90 days; the past page's "more
 * tickets" opens the whole history (TrainAllHistoryOrderActivity), an upcoming ticket-office order its collection
 * codes (TPCollectTicketsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /** The user's orders by journey day (purchased a week before): in five days, last week, a year ago. */
    private static final LocalDate[] DAYS = {LocalDate.now().plusDays(5), LocalDate.now().minusDays(7), LocalDate.now().minusDays(365)};

    /** When set, the one upcoming order the back end answers. */
    private JSONObject upcomingOrder;

    /**
     * Only OrderList requests get an answer built here; for any other path the handler returns
     * null. Every built order has OrderType 1, TicketingOption TOD and one ticket code.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/order/OrderList")) return null;
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        // A RealTime search wants journeys after today; any other search type counts as past.
        boolean upcoming = "RealTime".equals(data.getString("SearchType"));
        // With 90D, purchases before today minus 90 days are dropped; any other filter uses
        // LocalDate.MIN, so none are.
        LocalDate since = "90D".equals(data.getString("FilterType")) ? LocalDate.now().minusDays(90) : LocalDate.MIN;
        JSONArray orders = new JSONArray();
        for (int i = 0; i < DAYS.length; i++) {
            LocalDate day = DAYS[i];
            // Skips days on the wrong side of today and purchases before since. For a past 90D
            // search, last week's day was bought 14 days ago and stays, while last year's was
            // bought 372 days ago and is dropped. Without 90D both stay, and an upcoming search
            // keeps only the day in five days.
            if (upcoming != day.isAfter(LocalDate.now()) || day.minusDays(7).isBefore(since)) continue;
            // ID and ticket code come from the index, so the upcoming order at index 0 is ID 100
            // with code TOD100; the price is 20 plus the index.
            orders.put(new JSONObject().put("ID", 100 + i).put("OrderType", 1).put("BusinessType", "UK").put("CountryCode", "GB")
                    .put("OrderState", upcoming ? "Ticketed" : "Travelled").put("TicketingOption", "TOD")
                    .put("TicketCode", new JSONArray().put("TOD" + (100 + i)))
                    .put("OrderPrice", 20 + i).put("PurchasedDate", day.minusDays(7) + " 10:00:00")
                    .put("OutwardJourney", new JSONObject().put("Origin", "London Kings Cross").put("Destination", "York")
                            .put("DepartureDate", day + " 09:00:00").put("DepartureTime", "09:00")
                            .put("ArrivalDate", day + " 10:52:00").put("ArrivalTime", "10:52")));
        }
        // A set upcomingOrder replaces the whole upcoming answer; past searches are unaffected.
        if (upcoming && upcomingOrder != null) orders = new JSONArray().put(upcomingOrder);
        return AppHost.ok(new JSONObject().put("CommonOrders", orders).put("TotalCount", orders.length())).toString();
    });

    /**
     * The past page shows only last week's order plus its footer; its more-tickets link opens the
     * history, which lists both past orders.
     */
    @Test
    public void pastOrdersListLastNinetyDaysAndHistoryListsAll() throws Exception {
        OrderInvalidFragment past = AppHost.findFragment(openOrdersTab().getSupportFragmentManager(), OrderInvalidFragment.class);
        RecyclerView list = past.getView().findViewById(R.id.m_invalid_recycler_view);
        AppHost.runUntil(() -> list.getAdapter() != null, 100);
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // last week's order and the footer

        // RecyclerView creates row views only in a layout pass, so the footer cannot be found
        // before this.
        AppHost.layOut(list);
        TextView moreTickets = list.findViewById(R.id.tv_more_tickets);
        assertEquals("More tickets", moreTickets.getText().toString());
        moreTickets.performClick();
        // Picks up the history page the click started.
        TrainAllHistoryOrderActivity history = AppHost.show(TrainAllHistoryOrderActivity.class);
        RecyclerView all = history.findViewById(R.id.rv_all_history_order);
        AppHost.runUntil(() -> all.getAdapter() != null, 100);
        assertEquals(2, all.getAdapter().getItemCount());
    }

    /**
     * Only the order in five days is upcoming; tapping its barcode opens the collection page with
     * its single code.
     */
    @Test
    public void upcomingTicketOfficeOrderShowsItsCollectionCode() throws Exception {
        MainActivity home = openOrdersTab();
        OrderValidFragment upcoming = AppHost.findFragment(home.getSupportFragmentManager(), OrderValidFragment.class);
        RecyclerView list = upcoming.getView().findViewById(R.id.m_valid_recycler_view);
        AppHost.runUntil(() -> list.getAdapter() != null, 100);
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.findViewById(R.id.tv_barcode).performClick();
        TPCollectTicketsActivity collect = AppHost.show(TPCollectTicketsActivity.class);
        LinearLayout codes = collect.findViewById(R.id.layout_code_list);
        assertEquals(1, codes.getChildCount());
        // TOD plus ID 100 of the order at index 0.
        assertEquals("TOD100", ((TextView) codes.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
    }

    /**
     * An upcoming order sent without TicketingOption must still show its row, with the barcode
     * hidden.
     */
    @Test
    public void upcomingOrderWithoutTicketingOptionShowsItsRow() throws Exception {
        LocalDate day = LocalDate.now().plusDays(2);
        upcomingOrder = new JSONObject().put("ID", 200).put("OrderType", 1).put("BusinessType", "UK").put("CountryCode", "GB")
                .put("OrderState", "Ticketed").put("OrderPrice", 30).put("PurchasedDate", LocalDate.now() + " 10:00:00")
                .put("OutwardJourney", new JSONObject().put("Origin", "Edinburgh").put("Destination", "York")
                        .put("DepartureDate", day + " 09:00:00").put("ArrivalDate", day + " 11:30:00")); // no "TicketingOption"
        // The page lists the orders kept from the last answer first; the app's order client stays with the back end
        // of the first case that made it, so the order is kept as well as answered.
        TrainPalOrderDetailModelDao kept = PalApplication.getInstance().getDaoSession(DaoConstants.ORDER_INFO_LIST_DATABASE_NAME).getTrainPalOrderDetailModelDao();
        // Gson maps the same JSON onto the database entity, so the stored order carries the
        // answered fields.
        kept.insertOrReplace(new Gson().fromJson(upcomingOrder.toString(), TrainPalOrderDetailModel.class));
        try {
            OrderValidFragment upcoming = AppHost.findFragment(openOrdersTab().getSupportFragmentManager(), OrderValidFragment.class);
            RecyclerView list = upcoming.getView().findViewById(R.id.m_valid_recycler_view);
            AppHost.runUntil(() -> list.getAdapter() != null, 100);
            AppHost.layOut(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0); // the soonest journey
            assertNotNull(row);
            assertEquals("Edinburgh", ((TextView) row.itemView.findViewById(R.id.fromStationText)).getText().toString());
            assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_barcode).getVisibility());
        } finally {
            // Removed by its ID 200 even when an assertion fails, so later tests sharing the
            // database do not see it.
            kept.deleteByKey(200L);
        }
    }

    /** The older home opened on its orders tab, as ActivityPalHelper.showOtherMainActivity opens it. */
    private static MainActivity openOrdersTab() {
        // A plain activity stands as the caller, since the helper needs one to start the home.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showOtherMainActivity(caller, 1);
        // The intent the helper started is read back and used to build MainActivity, so the home
        // gets the same extras as in the app.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Runs posted main-thread work so the tab's fragments are attached before callers look
        // them up.
        ShadowLooper.idleMainLooper();
        return home;
    }
}
