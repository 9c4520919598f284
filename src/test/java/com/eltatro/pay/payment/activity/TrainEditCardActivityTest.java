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

import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import deeplink.router.PaymentCardListRouter;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Saved cards from the card-list link: the cards screen's add action opens the card form, whose
 * watchers group the number in fours and pad a one-digit month; a past expiry is refused on the
 * form, and only a valid card is sent to be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainEditCardActivityTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        bodies.put(path, new JSONObject(body));
        return null;
    });

    @Test
    public void cardFormAppliesNumberAndExpiryRules() throws Exception {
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

        form.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(backEnd.paths.toString(), backEnd.paths.stream().anyMatch(p -> p.contains("SaveCard")));
        assertEquals(((TextView) form.findViewById(R.id.tv_tip_expiryDate)).getText().toString(), "Train invalid expiry date");

        year.setText(String.valueOf(thisYear + 3));
        form.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 100 && backEnd.paths.stream().noneMatch(p -> p.contains("SaveCard")); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The valid card goes to be saved (the app sends the card sealed, under "Encoded").
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/uk/api/v2/Account/SaveCard"));
        assertTrue(bodies.get("/uk/api/v2/Account/SaveCard").has("Encoded"));
    }
}
