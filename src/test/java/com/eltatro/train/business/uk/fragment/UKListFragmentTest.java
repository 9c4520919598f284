package com.eltatro.train.business.uk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseTransparentActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.activity.TPTrainListInboundActivity;
import com.eltatro.train.business.uk.activity.UKResults;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.LongSupplier;

/**
 * The UK results page's "stops" link on a journey (UKListFragment.onViewStopsClick): the calling points / live
 * tracker hybrid page, TPLiveTrackerPage of the rn_Split_Ticket_Main bundle, opens in the transparent container
 * (registered in the manifest, with its translucent theme) with the list's and the journey's ids in its URL.
 * On a return search, a journey picked opens the list back (TPTrainListInboundActivity) under its top bar.
 */
@RunWith(RobolectricTestRunner.class)
public class UKListFragmentTest {
    @Rule
    public final AppHost.BackEnd backEnd = UKResults.backEnd();

    @Test
    public void viewStopsOpensLiveTrackerPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = UKResults.open(backEnd);
        assertEquals("Later trains", ((TextView) list.findViewById(R.id.tv_change_time_tip)).getText().toString());  // the list's footer
        while (shadowOf(app).getNextStartedActivity() != null) ;
        UKResults.firstJourney(list).findViewById(com.eltatro.train.R.id.tv_stop).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(IBUCRNBaseTransparentActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull("container not registered", app.getPackageManager().resolveActivity(started, 0));
        IBUCRNBaseTransparentActivity page = Robolectric.buildActivity(IBUCRNBaseTransparentActivity.class, started).setup().get();
        String url = String.valueOf(page.getIntent().getExtras().get("ComponentName"));
        assertTrue(url, url.startsWith("/rn_Split_Ticket_Main/index.android.bundle?CRNModuleName=rn_Split_Ticket_Main")
                && url.contains("initialPage=TPLiveTrackerPage") && url.contains("journeyId=GBLBGGBBTN9")
                && url.contains("listId=list-GBLBGGBBTN") && url.contains("source=gb_train_out"));
    }

    @Test
    public void returnSearchOutwardPickOpensTheListBack() throws Exception {
        RecyclerView list = UKResults.open(backEnd, 1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        UKResults.firstJourney(list).performClick();
        TPTrainListInboundActivity back = AppHost.show(TPTrainListInboundActivity.class);
        View top = back.findViewById(R.id.uk_list_top);
        String stations = ((TextView) top.findViewById(R.id.tv_top_station)).getText().toString();
        assertTrue(stations, stations.startsWith("Brighton") && stations.endsWith("London Bridge"));
        String times = ((TextView) top.findViewById(R.id.tv_outbound_time)).getText().toString();
        assertTrue(times, times.endsWith("09:00 - 09:58"));
        // On a phone the top bar stands above the list, which takes the rest of the screen.
        AppHost.layOutOnPhone(back.getWindow().getDecorView());
        View body = back.findViewById(R.id.fragTrainListBody);
        assertTrue(top.getBottom() + " > " + body.getTop(), top.getBottom() <= body.getTop() && body.getHeight() > 0);
        LongSupplier searches = () -> backEnd.paths.stream().filter(p -> p.endsWith("/search/searchList")).count();
        AppHost.runUntil(() -> searches.getAsLong() == 2, 100); // the list back asks for the trains back
        assertEquals(2, searches.getAsLong());
    }
}
