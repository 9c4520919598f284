package com.eltatro.common.business.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ticket change's date rows (TPChangeSelectTimeActivity) open the outward and return calendars on the journey's time; "Done" hands the date back. */
@RunWith(RobolectricTestRunner.class)
public class TrainSelectCalendarActivityTest {
    private Activity change;

    @Before
    public void openChange() {
        change = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(change);
    }

    @Test
    public void outwardDateIsHandedBack() throws Exception {
        TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
        model.setOut_date("2027-01-15 09:30:00");
        model.setExchange(true);
        RouterHelper.gotoSelectOutbound(change, model);
        TrainSelectCalendarActivity page = AppHost.show(TrainSelectCalendarActivity.class);

        assertEquals("09:30", ((TextView) page.findViewById(R.id.common_top_time)).getText().toString());
        shadowOf(page).clickMenuItem(R.id.base_change_type);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("date"), shadowOf(page).getResultIntent().getStringExtra("date").startsWith("2027-01-15 09:30"));
    }

    @Test
    public void returnDateIsHandedBack() throws Exception {
        TPLocalSelectInboundDateModel model = new TPLocalSelectInboundDateModel();
        model.setIn_date("2027-01-17 18:05:00");
        model.setExchange(true);
        RouterHelper.gotoSelectInbound(change, model);
        TrainSelectReturnCalendarActivity page = AppHost.show(TrainSelectReturnCalendarActivity.class);

        assertEquals("18:05", ((TextView) page.findViewById(R.id.id_time)).getText().toString());
        shadowOf(page).clickMenuItem(R.id.id_commfilter_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("date"), shadowOf(page).getResultIntent().getStringExtra("date").startsWith("2027-01-17 18:05"));
    }
}
