package com.eltatro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.eu.activity.TPEUSelectPassengerActivity;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TPUKSelectPassengerActivity;
import com.eltatro.train.activity.TrainRailcardsSelectActivity;
import com.eltatro.train.model.local.TPGarvoriaDecorateEntity;
import com.eltatro.train.common.ABTestingExp;

import app.login.flow.LoginHelper;
import ctrip.android.service.abtest.CtripABTestingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older home's newer search page (TPMainSearchFragment: the older home shows it when the A/B service puts
 * the user in group B of the main-search test): it greets the signed-in user by name; its From and To fields show
 * their hints before a pick; two stations picked, its search lists the trains found; a rail card picked on the
 * passenger page shows in its row until its Delete; between two stations outside the UK, the EU passenger page counts
 * the passengers for the home. On create the home asks for rail-card updates since the version
 * of the rail-card database the app ships.
 */
@RunWith(RobolectricTestRunner.class)
public class TPMainSearchFragmentTest {
    private static final Map<String, String> NAMES = Map.of("MAN", "Manchester Piccadilly", "LIV", "Liverpool Lime Street");
    /** The rail-card updates asked for (their bodies). */
    private final List<String> railCardAsks = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Init/updateRailCard")) railCardAsks.add(body);
        if (path.endsWith("/abtest/getABTestModels")) {
            return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("expCode", ABTestingExp.AB_MAIN_SEARCH).put("expVersion", "B"))).toString();
        }
        if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
        String[][] times = {{"08:16", "09:05", "0h 49m", "12.40"}, {"08:46", "09:35", "0h 49m", "10.90"}};
        return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true).put("TotalPrice", t[3])).toString();
    });

    @Test
    public void groupBGreetsTheUserAndListsTrainsFoundForThePickedStations() throws Exception {
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap<>()) != null, 100);
        // Signed in as the sign-in screen does it.
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setFirstName("Ada");
        login.setLastName("Lovelace");
        login.setAuth("auth-1");
        LoginHelper.onLoginSuccess(Robolectric.buildActivity(Activity.class).setup().get(), login);
        MainActivity home = AppHost.olderHome();
        TPMainSearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class);
        assertNotNull(search);
        String greeting = ((TextView) search.getView().findViewById(R.id.tv_greetings)).getText().toString();
        assertTrue(greeting, greeting.endsWith(" Lovelace"));
        // Before a pick the From and To fields show their hints; the swap shows a picture, the search a word.
        for (int field : new int[]{R.id.tv_depart_station, R.id.tv_arrival_station}) {
            assertFalse(TextUtils.isEmpty(((TextView) search.getView().findViewById(field)).getHint()));
        }
        assertNotNull(((ImageView) search.getView().findViewById(R.id.iv_swap_station)).getDrawable());
        assertEquals("Search", ((TextView) search.getView().findViewById(R.id.btn_search)).getText().toString());
        AppHost.pick(home, search.getView(), R.id.tv_depart_station, "MAN", NAMES);
        AppHost.pick(home, search.getView(), R.id.tv_arrival_station, "LIV", NAMES);
        search.getView().findViewById(R.id.btn_search).performClick();
        AppHost.assertListed(backEnd, "Manchester Piccadilly", "Liverpool Lime Street");
        // The home asked for rail-card updates since the version of the rail-card database the app ships (1).
        assertFalse(railCardAsks.isEmpty());
        for (String ask : railCardAsks) assertTrue(ask, ask.contains("\"Version\":1"));
    }

    @Test
    public void groupBShowsAPickedRailcardAndItsDeleteTakesItOff() throws Exception {
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap<>()) != null, 100);
        MainActivity home = AppHost.olderHome();
        View form = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class).getView();
        // On a UK route Passengers opens the UK passenger page; there Add railcard opens the picker, whose Senior
        // Railcard comes back to the page's list, and Done hands the page's answer to the home.
        AppHost.pick(home, form, R.id.tv_depart_station, "MAN", NAMES);
        AppHost.pick(home, form, R.id.tv_arrival_station, "LIV", NAMES);
        form.findViewById(R.id.layout_passenger).performClick();
        Intent toPassengers = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TPUKSelectPassengerActivity.class.getName(), toPassengers.getComponent().getClassName());
        TPUKSelectPassengerActivity page = Robolectric.buildActivity(TPUKSelectPassengerActivity.class, toPassengers).setup().get();
        page.findViewById(R.id.tv_add_garvoria).performClick();
        Intent toPicker = shadowOf(page).getNextStartedActivityForResult().intent;
        TrainRailcardsSelectActivity picker = Robolectric.buildActivity(TrainRailcardsSelectActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView all = picker.findViewById(R.id.rv_all_railcards);
        AppHost.tapRow(all, ((BaseQuickAdapter<TPGarvoriaDecorateEntity, ?>) all.getAdapter()).getData(), c -> "Senior Railcard".equals(c.getCardName()), "no Senior Railcard");
        shadowOf(page).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ListView picked = page.findViewById(R.id.m_card_list_view);
        assertEquals("Senior Railcard", ((TextView) picked.getAdapter().getView(0, null, picked).findViewById(R.id.item_select_cardname)).getText().toString());
        page.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(home).receiveResult(toPassengers, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();

        RecyclerView cards = form.findViewById(R.id.recycler_view);
        AppHost.layOut(cards);
        View row = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Senior Railcard", ((TextView) row.findViewById(R.id.tv_garvoria_name)).getText().toString());
        row.findViewById(R.id.layout_delete).performClick();
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void groupBCountsPassengersOnARouteOutsideTheUK() throws Exception {
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap<>()) != null, 100);
        MainActivity home = AppHost.olderHome();
        View form = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class).getView();
        // Paris Nord to Bruxelles Midi: Passengers opens the EU passenger page, which lists its rows (senior, adult,
        // child on this Eurostar line); Add on the children's row counts one child, Done hands the counts to the home.
        AppHost.pick(home, form, R.id.tv_depart_station, "FRPNO", "Paris Nord", "FR");
        AppHost.pick(home, form, R.id.tv_arrival_station, "BEBMI", "Bruxelles Midi", "BE");
        form.findViewById(R.id.layout_passenger).performClick();
        Intent toPassengers = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TPEUSelectPassengerActivity.class.getName(), toPassengers.getComponent().getClassName());
        TPEUSelectPassengerActivity page = Robolectric.buildActivity(TPEUSelectPassengerActivity.class, toPassengers).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        AppHost.layOut(rows);
        assertEquals(3, rows.getAdapter().getItemCount());
        View children = rows.findViewHolderForAdapterPosition(2).itemView;
        children.findViewById(R.id.iv_increase).performClick();
        AppHost.layOut(rows);
        assertEquals("1", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_count)).getText().toString());
        TextView done = page.findViewById(R.id.tv_done);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(home).receiveResult(toPassengers, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("1 Train passenger format plural adult, 1 Train passenger format plural child",
                ((TextView) form.findViewById(R.id.tv_passenger)).getText().toString());
    }
}
