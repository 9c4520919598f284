/*
 * Robolectric tests of the railcard picker. Each test writes a card into the "garvoriaV2.db" card
 * table through the app's greenDAO session and makes a plain Activity the current activity. It
 * then asks RouterHelper to open the picker with a gb_train model and reads the data list of the
 * picker's RecyclerView adapter. The first test checks that cards are filtered by line and that a
 * tapped card is handed back. The second checks that a nameless stored card is dropped while the
 * rest of the list stays.
 */
package com.eltatro.common.business.garvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.local.TPLocalSelectGarvoriaModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The passenger page's "add railcard" lists the stored cards of its line (British trains), and the tapped card comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class TrainRailcardsSelectActivityTest {
    @Test
    public void cardOfTheLineIsPickedAndReturned() throws Exception {
        // The DAO comes from the app's own session for "garvoriaV2.db", so the rows written here
        // are the ones the picker reads. insertOrReplace replaces a row with the same key instead
        // of failing on a rerun.
        TPGarvoriaEntityDao cards = ((PalApplication) RuntimeEnvironment.getApplication()).getDaoSession("garvoriaV2.db").getTPGarvoriaEntityDao();
        // A card of another line ("eu_train"), added so the assertFalse on "Youth Pass" below can
        // show that the gb_train list leaves it out.
        cards.insertOrReplace(new TPGarvoriaEntity("Youth Pass", "EUY", false, 0, "eu_train", "FR"));
        Activity passengers = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(passengers);
        // As TPUKSelectPassengerActivity's railcard row opens it.
        TPLocalSelectGarvoriaModel model = new TPLocalSelectGarvoriaModel();
        // The business type decides which stored cards are listed, and "gb_train" selects the
        // British line.
        model.setBusinessType("gb_train");
        RouterHelper.gotoRailcardsSelect(passengers, model);
        TrainRailcardsSelectActivity page = AppHost.show(TrainRailcardsSelectActivity.class);

        // The stored cards of British trains only (the stored ones of other lines are left out).
        RecyclerView list = page.findViewById(R.id.rv_all_railcards);
        // The adapter's data list is read, not the laid-out rows, so the check does not depend on
        // which rows fit on screen.
        List<TPGarvoriaEntity> shown = ((BaseQuickAdapter<TPGarvoriaEntity, ?>) list.getAdapter()).getData();
        // This test does not insert the 16-25 card, so it has to be among the store's own gb_train
        // cards.
        assertTrue(shown.stream().anyMatch(c -> "16-25 Railcard".equals(c.getCardName())));
        assertFalse(shown.stream().anyMatch(c -> "Youth Pass".equals(c.getCardName())));
        // Taps the row of the same card, chosen with the same name test as above.
        AppHost.tapRow(list, shown, c -> "16-25 Railcard".equals(c.getCardName()), "no 16-25 card");
        // shadowOf reads the result code Robolectric recorded when the picker set its result.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The picked card comes back under "dataBean" as a serializable TrainPalGarvoRiaModel,
        // carrying its name and a count of 1.
        TrainPalGarvoRiaModel picked = (TrainPalGarvoRiaModel) shadowOf(page).getResultIntent().getSerializableExtra("dataBean");
        assertEquals("16-25 Railcard", picked.getName());
        assertEquals(1, picked.getCount());
    }

    @Test
    public void storedCardWithoutNameLeavesTheOthersListed() throws Exception {
        TPGarvoriaEntityDao cards = ((PalApplication) RuntimeEnvironment.getApplication()).getDaoSession("garvoriaV2.db").getTPGarvoriaEntityDao();
        // A gb_train card with an empty name. It is matched by its code "NON" below, because its
        // name cannot tell it apart.
        cards.insertOrReplace(new TPGarvoriaEntity("", "NON", false, 0, "gb_train", "GB"));
        Activity passengers = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(passengers);
        TPLocalSelectGarvoriaModel model = new TPLocalSelectGarvoriaModel();
        model.setBusinessType("gb_train");
        RouterHelper.gotoRailcardsSelect(passengers, model);
        TrainRailcardsSelectActivity page = AppHost.show(TrainRailcardsSelectActivity.class);

        // The nameless card is left out; the line's other stored cards are still listed.
        RecyclerView list = page.findViewById(R.id.rv_all_railcards);
        // Checked first, so a missing adapter fails with this message rather than with a
        // NullPointerException on the cast below.
        assertNotNull("no rail-card list", list.getAdapter());
        List<TPGarvoriaEntity> shown = ((BaseQuickAdapter<TPGarvoriaEntity, ?>) list.getAdapter()).getData();
        assertTrue(shown.stream().anyMatch(c -> "16-25 Railcard".equals(c.getCardName())));
        // The code test confirms that the nameless row is absent even if the list held other cards
        // with blank names.
        assertFalse(shown.stream().anyMatch(c -> "NON".equals(c.getCardCode())));
    }
}
