/*
 * Runs the older home's return search against a fake back end that answers both legs of
 * searchList. A request without outwardJourneyID gets one outbound train. A request that names one
 * is recorded and has its stations swapped and its return date moved into OutwardDepartBy, and its
 * answer is renamed to InwardJourneys. The test taps an outbound row and checks that the inbound
 * page searched once, for that journey, and shows the swapped stations.
 */
package com.eltatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.fragment.SearchFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A return search on the older home: tapping an outbound journey opens the return list
 * (TPTrainListInboundActivity), which lists the trains back that the back end finds for that journey.
 */
@RunWith(RobolectricTestRunner.class)
public class TPTrainListInboundActivityTest {
    private static final Map<String, String> NAMES = Map.of("KGX", "London Kings Cross", "YRK", "York");
    /**
     * This list is filled by the back-end handler, which may run off the test thread, so a
     * thread-safe list is used.
     */
    private final List<String> outwardIds = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only searchList is answered here, and any other path gets null from this handler.
        if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        if (data.isNull("outwardJourneyID")) {
            String[][] times = {{"09:00", "10:52", "1h 52m"}};
            return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true)).toString();
        }
        // The return leg: the trains back, on the return day, for the outward journey the request names.
        outwardIds.add(data.getString("outwardJourneyID"));
        String from = data.getString("OriginStationCode");
        // Swapping the station codes and putting the return date in as the departure lets the trip
        // back reuse AppHost.searchList.
        data.put("OriginStationCode", data.getString("DestinationStationCode")).put("DestinationStationCode", from)
                .put("OutwardDepartBy", data.getString("InwardDepartBy"));
        String[][] times = {{"17:00", "18:55", "1h 55m"}};
        JSONObject answer = AppHost.searchList(new JSONObject().put("Data", data).toString(), NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true));
        JSONObject list = answer.getJSONObject("Data");
        // searchList fills OutwardJourneys, so moving that array to InwardJourneys gives the
        // return list the key it reads.
        return answer.put("Data", list.put("InwardJourneys", list.remove("OutwardJourneys"))).toString();
    });

    @Test
    public void tappingAnOutboundJourneyListsTheTrainsBack() throws Exception {
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", NAMES);
        // tv_center is the search panel's return tab.
        search.getView().findViewById(R.id.m_tab_view).findViewById(R.id.tv_center).performClick();
        search.getView().findViewById(R.id.m_btn_search).performClick();

        TPTrainListOutboundActivity outbound = AppHost.show(TPTrainListOutboundActivity.class);
        RecyclerView outList = outbound.findViewById(R.id.rv_train_list);
        // Waits for more than one item so that row 1, which is tapped next, exists.
        AppHost.runUntil(() -> outList.getAdapter() != null && outList.getAdapter().getItemCount() > 1, 100);
        AppHost.tapRow(outList, 1);

        TPTrainListInboundActivity inbound = AppHost.show(TPTrainListInboundActivity.class);
        RecyclerView list = inbound.findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 100);
        // Exactly one return search was made, and it names the outbound journey whose id is
        // KGX-YRK-09:00.
        assertEquals(List.of("KGX-YRK-09:00"), outwardIds);
        AppHost.layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        // The trip back leaves from York and arrives at Kings Cross, reflecting the swap done by
        // the handler.
        assertEquals("York", ((TextView) first.itemView.findViewById(R.id.tv_depart_station)).getText().toString());
        assertEquals("London Kings Cross", ((TextView) first.itemView.findViewById(R.id.tv_arrival_station)).getText().toString());
        assertEquals("Later trains", ((TextView) list.findViewById(R.id.tv_foot_earlier)).getText().toString());  // the list's footer
    }
}
