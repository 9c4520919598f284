/*
 * Checks that the older home's date fields take the day tapped on the older calendars back to the
 * form, and from there into the search request. A fake back end answers the A/B request for the
 * main-search test with whatever group the test has set. It records the Data of each search-list
 * request and answers with one enabled train. Group A uses SearchFragment's outbound row; group B
 * uses TPMainSearchFragment's outbound and inbound fields. pickOnCalendar does the shared work: it
 * builds the calendar from the home's started intent, taps the days, presses OK and delivers the
 * result to the home.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatro.activity.TPV2SearchListActivityTest;
import com.eltatro.fragment.TPMainSearchFragment;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.common.ABTestingExp;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.view.DateWidgetDayCell;

import ctrip.android.service.abtest.CtripABTestingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older home's date fields open the older calendars (/app/TrainSelectCalendarActivity and
 * /app/TrainSelectReturnCalendarActivity): a day tapped and OK take that date back to the field, and the next
 * search sends it; a day before today is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSelectCalendarActivityTest {
    /** The search lists asked for (their request data). */
    private final List<JSONObject> searches = new CopyOnWriteArrayList<>();
    /** The A/B group the back end puts the user in for the main-search test. */
    private volatile String group;

    /**
     * The group is read on every A/B request. It is volatile so that the callback sees the value
     * the test set.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/abtest/getABTestModels")) {
            return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("expCode", ABTestingExp.AB_MAIN_SEARCH).put("expVersion", group))).toString();
        }
        if (!path.endsWith("/uk/api/v1/search/searchList")) return null;
        // Requests are kept in order, so searches.get(0) is the first search the form sends.
        searches.add(new JSONObject(body).getJSONObject("Data"));
        // One train runs from 08:16 to 09:05 and takes 0h 49m. The callback copies the fourth
        // column, 12.40, into TotalPrice.
        return AppHost.searchList(body, TPV2SearchListActivityTest.NAMES, new String[][]{{"08:16", "09:05", "0h 49m", "12.40"}},
                (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true).put("TotalPrice", t[3])).toString();
    });

    @Test
    public void groupAOutboundRowTakesTheDayTappedToTheSearch() throws Exception {
        // The group must reach the app before the home is built, because it decides which search
        // form the home holds.
        inGroup("A");
        MainActivity home = AppHost.olderHome();
        View panel = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class).getView();
        AppHost.pick(home, panel, R.id.fromText, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, panel, R.id.toText, "YRK", TPV2SearchListActivityTest.NAMES);
        View outbound = panel.findViewById(R.id.m_outbound_view);
        outbound.findViewById(R.id.content_view).performClick();
        // Three days ahead is never before today, so the calendar has to accept it.
        Calendar day = inDays(3);
        String date = pickOnCalendar(home, TrainSelectCalendarActivity.class, day);

        // The date comes back as "yyyy-MM-dd HH:mm:ss", the pattern shown parses. Its first ten
        // characters must therefore be the day tapped.
        assertTrue(date, date.startsWith(ymd(day)));
        assertEquals(shown(date), ((TextView) outbound.findViewById(R.id.tv_right)).getText().toString());
        panel.findViewById(R.id.m_btn_search).performClick();
        AppHost.assertListed(backEnd, "London Kings Cross", "York");
        // The search must send exactly the string the calendar returned, not a reformatted one.
        assertEquals(date, searches.get(0).getString("OutwardDepartBy"));
    }

    @Test
    public void groupBDateFieldsTakeTheDaysTappedToTheSearch() throws Exception {
        inGroup("B");
        MainActivity home = AppHost.olderHome();
        View form = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragment.class).getView();
        AppHost.pick(home, form, R.id.tv_depart_station, "KGX", TPV2SearchListActivityTest.NAMES);
        AppHost.pick(home, form, R.id.tv_arrival_station, "YRK", TPV2SearchListActivityTest.NAMES);
        form.findViewById(R.id.layout_outbound).performClick();
        // The outbound date is two days ahead, which leaves room for a return on a later day.
        String out = pickOnCalendar(home, TrainSelectCalendarActivity.class, inDays(2));
        form.findViewById(R.id.layout_center).performClick();
        form.findViewById(R.id.layout_inbound).performClick();
        Calendar back = inDays(5);
        // The return is five days ahead, three days after the outbound date. It is picked on the
        // return calendar, which the inbound field opens.
        String in = pickOnCalendar(home, TrainSelectReturnCalendarActivity.class, back);

        assertTrue(in, in.startsWith(ymd(back)));
        assertEquals(shown(out), ((TextView) form.findViewById(R.id.tv_outbound_date)).getText().toString());
        assertEquals(shown(in), ((TextView) form.findViewById(R.id.tv_inbound_date)).getText().toString());
        form.findViewById(R.id.btn_search).performClick();
        AppHost.assertListed(backEnd, "London Kings Cross", "York");
        assertEquals(out, searches.get(0).getString("OutwardDepartBy"));
        // The first search carries both dates just as the two calendars returned them.
        assertEquals(in, searches.get(0).getString("InwardDepartBy"));
    }

    /** The back end puts the user in the group of the main-search test; waits until the app has it. */
    private void inGroup(String group) throws InterruptedException {
        // The group is set before polling, so the next A/B answer already carries it.
        this.group = group;
        AppHost.runUntil(() -> {
            // The manager is polled until it reports the expected version. The lambda compares
            // against the parameter, which has the same value as the field.
            CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap<>());
            return model != null && group.equals(model.expVersion);
        }, 100);
    }

    /**
     * On the calendar the home opened, taps the day (and first, where the month shows one, the day before today,
     * which the calendar refuses), then OK; hands the page's answer to the home and answers the date sent back.
     */
    private static String pickOnCalendar(Activity home, Class<? extends Activity> type, Calendar day) {
        // The home's latest activity started for a result must be the calendar class the caller
        // expects.
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, opened).setup().get();
        ShadowLooper.idleMainLooper();
        View calendar = page.findViewById(R.id.calendarView);
        // Yesterday is tried only when it falls in today's month, since only then is it sure to be
        // in the month shown. On the 1st, yesterday is in the month before, so the refusal check
        // is skipped.
        Calendar yesterday = inDays(-1);
        if (yesterday.get(Calendar.MONTH) == inDays(0).get(Calendar.MONTH)) {
            DateWidgetDayCell refused = cell(calendar, yesterday);
            // tap answers whether ACTION_UP was handled, so a refused day answers false and stays
            // unselected.
            assertFalse("a day before today was taken", tap(refused));
            assertFalse(refused.getSelected());
        }
        DateWidgetDayCell cell = cell(calendar, day);
        assertTrue(tap(cell));
        assertTrue(cell.getSelected());
        // OK is the toolbar's right-hand menu item. Pressing it has to finish the page with
        // RESULT_OK.
        shadowOf(page).clickMenuItem(R.id.menu_toolbar_right);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent answer = shadowOf(page).getResultIntent();
        // The shadow does not pass results along on its own. The answer is delivered to the home
        // by hand, and the looper is idled so the form updates before the caller reads it.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
        // The answer carries the chosen date as its "date" extra.
        return answer.getStringExtra("date");
    }

    /** The calendar's cell of the day (null if none). */
    private static DateWidgetDayCell cell(View view, Calendar day) {
        // The search is depth-first over the calendar's views. A cell matches on its day alone,
        // through ymd, so the time of day is ignored.
        if (view instanceof DateWidgetDayCell) {
            Calendar date = ((DateWidgetDayCell) view).getDate();
            // A cell with no date never matches.
            return date != null && ymd(date).equals(ymd(day)) ? (DateWidgetDayCell) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in child order wins. Cells are not searched past it.
                DateWidgetDayCell found = cell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger down and up on the view; answers whether the view took it. */
    private static boolean tap(View view) {
        // A missing cell fails the test here, not with a NullPointerException later.
        assertNotNull(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event comes 50 ms after the down event at the same point. Its return value is the
        // answer.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years, so inDays(3) on the 30th of a 31-day month
        // lands on the 2nd of the next month.
        day.add(Calendar.DATE, days);
        return day;
    }

    private static String ymd(Calendar day) {
        // Locale.US keeps the digits ASCII whatever the default locale is, so the result can be
        // compared with the returned date strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The date as the home's fields show it, e.g. "Thu, 7 Jan 2027 09:30". */
    private static String shown(String date) throws Exception {
        // The date is parsed with the pattern the calendar returns, then formatted in the default
        // locale, which is why the outer format has no fixed locale.
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
    }
}
