package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.model.others.TrainLocalMobileTicketModel;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An activated mobile ticket (the older order list's "view m-ticket", RouterHelper.gotoMobileTicket): its page asks
 * the back end for the journey's tickets and shows the ticket's check pattern, three colour blocks drawn from the
 * ticket's number, its watermark seed and the time (train/seed).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainMobileTicketActivityTest {
    private static final byte[] SEED = {3, 1, 4, 1, 5, 9, 2, 6, 5, 3, 5, 8, 9, 7, 9, 3};

    /** Released once the page is shown: the tickets are answered only then (see the test). */
    private final CountDownLatch shown = new CountDownLatch(1);

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/order/MTicketDetail")) return null;
        shown.await(10, TimeUnit.SECONDS);
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        JSONObject ticket = new JSONObject().put("TicketNumber", "ETK0000" + data.get("OrderID")).put("CouponStatus", "ACTIVE")
                .put("PassengerName", "Ada Lovelace").put("ActivatedDate", "2026-12-20 08:00:00")
                .put("WaterMarkSeed", Base64.getEncoder().encodeToString(SEED));
        return AppHost.ok(new JSONObject().put("JourneyID", data.getString("JourneyID")).put("Origin", "London Bridge")
                .put("Destination", "Brighton").put("DepartureDate", "2026-12-20 09:00:00").put("ArrivalDate", "2026-12-20 09:58:00")
                .put("MTickets", new JSONArray().put(ticket))).toString();
    });

    @Test
    public void activeTicketShowsItsCheckPattern() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        TrainLocalMobileTicketModel model = new TrainLocalMobileTicketModel();
        model.setOrderID(4714L);
        model.setJourneyID("J1");
        model.setJourneyType("SGL");
        model.setOutOrIn("OUT");
        RouterHelper.gotoMobileTicket(model);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        // Shown before its tickets come, then run a task at a time: once shown, the tickets' clock ticks every second
        // from a timer thread, and each tick's text takes the host longer than that, so the looper is never idle.
        TrainMobileTicketActivity page = Robolectric.buildActivity(TrainMobileTicketActivity.class, started).setup().get();
        shown.countDown();
        ViewPager pager = page.findViewById(R.id.viewpager);
        View row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
            if (pager.getAdapter() == null || pager.getAdapter().getCount() < 2) continue;
            if (pager.getCurrentItem() != 1) pager.setCurrentItem(1, false);
            AppHost.layOut(page.getWindow().getDecorView());
            RecyclerView tickets = pager.getChildCount() > 1 ? findTickets(pager) : null;
            RecyclerView.ViewHolder holder = tickets == null ? null : tickets.findViewHolderForAdapterPosition(0);
            row = holder == null ? null : holder.itemView;
        }
        assertNotNull(row);
        // The pattern is live: redrawn every 50 ms, each block fading between white and its colour within the second.
        Set<Integer> colors = new HashSet<>();
        for (int i = 0; i < 200 && colors.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(15);
            if (row.findViewById(R.id.tv_nowtime_left).getBackground() == null) continue;
            for (int id : new int[]{R.id.tv_nowtime_left, R.id.tv_nowtime_center, R.id.tv_nowtime_right}) {
                int color = ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
                assertEquals(0xff, Color.alpha(color));
                assertNotEquals(Color.WHITE, color);
            }
            colors.add(((ColorDrawable) row.findViewById(R.id.tv_nowtime_left).getBackground()).getColor());
        }
        assertTrue(colors.toString(), colors.size() > 1);
    }

    /** The ticket page's list (the pager's second page). */
    private static RecyclerView findTickets(ViewPager pager) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            RecyclerView list = pager.getChildAt(c).findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() instanceof com.eltatro.train.adapter.recyclerview.RVmTicketsOrderTicketAdapter) return list;
        }
        return null;
    }
}
