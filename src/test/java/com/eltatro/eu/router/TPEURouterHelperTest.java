/*
 * Opens EU rail results through GOTO_EU_OUTBOUND_LIST and checks what the list shows. openList
 * builds the request, makes a bare Activity current and routes. It captures the intent the
 * application was asked to start and builds TPEUOutboundActivity from it, so the page gets the
 * request in its extras. The rule's back end answers search/list with two direct trains and a
 * TransactionId built from the request's day. The second test swaps in a back end with no trains,
 * then sorts by cheapest and checks that the page stays open.
 */
package com.eltatro.eu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.eu.activity.TPEUOutboundActivity;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.R;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** EU rail results as the older home search opens them (TPEURouterHelper.GOTO_EU_OUTBOUND_LIST, ARouter): the list shows the trains the back end finds for the request. */
@RunWith(RobolectricTestRunner.class)
public class TPEURouterHelperTest {
    /**
     * Maps the two station codes openList sends to the names the list rows are expected to show.
     */
    private static final Map<String, String> NAMES = Map.of("FRPNO", "Paris Nord", "BEBMI", "Bruxelles Midi");

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/eu/api/v1/search/list")) return null;
        // OutwardDepartBy "2026-12-20 07:00:00" gives the day "2026-12-20", so the TransactionId
        // becomes "T-2026-12-20".
        String day = new JSONObject(body).getJSONObject("Data").getString("OutwardDepartBy").substring(0, 10);
        // Each row holds departure, arrival, duration and price. The price, t[3], becomes the
        // journey's TotalPrice, so the two trains cost 59.00 and 35.00.
        String[][] times = {{"07:13", "08:35", "1h22m", "59.00"}, {"10:25", "11:47", "1h22m", "35.00"}};
        JSONObject answer = AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("ChangeInfo", "Direct").put("TotalPrice", t[3]));
        answer.getJSONObject("Data").put("TransactionId", "T-" + day).put("Currency", "€");
        return answer.toString();
    });

    @Test
    public void euSearchListsTrainsFoundForTheRequest() throws Exception {
        TPEUOutboundActivity page = openList();

        RecyclerView list = page.findViewById(R.id.m_list_recyclerView);
        // Polls up to 200 times, sleeping 50 ms and idling the main looper each round. Each round
        // it measures the list and lays it out at 480 by 4000 so view holders get created. It
        // stops once position 1 has a holder.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.findViewHolderForAdapterPosition(1) == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
        }
        // The failure message lists every path the back end was asked for.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/eu/api/v1/search/list"));
        // Header, two trains, footer.
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the first train, since position 0 is the header.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("Paris Nord", ((TextView) first.itemView.findViewById(R.id.tv_fromStation)).getText().toString());
        assertEquals("Bruxelles Midi", ((TextView) first.itemView.findViewById(R.id.tv_toStation)).getText().toString());
    }

    @Test
    public void sortingAListWithNoTrainsKeepsThePageOpen() throws Exception {
        // This back end finds no trains (no OutwardJourneys).
        AppHost.BackEnd noTrains = AppHost.startBackEnd((path, body) ->
                path.endsWith("/eu/api/v1/search/list") ? AppHost.ok(new JSONObject().put("ListID", "L-none").put("Currency", "€")).toString() : null);
        try {
            TPEUOutboundActivity page = openList();
            MultipleStatusView status = page.findViewById(R.id.m_multiple_status_view);
            AppHost.runUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 100);
            assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());
            // The sort control opens a dialog, and the option whose text equals the localized
            // "cheapest" string is tapped.
            page.findViewById(R.id.m_layout_sort).performClick();
            String cheapest = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
            RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.v_list);
            AppHost.tapRow(options, ((BaseQuickAdapter<TPDialogDataConfig, ?>) options.getAdapter()).getData(), o -> cheapest.equals(o.getText()), "no Cheapest");
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // After half a second of looper time the page must still be open and its sort label
            // must show the chosen option.
            assertFalse(page.isFinishing());
            assertEquals(cheapest, ((TextView) page.findViewById(R.id.tv_sort)).getText().toString());
        } finally {
            // Stopped in finally, so the no-trains back end stops even when an assertion fails.
            noTrains.stop();
        }
    }

    /** The EU results page for Paris Nord to Bruxelles Midi on 20 Dec 2026, as the home search opens it. */
    private static TPEUOutboundActivity openList() {
        // The application is needed so shadowOf can read the next activity it was asked to start.
        Application app = RuntimeEnvironment.getApplication();
        // As TPMainSearchFragment.gotoEUListPage builds it.
        TPEUOutboundRequestDataModel request = new TPEUOutboundRequestDataModel();
        // One adult, single trip, any fare class, departing by 07:00 on 2026-12-20 from FRPNO to
        // BEBMI.
        request.setAdult(1);
        request.setOriginStationCode("FRPNO");
        request.setDestinationStationCode("BEBMI");
        request.setReturnType("single");
        request.setFareClass("ANY");
        request.setOutwardDepartBy("2026-12-20 07:00:00");
        request.setOutwardDepartureDate("2026-12-20");
        TPEULocalOutboundModel model = new TPEULocalOutboundModel();
        model.setListRequestDataModel(request);

        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(model);
        // The router is expected to start exactly this page. The captured intent carries the
        // request along with it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPEUOutboundActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the captured intent, so it reads the same extras the router set.
        TPEUOutboundActivity page = Robolectric.buildActivity(TPEUOutboundActivity.class, started).setup().get();
        // The new page becomes the current activity in place of the bare one.
        FoundationContextHolder.correctCurrentActivity(page);
        return page;
    }
}
