/*
 * Tests two live-tracker pages that are opened through the hybrid plugin's Jump handler. Both are
 * fed by one fake back end, declared as a JUnit rule. The rule answers the pre-sale live-tracker
 * search only for listId L-7 and the order calling-point lookup only for OrderID 4715, and returns
 * null for anything else. Each test invokes the plugin with a "liveTracker" JSON string, picks up
 * the started page with AppHost.show, and waits for the segment list's adapter. It then lays the
 * list out, checks the first row, and clicks to expand that row's stops.
 */
package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid order page's live tracker (plugin Jump, jumpToLiveTracker) for an order's outward journey: the page asks
 * the back end for the order's calling points and shows a row a segment; its stops summary opens its calling points.
 * A results page's pre-sale live tracker (jumpToPreSaleLiveTracker) asks for the listed train and shows its route,
 * its tip and its segment, whose earlier stops open in place.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainLiveTrackerActivityTest {
    /**
     * Shared by both fake answers and the assertions: index 0 is the departure and 3 the arrival,
     * so 1 and 2 are the stops between them.
     */
    private static final String[] STOPS = {"London Bridge", "East Croydon", "Haywards Heath", "Brighton"};

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Matched by path and by Data.listId together; a pre-sale request for any other list falls
        // through to the order check below, which returns null for it. Bedford is put ahead of the
        // departure in these calling points; it is the one earlier stop the pre-sale test expects
        // to open in place.
        if (path.endsWith("/common/search/api/v1/liveTracker") && "L-7".equals(new JSONObject(body).getJSONObject("Data").getString("listId"))) {
            // The listed train, an hour before it leaves, with one disruption tip.
            JSONObject answer = AppHost.ok(new JSONObject()
                    .put("outwardSegmentList", new JSONArray().put(new JSONObject().put("SegmentID", 8).put("Mode", "TRAIN")
                            .put("Departure", STOPS[0]).put("Arrival", STOPS[3]).put("OriginDepartureTime", "09:00").put("DestinationArrivalTime", "10:00")
                            .put("OriginDepartureDateTime", "2026-12-20 09:00:00").put("DestinationArrivalDateTime", "2026-12-20 10:00:00")
                            .put("Duration", "1h").put("OperatorCompany", "Southern").put("IncludingEarlierStops", true)
                            .put("CallingPointList", AppHost.callingPoints(new String[]{"Bedford", STOPS[0], STOPS[3]}, i -> i > 0))))
                    .put("liveTrackerTips", new JSONArray().put(new JSONObject().put("tipType", 1).put("title", "Delays at Brighton"))));
            // AppHost.ok builds the ResponseStatus object, so its Timestamp is added by changing
            // that object before the answer is serialised.
            answer.getJSONObject("ResponseStatus").put("Timestamp", "1797753600000");
            return answer.toString();
        }
        // Any other path, or an OrderID other than the 4715 the order test sends, gets null from
        // the handler.
        if (!path.endsWith("/uk/api/v1/order/getOrderCallingPoint") || new JSONObject(body).getJSONObject("Data").getLong("OrderID") != 4715) {
            return null;
        }
        // All four stations go into the order segment's calling points, yet the test expects only
        // two rows once expanded, STOPS[1] first, so the ends are not listed there.
        JSONArray points = AppHost.callingPoints(STOPS, i -> true);
        // The order answer nests its segments under "OutwardSegement", whereas the pre-sale answer
        // uses "outwardSegmentList".
        JSONObject answer = AppHost.ok(new JSONObject().put("OutwardSegement", new JSONArray().put(new JSONObject().put("SegmentID", 7)
                .put("Mode", "TRAIN").put("Departure", STOPS[0]).put("Arrival", STOPS[3]).put("OriginDepartureTime", "09:00")
                .put("OriginDepartureDateTime", "2026-12-20 09:00:00").put("DestinationArrivalDateTime", "2026-12-20 10:00:00")
                .put("Duration", "1h").put("OperatorCompany", "Southern").put("CallingPointList", points))));
        answer.getJSONObject("ResponseStatus").put("Timestamp", "1797757200000");
        return answer.toString();
    });

    @Test
    public void orderLiveTrackerShowsSegmentAndItsStops() throws Exception {
        // Carries the order id that the back end's calling-point branch matches; Gson turns the
        // model into the "liveTracker" string the plugin reads.
        TPLocalLiveTrackerParamModel tracker = new TPLocalLiveTrackerParamModel();
        tracker.setEnterType(6);
        tracker.setDataType(1);
        tracker.setOrderID(4715);
        tracker.setOrderType(1);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("liveTracker", new Gson().toJson(tracker));
        // Invoked from a throwaway set-up Activity; the callback ignores its result, and the
        // started page is picked up on the next line.
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToLiveTracker", params, a -> { }, false);

        TrainLiveTrackerActivity page = AppHost.show(TrainLiveTrackerActivity.class);
        assertEquals("Yes", ((TextView) page.findViewById(R.id.btn_yes)).getText().toString());  // the Helpful? answer
        RecyclerView segments = page.findViewById(R.id.recycler_segment);
        // The adapter only appears once the back-end answer has been handled, so the test polls
        // for it before touching rows.
        AppHost.runUntil(() -> segments.getAdapter() != null, 100);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has been laid out,
        // so the layout must come before reading row 0.
        AppHost.layOut(segments);
        View row = segments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(STOPS[0], ((TextView) row.findViewById(R.id.tv_departure_station_name)).getText().toString());
        assertEquals("1h \u00b7 Southern", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        // The all-stops link is hidden on every row: the stops open in place.
        assertEquals(View.GONE, row.findViewById(R.id.tv_all_stops).getVisibility());

        // Expands the row's own calling-point list. Both the outer and inner lists are laid out
        // again so that the new inner rows get view holders.
        row.findViewById(R.id.tv_stops_info).performClick();
        RecyclerView stops = row.findViewById(R.id.rv_calling);
        AppHost.layOut(segments);
        AppHost.layOut(stops);
        // Two of the four stations: the intermediate ones, as the next line's STOPS[1] in first
        // place shows.
        assertEquals(2, stops.getAdapter().getItemCount());
        assertEquals(STOPS[1], ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cp_station)).getText().toString());
    }

    @Test
    public void preSaleLiveTrackerShowsTheListedTrain() throws Exception {
        WritableNativeMap params = new WritableNativeMap();
        // A raw JSON string rather than a Gson model; its listId L-7 selects the pre-sale branch
        // of the fake back end.
        params.putString("liveTracker", "{\"source\":1,\"journeyType\":1,\"listId\":\"L-7\",\"outwardSolutionId\":\"S-1\",\"durationText\":\"1h, direct\"}");
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToPreSaleLiveTracker", params, a -> { }, false);

        TPListLiveTrackerActivity page = AppHost.show(TPListLiveTrackerActivity.class);
        RecyclerView segments = page.findViewById(R.id.rv_segment_line);
        AppHost.runUntil(() -> segments.getAdapter() != null, 100);
        assertEquals(STOPS[0] + " \u2192 " + STOPS[3], ((TextView) page.findViewById(R.id.tv_route)).getText().toString());
        // The tip shows in the page's alert view.
        ArrayList<View> tip = new ArrayList<>();
        // Searches only under alert_view for the tip's title; exactly one match means the single
        // tip is shown once.
        page.findViewById(R.id.alert_view).findViewsWithText(tip, "Delays at Brighton", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());
        AppHost.layOut(segments);
        View row = segments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(STOPS[0], ((TextView) row.findViewById(R.id.tv_departure_station)).getText().toString());
        assertEquals(STOPS[3], ((TextView) row.findViewById(R.id.tv_arrival_station)).getText().toString());

        // Its earlier stop opens in place; the first earlier row shows only its bottom circle.
        row.findViewById(R.id.tv_live_earlier).performClick();
        // Runs the main looper's pending tasks so that the click's effects are in place before the
        // inner list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView earlier = row.findViewById(R.id.rv_live_earlier);
        // One child, matching Bedford, the only calling point ahead of the departure in the
        // pre-sale answer.
        assertEquals(1, earlier.getChildCount());
        assertEquals(View.GONE, earlier.getChildAt(0).findViewById(R.id.top_circle).getVisibility());
    }
}
