package com.eltatro.flight.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.ServerEnvConfig;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The home's flight tab: a tap asks the bus for `flight/getFlightSearchFragment` and shows the panel it
 * answers, with its trip-type tabs, date row and search button.
 */
@RunWith(RobolectricTestRunner.class)
public class TPFlightSearchFragmentTest {
    private HttpServer server;

    @Before
    public void startBackEnd() throws Exception {
        // The home's own look-ups (config, tags, stations) go here and get empty answers.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    static TPFlightSearchFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TPFlightSearchFragment) return (TPFlightSearchFragment) f;
            TPFlightSearchFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** Starts the home and taps its flight tab; answers the panel the home shows. */
    static TPFlightSearchFragment openFlightTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // one a process
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.tv_tab_flight).performClick();
        TPFlightSearchFragment panel = null;
        for (int i = 0; i < 50 && (panel == null || panel.getView() == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            panel = find(home.getSupportFragmentManager());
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
