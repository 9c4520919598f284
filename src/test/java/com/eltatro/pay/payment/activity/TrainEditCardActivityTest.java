package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import deeplink.router.PaymentCardListRouter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Saved cards from the card-list link: the cards screen's add action opens the card form, whose
 * watchers group the number in fours and pad a one-digit month; a past expiry is refused on the
 * form, and only a valid card is sent to be saved. The saved card comes back in the back end's card
 * list, and the form keeps the list in the local card store (PalUserCardInfoDB, number, type and expiry
 * RC4-sealed), where the checkout reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainEditCardActivityTest {
    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    /** The back end's saved cards (as it lists them). */
    private final List<JSONObject> saved = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v2/Account/SaveCard")) {
            // The app sends the card sealed, under "Encoded".
            JSONObject card = key.open(new JSONObject(body).getJSONObject("Encoded"));
            card.put("CardID", "card-" + (saved.size() + 1));
            saved.add(card);
            return AppHost.ok(new JSONObject().put("CardID", card.getString("CardID"))).toString();
        }
        if (path.endsWith("/json/loadUserCardList")) {
            // The app's SOA services answer {status: {retCode: 200}, data: payload} (NetworkInitTask's options).
            return new JSONObject().put("status", new JSONObject().put("retCode", 200))
                    .put("data", new JSONObject().put("cardList", new JSONArray(saved))).toString();
        }
        return null;
    });

    /** The card form, opened by the cards screen's add action for a signed-in user. */
    private TrainEditCardActivity openCardForm() throws Exception {
        // A signed-in user: the store keeps the cards listed for the current user.
        Login.setUserId(RuntimeEnvironment.getApplication(), "u-7");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        assertTrue(new PaymentCardListRouter().handlePaymentCardList(home, Uri.parse("trainpal://app/paymentCardList")));
        Intent cardsIntent = AppHost.nextStartedActivity();
        assertNotNull(cardsIntent);
        assertEquals(TrainManageCardsActivity.class.getName(), cardsIntent.getComponent().getClassName());
        TrainManageCardsActivity cards = Robolectric.buildActivity(TrainManageCardsActivity.class, cardsIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(cards);

        cards.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_right));
        Intent formIntent = AppHost.nextStartedActivity();
        assertNotNull(formIntent);
        assertEquals(TrainEditCardActivity.class.getName(), formIntent.getComponent().getClassName());
        TrainEditCardActivity form = Robolectric.buildActivity(TrainEditCardActivity.class, formIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(form);
        return form;
    }

    @Test
    public void cardFormAppliesItsRulesAndKeepsTheSavedCard() throws Exception {
        TrainEditCardActivity form = openCardForm();

        EditText number = form.findViewById(R.id.et_card_number);
        EditText month = form.findViewById(R.id.et_month);
        EditText year = form.findViewById(R.id.et_year);
        number.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        month.setText("5");
        assertEquals("05", month.getText().toString());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        year.setText(String.valueOf(thisYear - 1));
        ((EditText) form.findViewById(R.id.et_name)).setText("Ada Lovelace");

        assertEquals("Done", ((TextView) form.findViewById(R.id.btn_done)).getText().toString());
        form.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(backEnd.paths.toString(), backEnd.paths.stream().anyMatch(p -> p.contains("SaveCard")));
        assertEquals(((TextView) form.findViewById(R.id.tv_tip_expiryDate)).getText().toString(), "Train invalid expiry date");

        year.setText(String.valueOf(thisYear + 3));
        form.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 100 && TrainDBUtil.getUserCardList("u-7").isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The valid card was saved.
        assertEquals(1, saved.size());
        assertEquals("Train save successfully", ShadowToast.getTextOfLatestToast());
        // The checkout's saved-card list reads the store (TPPayMainView: TrainDBUtil.getUserCardList).
        ArrayList<TrainPalCardInfoModel> stored = TrainDBUtil.getUserCardList(Login.getUserId(RuntimeEnvironment.getApplication()));
        assertEquals(1, stored.size());
        TrainPalCardInfoModel card = stored.get(0);
        assertEquals("card-1", card.getCardID());
        assertEquals("Ada Lovelace", card.getCardHolder());
        assertEquals("4111111111111111", card.getCardNum());
        assertEquals("VISA", card.getCardType());
        assertEquals("05", card.getExpiryMonth());
        assertEquals(String.valueOf(thisYear + 3), card.getExpiryYear());
    }

    @Test
    public void monthZeroIsRefusedAsAnInvalidExpiry() throws Exception {
        TrainEditCardActivity form = openCardForm();
        ((EditText) form.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((EditText) form.findViewById(R.id.et_month)).setText("00");
        ((EditText) form.findViewById(R.id.et_year)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) % 100 + 3));
        ((EditText) form.findViewById(R.id.et_name)).setText("Ada Lovelace");

        form.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 10 && saved.isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // There is no month 00: nothing is sent to be saved, and the form says why.
        assertFalse(backEnd.paths.toString(), backEnd.paths.stream().anyMatch(p -> p.contains("SaveCard")));
        assertEquals("Train invalid expiry date", ((TextView) form.findViewById(R.id.tv_tip_expiryDate)).getText().toString());
    }
}
