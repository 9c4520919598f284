package com.ctrip.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.android.imkit.ChatActivity;
import ctrip.android.map.CMapView;

/** A place the agent sends in an open chat: tapping its map picture opens the map page, at the place with its address. */
@RunWith(RobolectricTestRunner.class)
public class LocShowActivityTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) ->
            path.endsWith("/13500/json/startChat") ? AppHost.startChatAnswer(body) : null);

    @Test
    public void agentLocationOpensMapWithAddress() throws Exception {
        Intent chat = AppHost.openFromLaunch("trainpalglobal://servicechat?imBizType=1302&imPageId=10650", ChatActivity.class);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        AppHost.receiveImMessage("g1302", 1302, "m-loc-1", 6, "{\"location\":{\"lat\":51.5308,\"lng\":-0.1238,\"cooType\":\"GCJ02\",\"address\":\"Euston Road, London\",\"country\":\"GB\"}}");
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.list_recyclerView);
        AppHost.layOut(list);
        list.findViewById(R.id.chat_location_image).performClick();

        // The map page opens at the place with its address, its map view built. Under this host the
        // Google page fails its ping and the Mapbox fallback has no map config, so no pin is drawn.
        LocShowActivity map = AppHost.show(LocShowActivity.class);
        assertEquals(51.5308, map.getIntent().getDoubleExtra(LocShowActivity.LATITUDE, 0), 1e-6);
        assertEquals("Euston Road, London", map.getIntent().getStringExtra(LocShowActivity.ADDRESS));
        assertEquals("GCJ02", map.getIntent().getStringExtra(LocShowActivity.COOTYPE));
        assertTrue(((ViewGroup) map.findViewById(R.id.map_view)).getChildAt(0) instanceof CMapView);
    }
}
