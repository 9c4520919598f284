/*
 * Checks that the calendar action on the coach order page writes the journey to the device
 * calendar. AppHost.deviceCalendar is called first, and DeviceCalendar.rows and uris are then read
 * as the inserts made. The order is routed with departure and arrival set, and the page is taken
 * from AppHost.show. After the menu click, the main looper is idled so that queued work runs
 * before the rows are read.
 */
package com.eltatro.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.CalendarContract;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.testing.AppHost.DeviceCalendar;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The coach order's calendar item adds the journey to the device calendar, with its reminder an hour
 * before, when the calendar may be written.
 */
@RunWith(RobolectricTestRunner.class)
public class TPBUSOrderDetailsCalendarTest {

    @Test
    public void calendarItemAddsTheJourneyWithItsReminder() throws Exception {
        // Set up before the page exists, so the page's later calendar inserts are recorded in
        // DeviceCalendar.
        AppHost.deviceCalendar();
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(5821L);
        order.setCountryCode("GB");
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin("London Victoria");
        outward.setDestination("Oxford");
        outward.setDepartureDate("2026-12-20 07:13:00");
        // Unlike the other coach order cases, this one sets an arrival time as well as a
        // departure.
        outward.setArrivalDate("2026-12-20 09:01:00");
        outward.setAdultCount(1);
        order.setOutwardJourney(outward);
        TPBUSLocalOrderDetailsModel model = new TPBUSLocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);
        TPBUSOrderDetailsActivity page = AppHost.show(TPBUSOrderDetailsActivity.class);

        // The calendar action is reached through the menu item with id action_share.
        shadowOf(page).clickMenuItem(R.id.action_share);
        ShadowLooper.idleMainLooper();

        // Exactly two inserts are expected: row 0, the event at the Events URI, and row 1, its
        // reminder.
        assertEquals("one event and its reminder", 2, DeviceCalendar.rows.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, DeviceCalendar.uris.get(0));
        assertEquals("London Victoria", DeviceCalendar.rows.get(0).getAsString(CalendarContract.Events.EVENT_LOCATION));
        // MINUTES is the reminder's offset before the event, so 60 means one hour before.
        assertEquals(60, (int) DeviceCalendar.rows.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
