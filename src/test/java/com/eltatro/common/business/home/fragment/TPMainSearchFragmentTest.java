/*
 * Turns the new home off through CtripMobileConfigManager, starts MainActivity through AppHost and
 * finds TPMainSearchFragment. Station picks are posted the way the station page answers, as sticky
 * TPLocalStationModel events on the default EventBus, and the from and to texts must show them. A
 * search click must then start IBUCRNBaseActivity with both location codes in its "ComponentName"
 * extra. That start is found by polling the application's started activities.
 */
package com.eltatro.common.business.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * With the config's new home off (BuyTicketsConfig.enableNewHomePage false) the home's Buy Tickets tab is the
 * older search page: the stations the station page sends back show, and its search opens the results page.
 */
@RunWith(RobolectricTestRunner.class)
public class TPMainSearchFragmentTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    /**
     * Posting sticky keeps the event for a subscriber that registers later. The looper is idled so
     * a delivery posted to the main thread runs before the texts are read.
     */
    private static void picked(String type, String code, String name) {
        TrainPalStationModel s = new TrainPalStationModel();
        s.setLocationCode(code);
        s.setEname(name);
        s.setCountryCode("GB");
        // The station type ("depart" or "arrive") tells the fragment which field the station
        // fills.
        TPLocalStationModel answer = new TPLocalStationModel().setSource(0).setStationType(type);
        answer.setStation(s);
        EventBus.getDefault().postSticky(answer);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void olderSearchPageShowsStationsAndSearchOpensResults() throws Exception {
        // Set before the home starts, because this config decides which search page the Buy
        // Tickets tab holds.
        CtripMobileConfigManager.updateMobileConfigs(Collections.singletonMap("BuyTicketsConfig", "{\"enableNewHomePage\":false}"));
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = AppHost.startHome(new Intent(app, MainActivity.class));
        TPMainSearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class);
        assertNotNull(search);
        picked("depart", "GBLBG", "London Bridge");
        picked("arrive", "GBBTN", "Brighton");
        assertEquals("London Bridge", ((TextView) search.getView().findViewById(R.id.fromText)).getText().toString());
        assertEquals("Brighton", ((TextView) search.getView().findViewById(R.id.toText)).getText().toString());

        assertTrue(search.getView().findViewById(R.id.btn_search).performClick());
        Intent opened = null;
        // Up to 100 rounds of 100 ms of looper time each. The start can come only after the
        // click's posted work has run.
        for (int i = 0; i < 100 && opened == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Starts of other activities are skipped, and the last CRN start is kept.
                if (next.getComponent().getClassName().endsWith("IBUCRNBaseActivity")) opened = next;
            }
        }
        assertNotNull(opened);
        // The results page is the CRN list page, given the picked stations.
        String page = String.valueOf(opened.getExtras().get("ComponentName"));
        // The extra itself is the failure message, so a wrong URL is shown in full.
        assertTrue(page, page.contains("departureLocationCode=GBLBG") && page.contains("arrivalLocationCode=GBBTN"));
    }
}
