/*
 * Helper for the UK list tests. It builds a fake search back end that answers with three journeys
 * for whatever route and day the request carries. It also opens TPSearchListActivity through
 * ARouter and polls until the journeys are laid out. The caller registers the back end as a rule
 * and passes it to open, which asserts that the search endpoint was hit. firstJourney then picks
 * the first journey row, of view type 1, from the list that open returns.
 */
package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The UK results (TPSearchListActivity) as the UK list tests open them: by their route, for London Bridge to
 * Brighton on 20 Dec, against a back end that answers the search from the request (three journeys, 9:00 to 11:00).
 */
public final class UKResults {
    /**
     * Only static helpers; never instantiated.
     */
    private UKResults() {
    }

    /** The back end's search answer. */
    public static AppHost.BackEnd backEnd() {
        return AppHost.backEnd((path, body) -> {
            // Every other path gets null from this handler.
            if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
            JSONObject data = new JSONObject(body).getJSONObject("Data");
            String from = data.getString("OriginStationCode");
            String to = data.getString("DestinationStationCode");
            // The first ten characters of a "yyyy-MM-dd HH:mm:ss" value are its date part, which
            // all three journeys share.
            String day = data.getString("OutwardDepartBy").substring(0, 10);
            JSONArray journeys = new JSONArray();
            // Hours 9, 10 and 11 give three journeys, each arriving 58 minutes after it leaves. An
            // ID is origin code, destination code and hour, e.g. "GBLBG" + "GBBTN" + 9 =
            // "GBLBGGBBTN9".
            for (int h = 9; h <= 11; h++) {
                journeys.put(new JSONObject().put("ID", from + to + h).put("OriginCode", from).put("DestinationCode", to)
                        .put("Origin", from).put("Destination", to).put("IsEnabled", true).put("IsOpen", true)
                        .put("DepartureDate", String.format("%s %02d:00:00", day, h)).put("DepartureTime", String.format("%02d:00", h))
                        .put("ArrivalDate", String.format("%s %02d:58:00", day, h)).put("ArrivalTime", String.format("%02d:58", h))
                        .put("Duration", "0h 58m").put("TotalPrice", "12.50").put("solutionLiveStatus", "1"));
            }
            // Built by hand rather than with AppHost.ok. The status Timestamp holds the day
            // string, and ListID is "list-" plus both codes, e.g. "list-GBLBGGBBTN".
            return new JSONObject()
                    .put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200").put("Timestamp", day))
                    .put("Data", new JSONObject().put("ListID", "list-" + from + to).put("Currency", "GBP").put("OutwardJourneys", journeys))
                    .toString();
        });
    }

    /**
     * Builds a GB station carrying only a code and an English name.
     */
    private static TrainPalStationModel station(String code, String name) {
        TrainPalStationModel s = new TrainPalStationModel();
        s.setLocationCode(code);
        s.setEname(name);
        s.setCountryCode("GB");
        return s;
    }

    /** Opens the UK results by their route for London Bridge to Brighton on 20 Dec and waits for the journeys. */
    public static RecyclerView open(AppHost.BackEnd backEnd) throws Exception {
        // Defaults to a single search (0).
        return open(backEnd, 0);
    }

    /** The same, as a single (0) or a return (1) search. */
    public static RecyclerView open(AppHost.BackEnd backEnd, int searchType) throws Exception {
        TrainPalSearchListRequestDataModel request = new TrainPalSearchListRequestDataModel();
        request.setOriginStationCode("GBLBG");
        request.setDestinationStationCode("GBBTN");
        request.setOutwardDepartBy("2026-12-20 08:30:00");
        // Any value other than 1 gives a single search.
        request.setReturnType(searchType == 1 ? "return" : "single");
        request.setAdult(1);
        TPLocalSearchListModel search = new TPLocalSearchListModel();
        search.setListRequestDataModel(request);
        search.setOrigin(station("GBLBG", "London Bridge"));
        search.setDestination(station("GBBTN", "Brighton"));
        search.setOutwardDepartureDate("2026-12-20 08:30:00");
        search.setBusinessType("gb_train");
        search.setSearchType(searchType);

        // A set-up Activity is registered as current before ARouter navigates. The resulting start
        // is read back from the application's shadow instead of being run.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ARouter.getInstance().build("/train/TPSearchListActivity").withSerializable("localSearchListModel", search).navigation();
        // Pops the next intent recorded by Robolectric; the checks confirm the route resolved to
        // TPSearchListActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPSearchListActivity.class.getName(), started.getComponent().getClassName());

        // Built from the captured intent so the page receives the serialised search, then
        // registered as the current activity.
        TPSearchListActivity page = Robolectric.buildActivity(TPSearchListActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        RecyclerView list = null;
        // Up to 200 rounds, each a 50 ms sleep plus 100 ms of main-looper time. Each round lays
        // the list out at 480 by 4000 so holders exist. It stops once at least three items are
        // present and the last one has a holder. If that never happens, the loop simply ends and
        // the list is returned as found.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list = page.findViewById(com.eltatro.train.R.id.rv_list);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 3 && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null) break;
            }
        }
        // The failure message lists every path the back end saw.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/uk/api/v1/search/searchList"));
        return list;
    }

    /** The row of the first journey (the list's header and footer rows come around them). */
    public static View firstJourney(RecyclerView list) {
        // Header and footer rows have other view types, so the scan keeps the first position of
        // type 1. It throws an AssertionError if there is none.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == 1) return list.findViewHolderForAdapterPosition(p).itemView;
        }
        throw new AssertionError("no journey row");
    }
}
