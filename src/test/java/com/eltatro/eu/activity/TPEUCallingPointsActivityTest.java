/*
 * Checks that the calling-points page opened through GOTO_EU_CALLING_POINTS replaces a journey's
 * leg with its sub-legs. The back-end rule reads the JourneyID from each segment-list request and
 * splits it on "-" into the two ends. It then answers with one leg that holds two sub-legs
 * changing at Lille Europe. The test makes a bare Activity current, routes with the model and
 * shows the page, in that order. It then waits for rows and checks the row count, the change
 * markers and the operator.
 */
package com.eltatro.eu.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.router.TPEURouterHelper;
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

/** An EU journey's stops, as its list row or fare page opens them (GOTO_EU_CALLING_POINTS). */
@RunWith(RobolectricTestRunner.class)
public class TPEUCallingPointsActivityTest {

    /**
     * Builds one TRAIN segment on 2026-12-20 run by SNCF, with a fixed "1h" duration whatever the
     * times. The times are given as HH:mm and are padded into full date-times, so "07:13" becomes
     * "2026-12-20 07:13:00".
     */
    private static JSONObject segment(String from, String to, String dep, String arr) throws Exception {
        return new JSONObject().put("Mode", "TRAIN").put("Departure", from).put("Arrival", to).put("OperatorCompany", "SNCF")
                .put("OriginDepartureDateTime", "2026-12-20 " + dep + ":00").put("DestinationArrivalDateTime", "2026-12-20 " + arr + ":00")
                .put("OriginDepartureTime", dep).put("DestinationArrivalTime", arr).put("Duration", "1h");
    }

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the segment-list call is answered; every other path gets null from this handler.
        if (!path.endsWith("/eu/api/v1/search/segmentlist")) return null;
        // "Paris Nord-Bruxelles Midi" splits into ends[0] "Paris Nord" and ends[1] "Bruxelles
        // Midi". A JourneyID with no "-" would make ends[1] throw.
        String journey = new JSONObject(body).getJSONObject("Data").getString("JourneyID");
        // The journey's one leg is made of two sub-legs, changing at Lille.
        String[] ends = journey.split("-");
        // The parent leg runs from 07:13 to 09:35. Its sub-legs run from 07:13 to 08:15 and from
        // 08:40 to 09:35, which leaves 25 minutes at Lille Europe.
        JSONObject leg = segment(ends[0], ends[1], "07:13", "09:35").put("SubSegmentInfoList", new JSONArray()
                .put(segment(ends[0], "Lille Europe", "07:13", "08:15")).put(segment("Lille Europe", ends[1], "08:40", "09:35")));
        return AppHost.ok(new JSONObject().put("SegmentList", new JSONArray().put(leg))).toString();
    });

    @Test
    public void legsAreShownWithTheirSubLegs() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPEULocalCallingPointsModel model = new TPEULocalCallingPointsModel();
        // The ID must hold exactly one "-" between two station names, because the handler above
        // builds the ends from it.
        model.setJourneyID("Paris Nord-Bruxelles Midi");
        TPEURouterHelper.GOTO_EU_CALLING_POINTS(model);
        TPEUCallingPointsActivity page = AppHost.show(TPEUCallingPointsActivity.class);
        LinearLayout legs = page.findViewById(R.id.layout_list);
        // Waits for the first row, so the counts below read the list after the answer has arrived.
        AppHost.waitUntil(() -> legs.getChildCount() > 0);
        // The leg is replaced by its two sub-legs; only the first shows the change at Lille.
        assertEquals(2, legs.getChildCount());
        assertEquals(View.VISIBLE, legs.getChildAt(0).findViewById(R.id.change_layout).getVisibility());
        assertEquals(View.GONE, legs.getChildAt(1).findViewById(R.id.change_layout).getVisibility());
        // The second row's operator comes from the second sub-leg, which segment() always marks as
        // SNCF.
        assertEquals("SNCF", ((TextView) legs.getChildAt(1).findViewById(R.id.tv_operator)).getText().toString());
    }
}
