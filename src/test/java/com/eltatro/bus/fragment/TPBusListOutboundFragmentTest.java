/*
 * Opens the train search-list page through its ARouter route, with the UK coach A/B switch on and
 * a gb_bus search from GBLON to GBMAN, then finds the coach fragment's list. A JUnit rule runs a
 * local back end that answers the coach search path with two journeys built from the times table
 * and NAMES. It reads soldOut whenever it builds an answer. openCoachList polls until the first
 * coach row exists; each case then checks the rows, and either the booking link a tap opens or a
 * disabled sold-out row.
 */
package com.eltatro.bus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.util.util.ABTestUtils;
import com.eltatro.bus.R;
import com.eltatro.train.business.uk.activity.TPSearchListActivity;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Coach results: the search list page (route /train/TPSearchListActivity) opened on the coach tab takes its list from the bus host; a coach goes on to booking. */
@RunWith(RobolectricTestRunner.class)
public class TPBusListOutboundFragmentTest {
    /**
     * Maps location codes to the names that both the back end's answer and the station models use;
     * GBLON's name is expected on the first row.
     */
    private static final Map<String, String> NAMES = Map.of("GBLON", "London Victoria Coach Station", "GBMAN", "Manchester Shudehill");

    /** Whether the back end answers every coach as sold out. */
    private volatile boolean soldOut;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the coach search path gets an answer.
        if (!path.endsWith("/bus/api/v1/search/list")) return null;
        // Each row holds departure, arrival, duration and price. For example, the 09:00 coach
        // arrives at 13:30 after 4h30m for 12.5.
        String[][] times = {{"09:00", "13:30", "4h30m", "12.5"}, {"11:15", "16:45", "5h30m", "9.0"}};
        // soldOut is read when each answer is built, not when the rule is created, so a case can
        // set it before opening the list. The price string is parsed into both TotalPrice and
        // DiscountPrice.
        return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("Stops", 0).put("Currency", "£").put("SoldOut", soldOut)
                .put("TotalPrice", Double.parseDouble(t[3])).put("DiscountPrice", Double.parseDouble(t[3]))).toString();
    });

    /**
     * A station as the search model takes it: its code, its name from NAMES, and country GB.
     */
    private static TrainPalStationModel station(String code) {
        TrainPalStationModel s = new TrainPalStationModel();
        s.setLocationCode(code);
        s.setEname(NAMES.get(code));
        s.setCountryCode("GB");
        return s;
    }

    @Test
    public void coachSearchListsJourneysAndOneOpensBooking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = openCoachList();
        // Header, two coaches, footer.
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the first coach, right after the header.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("London Victoria Coach Station", ((TextView) first.itemView.findViewById(R.id.tv_departure_info)).getText().toString());
        assertEquals("09:00", ((TextView) first.itemView.findViewById(R.id.tv_departure_time)).getText().toString());

        // A tap on the coach opens the booking page (a hybrid page) for that coach.
        first.itemView.performClick();
        // Idling runs the click's queued work before the started Intent is looked for on the
        // application's shadow.
        ShadowLooper.idleMainLooper();
        Intent book = shadowOf(app).getNextStartedActivity();
        assertNotNull(book);
        // The booking link may be in the Intent's data or in any extra, so all of them are joined
        // into one string and URL-decoded before searching it.
        StringBuilder opened = new StringBuilder(String.valueOf(book.getData()));
        if (book.getExtras() != null) {
            for (String key : book.getExtras().keySet()) opened.append(' ').append(book.getExtras().get(key));
        }
        String url = URLDecoder.decode(opened.toString(), "UTF-8");
        assertTrue(url, url.contains("TPBusBookPage"));
        // GBLON-GBMAN-09:00 ties the link to the tapped coach by origin, destination and departure
        // time.
        assertTrue(url, url.contains("GBLON-GBMAN-09:00"));
    }

    /** A coach search list with all its coaches sold out still lists them, none bookable. */
    @Test
    public void soldOutCoachesAreStillListed() throws Exception {
        // Must be set before openCoachList, because the back end reads it while answering the
        // search.
        soldOut = true;
        RecyclerView list = openCoachList();
        assertNotNull("coaches not listed", list.getAdapter());
        // The same four items as in the normal case, so sold-out coaches are not filtered out.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("09:00", ((TextView) first.itemView.findViewById(R.id.tv_departure_time)).getText().toString());
        // A disabled item view is what marks the coach as not bookable here.
        assertFalse(first.itemView.isEnabled());
    }

    /** The search list page opened on a coach search from London to Manchester; its coach list, once listed. */
    private RecyclerView openCoachList() throws Exception {
        // Turned on before the page is built, so the page is created with the UK coach switch
        // already on.
        ABTestUtils.setABTestUK_BUS(true);
        TrainPalSearchListRequestDataModel request = new TrainPalSearchListRequestDataModel();
        request.setOriginStationCode("GBLON");
        request.setDestinationStationCode("GBMAN");
        request.setAdult(1);
        request.setOutwardDepartBy("2026-12-20 08:00:00");
        request.setOutwardDepartureDate("2026-12-20");
        request.setReturnType("single");
        TPLocalSearchListModel search = new TPLocalSearchListModel();
        search.setListRequestDataModel(request);
        search.setSearchType(0);
        search.setOrigin(station("GBLON"));
        search.setDestination(station("GBMAN"));
        search.setOutwardDepartureDate("2026-12-20 08:00:00");
        search.setBusinessType("gb_bus");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // ARouter only records the start on home's shadow; the page is then built from that Intent
        // with Robolectric.
        ARouter.getInstance().build("/train/TPSearchListActivity").withSerializable("localSearchListModel", search).navigation(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPSearchListActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TPSearchListActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);

        RecyclerView list = null;
        // Runs up to 200 rounds of a 50 ms sleep plus 100 ms of looper time. It stops once the
        // list, its adapter and a row at position 1 all exist. The sleeps give the back end's
        // answer time to arrive.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.findViewHolderForAdapterPosition(1) == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The coach page of the pager (its train page has a list under the same id).
            for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                // The list is looked up again each round, because the fragment's view may appear
                // only after a later round.
                if (f instanceof TPBusListOutboundFragment && f.getView() != null) list = f.getView().findViewById(R.id.rv_train_list);
            }
            if (list != null) {
                // Measured and laid out each round so the rows get bound and
                // findViewHolderForAdapterPosition can find position 1.
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
            }
        }
        // The list of requested paths is the failure message, so a miss shows what was asked for
        // instead.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/bus/api/v1/search/list"));
        // Null here means no coach fragment view appeared within the polling rounds.
        assertNotNull(list);
        return list;
    }
}
