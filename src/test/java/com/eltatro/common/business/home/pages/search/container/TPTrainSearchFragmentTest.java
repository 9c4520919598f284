/*
 * Starts the home, finds TPTrainSearchFragment and sets the from and to stations on the activity's
 * HomeSearchViewModel. A search click must then start IBUCRNBaseActivity on MixSearchListPage with
 * storageKey SEARCH_LIST_PARAMS_DATA. The JSON that StorageHelper holds under that key must carry
 * gb_train, both location codes, a single trip and the outbound date from the view model.
 */
package com.eltatro.common.business.home.pages.search.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.storage.StorageHelper;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The home's search button (HomeSearchRouteLayout: prestrain, then search): the picked UK stations and
 * date are stored under the storage key and the results open as the CRN list page, which reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class TPTrainSearchFragmentTest {
    // The home's own look-ups (config, tags) go here and get empty answers.
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    /**
     * Both the location name and the translated name get the same text, and the country is GB.
     */
    private static PalStationModel station(String code, String name) {
        PalStationModel s = new PalStationModel();
        s.setLocationCode(code);
        s.setLocationName(name);
        s.setTranslatedName(name);
        s.setCountryCode("GB");
        return s;
    }

    @Test
    public void searchButtonStoresStationsAndOpensResultsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = AppHost.startHome(new Intent(app, MainActivity.class));
        TPTrainSearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), TPTrainSearchFragment.class);
        assertNotNull(search);

        // A ViewModelProvider on the activity returns the activity-scoped instance, the same one
        // any fragment gets when it asks with the activity as owner.
        HomeSearchViewModel form = new ViewModelProvider(home).get(HomeSearchViewModel.class);
        form.selectFromStation(station("GBLBG", "London Bridge"));
        form.selectToStation(station("GBBTN", "Brighton"));
        // Lets posted updates reach the form before the button is clicked.
        ShadowLooper.idleMainLooper();

        View button = search.getView().findViewById(R.ViewIds.btnSearch);
        assertTrue(button.performClick());
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            // Each round sleeps 50 ms of real time and also advances the looper 100 ms, up to 100
            // rounds. The sleep gives work on real background threads time that looper idling
            // alone does not.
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
        // Read back the way the page reads it. JSONObject throws if nothing valid was stored.
        JSONObject stored = new JSONObject(StorageHelper.getDefault("SEARCH_LIST_PARAMS_DATA"));
        assertEquals("gb_train", stored.getString("businessType"));
        assertEquals("GBLBG", stored.getString("departureLocationCode"));
        assertEquals("GBBTN", stored.getString("arrivalLocationCode"));
        assertEquals("single", stored.getString("returnType"));
        // Only the day is compared: the stored outward date must begin with the view model's
        // outbound date formatted as yyyy-MM-dd.
        assertTrue(stored.getString("outwardDateTime").startsWith(form.getOutboundDateTime().getValue().format("yyyy-MM-dd")));
    }
}
