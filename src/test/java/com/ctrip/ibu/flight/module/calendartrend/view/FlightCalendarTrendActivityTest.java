/*
 * Opens the round-trip price calendar through IBUFltRouter.gotoCalendar, as a CRN list page would,
 * and catches the dates it sends back on the event center. The test registers a listener for the
 * selection event under its own key and invokes the router. It then builds the started calendar
 * activity, selects the calendar tab, finds the round-trip calendar fragment and taps two days
 * before confirming. tapDay scrolls to the day's week, repeats layout until weekOf finds a
 * laid-out week row holding that date, and touches the day's column; isDay decides which days
 * match. The @After step removes the listener.
 */
package com.ctrip.ibu.flight.module.calendartrend.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView2;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekItemView;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.material.tabs.TabLayout;
import com.eltatro.testing.AppHost;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Round-trip price calendar, opened as a list page's JS opens it (IBUFltRouter.gotoCalendar with calendarType 2):
 * a first tap picks a new departure, a second the return, and Confirm sends both to the list page as
 * LIST_CALENDAR_PAGE_DID_SELECT_DATE_EVENT and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightCalendarTrendActivityTest {
    /**
     * The same name is used to register the listener and is the one event expected to arrive
     * exactly once.
     */
    private static final String EVENT = "LIST_CALENDAR_PAGE_DID_SELECT_DATE_EVENT";
    private final Object listPage = new Object();

    @After
    public void unregister() {
        // The event center is a shared single instance, so the listener must be removed or it
        // would outlive this test.
        CtripEventCenter.getInstance().unregisterAll(listPage);
    }

    @Test
    public void pickedDepartureAndReturnGoBackToTheListPage() throws Exception {
        // The CRN list page under the calendar, and its JS call as CRNNativeCall passes it on.
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<JSONObject> received = new ArrayList<>();
        // Collects each event's payload, so that the count and the fields can be checked after
        // Confirm.
        CtripEventCenter.getInstance().register(listPage, EVENT, (name, data) -> received.add(data));

        LocalDate today = LocalDate.now();
        WritableNativeMap params = new WritableNativeMap();
        params.putInt("calendarType", 2);
        params.putString("tripType", "RT");
        params.putString("departCityCode", "SHA");
        params.putString("arriveCityCode", "BKK");
        // Departure 120 days ahead and return 125 days ahead; the departure being 90 or more days
        // out is what the tab comment below relies on.
        params.putString("departDate", today.plusDays(120).toString());
        params.putString("returnDate", today.plusDays(125).toString());
        params.putInt("seatType", 0);
        // source is echoed back in the result, as the final assertions check.
        params.putString("source", "list");
        CRNPluginManager.get().invokeCallback(crnPage, "IBUFltRouter", "gotoCalendar", params, args -> { }, false);
        // Runs the invoke's posted work, so the calendar start is recorded before it is read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("gotoCalendar opened no screen", started);
        assertEquals(FlightCalendarTrendActivity.class.getName(), started.getComponent().getClassName());
        FlightCalendarTrendActivity page = Robolectric.buildActivity(FlightCalendarTrendActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        // The calendar tab (the default one for a departure 90 or more days ahead).
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The tab is selected explicitly; the fragments are then scanned, because the module is
        // found by its type.
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        FlightRTCalendarModule module = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the last one in the list is kept.
            if (f instanceof FlightRTCalendarModule) module = (FlightRTCalendarModule) f;
        }
        assertNotNull("no round-trip calendar page", module);
        FlightCalendarView2 calendar = module.requireView().findViewById(R.id.flight_calendar_view);
        // Checks that the adapter holds data before any tap is tried.
        assertTrue(calendar.getAdapter().getCount() > 100);

        // The caller's trip is 120 to 125 days ahead. With both dates set, a tap starts a new departure
        // and clears the return; had it kept the return, the next tap would be a departure again.
        tapDay(calendar, today.plusDays(130));
        // The second tap, seven days after the first, sets the return: 130 and 137 days ahead.
        tapDay(calendar, today.plusDays(137));
        View confirm = module.requireView().findViewById(R.id.tv_confirm);
        confirm.performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one event must arrive for one Confirm.
        assertEquals(1, received.size());
        JSONObject result = received.get(0);
        assertEquals(today.plusDays(130).toString(), result.getString("fromDate"));
        assertEquals(today.plusDays(137).toString(), result.getString("returnDate"));
        assertEquals("list", result.getString("source"));
        // The screen closes after sending.
        assertTrue(page.isFinishing());
    }

    /** Scrolls the day's week into view and taps the day's cell in it (a week row draws its seven days). */
    private static void tapDay(FlightCalendarView2 calendar, LocalDate date) {
        // Jumps to the position getDayOfWeekNum gives for the date's start of day.
        calendar.setSelection(calendar.getData().getDayOfWeekNum(date.toDateTimeAtStartOfDay()));
        FlightCalendarWeekItemView week = null;
        // Up to 100 rounds of layout plus 20 ms of looper time each, about 2 s of looper time in
        // all, until a laid-out week row holding the date appears.
        for (int i = 0; i < 100 && week == null; i++) {
            AppHost.layOut(calendar);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            week = weekOf(calendar, date);
        }
        assertNotNull("no week row for " + date, week);
        // Finds the date's column in the row. weekOf only returns a row in which isDay matched, so
        // this loop stops before running past the list.
        int index = 0;
        while (!isDay(week.getWeekEntity().days.get(index), date)) index++;
        // The centre of the column: e.g. index 2, day width 100 and start padding 10 give x = 10 +
        // 2.5 × 100 = 260; y is the row's vertical middle.
        float x = week.getPaddingStart() + (index + 0.5f) * week.getDayItemWidth();
        float y = week.getHeight() / 2f;
        // A down and then an up at the same point, 10 ms apart, make one tap.
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree for a week row with nonzero width whose days contain the
     * date. Rows not yet laid out are passed over, and null means none was found.
     */
    private static FlightCalendarWeekItemView weekOf(View view, LocalDate date) {
        if (view instanceof FlightCalendarWeekItemView && view.getWidth() > 0) {
            FlightCalendarWeekItemView week = (FlightCalendarWeekItemView) view;
            for (FlightDayEntity day : week.getWeekEntity().days) if (isDay(day, date)) return week;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FlightCalendarWeekItemView week = weekOf(((ViewGroup) view).getChildAt(i), date);
                if (week != null) return week;
            }
        }
        return null;
    }

    private static boolean isDay(FlightDayEntity day, LocalDate date) {
        // A day whose isCurrentMonth flag is false never matches, even if its date is equal.
        return day.isCurrentMonth && day.getDate().toLocalDate().equals(date);
    }
}
