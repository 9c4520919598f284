package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.activity.TPTrainListOutboundActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.help.ActivityPalHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The older home (train.activity.MainActivity, opened by ActivityPalHelper.showMainActivityEx): its search
 * panel, with two stations picked, searches and the older UK result list shows the trains the back end finds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final Map<String, String> NAMES = Map.of("KGX", "London Kings Cross", "YRK", "York");

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
        String[][] times = {{"09:00", "10:52", "1h 52m", "45.00"}, {"10:30", "12:24", "1h 54m", "39.50"}};
        return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true).put("TotalPrice", t[3])).toString();
    });

    @Test
    public void searchPanelListsTrainsFoundForThePickedStations() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showMainActivityEx(caller);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        pick(home, search.getView(), R.id.fromText, "KGX", NAMES);
        pick(home, search.getView(), R.id.toText, "YRK", NAMES);
        search.getView().findViewById(R.id.m_btn_search).performClick();
        assertListed(backEnd, "London Kings Cross", "York");
    }

    /** The older UK result list, opened by a search, lists the back end's trains between the two stations. */
    public static void assertListed(AppHost.BackEnd backEnd, String from, String to) throws Exception {
        TPTrainListOutboundActivity page = AppHost.show(TPTrainListOutboundActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 100);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/uk/api/v1/search/searchList"));
        AppHost.layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        assertEquals(from, ((TextView) first.itemView.findViewById(R.id.tv_depart_station)).getText().toString());
        assertEquals(to, ((TextView) first.itemView.findViewById(R.id.tv_arrival_station)).getText().toString());
    }

    /** The station picker (TrainStationActivity) as a search panel opens it, answered with the station. */
    public static void pick(MainActivity home, View panel, int field, String code, Map<String, String> names) {
        panel.findViewById(field).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TrainStationActivity.class.getName(), picker.getComponent().getClassName());
        TrainPalStationModel station = new TrainPalStationModel();
        station.setLocationCode(code);
        station.setEname(names.get(code));
        station.setCountryCode("GB");
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("stationModel", station));
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }
}
