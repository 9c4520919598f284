/*
 * Routes to the coach calling-points page with a journey ID of the form origin-destination. A
 * local back end answers the page's segment-list request with two legs built from that ID. One
 * test checks that the change between the legs shows as a short change on the first leg only. The
 * other checks that tapping the second leg makes its stops view taller. Both tests wait until the
 * legs list has rows, because the rows appear only after the page is shown.
 */
package com.eltatro.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.shark.utils.TPI18nUtil;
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

/** A coach journey's stops, as the coach list and booking open them (GOTO_BUS_CALLING_POINTS). */
@RunWith(RobolectricTestRunner.class)
public class TPBUSCallingPointsActivityTest {

    /**
     * Builds one BUS leg from its station names and HH:mm times on a fixed day. Each time is
     * stored both as a full date-time, so "09:00" becomes one ending " 09:00:00", and as the bare
     * time.
     */
    private static JSONObject leg(String from, String to, String dep, String arr) throws Exception {
        return new JSONObject().put("Mode", "BUS").put("Departure", from).put("Arrival", to).put("OperatorCompany", "National Express")
                .put("OriginDepartureDateTime", "2026-12-20 " + dep + ":00").put("DestinationArrivalDateTime", "2026-12-20 " + arr + ":00")
                .put("OriginDepartureTime", dep).put("DestinationArrivalTime", arr);
    }

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // The back end answers only the segment list and returns null for every other path.
        if (!path.endsWith("/bus/api/v1/search/segmentlist")) return null;
        // The journey's two legs, changing at Reading three minutes after arriving; the second with its stops.
        String[] ends = new JSONObject(body).getJSONObject("Data").getString("JourneyID").split("-");
        // Splitting "London Victoria-Oxford" on "-" gives "London Victoria" and "Oxford", so the
        // first leg starts at London Victoria and the second ends at Oxford. The second leg lists
        // four calling points, from Reading to Oxford.
        JSONArray legs = new JSONArray().put(leg(ends[0], "Reading", "09:00", "09:55")).put(leg("Reading", ends[1], "09:58", "10:40")
                .put("CallingPointList", AppHost.callingPoints(new String[]{"Reading", "Didcot Parkway", "Abingdon", ends[1]}, i -> true)));
        return AppHost.ok(new JSONObject().put("SegmentList", legs)).toString();
    });

    @Test
    public void legsShowAShortChange() throws Exception {
        // A resumed plain activity is made current before routing, since the router call is given
        // only the model.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPBUSLocalCallingPointsModel model = new TPBUSLocalCallingPointsModel();
        // The journey ID is split on "-" by the back end above to name the two ends.
        model.setJourneyID("London Victoria-Oxford");
        model.setListID("L1");
        TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(model);
        TPBUSCallingPointsActivity page = AppHost.show(TPBUSCallingPointsActivity.class);
        LinearLayout legs = page.findViewById(R.id.layout_list);
        // The page adds the leg rows only after the segment-list answer is handled.
        AppHost.waitUntil(() -> legs.getChildCount() > 0);
        // The page should show one row per leg in the answer.
        assertEquals(2, legs.getChildCount());
        // A change of five minutes or less is shown as a short change, not as its duration.
        assertEquals(View.VISIBLE, legs.getChildAt(0).findViewById(R.id.change_layout).getVisibility());
        // Three minutes is under the five-minute limit, so the text is the short-change string
        // rather than a duration.
        assertEquals(TPI18nUtil.getString(R.string.key_train_change_short), ((TextView) legs.getChildAt(0).findViewById(R.id.tv_change_duration)).getText().toString());
        // The last leg has no change after it, so its change row is hidden.
        assertEquals(View.GONE, legs.getChildAt(1).findViewById(R.id.change_layout).getVisibility());
    }

    /** The second leg, tapped, opens from its two ends to all its stops. */
    @Test
    public void secondLegOpensToItsStops() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPBUSLocalCallingPointsModel model = new TPBUSLocalCallingPointsModel();
        model.setJourneyID("London Victoria-Oxford");
        model.setListID("L1");
        TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(model);
        TPBUSCallingPointsActivity page = AppHost.show(TPBUSCallingPointsActivity.class);
        LinearLayout legs = page.findViewById(R.id.layout_list);
        AppHost.waitUntil(() -> legs.getChildCount() > 0);
        View stops = legs.getChildAt(1).findViewById(R.id.verticalTimeView);
        // This is the height before the tap; after it, the view should grow to fit the four
        // calling points.
        int twoEnds = stops.getLayoutParams().height;
        legs.getChildAt(1).performClick();
        // Layout-params heights are compared, so no layout pass is needed after the click.
        assertTrue("still " + twoEnds + " high", stops.getLayoutParams().height > twoEnds);
    }
}
