/*
 * Exercises the older home's search panel with the older rail-card picker and the EU passenger
 * dialog, using no back end. The first two tests fill in a UK route, open the picker from the
 * rail-card row, and build it from the intent the home started for a result. They check the
 * picker's full list, its search filter and its empty state. The pick is handed back through
 * receiveResult so that the panel's card list can be read. The third test picks two stations
 * outside the UK and drives the passenger dialog's counters up to their cap and back down.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.local.TPGarvoriaDecorateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The older home's rail-card row opens the older picker (route /app/TrainRailcardsSelectActivity): it lists the
 * rail cards the app ships, the top ones first, its search filters them, and the picked card comes back to the
 * home's search panel, its row reading Add and Minus beside the count. Its Passengers, on a route outside the UK,
 * opens the EU passenger dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainRailcardsSelectActivityTest {
    /**
     * Picks Senior through the picker's search, then checks the card the panel holds and the
     * labels of the panel's controls.
     */
    @Test
    public void railcardRowPicksAShippedCardForThePanel() throws Exception {
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        assertNotNull(search);
        // Rail cards are offered on a UK route.
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        search.getView().findViewById(R.id.m_railcards_view).findViewById(R.id.content_view).performClick();
        // The home starts the picker for a result. Its intent is kept, both to build the picker
        // and to hand the picker's result back to the home under the same request.
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        // Robolectric does not start the activity itself, so the picker is built from the captured
        // intent and setup runs it to resumed. The main looper is then idled so that work it
        // posted runs before the lists are read.
        TrainRailcardsSelectActivity picker = Robolectric.buildActivity(TrainRailcardsSelectActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView all = picker.findViewById(R.id.rv_all_railcards);
        List<TPGarvoriaDecorateEntity> shown = ((BaseQuickAdapter<TPGarvoriaDecorateEntity, ?>) all.getAdapter()).getData();
        // The five names include repeats because the top cards come first and then appear again
        // further down.
        assertEquals(List.of("16-25 Railcard", "Senior Railcard", "Senior Railcard", "Two Together Railcard", "16-25 Railcard"),
                shown.stream().map(TPGarvoriaDecorateEntity::getCardName).collect(Collectors.toList()));

        ((EditText) picker.findViewById(R.id.et_search_garvoria)).setText("se");
        RecyclerView found = picker.findViewById(R.id.rv_search_results);
        List<TPGarvoriaEntity> results = ((BaseQuickAdapter<TPGarvoriaEntity, ?>) found.getAdapter()).getData();
        // "se" matches only Senior. It matches that card once, so the search results hold plain
        // cards with no repeats, unlike the decorated list above.
        assertEquals(List.of("Senior Railcard"), results.stream().map(TPGarvoriaEntity::getCardName).collect(Collectors.toList()));
        AppHost.tapRow(found, 0);

        // Tapping a result ends the picker with RESULT_OK. The shadow keeps the result intent so
        // the test can deliver it.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is delivered to the home by hand, and the looper is idled so that the panel
        // is refreshed before it is read.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        ListView cards = search.getView().findViewById(R.id.m_card_list_view);
        assertEquals(1, cards.getAdapter().getCount());
        TrainPalGarvoRiaModel card = (TrainPalGarvoRiaModel) cards.getAdapter().getItem(0);
        // The picked Senior card reaches the panel as code SRN, counted once.
        assertEquals("SRN", card.getCode());
        assertEquals(1, card.getCount());
        // The panel's controls read: the Search button, the switch's picture, the card row's Add and Minus.
        assertEquals("Search", ((TextView) search.getView().findViewById(R.id.m_btn_search)).getText().toString());
        assertNotNull(((ImageView) search.getView().findViewById(R.id.iv_switch)).getDrawable());
        // getView builds a fresh row without a convert view, which is enough to read the content
        // descriptions of its buttons.
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("Add", row.findViewById(R.id.iv_add).getContentDescription().toString());
        assertEquals("Minus", row.findViewById(R.id.iv_minus).getContentDescription().toString());
    }

    /**
     * A search that matches nothing shows the empty hint, and clearing the field brings the full
     * list back.
     */
    @Test
    public void clearingASearchThatFoundNoCardShowsAllCardsAgain() throws Exception {
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        search.getView().findViewById(R.id.m_railcards_view).findViewById(R.id.content_view).performClick();
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        TrainRailcardsSelectActivity picker = Robolectric.buildActivity(TrainRailcardsSelectActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        EditText field = picker.findViewById(R.id.et_search_garvoria);
        View status = picker.findViewById(R.id.m_multiple_status_view);
        // "zz" matches no card, so the status view shows its empty text.
        field.setText("zz");
        assertEquals("Train garvoria no results hint", ((TextView) status.findViewById(R.id.tv_empty)).getText().toString());

        field.setText("");
        // Once the field is cleared, the empty view is no longer in the status view, so the lookup
        // answers null.
        assertNull(status.findViewById(R.id.tv_empty));
        assertTrue(picker.findViewById(R.id.rv_all_railcards).isShown());
    }

    /**
     * Group A's Passengers between two stations outside the UK opens the EU passenger dialog: its rows' Add stops
     * at the route's cap of 5, Minus takes one off, and Done shows the counts in the panel's passenger row.
     */
    @Test
    public void passengersAbroadOpenTheEuDialogAndDoneFillsThePanel() {
        MainActivity home = AppHost.olderHome();
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        // Country codes FR and BE put both stations outside the UK. That is what makes the
        // passenger row open the EU dialog.
        AppHost.pick(home, search.getView(), R.id.fromText, "FRPNO", "Paris Nord", "FR");
        AppHost.pick(home, search.getView(), R.id.toText, "BEBMI", "Bruxelles Midi", "BE");
        View passengers = search.getView().findViewById(R.id.m_passenger_view);
        passengers.findViewById(R.id.content_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        AppHost.layOut(rows);
        // The dialog has three counter rows. The loop works on the third one, which the final text
        // shows to be children.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Five taps on Add start from 0, but the count stops at 4: with the one adult, 1 + 4
        // reaches the route's cap of 5.
        for (int i = 0; i < 5; i++) {
            rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_increase).performClick();
            AppHost.layOut(rows);
        }
        View children = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4", ((TextView) children.findViewById(R.id.tv_count)).getText().toString());
        // Minus takes the children from 4 to 3. The adult stays at 1.
        children.findViewById(R.id.iv_decrease).performClick();
        AppHost.layOut(rows);
        assertEquals("3", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_count)).getText().toString());
        // Done closes the dialog and writes both counts into the panel's passenger row, shown in
        // its right-hand text.
        dialog.findViewById(R.id.tv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1 Train passenger format plural adult, 3 Train passenger format plural child",
                ((TextView) passengers.findViewById(R.id.tv_right)).getText().toString());
    }
}
