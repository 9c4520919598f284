/*
 * Opens the UK results page through UKResults, against its fake search back end, and checks four
 * things. The first is which hybrid page a journey's stops link starts and with which ids. The
 * second is what picking an outward journey on a return search opens. The third is that an extra
 * pop-up answer without a Timestamp leads to no log report. The fourth is that a bargain-radar
 * search still lists all three journeys. Tests that watch for a newly started page first drain the
 * intents recorded while opening, so the next intent read is the one under test.
 */
package com.eltatro.train.business.uk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseTransparentActivity;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.activity.TPSearchListActivity;
import com.eltatro.train.business.uk.activity.TPTrainListInboundActivity;
import com.eltatro.train.business.uk.activity.UKResults;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongSupplier;

/**
 * The UK results page's "stops" link on a journey (UKListFragment.onViewStopsClick): the calling points / live
 * tracker hybrid page, TPLiveTrackerPage of the rn_Split_Ticket_Main bundle, opens in the transparent container
 * (registered in the manifest, with its translucent theme) with the list's and the journey's ids in its URL.
 * On a return search, a journey picked opens the list back (TPTrainListInboundActivity) under its top bar.
 * A bargain-radar search lists its journeys even when they carry no cheapest fare.
 * A pop-up answer (getSearchListPopup) whose status carries no Timestamp is taken as any other: no error report.
 */
@RunWith(RobolectricTestRunner.class)
public class UKListFragmentTest {
    /**
     * Records every requested path in backEnd.paths, which the tests read for counts and
     * membership.
     */
    @Rule
    public final AppHost.BackEnd backEnd = UKResults.backEnd();

    @Test
    public void viewStopsOpensLiveTrackerPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = UKResults.open(backEnd);
        // The footer's text shows that the list finished loading.
        assertEquals("Later trains", ((TextView) list.findViewById(R.id.tv_change_time_tip)).getText().toString());  // the list's footer
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The first journey is the 9:00 one, whose ID is "GBLBGGBBTN9".
        UKResults.firstJourney(list).findViewById(com.eltatro.train.R.id.tv_stop).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(IBUCRNBaseTransparentActivity.class.getName(), started.getComponent().getClassName());
        // resolveActivity returns null unless the manifest declares the container, so this catches
        // a missing registration.
        assertNotNull("container not registered", app.getPackageManager().resolveActivity(started, 0));
        IBUCRNBaseTransparentActivity page = Robolectric.buildActivity(IBUCRNBaseTransparentActivity.class, started).setup().get();
        // The hybrid page's URL travels as the "ComponentName" extra.
        String url = String.valueOf(page.getIntent().getExtras().get("ComponentName"));
        // Checks the bundle path and module, the initial page, and the journeyId equal to the
        // first journey's ID. It also checks the listId that the fake answer built and the
        // outbound source.
        assertTrue(url, url.startsWith("/rn_Split_Ticket_Main/index.android.bundle?CRNModuleName=rn_Split_Ticket_Main")
                && url.contains("initialPage=TPLiveTrackerPage") && url.contains("journeyId=GBLBGGBBTN9")
                && url.contains("listId=list-GBLBGGBBTN") && url.contains("source=gb_train_out"));
    }

    @Test
    public void returnSearchOutwardPickOpensTheListBack() throws Exception {
        // A return search (1), so picking a journey leads to the list back.
        RecyclerView list = UKResults.open(backEnd, 1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Clicking the whole row picks the outward journey.
        UKResults.firstJourney(list).performClick();
        TPTrainListInboundActivity back = AppHost.show(TPTrainListInboundActivity.class);
        View top = back.findViewById(R.id.uk_list_top);
        String stations = ((TextView) top.findViewById(R.id.tv_top_station)).getText().toString();
        // The route back runs the other way: Brighton first, London Bridge last.
        assertTrue(stations, stations.startsWith("Brighton") && stations.endsWith("London Bridge"));
        String times = ((TextView) top.findViewById(R.id.tv_outbound_time)).getText().toString();
        // Ends with the picked journey's departure and arrival times.
        assertTrue(times, times.endsWith("09:00 - 09:58"));
        // On a phone the top bar stands above the list, which takes the rest of the screen.
        AppHost.layOutOnPhone(back.getWindow().getDecorView());
        View body = back.findViewById(R.id.fragTrainListBody);
        // The top bar ends at or above the body's top, and the body has a real height.
        assertTrue(top.getBottom() + " > " + body.getTop(), top.getBottom() <= body.getTop() && body.getHeight() > 0);
        // The outward list makes the first search request; the list back should make the second.
        LongSupplier searches = () -> backEnd.paths.stream().filter(p -> p.endsWith("/search/searchList")).count();
        AppHost.runUntil(() -> searches.getAsLong() == 2, 100); // the list back asks for the trains back
        // Asserted after the wait, so any count other than two fails here.
        assertEquals(2, searches.getAsLong());
    }

    @Test
    public void popupAnswerWithoutTimestampIsTakenWithoutAnErrorReport() throws Exception {
        // The pop-up answer's status carries no Timestamp; an answer the list fails on is reported to the log.
        String popup = "/market/popup/api/v1/getSearchListPopup";
        // A success status with no Timestamp and an empty Data object.
        backEnd.serve(popup, exchange -> AppHost.send(exchange, "application/json",
                "{\"ResponseStatus\":{\"Ack\":\"Success\",\"RetCode\":\"200\"},\"Data\":{}}".getBytes(StandardCharsets.UTF_8)));
        List<String> reports = new CopyOnWriteArrayList<>();
        // Keeps only reports that mention the pop-up path, and answers "{}" to every report.
        backEnd.serve("/uk/api/v1/Record/log", exchange -> {
            String report = AppHost.read(exchange.getRequestBody());
            // The regex keeps up to 120 characters after the first "---", e.g. "head---trace..."
            // yields "trace...".
            if (report.contains("getSearchListPopup")) reports.add(report.replaceFirst("(?s).*?---(.{0,120}).*", "$1")); // its trace
            AppHost.send(exchange, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        });
        RecyclerView list = UKResults.open(backEnd);
        // Waits until the pop-up was asked for, then gives any report a short time to arrive; none
        // is expected.
        AppHost.runUntil(() -> backEnd.paths.contains(popup), 100);
        AppHost.runUntil(() -> !reports.isEmpty(), 20);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains(popup));
        // An empty list prints as "[]".
        assertEquals("[]", reports.toString());
        // The list is still intact after the pop-up answer.
        assertEquals("Later trains", ((TextView) list.findViewById(R.id.tv_change_time_tip)).getText().toString());
    }

    @Test
    public void radarSearchListsJourneysThatHaveNoCheapestFare() throws Exception {
        // A bargain-radar search (radar on the 9:00 train); the back end's journeys carry no cheapest fare info.
        TrainPalSearchListRequestDataModel request = new TrainPalSearchListRequestDataModel();
        // The same route and day as UKResults.open; the difference is the radar info set below.
        request.setOriginStationCode("GBLBG");
        request.setDestinationStationCode("GBBTN");
        request.setOutwardDepartBy("2026-12-20 08:30:00");
        request.setReturnType("single");
        request.setAdult(1);
        TPLocalSearchListModel search = new TPLocalSearchListModel();
        search.setListRequestDataModel(request);
        TrainPalStationModel from = new TrainPalStationModel(), to = new TrainPalStationModel();
        from.setLocationCode("GBLBG");
        from.setEname("London Bridge");
        from.setCountryCode("GB");
        to.setLocationCode("GBBTN");
        to.setEname("Brighton");
        to.setCountryCode("GB");
        search.setOrigin(from);
        search.setDestination(to);
        search.setOutwardDepartureDate("2026-12-20 08:30:00");
        search.setBusinessType("gb_train");
        // Radar on the 9:00 train with its times and prices. The fake journeys carry only
        // TotalPrice and no cheapest-fare fields.
        search.setRadarInfo("{\"departTime\":\"2026-12-20 09:00:00\",\"arrivalTime\":\"2026-12-20 09:58:00\",\"nowPrice\":\"12.50\",\"averagePrice\":\"20.00\"}");
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ARouter.getInstance().build("/train/TPSearchListActivity").withSerializable("localSearchListModel", search).navigation();
        // Picks up the page ARouter started, instead of building it from the intent as
        // UKResults.open does.
        TPSearchListActivity page = AppHost.show(TPSearchListActivity.class);

        RecyclerView list = page.findViewById(R.id.rv_list);
        // Waits for at least three items before the layout.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 100);
        assertNotNull("no journeys listed", list.getAdapter());
        // Lays the list out so every position gets a holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> departures = new ArrayList<>();
        // Collects departure times of journey rows only, in list order; all three are expected
        // from 9:00 to 11:00.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) != 1) continue;
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            departures.add(((TextView) row.findViewById(R.id.tv_depart_time)).getText().toString());
        }
        assertEquals(Arrays.asList("09:00", "10:00", "11:00"), departures);
    }
}
