/*
 * Drives the older home's search from KGX to YRK, taps "view stops" on the listed train, and
 * checks the segment that the live tracker lists against a detail answer from a fake back end. The
 * back end answers the search list with one enabled, open train. It answers the detail request
 * only for outward journey KGX-YRK-09:00, building one segment whose calling points are the four
 * STOPS. The test reads the segment row's end stations, then expands the row and counts the stops
 * between them. Each list is laid out before its view holders are read, so the rows exist.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.activity.TPTrainListOutboundActivity;
import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.fragment.SearchFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older UK results' "view stops" on a train opens the older live tracker (/app/TrainLiveTrackerActivity), which
 * asks the back end for the journey's detail and lists its segment with the calling points the answer gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainLiveTrackerActivityTest {
    /**
     * The journey's calling points in order. The first is the departure and the last is the
     * arrival. The two in between are what the expanded stop list shows, which is why its count is
     * 2.
     */
    private static final String[] STOPS = {"London Kings Cross", "Peterborough", "Doncaster", "York"};

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/search/searchList")) {
            // One train departs 09:00, arrives 10:00 and takes 1h. The callback marks it enabled
            // and open so that its row can be used.
            String[][] times = {{"09:00", "10:00", "1h"}};
            return AppHost.searchList(body, TPV2SearchListActivityTest.NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true)).toString();
        }
        // Every other path, and a detail request for any other outward journey, is left
        // unanswered. Only the listed train's detail gets a segment.
        if (!path.endsWith("/uk/api/v1/search/detail") || !new JSONObject(body).getJSONObject("Data").getString("OutwardJourneyID").equals("KGX-YRK-09:00")) {
            return null;
        }
        // A single segment runs from the first stop to the last. It carries one warning and all
        // four stops as calling points.
        JSONObject segment = new JSONObject().put("SegmentID", 7).put("Mode", "TRAIN").put("Departure", STOPS[0]).put("Arrival", STOPS[3])
                .put("OriginDepartureTime", "09:00").put("OriginDepartureDateTime", "2026-12-20 09:00:00")
                .put("DestinationArrivalTime", "10:00").put("DestinationArrivalDateTime", "2026-12-20 10:00:00")
                .put("Duration", "1h").put("OperatorCompany", "LNER").put("SegmentWarn", new JSONArray().put("Engineering works at Doncaster"))
                .put("CallingPointList", AppHost.callingPoints(STOPS, i -> true));
        // The journey wraps the segment in a successful answer whose origin, destination and
        // duration match the segment.
        JSONObject answer = AppHost.ok(new JSONObject().put("OutwardJourney", new JSONObject().put("Origin", STOPS[0]).put("Destination", STOPS[3])
                .put("Duration", "1h").put("SegmentList", new JSONArray().put(segment))));
        answer.getJSONObject("ResponseStatus").put("Timestamp", "1797757200000");
        return answer.toString();
    });

    @Test
    public void viewStopsListsTheJourneysCallingPoints() throws Exception {
        // The older home holds SearchFragment, whose station fields are filled by AppHost.pick
        // from the shared station NAMES.
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        search.getView().findViewById(R.id.m_btn_search).performClick();
        RecyclerView trains = AppHost.show(TPTrainListOutboundActivity.class).findViewById(R.id.rv_train_list);
        // The train's row is clicked at position 1, so the adapter has to hold more than one item
        // first.
        AppHost.runUntil(() -> trains.getAdapter() != null && trains.getAdapter().getItemCount() > 1, 100);
        // findViewHolderForAdapterPosition only finds rows that layout has bound, so the list is
        // laid out before each lookup.
        AppHost.layOut(trains);
        trains.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_view_stops).performClick();

        TrainLiveTrackerActivity tracker = AppHost.show(TrainLiveTrackerActivity.class);
        RecyclerView segments = tracker.findViewById(R.id.rv_segment);
        AppHost.runUntil(() -> segments.getAdapter() != null, 100);
        AppHost.layOut(segments);
        // The tracker lists one segment, and its row sits at position 0.
        View row = segments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(STOPS[0], ((TextView) row.findViewById(R.id.tv_start_station)).getText().toString());
        assertEquals(STOPS[3], ((TextView) row.findViewById(R.id.tv_end_station)).getText().toString());
        // The stops between the first and the last open in place.
        row.findViewById(R.id.tv_stops_expand).performClick();
        RecyclerView stops = row.findViewById(R.id.rv_stops_info);
        // Expanding changes the row's contents. Both the outer list and the inner one are laid out
        // again before the inner holders are read.
        AppHost.layOut(segments);
        AppHost.layOut(stops);
        // Four stops minus the origin and the destination leave 2. The first of them is
        // Peterborough, which is STOPS[1].
        assertEquals(2, stops.getAdapter().getItemCount());
        assertEquals(STOPS[1], ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_station)).getText().toString());
    }
}
