package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The split summary, as the split information page's Continue opens it with the chosen split, asks the
 * back end for that split's donate options and, once they come, points at its "Split & Tech" tip row; a
 * tap on the row opens /app/TPSplitTechTipActivity (routed, and resolved by the manifest), which shows
 * the split's saving and the amounts offered.
 */
@RunWith(RobolectricTestRunner.class)
public class TPSplitTechTipActivityTest {
    private final List<String> asked = new CopyOnWriteArrayList<>();

    /** Donate options for the split solution asked (£1, £2, Other); none for a request that names none. */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/xproduct/getList")) return null;
        String solution = new JSONObject(body).getJSONObject("Data").getJSONObject("SplitTicketInfo").optString("SolutionID");
        asked.add(solution);
        if (solution.isEmpty()) return AppHost.ok(new JSONObject()).toString();
        JSONArray items = new JSONArray();
        for (String[] item : new String[][]{{"£1", "1"}, {"£2", "2"}, {"Other", "other"}}) {
            items.put(new JSONObject().put("DisplayName", item[0]).put("ItemValue", item[1]));
        }
        JSONObject amounts = new JSONObject().put("DonateType", 1).put("DonateOptionItemList", items);
        return AppHost.ok(new JSONObject().put("DonateOptions", new JSONArray().put(amounts))).toString();
    });

    @Test
    public void splitSummaryTipOpensTheTipScreen() throws Exception {
        // Starts resolve through the package manager, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TrainSplitTicketDataModel chosen = new TrainSplitTicketDataModel();
        chosen.setSolutionID("S1");
        chosen.setOrigin("London Euston");
        chosen.setDestination("Manchester Piccadilly");
        chosen.setDepartureDate("2027-01-15 10:00:00");
        chosen.setDepartureTime("10:00");
        chosen.setArrivalTime("12:10");
        chosen.setTotalPrice(48.6);
        chosen.setSaveAmount(6.4);
        chosen.setTicketMode(new ArrayList<>());
        TrainPalSearchListRequestDataModel search = new TrainPalSearchListRequestDataModel();
        search.setAdult(1);
        search.setReturnType("single");
        TrainPalSearchListRequestModel searchRequest = new TrainPalSearchListRequestModel();
        searchRequest.setData(search);
        TrainUkLocalBookModel book = new TrainUkLocalBookModel();
        book.setSearchListRequestModel(searchRequest);
        book.setOutwardJourney(new TrainPalJourneysModel());
        TrainLocalSplitModel split = new TrainLocalSplitModel();
        split.setTrainUkLocalBookModel(book);
        split.setTrainSplitTicketDataModel(chosen);

        ActivityPalHelper.showSplitSummaryActivity(Robolectric.buildActivity(Activity.class).setup().get(), split);
        TrainSplitSummaryActivity summary = AppHost.show(TrainSplitSummaryActivity.class);
        assertEquals("London Euston", ((TextView) summary.findViewById(R.id.tv_fromStation)).getText().toString());
        // Once the split's options come, the summary points at its tip row, which lies below the screen.
        TextView hint = summary.findViewById(R.id.split_tip_float_view).findViewById(R.id.tv_price);
        AppHost.waitUntil(() -> hint.length() > 0);
        assertEquals(summary.getString(R.string.donate_to_our_free_split_tech), hint.getText().toString());
        assertEquals("S1", asked.get(0));
        summary.findViewById(R.id.ll_split_tip).performClick();

        TPSplitTechTipActivity tipScreen = AppHost.show(TPSplitTechTipActivity.class);
        assertEquals("£6.40", ((TextView) tipScreen.findViewById(R.id.tv_split_save_amount)).getText().toString());
        LinearLayout offered = tipScreen.findViewById(R.id.ll_tip_amount);
        assertEquals(3, offered.getChildCount());
        assertEquals("£1", ((TextView) offered.getChildAt(0)).getText().toString());
    }
}
