package com.eltatro.base.route;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.activity.TPTrainListOutboundActivity;
import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.MainActivityTest;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.help.ActivityPalHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pages opened by address through CtripSchemaUtil reach the schema handler the start registers
 * (CommonSchemaHandler): a train picked on the older home's results opens its hybrid booking page.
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
        ActivityPalHelper.showMainActivityEx(Robolectric.buildActivity(Activity.class).setup().get());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        MainActivityTest.pick(home, search.getView(), R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        MainActivityTest.pick(home, search.getView(), R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        search.getView().findViewById(R.id.m_btn_search).performClick();
        RecyclerView list = AppHost.show(TPTrainListOutboundActivity.class).findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 100);

        AppHost.tapRow(list, 1);
        Intent opened = AppHost.nextStartedActivity();
        assertNotNull(opened);
        String page = String.valueOf(opened.getExtras().get("ComponentName"));
        assertTrue(page, page.contains("initialPage=TPBookV2Page") && page.contains("\"OutwardJourneyID\":\"KGX-YRK-09:00\""));
    }
}
