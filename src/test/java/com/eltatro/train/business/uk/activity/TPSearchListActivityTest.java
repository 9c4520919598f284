package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The UK results page (TPSearchListActivity) by its route "/train/TPSearchListActivity": the back end answers the
 * search for the requested stations and date, the page shows the journeys, and a picked journey goes on to the
 * booking page (the CRN book page, given the list and the journey).
 */
@RunWith(RobolectricTestRunner.class)
public class TPSearchListActivityTest {
    @Rule
    public final AppHost.BackEnd backEnd = UKResults.backEnd();

    /** The first started page after the list's own start, as a string with its extras. */
    private static String nextPage(Application app) {
        StringBuilder all = new StringBuilder();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            all.append(next).append(next.getExtras() == null ? "" : String.valueOf(next.getExtras())).append('\n');
        }
        return all.toString();
    }

    @Test
    public void searchShowsJourneysFromBackEnd() throws Exception {
        RecyclerView list = UKResults.open(backEnd);
        int journeys = 0;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == 1) journeys++;
        }
        assertEquals(3, journeys);
        android.widget.TextView depart = UKResults.firstJourney(list).findViewById(com.eltatro.train.R.id.tv_depart_time);
        assertEquals("09:00", depart.getText().toString());

        android.app.Activity page = (android.app.Activity) list.getContext();
        AppHost.layOutOnPhone(page.getWindow().getDecorView());  // a phone's screen
        android.view.View row = UKResults.firstJourney(list);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("first journey at " + at[1], row.getHeight() > 0 && at[1] + row.getHeight() / 2 < 1440);
        // The top bar's back arrow, above the list, closes the page.
        android.widget.ImageView back = page.findViewById(com.eltatro.train.R.id.uk_list_top).findViewById(com.eltatro.train.R.id.iv_back);
        int rowTop = at[1];
        back.getLocationInWindow(at);
        assertTrue("back at " + at[1], back.getDrawable() != null && back.getHeight() > 0 && at[1] >= 0 && at[1] + back.getHeight() <= rowTop);
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickedJourneyGoesToBooking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = UKResults.open(backEnd);
        nextPage(app);
        UKResults.firstJourney(list).performClick();
        ShadowLooper.idleMainLooper();
        String page = nextPage(app);
        assertTrue(page, page.contains("TPGBTrainBookPage") && page.contains("GBLBGGBBTN9") && page.contains("list-GBLBGGBBTN"));
    }
}
