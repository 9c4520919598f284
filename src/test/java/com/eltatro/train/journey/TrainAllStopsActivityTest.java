/*
 * Sends the home to the group B search page through a fake back end, then opens the live train's
 * stops page and checks its calling points, or its error state when callingPointsFail is set. The
 * back end answers three paths: the experiment list, the user's journey with its live train, and
 * the calling points of order 4711; other paths get null. openLiveTrainStops waits for the
 * experiment answer and for the live tracker before clicking.
 */
package com.eltatro.train.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.eltatro.fragment.TPMainSearchFragment;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TrainAllStopsActivity;
import com.eltatro.train.common.ABTestingExp;
import com.eltatro.train.help.ActivityPalHelper;

import ctrip.android.service.abtest.CtripABTestingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The older home's newer search page (group B) shows the user's upcoming journey with its live train; a tap on the
 * live train opens all its stops (TrainAllStopsActivity), which asks the back end for the order's calling points.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainAllStopsActivityTest {
    /**
     * Index 0 is the journey's origin and index 3 its destination, in both the journey and the
     * calling-points answers.
     */
    private static final String[] STOPS = {"London Bridge", "East Croydon", "Haywards Heath", "Brighton"};
    /** Whether the back end fails the order's calling points. */
    private volatile boolean callingPointsFail;

    /**
     * callingPointsFail is volatile so a flag set in a test is seen by this handler on whatever
     * thread runs it. The experiment answer goes out as built; the other answers get a fixed
     * timestamp at the end.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/abtest/getABTestModels")) {
            return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("expCode", ABTestingExp.AB_MAIN_SEARCH).put("expVersion", "B"))).toString();
        }
        JSONObject answer;
        // The live info's ID 7 is the segment the calling-points answer returns as SegmentID 7.
        if (path.endsWith("/uk/api/v1/order/journey")) {
            answer = AppHost.ok(new JSONObject().put("OrderID", 4711).put("OrderType", 1).put("TicketingOption", "TOD")
                    .put("JourneyInfo", new JSONObject().put("JourneyType", 1).put("Origin", STOPS[0]).put("Destination", STOPS[3])
                            .put("DepartureDate", "2026-12-20 09:00:00").put("DepartureTime", "09:00").put("ArrivalTime", "10:02"))
                    .put("LiveInfo", new JSONObject().put("ID", 7).put("SegmentType", "TRAIN").put("FinalDestination", STOPS[3])
                            .put("OriginStation", STOPS[0]).put("PlanDepartureTime", "2026-12-20 09:00:00").put("StationStatus", "On time")));
        } else if (path.endsWith("/uk/api/v1/order/getOrderCallingPoint") && callingPointsFail) {
            // A Failure ack with code 500 is sent instead of calling points.
            return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Failure").put("RetCode", "500")).toString();
        } else if (path.endsWith("/uk/api/v1/order/getOrderCallingPoint") && new JSONObject(body).getJSONObject("Data").getLong("OrderID") == 4711) {
            // The predicate is true for indexes 0 and 3, the two ends of the route.
            JSONArray points = AppHost.callingPoints(STOPS, i -> i == 0 || i == STOPS.length - 1);
            answer = AppHost.ok(new JSONObject().put("OutwardSegement", new JSONArray().put(new JSONObject().put("SegmentID", 7)
                    .put("Duration", "1h 2m").put("OperatorCompany", "Southern").put("CallingPointList", points))));
        } else {
            return null;
        }
        // Only answers built through AppHost.ok reach here; the fixed timestamp goes into their
        // ResponseStatus.
        answer.getJSONObject("ResponseStatus").put("Timestamp", "1797757200000");
        return answer.toString();
    });

    @Test
    public void upcomingLiveTrainOpensItsCallingPoints() throws Exception {
        TrainAllStopsActivity stops = openLiveTrainStops();
        RecyclerView list = stops.findViewById(R.id.rv_stops_info);
        AppHost.runUntil(() -> list.getAdapter() != null, 100);
        // paths lists the requests the back end saw, so this shows the stops page asked for
        // calling points.
        assertTrue(backEnd.paths.contains("/uk/api/v1/order/getOrderCallingPoint"));
        // Duration and OperatorCompany, joined by a middle dot.
        assertEquals("1h 2m \u00b7 Southern", ((TextView) stops.findViewById(R.id.tv_time_desc)).getText().toString());
        AppHost.layOut(list);
        // One row per stop, four in all.
        assertEquals(STOPS.length, list.getAdapter().getItemCount());
        assertEquals(STOPS[1], ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_station)).getText().toString());
    }

    @Test
    public void failedCallingPointsShowTheErrorState() throws Exception {
        callingPointsFail = true;
        MultipleStatusView status = openLiveTrainStops().findViewById(R.id.m_multiple_status_view);
        // Waits until the failure has turned the status view to its error state.
        AppHost.runUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR, 60);
        assertTrue(backEnd.paths.contains("/uk/api/v1/order/getOrderCallingPoint"));
        assertEquals(MultipleStatusView.STATUS_ERROR, status.getViewStatus());
    }

    /** The home's search page (group B) shows the upcoming journey's live train; its tap opens all its stops. */
    private TrainAllStopsActivity openLiveTrainStops() throws Exception {
        // Waits until the experiment result for AB_MAIN_SEARCH is stored before the home is built.
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap<>()) != null, 100);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showMainActivityEx(caller);
        // Builds the home from the intent showMainActivityEx started.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class).getView();
        View live = search.findViewById(R.id.layout_live_tracker);
        // The tracker shows once the journey answer has arrived with its live info.
        AppHost.runUntil(() -> live.getVisibility() == View.VISIBLE, 100);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The empty loop above drains every activity started so far, so the one AppHost.show finds
        // is the stops page this click opens.
        live.performClick();

        return AppHost.show(TrainAllStopsActivity.class);
    }
}
