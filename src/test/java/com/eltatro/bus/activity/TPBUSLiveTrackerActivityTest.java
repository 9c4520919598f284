/*
 * Each case builds a blank host Activity, registers it with correctCurrentActivity, routes a
 * live-tracker model (or null) through gotoListLiveTracker, and then takes the page from
 * AppHost.show to read its views. The first case builds a two-leg model and checks the header. It
 * also checks that the continue button calls the static onContinueListener and finishes the page.
 * The second case routes no model and checks the error text. The static listener is shared state,
 * so it has to be set before the page is used.
 */
package com.eltatro.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.eltatro.base.model.bus.TPBUSSegmentModel;
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** A coach's stops from the coach list ("view stops": gotoListLiveTracker): its journey is shown, and continue goes on as a tap on the coach would. */
@RunWith(RobolectricTestRunner.class)
public class TPBUSLiveTrackerActivityTest {

    /**
     * Builds one coach leg. The departure is given twice: as a full date-time (the day plus the
     * HH:mm with ":00" seconds appended) and as the bare HH:mm. Only the bare HH:mm of the arrival
     * is set.
     */
    private static TPBUSSegmentModel segment(String from, String to, String departs, String arrives) {
        TPBUSSegmentModel s = new TPBUSSegmentModel();
        s.setDeparture(from);
        s.setArrival(to);
        s.setMode("COACH");
        s.setOriginDepartureDateTime("2026-12-20 " + departs + ":00");
        s.setOriginDepartureTime(departs);
        s.setDestinationArrivalTime(arrives);
        return s;
    }

    @Test
    public void stopsShowTheJourneyAndContinueGoesOn() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The blank Activity stands in for the coach list and is registered as the current
        // activity before anything is routed from it.
        FoundationContextHolder.correctCurrentActivity(list);
        TPBUSLocalLiveTrackerModel model = new TPBUSLocalLiveTrackerModel();
        model.setSource(1);
        model.setPassenger(1);
        model.setDuration("4h30m");
        model.setChangeInfo("1 change");
        model.setPrice(12.5);
        // The expected header takes the first leg's departure and the last leg's arrival. Traced:
        // 09:00 from London Victoria to 13:30 at Manchester Shudehill. Milton Keynes, where the
        // legs meet, appears in neither text.
        model.setSegmentList(Arrays.asList(segment("London Victoria", "Milton Keynes", "09:00", "10:40"),
                segment("Milton Keynes", "Manchester Shudehill", "11:00", "13:30")));
        AtomicBoolean continued = new AtomicBoolean();
        // The listener is static, so it outlives this page and must be set before continue is
        // tapped. The AtomicBoolean records that the click reached it.
        TPBUSLiveTrackerActivity.onContinueListener = () -> continued.set(true);
        TPBUSRouterHelper.gotoListLiveTracker(list, model);

        TPBUSLiveTrackerActivity page = AppHost.show(TPBUSLiveTrackerActivity.class);
        assertEquals("09:00 - 13:30", ((TextView) page.findViewById(com.eltatro.bus.R.id.tv_live_tracker_time)).getText().toString());
        assertEquals("London Victoria → Manchester Shudehill", ((TextView) page.findViewById(com.eltatro.bus.R.id.tv_live_tracker_station)).getText().toString());
        // The duration and the change info are expected joined with ", ", exactly as set on the
        // model.
        assertEquals("4h30m, 1 change", ((TextView) page.findViewById(com.eltatro.bus.R.id.tv_live_tracker_change)).getText().toString());
        // The continue button's id comes from the base module's R, not the bus module's.
        page.findViewById(com.eltatro.base.R.id.btn_continue).performClick();
        assertTrue(continued.get());
        // Continue must both call the listener and finish the page.
        assertTrue(page.isFinishing());
    }

    /** Opened with no coach (as a hybrid page with none does), the page shows its error. */
    @Test
    public void noCoachShowsTheError() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(list);
        // A null model is routed as is, so the page is opened with no coach to show.
        TPBUSRouterHelper.gotoListLiveTracker(list, null);

        TPBUSLiveTrackerActivity page = AppHost.show(TPBUSLiveTrackerActivity.class);
        TextView error = page.findViewById(com.eltatro.bus.R.id.tv_multiple_error_message);
        assertTrue(error.isShown());
        // The expected text is resolved through TPI18nUtil from the same key, so the assertion
        // follows whatever string that key maps to.
        assertEquals(TPI18nUtil.getString(com.eltatro.bus.R.string.key_mobile_base_jika7j), error.getText().toString());
    }
}
