package com.eltatro.flight.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;
import com.google.android.material.tabs.TabLayout;
import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The home's flight tab: a tap asks the bus for `flight/getFlightSearchFragment` and shows the panel it
 * answers, with its trip-type tabs, date row and search button.
 */
@RunWith(RobolectricTestRunner.class)
public class TPFlightSearchFragmentTest {
    // The home's own look-ups (config, tags, stations) go here and get empty answers.
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    /** Starts the home and taps its flight tab; answers the panel the home shows. */
    static TPFlightSearchFragment openFlightTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = AppHost.startHome(new Intent(app, MainActivity.class));
        home.findViewById(R.id.tv_tab_flight).performClick();
        TPFlightSearchFragment panel = null;
        for (int i = 0; i < 50 && (panel == null || panel.getView() == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            panel = AppHost.findFragment(home.getSupportFragmentManager(), TPFlightSearchFragment.class);
        }
        return panel;
    }

    @Test
    public void flightTabShowsTheSearchPanel() throws Exception {
        TPFlightSearchFragment panel = openFlightTab();
        assertNotNull("the flight tab showed no flight panel", panel);
        assertEquals(View.VISIBLE, panel.getView().getVisibility());
        // One-way, round trip and multi-city tabs, one-way first; its date row shows.
        TabLayout tabs = panel.getView().findViewById(R.id.flightTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(panel.getView().findViewById(R.id.layoutDate).isShown());
        assertTrue(panel.getView().findViewById(R.id.btnFlightSearch).isShown());
    }
}
