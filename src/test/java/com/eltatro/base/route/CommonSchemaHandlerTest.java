package com.eltatro.base.route;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.fragment.SearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older home (train.activity.MainActivity, opened by ActivityPalHelper.showMainActivityEx): its search panel,
 * with two stations picked, searches and the older UK result list shows the trains the back end finds. Pages opened
 * by address through CtripSchemaUtil reach the schema handler the start registers (CommonSchemaHandler): a train
 * picked there opens its hybrid booking page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSchemaHandlerTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
        String[][] times = {{"09:00", "10:52", "1h 52m"}};
        return AppHost.searchList(body, TPV2SearchListActivityTest.NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true)).toString();
    });

    @Test
    public void pickedTrainOpensItsBookingPage() throws Exception {
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        search.getView().findViewById(R.id.m_btn_search).performClick();
        RecyclerView list = AppHost.assertListed(backEnd, "London Kings Cross", "York");

        AppHost.tapRow(list, 1);
        Intent opened = AppHost.nextStartedActivity();
        assertNotNull(opened);
        String page = String.valueOf(opened.getExtras().get("ComponentName"));
        // The page reads its parameters decoded, as CRNURL does.
        String bigData = Uri.parse(page).getQueryParameter("BigData");
        assertTrue(page, page.contains("initialPage=TPBookV2Page") && bigData.contains("\"OutwardJourneyID\":\"KGX-YRK-09:00\""));
    }
}
