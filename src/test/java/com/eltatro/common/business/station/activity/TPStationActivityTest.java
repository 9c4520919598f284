package com.eltatro.common.business.station.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.router.UrlRouter2;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.common.business.home.adapter.TPStationListAdapter;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A hybrid page asks for a station (plugin TPDialog): the picker searches the typed name on the back end and the tapped
 * station goes back to the page; it is kept (RecentStationDb) and heads the picker's recent list when it opens next.
 * A web page's pick (TPBusiness_a) for a line with no popular list of its own keeps the back end's popular stations
 * for the next open.
 */
@RunWith(RobolectricTestRunner.class)
public class TPStationActivityTest {
    private static final String[][] STATIONS = {
            {"GBMAN", "Manchester Piccadilly"}, {"GBMCV", "Manchester Victoria"}, {"GBLIV", "Liverpool Lime Street"}};

    private final AtomicInteger popularAsks = new AtomicInteger();

    /**
     * The back end's location search: the stations whose name holds the keyword; asked for its popular stations
     * (once), Liverpool Lime Street.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/Location/Search")) return null;
        String keyword = new JSONObject(body).getJSONObject("Data").optString("Keyword").toLowerCase();
        boolean popular = keyword.equals("popular stations");
        if (popular && popularAsks.getAndIncrement() > 0) return null;
        JSONArray found = new JSONArray();
        for (String[] s : STATIONS) {
            if (s[1].toLowerCase().contains(popular ? "liverpool" : keyword)) {
                found.put(new JSONObject().put("LocationCode", s[0]).put("Ename", s[1]).put("TranslatedName", s[1])
                        .put("LocationType", "1").put("CountryCode", "GB"));
            }
        }
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                .put("Data", new JSONObject().put("LocationList", found)).toString();
    });

    /** Opens the picker as a hybrid page asks for a station; the page's answers go to the list. */
    private static TPStationActivity openPicker(List<Object[]> answers) throws InterruptedException {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("Supplier", "");
        params.putString("OptType", "");
        params.putString("StationType", "from");
        params.putString("locationCode", "");
        params.putBoolean("filterForUK", true);
        CRNPluginManager.get().invokeCallback(page, "TPDialog", "onSelectStation", params, answers::add, false);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(TPStationActivity.class, started).setup().get();
    }

    @Test
    public void typedStationIsSentBackAndKeptAsRecent() throws Exception {
        List<Object[]> answers = new ArrayList<>();
        TPStationActivity picker = openPicker(answers);
        // Typed after the page's first (popular stations) search: searches closer than 300 ms are dropped.
        Thread.sleep(350);
        ((EditText) picker.findViewById(R.id.searchStation)).setText("manch");
        RecyclerView list = picker.findViewById(R.id.search_recycler_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2 || list.findViewHolderForAdapterPosition(0) == null); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            AppHost.layOut(list);
        }
        assertTrue(backEnd.paths.toString(), backEnd.paths.toString().contains("/Location/Search"));
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        ReadableMap station = (ReadableMap) answers.get(0)[1];
        assertEquals("GBMAN", station.getString("stationCode"));
        assertEquals("Manchester Piccadilly", station.getString("stationName"));

        RecyclerView recent = openPicker(new ArrayList<>()).findViewById(R.ViewIds.recently_recycler_view);
        List<TrainPalStationModel> shown = ((TPStationListAdapter) recent.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("GBMAN", shown.get(0).getLocationCode());
        assertEquals("Manchester Piccadilly", shown.get(0).getEname());
    }

    @Test
    public void popularStationsOfALineWithoutItsOwnListComeBackOnNextOpen() throws Exception {
        // A web page of the app asks for a station of a line (Japan) that keeps no popular stations of its own.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(backEnd.url() + "/stations.html")).launch();
        TPH5Container web = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(web);
        Object plugin = shadowOf((WebView) web.h5Fragment.mWebView).getJavascriptInterface("TPBusiness_a");
        String ask = new JSONObject().put("callback_tagname", "station_1").put("stationType", "depart")
                .put("businessType", "jp_train").put("tabType", "Train").toString();

        plugin.getClass().getMethod("selectStation", String.class).invoke(plugin, ask);
        RecyclerView popular = Robolectric.buildActivity(TPStationActivity.class, AppHost.nextStartedActivity()).setup().get()
                .findViewById(R.ViewIds.popular_recycler_view);
        TPStationListAdapter first = (TPStationListAdapter) popular.getAdapter();
        AppHost.runUntil(() -> !first.getData().isEmpty() && "GBLIV".equals(first.getData().get(0).getLocationCode()), 100);
        assertEquals(1, first.getData().size());

        // Asked again, the picker shows the popular stations it kept (the back end answers no more).
        plugin.getClass().getMethod("selectStation", String.class).invoke(plugin, ask);
        RecyclerView next = Robolectric.buildActivity(TPStationActivity.class, AppHost.nextStartedActivity()).setup().get()
                .findViewById(R.ViewIds.popular_recycler_view);
        List<TrainPalStationModel> shown = ((TPStationListAdapter) next.getAdapter()).getData();
        assertEquals("GBLIV", shown.get(0).getLocationCode());
        assertEquals(1, shown.size());
    }
}
