package com.eltatro.common.business.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.model.StationIndexQuery;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Station picker as the home search opens it for the arrival: a typed keyword is searched and the picked station goes back as "toStation". */
@RunWith(RobolectricTestRunner.class)
public class TPStationIndexDoubleActivityTest {
    /**
     * Code and name pairs the fake back end searches. The last name starts with U+0130, and Java's
     * lower-casing outside a Turkish locale turns that char into two, so its lowered name is one
     * char longer than the shown one.
     */
    private static final String[][] STATIONS = {
            {"GBMAN", "Manchester Piccadilly"}, {"GBMCV", "Manchester Victoria"}, {"GBLIV", "Liverpool Lime Street"},
            {"TRIZB", "\u0130zmir Basmane"}};

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/queryStations")) return null;
        // Matching is a case-insensitive substring test. "manch" hits both Manchester stations and
        // "basmane" hits only İzmir Basmane; Liverpool matches neither keyword.
        String keyword = new JSONObject(body).optString("keyword").toLowerCase();
        JSONArray found = new JSONArray();
        for (String[] s : STATIONS) {
            if (s[1].toLowerCase().contains(keyword)) {
                // Every hit, including the Turkish one, is given country GB and type 1, whatever
                // its code says.
                found.put(new JSONObject().put("code", s[0]).put("name", s[1]).put("nameOg", s[1])
                        .put("type", 1).put("countryCode", "GB"));
            }
        }
        // Wraps the hits in the envelope the picker reads, with code 200 in responseHead.
        return new JSONObject().put("responseHead", new JSONObject().put("code", 200))
                .put("locationFullInfos", found).toString();
    });

    @Test
    public void typedArrivalIsSearchedAndPickedStationReturned() throws Exception {
        TPStationIndexDoubleActivity page = openArrivalPicker();

        EditText from = page.findViewById(R.id.searchStation);
        EditText to = page.findViewById(R.id.searchStation_to);
        // The departure field is prefilled from the query's fromStation; the test never types it.
        assertEquals("London Euston", from.getText().toString());
        // Setting the arrival text starts the search, but nothing shows until the looper runs,
        // hence the layOutUntil below.
        to.setText("manch");

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for both Manchester hits and a bound first row; findViewHolderForAdapterPosition
        // returns null until a layout pass has placed that row.
        layOutUntil(list, () -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Passes the recorded paths as the message, so a failure shows every path the page called.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/soa2/36039/json/queryStations"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is Manchester Piccadilly, the first match in STATIONS order.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // GoDoubleStationResultCallback reads these.
        assertNull(result.getSerializableExtra("fromStation"));
        // An arrival pick comes back only under toStation.
        PalStationModel picked = (PalStationModel) result.getSerializableExtra("toStation");
        assertNotNull(picked);
        assertEquals("GBMAN", picked.getLocationCode());
        assertEquals("Manchester Piccadilly", picked.getTranslatedName());
    }

    @Test
    public void foundNameWithDottedCapitalIShowsTheTypedPartInBold() throws Exception {
        TPStationIndexDoubleActivity page = openArrivalPicker();
        ((EditText) page.findViewById(R.id.searchStation_to)).setText("basmane");

        RecyclerView list = page.findViewById(R.id.recyclerView);
        layOutUntil(list, () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stationNameText) != null);

        // Only İzmir Basmane contains "basmane", so exactly one row is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        Spanned name = (Spanned) ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stationNameText)).getText();
        assertEquals("\u0130zmir Basmane", name.toString());
        // Exactly one bold span must cover chars 6 to 13 of the 13-char shown name, which is
        // "Basmane". In the lowered name the same word starts at 7, so offsets taken from the
        // lowered text would not give this result.
        StyleSpan[] bold = name.getSpans(0, name.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals("Basmane", name.subSequence(name.getSpanStart(bold[0]), name.getSpanEnd(bold[0])).toString());
    }

    /**
     * Builds the intent from the query and the DoubleStation flag, makes a fresh bare activity
     * current, creates the picker and idles the looper once so the work it posts at start runs.
     */
    private TPStationIndexDoubleActivity openArrivalPicker() {
        // As TPTrainSearchFragment.mapToStationPage("arrive", ...) builds it.
        StationIndexQuery query = new StationIndexQuery();
        query.setSource("homePage");
        query.setSearchType("arrive");
        query.setTrafficType("TRAIN");
        query.setRecommendLocationCode("GBLON");
        query.setCountryCodes(Collections.singletonList("GB"));
        query.setFromStation("London Euston");
        query.setToStation("");
        // Together with searchType "arrive", this marks the arrival field as the one being picked,
        // leaving the departure field fixed.
        query.setFrom(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPStationIndexDoubleActivity.class)
                .putExtra("TPStationIndexDoubleActivity.query", query)
                .putExtra("DoubleStation", true);
        // The home stands under the page, as when its search form opens it. The holder follows
        // activities through callbacks it registers on the first Application only (one a process on a
        // device, one a test here), so it is told which activity is current.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Robolectric's setup runs create, start and resume and makes the activity visible, so its
        // views exist before the test reads them.
        ActivityController<TPStationIndexDoubleActivity> controller =
                Robolectric.buildActivity(TPStationIndexDoubleActivity.class, intent).setup();
        TPStationIndexDoubleActivity page = controller.get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Polls up to 200 rounds of a 50 ms sleep. Each round runs main-looper tasks due within 100
     * ms, then forces a measure and a 320 by 2000 layout so RecyclerView binds rows without a real
     * window. It returns as soon as shown is true and never fails by itself, leaving the caller's
     * asserts to report.
     */
    private static void layOutUntil(RecyclerView list, BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            list.measure(0, 0);
            list.layout(0, 0, 320, 2000);
        }
    }
}
