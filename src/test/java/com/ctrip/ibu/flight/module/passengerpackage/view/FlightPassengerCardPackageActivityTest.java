/*
 * Opens the card list through its deeplink with passenger ids 7 and 9, and checks the rows it
 * builds from a stub card service. The backEnd rule answers only the card-list path and makes one
 * card for each requested id. The test launches the link from a plain activity and builds the card
 * list from the intent it started. It waits for the adapter to reach three items, then checks the
 * service path and the first card's number.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.UrlRouter2;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The frequent-flyer card deeplink (passengercardpackage strategy): the card list opens for the link's
 * passengers, asks the service for their cards and lists one row a card.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightPassengerCardPackageActivityTest {
    /**
     * Any path that does not end in the card-list method gets null from this handler.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // The path is lower-cased first, so the match ignores the case of the method name.
        if (!path.toLowerCase().endsWith("/getffpcardinfolist")) return null;
        // One card a passenger asked for, named from the passenger's id.
        JSONArray ids = new JSONObject(body).getJSONArray("passengerIdList");
        JSONArray infos = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            int id = ids.getInt(i);
            // For ids 7 and 9 this gives passengers P7 and P9, holding cards FF7 and FF9.
            infos.put(new JSONObject().put("passengerId", id).put("passengerName", "P" + id)
                    .put("ffpCardInfoList", new JSONArray().put(new JSONObject().put("cardName", "Card " + id)
                            .put("airlineCode", "SQ").put("airlineName", "Singapore").put("ffpCardNo", "FF" + id))));
        }
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("ResponseHead", new JSONObject().put("ErrorCode", "0"))
                .put("ffpInfoList", infos).toString();
    });

    @Test
    public void cardDeeplinkListsThePassengersCards() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch below starts from this page, so the page is made the current activity first.
        FoundationContextHolder.correctCurrentActivity(page);
        // passengerids=7_9 names passengers 7 and 9, so the stub is asked for two ids and the list
        // ends up with two card rows.
        UrlRouter2.newBuilder(page).setPage("trainpalglobal://flight/passengercardpackage?passengerids=7_9").launch();
        Intent[] opened = new Intent[1];
        // The started card list is checked for repeatedly, and the assert below fails if none
        // showed up.
        AppHost.runUntil(() -> (opened[0] = AppHost.nextStarted(page, FlightPassengerCardPackageActivity.class)) != null, 30);
        assertNotNull("the deeplink opened no card list", opened[0]);

        FlightPassengerCardPackageActivity cards = Robolectric.buildActivity(FlightPassengerCardPackageActivity.class, opened[0]).setup().get();
        // The current activity moves on to the card list before its requests go out.
        FoundationContextHolder.correctCurrentActivity(cards);
        RecyclerView list = cards.findViewById(R.id.rv_card);
        // The wait ends only once the stub's answer has filled the adapter with its rows.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 50);
        // The path check shows that the request reached service 14427's card method. The recorded
        // paths are printed as the failure message.
        assertTrue(backEnd.paths.toString(), backEnd.paths.stream().anyMatch(p -> p.endsWith("/14427/json/getffpcardinfolist")));
        // Laying out the list creates its child views, so row 1 can be read.
        AppHost.layOut(list);
        // The header row, then the two passengers' cards.
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the first row after the header, which is passenger 7's card, so its number is
        // FF7.
        TextView no = list.getChildAt(1).findViewById(R.id.tv_card_no);
        assertEquals("FF7", no.getText().toString());
    }
}
