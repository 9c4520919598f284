/*
 * Checks both routes into the flight date calendar. The first clicks the form's departure date and
 * takes the intent the form started for a result. It builds the calendar from that intent, taps a
 * day 40 days ahead and confirms, then feeds the result intent back to the form and reads the
 * departure date from the form's view model. The second opens a hybrid web container on a page
 * served by the test back end and calls the calendar method on the page's JS interface by
 * reflection. It then follows the started calendar until the answer is loaded into the web view as
 * a bridge callback.
 */
package com.ctrip.ibu.flight.module.calendar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel;
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem;
import com.ctrip.ibu.flight.widget.xadapter.XAdapter;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.router.UrlRouter2;
import ctrip.foundation.FoundationContextHolder;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;


/**
 * The flight date calendar: the search form's departure date opens it and the tapped day comes back
 * to the form; a web page's flight bridge (IBUFlight_a, given to the web container with the app's
 * plugins) opens it too, and the picked day is answered back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightCalendarActivityTest {
    // The city lookup, and the host of the bridge case's web page.
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> AppHost.flightCities(body));

    @Test
    public void tappedDayComesBackToTheForm() throws Exception {
        // Opens the form with departure and arrival city codes in the route's query; the back-end
        // rule answers its city lookup.
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN");
        form.findViewById(R.id.tv_flight_main_dep_time).performClick();
        // Lets the click's posted work run, so that the start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // Taken as a start for result, so the same intent can later be handed back through
        // receiveResult.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("the date opened nothing", opened);
        assertEquals(FlightCalendarActivity.class.getName(), opened.intent.getComponent().getClassName());

        FlightCalendarActivity calendar = Robolectric.buildActivity(FlightCalendarActivity.class, opened.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Forty days from today; the same value is compared with the form's departure date at the
        // end.
        LocalDate day = LocalDate.now().plusDays(40);
        tapDay(calendar.findViewById(R.id.flight_calendar_view), day);
        calendar.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(calendar.isFinishing());
        // The result intent carries the picked dates as a serialized AllSelectDate under this key.
        Intent result = shadowOf(calendar).getResultIntent();
        FlightCalendarActivity.AllSelectDate picked =
                (FlightCalendarActivity.AllSelectDate) result.getSerializableExtra("key_flight_all_select_date");
        assertNotNull(picked);

        // Hands the result to the form as if the calendar had returned RESULT_OK, with the form's
        // own request intent.
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // ViewModelProvider returns the instance already scoped to the form, so this reads the
        // state the form's result handling wrote.
        FlightORViewModel trip = new ViewModelProvider(form).get(FlightORViewModel.class);
        assertEquals(day, trip.getMDepDate().getValue().toLocalDate());
    }

    @Test
    public void calendarCallAnswersThePickedDayToThePage() throws Exception {
        // The page is served by the test back end, whose url() gives the host.
        String pageUrl = backEnd.url() + "/flight/status.html";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The current activity is corrected at each step: first the home activity that routes,
        // then the container that hosts the bridge.
        FoundationContextHolder.correctCurrentActivity(home);
        // The page URL is encoded, so its own slashes and query survive as the single url
        // parameter of the hybrid link.
        assertTrue(UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(pageUrl)).launch());
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);
        // The shadow gives access to the web view's JS interfaces and to the last URL it loaded.
        ShadowWebView web = shadowOf((WebView) container.h5Fragment.mWebView);

        // Looked up by the interface name under which the container exposes it to the page's
        // scripts.
        Object plugin = web.getJavascriptInterface("IBUFlight_a");
        assertNotNull("the container has no flight bridge", plugin);
        LocalDate day = LocalDate.now().plusDays(20);
        // Invoked by reflection through the bridge object's own class. The argument is the JSON
        // string a page would send: a callback tag and an originDate three days ahead.
        plugin.getClass().getMethod("selectDateFromCalendar", String.class).invoke(plugin, new JSONObject()
                .put("callback_tagname", "flight_date_1")
                .put("argumentsDict", new JSONObject().put("originDate", LocalDate.now().plusDays(3).toString())).toString());
        ShadowLooper.idleMainLooper();

        // This start is read as a plain start, not a start for result as on the form's route.
        Intent started = shadowOf(container).getNextStartedActivity();
        assertNotNull("the date call opened no calendar", started);
        assertEquals(FlightCalendarActivity.class.getName(), started.getComponent().getClassName());
        FlightCalendarActivity calendar = Robolectric.buildActivity(FlightCalendarActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        tapDay(calendar.findViewById(R.id.flight_calendar_view), day);
        calendar.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // The answer reaches the page as a javascript: URL. Its JSON payload sits escaped inside a
        // string, hence the backslashed quotes when matching the tag.
        String js = web.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:try{ __bridge_callback("));
        assertTrue(js, js.contains("\\\"tagname\\\":\\\"flight_date_1\\\""));
        // The picked day, 20 days ahead, must appear in the ISO form that LocalDate.toString
        // gives.
        assertTrue(js, js.contains(day.toString()));
    }

    /** Scrolls the day into view and taps its cell. */
    @SuppressWarnings("unchecked")
    private static void tapDay(RecyclerView calendar, LocalDate date) {
        // Matches only day-value cells whose date equals the wanted one; tapRow gets the message
        // to report if no cell matches.
        AppHost.tapRow(calendar, ((XAdapter<CalendarItem>) calendar.getAdapter()).getDataSource(), item -> item instanceof CalendarItem.Day.Value
                && ((CalendarItem.Day.Value) item).getData().getDate().toLocalDate().equals(date), "no cell for " + date);
    }
}
