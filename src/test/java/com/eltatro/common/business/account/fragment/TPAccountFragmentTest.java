/*
 * Checks that the signed-in account tab's rail-card entry asks the back end for the account's
 * rail-card orders and then opens the hybrid rail-card order list. The backEnd rule answers only
 * the rail-card order query. It records each asking auth in auths and returns one valid order for
 * any non-empty auth. The test taps the entry, polls the started activities for the hybrid page,
 * and then checks both the recorded auth and the opened page. signOut clears the stored auth after
 * each test.
 */
package com.eltatro.common.business.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The account tab's rail-card entry, signed in: the back end's rail-card orders for the account lead to the rail-card order list. */
@RunWith(RobolectricTestRunner.class)
public class TPAccountFragmentTest {
    /**
     * Auths seen by the rail-card query, in arrival order; an entry is "" when the request header
     * has no Auth.
     */
    private final List<String> auths = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the rail-card order list query is answered; every other path gets null from this
        // handler.
        if (!path.endsWith("palstore/api/v1/queryRailCardOrderList")) return null;
        JSONObject req = new JSONObject(body);
        String auth = req.getJSONObject("Header").optString("Auth");
        auths.add(auth);
        // The account's one rail card, named for the account that asked.
        JSONArray cards = new JSONArray();
        // A request with no auth gets an empty OrderList, so only a signed-in request sees a card;
        // e.g. auth-rc-7 gets OrderId rc-auth-rc-7.
        if (!auth.isEmpty()) {
            cards.put(new JSONObject().put("OrderId", "rc-" + auth).put("GarvoRiaName", "16-25 Railcard")
                    .put("GarvoRiaCode", "YNG").put("CardStatus", "Valid").put("OrderStatus", "Success"));
        }
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                .put("Data", new JSONObject().put("OrderList", cards)).toString();
    });

    @After
    public void signOut() {
        SharePreUtils.newInstance().clearAuth();
    }

    @Test
    public void railCardsOfTheAccountOpenTheRailCardOrderList() throws Exception {
        Fragment account = AppHost.openAccountTab("auth-rc-7");
        // Drains the activities started while the tab opened, so only starts caused by the click
        // are inspected below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        View railCards = account.getView().findViewById(R.id.layout_garvoria);
        railCards.performClick();
        Intent started = null;
        // Up to 100 rounds of 50 ms sleep plus 100 ms of main looper; each round drains every
        // started intent and keeps one whose extras name a TPGarvoria page, skipping any other
        // starts in between.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (String.valueOf(next.getExtras()).contains("initialPage=TPGarvoria")) started = next;
            }
        }
        // The recorded auths are the failure message, showing which accounts actually asked.
        assertTrue(auths.toString(), auths.contains("auth-rc-7"));
        assertNotNull(started);
        // The hybrid rail-card order list (not the purchase page), in the hybrid container.
        assertEquals("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity", started.getComponent().getClassName());
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains("initialPage=TPGarvoriaOrderListPage"));
    }
}
