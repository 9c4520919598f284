package com.eltatro.base.db.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.pay.payment.activity.TrainEditCardActivity;
import com.eltatro.pay.payment.activity.TrainManageCardsActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Saved cards: a card saved from the card form comes back in the back end's card list, and the form keeps the
 * list in the local card store (PalUserCardInfoDB, number, type and expiry RC4-sealed), where the checkout reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PalUserCardInfoDBTest {
    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    /** The back end's saved cards (as it lists them). */
    private final List<JSONObject> saved = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v2/Account/SaveCard")) {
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

    @Test
    public void savedCardIsKeptInTheLocalStore() throws Exception {
        // A signed-in user: the store keeps the cards listed for the current user.
        Login.setUserId(RuntimeEnvironment.getApplication(), "u-7");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        assertTrue(new PaymentCardListRouter().handlePaymentCardList(home, Uri.parse("trainpal://app/paymentCardList")));
        Intent cardsIntent = AppHost.nextStartedActivity();
        TrainManageCardsActivity cards = Robolectric.buildActivity(TrainManageCardsActivity.class, cardsIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(cards);
        cards.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_right));
        Intent formIntent = AppHost.nextStartedActivity();
        TrainEditCardActivity form = Robolectric.buildActivity(TrainEditCardActivity.class, formIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(form);

        ((EditText) form.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((EditText) form.findViewById(R.id.et_month)).setText("12");
        ((EditText) form.findViewById(R.id.et_year)).setText("30");
        ((EditText) form.findViewById(R.id.et_name)).setText("Ada Lovelace");
        form.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 100 && TrainDBUtil.getUserCardList("u-7").isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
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
        assertEquals("12", card.getExpiryMonth());
        assertEquals("30", card.getExpiryYear());
    }
}
