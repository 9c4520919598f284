/*
 * Opens the outward and return calendars through RouterHelper in exchange mode, each from a plain
 * Activity made current before every test, with a "yyyy-MM-dd HH:mm:ss" date. Each test then
 * presses the page's Done item and reads the result's "date" extra. A fixed date must come back
 * with its minute unchanged and its time shown on the page. A past date must come back on the day
 * the calendar marks. An Enter on the day 180 days ahead must leave the given date as it was. The
 * cell helper searches the view tree for day cells, and inDays and ymd build dates relative to
 * today in the default time zone.
 */
package com.eltatro.common.business.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.view.DateWidgetDayCell;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The ticket change's date rows (TPChangeSelectTimeActivity) open the outward and return calendars on the journey's time; "Done" hands the date back.
 * A date gone by opens on the next bookable time, and the calendar marks that day; a day outside the sale takes no key press.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSelectCalendarActivityTest {
    /**
     * Rebuilt by openChange before each test, so no test starts from another test's page.
     */
    private Activity change;

    @Before
    public void openChange() {
        change = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(change);
    }

    @Test
    public void outwardDateIsHandedBack() throws Exception {
        TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
        // A fixed date and time. The handed-back string must start with the same minute.
        model.setOut_date("2027-01-15 09:30:00");
        model.setExchange(true);
        RouterHelper.gotoSelectOutbound(change, model);
        TrainSelectCalendarActivity page = AppHost.show(TrainSelectCalendarActivity.class);

        // The top time view shows the HH:mm part of the given date.
        assertEquals("09:30", ((TextView) page.findViewById(R.id.common_top_time)).getText().toString());
        // base_change_type is the outward page's Done item, while the return page uses
        // id_commfilter_ok.
        shadowOf(page).clickMenuItem(R.id.base_change_type);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Compared with startsWith, since the handed-back string may carry seconds after the
        // minute.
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

    @Test
    public void pastOutwardDateShowsTheDayHandedBack() throws Exception {
        TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
        // inDays(-1) is yesterday, so the model gets yesterday's day at 09:30:00.
        model.setOut_date(ymd(inDays(-1)) + " 09:30:00");
        model.setExchange(true);
        RouterHelper.gotoSelectOutbound(change, model);
        TrainSelectCalendarActivity page = AppHost.show(TrainSelectCalendarActivity.class);

        // The day gone by is moved on to the next bookable time: the calendar marks the day that "Done" hands back.
        DateWidgetDayCell marked = cell(page.findViewById(R.id.cv_trainselectionCalendroid_calendar), DateWidgetDayCell::getSelected);
        shadowOf(page).clickMenuItem(R.id.base_change_type);
        String date = shadowOf(page).getResultIntent().getStringExtra("date");
        // Asserted only after the result is read, so the failure message can show the date handed
        // back.
        assertNotNull("no day marked; handed back " + date, marked);
        // Only the day is compared: ymd gives yyyy-MM-dd, which must be the prefix of the returned
        // string.
        assertTrue(date + " but marked " + ymd(marked.getDate()), date.startsWith(ymd(marked.getDate())));
        // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are HH:mm, for example "09:30" from "...
        // 09:30:00". The page's time view must show that same time.
        assertEquals(date.substring(11, 16), ((TextView) page.findViewById(R.id.common_top_time)).getText().toString());
    }

    @Test
    public void pastReturnDateShowsTheDayHandedBack() throws Exception {
        TPLocalSelectInboundDateModel model = new TPLocalSelectInboundDateModel();
        model.setIn_date(ymd(inDays(-1)) + " 18:05:00");
        model.setExchange(true);
        RouterHelper.gotoSelectInbound(change, model);
        TrainSelectReturnCalendarActivity page = AppHost.show(TrainSelectReturnCalendarActivity.class);

        // On the return page the calendar is cal_view rather than
        // cv_trainselectionCalendroid_calendar.
        DateWidgetDayCell marked = cell(page.findViewById(R.id.cal_view), DateWidgetDayCell::getSelected);
        shadowOf(page).clickMenuItem(R.id.id_commfilter_ok);
        String date = shadowOf(page).getResultIntent().getStringExtra("date");
        assertNotNull("no day marked; handed back " + date, marked);
        assertTrue(date + " but marked " + ymd(marked.getDate()), date.startsWith(ymd(marked.getDate())));
        assertEquals(date.substring(11, 16), ((TextView) page.findViewById(R.id.id_time)).getText().toString());
    }

    @Test
    public void enterOnADayOutsideTheSaleIsRefused() throws Exception {
        TPLocalSelectOutboundDateModel model = new TPLocalSelectOutboundDateModel();
        // A day three days ahead, which the last assertion expects back unchanged.
        model.setOut_date(ymd(inDays(3)) + " 09:30:00");
        model.setExchange(true);
        RouterHelper.gotoSelectOutbound(change, model);
        TrainSelectCalendarActivity page = AppHost.show(TrainSelectCalendarActivity.class);

        // The calendar runs to the month of the 180th day from today, a day outside the sale (greyed out); Enter on it changes nothing.
        String refused = ymd(inDays(180));
        // The null check skips cells that hold no date before ymd formats one.
        DateWidgetDayCell cell = cell(page.findViewById(R.id.cv_trainselectionCalendroid_calendar), c -> c.getDate() != null && ymd(c.getDate()).equals(refused));
        assertNotNull(refused, cell);
        // Sent straight to the cell, as a hardware Enter on a focused cell would be.
        cell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(page).clickMenuItem(R.id.base_change_type);
        String date = shadowOf(page).getResultIntent().getStringExtra("date");
        // The result still holds the day three days ahead at 09:30, so the Enter on the refused
        // day changed nothing.
        assertTrue(date, date.startsWith(ymd(inDays(3)) + " 09:30"));
    }

    /** The calendar's first day cell that matches (null if none). */
    private static DateWidgetDayCell cell(View view, Predicate<DateWidgetDayCell> which) {
        // Depth first, in child order. A cell that fails the test returns null, so the search goes
        // on with its siblings.
        if (view instanceof DateWidgetDayCell) {
            return which.test((DateWidgetDayCell) view) ? (DateWidgetDayCell) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DateWidgetDayCell found = cell(((ViewGroup) view).getChildAt(i), which);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The current date and time moved by the given number of days. Calendar.add rolls over months
     * and years, so inDays(180) can fall in the next year.
     */
    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /**
     * Locale.US keeps the digits ASCII whatever the default locale is. The default time zone is
     * used, the same as in inDays.
     */
    private static String ymd(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
