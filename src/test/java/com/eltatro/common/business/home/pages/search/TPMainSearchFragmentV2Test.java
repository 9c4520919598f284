package com.eltatro.common.business.home.pages.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.view.TPNoticeView;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home search page's dock: on a first start the search form holds the default stations from the
 * station store that the start copies, and the dock's notice layer asks the back end for the
 * suspensions between their countries and shows the notice it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class TPMainSearchFragmentV2Test {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("GetTrainSuspensionInformation")) return null;
        JSONObject request = new JSONObject(body);
        String title = "Strike " + request.getString("departureCountryCode") + "-" + request.getString("arrivalCountryCode");
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                .put("trainSuspensionInfos", new JSONArray().put(new JSONObject().put("title", title))).toString();
    });

    @Test
    public void dockShowsTheNoticeForTheDefaultStations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = AppHost.startHome(new Intent(app, MainActivity.class));
        TPMainSearchFragmentV2 search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragmentV2.class);
        assertNotNull(search);

        TPNoticeView[] notice = new TPNoticeView[1];
        AppHost.runUntil(() -> (notice[0] = findNotice(search)) != null, 60);
        assertNotNull("no notice in the dock", notice[0]);
        assertEquals("Strike GB-GB", ((TextView) notice[0].findViewById(R.ViewIds.tv_notice)).getText().toString());
    }

    /** The form's passenger line shows the default search's count (one adult), filled in by the app's own text lookup. */
    @Test
    public void passengerLineShowsTheCount() {
        MainActivity home = AppHost.startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TPMainSearchFragmentV2 search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragmentV2.class);
        ShadowLooper.idleMainLooper();
        String passengers = ((TextView) search.getView().findViewById(R.id.tvPassenger)).getText().toString();
        assertTrue(passengers, passengers.matches("(.*\\D)?1(\\D.*)?"));
    }

    private static TPNoticeView findNotice(TPMainSearchFragmentV2 search) {
        ViewGroup dock = search.getView().findViewById(R.ViewIds.homeFloatLayerView);
        for (int i = 0; dock != null && i < dock.getChildCount(); i++) {
            if (dock.getChildAt(i) instanceof TPNoticeView) return (TPNoticeView) dock.getChildAt(i);
        }
        return null;
    }
}
