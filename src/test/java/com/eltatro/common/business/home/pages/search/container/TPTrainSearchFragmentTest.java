package com.eltatro.common.business.home.pages.search.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.ServerEnvConfig;
import app.storage.StorageHelper;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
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
 * The home's search button (HomeSearchRouteLayout: prestrain, then search): the picked UK stations and
 * date are stored under the storage key and the results open as the CRN list page, which reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class TPTrainSearchFragmentTest {
    private HttpServer server;

    @Before
    public void startBackEnd() throws Exception {
        // The home's own look-ups (config, tags) go here and get empty answers.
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

    private static PalStationModel station(String code, String name) {
        PalStationModel s = new PalStationModel();
        s.setLocationCode(code);
        s.setLocationName(name);
        s.setTranslatedName(name);
        s.setCountryCode("GB");
        return s;
    }

    private static TPTrainSearchFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TPTrainSearchFragment) return (TPTrainSearchFragment) f;
            TPTrainSearchFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void searchButtonStoresStationsAndOpensResultsPage() throws Exception {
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
        TPTrainSearchFragment search = find(home.getSupportFragmentManager());
        assertNotNull(search);

        HomeSearchViewModel form = new ViewModelProvider(home).get(HomeSearchViewModel.class);
        form.selectFromStation(station("GBLBG", "London Bridge"));
        form.selectToStation(station("GBBTN", "Brighton"));
        ShadowLooper.idleMainLooper();

        View button = search.getView().findViewById(R.ViewIds.btnSearch);
        assertTrue(button.performClick());
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // On a first run the home starts the feature guide too.
                if (!next.getComponent().getClassName().endsWith("TrainNewFeatureActivity")) opened = next;
            }
        }
        assertNotNull(opened);
        // The results page is the CRN list page, told where the search was stored.
        assertTrue(opened.getComponent().getClassName().endsWith("IBUCRNBaseActivity"));
        String page = String.valueOf(opened.getExtras().get("ComponentName"));
        assertTrue(page, page.contains("initialPage=MixSearchListPage") && page.contains("storageKey=SEARCH_LIST_PARAMS_DATA"));
        JSONObject stored = new JSONObject(StorageHelper.getDefault("SEARCH_LIST_PARAMS_DATA"));
        assertEquals("gb_train", stored.getString("businessType"));
        assertEquals("GBLBG", stored.getString("departureLocationCode"));
        assertEquals("GBBTN", stored.getString("arrivalLocationCode"));
        assertEquals("single", stored.getString("returnType"));
        assertTrue(stored.getString("outwardDateTime").startsWith(form.getOutboundDateTime().getValue().format("yyyy-MM-dd")));
    }
}
