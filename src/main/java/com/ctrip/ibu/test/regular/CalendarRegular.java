/*
 * Drives the two calendar screens during automated UI runs. executeRegular compares the current
 * activity's class name with two fixed names and, on a match, picks days and presses confirm. Each
 * handler walks the view tree from the decor view to the first calendar view and collects its day
 * views. It keeps the enabled days through Util.getEnableView, clicks the first and second enabled
 * days (or the first one twice), then clicks the confirm view. Any exception is logged and
 * reported as false, so the caller moves on to another regular.
 */
package com.ctrip.ibu.test.regular;

import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarView;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTDayView;
import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.utility.CTLog;
import com.facebook.infer.annotation.SuppressLint;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarRegular implements IRegular {
    public static final String TEST_CALENDAR_CONFIRM_BUTTON = "TestCalendarConfirmButton";

    public static final String TEST_FLIGHT_CALENDAR_CONFIRM_BUTTON = "TestFlightCalendarConfirmButton";

    public static final String CALENDAR_ACTIVITY_1 = "com.ctrip.ibu.framework.baseview.widget.calendar.CalendarActivity";

    public static final String CALENDAR_ACTIVITY_2 = "com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity";

    @Override
    @SuppressLint("infer")
    public boolean executeRegular() {
        // An exception from either handler lands in this catch and yields false, even if some
        // views were already clicked before it was thrown.
        try {
            String currentActivityName = Util.getCurrentActivityName();

            if (CALENDAR_ACTIVITY_1.equals(currentActivityName)) {
                handleCalendar();
                return true;
            } else if (CALENDAR_ACTIVITY_2.equals(currentActivityName)) {
                handleFlightCalendar();
                return true;
            }
        } catch (Exception e) {
            CTLog.e(e.toString());
        }

        return false;
    }

    @SuppressLint("infer")
    private void handleCalendar() throws InterruptedException {

        ArrayList<View> allCalendarViews = new ArrayList<>();
        Util.getAllViewsByType(Util.getDecorView(),allCalendarViews,CalendarView.class);

        // This expects at least one calendar view; with none, get(0) throws
        // IndexOutOfBoundsException, which executeRegular catches.
        CalendarView calendarView = (CalendarView) allCalendarViews.get(0);
        ArrayList<View> dayViews = new ArrayList<>();
        Util.getAllViewsByType(calendarView, dayViews, CTDayView.class);

        List<View> enableDays = Util.getEnableView(dayViews);

        // 只有一个可选日期时，两次都点击第一天
        enableDays.get(0).performClick();
        (enableDays.size() == 1 ? enableDays.get(0) : enableDays.get(1)).performClick();

        // The confirm view is looked up by content description among the current activity's
        // clickable views.
        View confirmButton = Util.getCurrentAllClickViewsByContentDesc(TEST_CALENDAR_CONFIRM_BUTTON);
        confirmButton.performClick();

    }

    @SuppressLint("infer")
    private void handleFlightCalendar() throws Exception {
        final String CALENDAR_CLS = "com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView";
        final String DAY_CLS = "com.ctrip.ibu.flight.widget.calendar.view.FlightDayView";

        List<View> allCalendarViews = new ArrayList<>();
        // Both flight calendar classes are resolved by name at run time. If either is absent,
        // ClassNotFoundException reaches executeRegular's catch and the result is false.
        Class<?> aClsFlightCalendarView = Class.forName(CALENDAR_CLS);
        Class<?> aClsFlightDayView = Class.forName(DAY_CLS);
        Util.getAllViewsByType(Util.getDecorView(), allCalendarViews, aClsFlightCalendarView);


        ArrayList<View> dayViews = new ArrayList<>();
        Util.getAllViewsByType(allCalendarViews.get(0), dayViews, aClsFlightDayView);

        List<View> enableDays = Util.getEnableView(dayViews);

        enableDays.get(0).performClick();
        (enableDays.size() == 1 ? enableDays.get(0) : enableDays.get(1)).performClick();

        // On this screen the confirm view is found by resource id in the current activity rather
        // than by content description.
        View confirmButton = Util.getCurrentActivity().findViewById(R.id.tv_confirm);

        confirmButton.performClick();

    }

    /**
     * True only for the two activity names handled above; a null name gives false because equals
     * is called on the constants.
     */
    public static boolean isCalendarActivity(String activityName) {
        return CALENDAR_ACTIVITY_1.equals(activityName) || CALENDAR_ACTIVITY_2.equals(activityName);
    }
}
