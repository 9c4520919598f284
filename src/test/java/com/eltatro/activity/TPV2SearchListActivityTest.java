package com.eltatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.utils.ABTestUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * With coaches on (the back end's app configs), the older home's search opens the combined result page
 * (TPV2SearchListActivity): its train page lists the trains found, its coach tab shows the cheapest coach.
 */
@RunWith(RobolectricTestRunner.class)
public class TPV2SearchListActivityTest {
    public static final Map<String, String> NAMES = Map.of("KGX", "London Kings Cross", "YRK", "York");

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Init/Configs")) return AppHost.ok(new JSONObject().put("IsShow_UK_BUS", true)).toString();
        if (path.endsWith("/uk/api/v1/search/searchList")) {
            String[][] times = {{"09:00", "10:52", "1h 52m", "45.00"}};
            return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true).put("TotalPrice", t[3])).toString();
        }
        if (!path.endsWith("/bus/api/v1/search/list")) return null;
        String[][] times = {{"08:00", "12:30", "4h30m", "9.5"}};
        return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("Stops", 0).put("Currency", "£")
                .put("TotalPrice", Double.parseDouble(t[3])).put("DiscountPrice", Double.parseDouble(t[3]))).toString();
    });

    @Test
    public void searchListsTrainsAndTheCheapestCoach() throws Exception {
        TPV2SearchListActivity page = searchFromKingsCrossToYork();
        AppHost.runUntil(() -> page.findViewById(R.id.waiting_bar_coach).getVisibility() == View.GONE, 100);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/bus/api/v1/search/list"));
        assertTrue(((TextView) page.findViewById(R.id.tv_coach_price)).getText().toString(), ((TextView) page.findViewById(R.id.tv_coach_price)).getText().toString().contains("9.50"));
        RecyclerView list = page.findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 100);
        AppHost.layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        assertEquals("London Kings Cross", ((TextView) first.itemView.findViewById(R.id.tv_depart_station)).getText().toString());
    }

    /** The older home, opened as the program opens it, searches King's Cross to York with coaches on. */
    public static TPV2SearchListActivity searchFromKingsCrossToYork() throws Exception {
        MainActivity home = AppHost.olderHome();
        AppHost.runUntil(ABTestUtils::getABTestUK_BUS, 100);
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", NAMES);
        search.getView().findViewById(R.id.m_btn_search).performClick();

        return AppHost.show(TPV2SearchListActivity.class);
    }
}
