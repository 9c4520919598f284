/*
 * Opens the insurance calendar through IBUFltRouter.gotoKoreanInsuranceCalendar, as the booking
 * page would. A back-end rule answers the product search and records each request. The rule prices
 * the requested type at PRICE_PER_DAY times the cover period in the request, so the test can check
 * how many searches were made and what period each asked for. waitFor pumps real time and the main
 * looper until the expected number of searches arrive, then a little longer so their replies are
 * handled. The test checks the first pricing, taps a later end day, checks the second pricing, and
 * presses Add to read the answer passed to the invoke callback.
 */
package com.ctrip.ibu.flight.module.insurance.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem2;
import com.ctrip.ibu.flight.widget.xadapter.XAdapter;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The travel-insurance calendar, as the booking page opens it (IBUFltRouter.gotoKoreanInsuranceCalendar):
 * the cover is priced for the page's dates, a tapped end day is priced again, and Add hands the end
 * day and the priced insurance back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightKrInsuranceCalendarActivityTest {
    /**
     * Daily rate used by the rule: a 6-day cover is priced 6 × 3.0 = 18.0.
     */
    private static final double PRICE_PER_DAY = 3.0;
    /**
     * Every product-search request body, in order of arrival; copy-on-write, so the handler's adds
     * and the test's reads cannot clash.
     */
    private final List<JSONObject> searches = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the product-search path, matched case-insensitively, is recorded and answered; for
        // any other path the handler returns null.
        if (!path.toLowerCase().endsWith("/27450/json/xproductsearch")) return null;
        JSONObject req = new JSONObject(body);
        searches.add(req);
        // The insurer prices the asked type by the days of cover, the same for every passenger.
        JSONObject cover = req.getJSONObject("queryCondition").getJSONObject("insuranceSpecific");
        // The product echoes the asked type id, which the final assertion looks for, and has one
        // price detail: the period times the daily rate.
        JSONObject product = new JSONObject().put("typeId", cover.getString("selectedTypeId"))
                .put("priceDetailInfo", new JSONObject().put("priceType", 0).put("priceDetails",
                        new JSONArray().put(new JSONObject().put("price", cover.getInt("optionalGuaranteePeriod") * PRICE_PER_DAY))));
        JSONObject insuranceData = new JSONObject().put("insuranceGroupInfos",
                new JSONArray().put(new JSONObject().put("products", new JSONArray().put(product))));
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("products", new JSONObject().put("insurance", new JSONObject().put("insuranceData", insuranceData)))
                .toString();
    });

    /**
     * A passenger entry with a full name and the adult type code; the booking sends two of them.
     */
    private static WritableNativeMap passenger(String name) {
        WritableNativeMap p = new WritableNativeMap();
        p.putString("passengerFullName", name);
        p.putString("passengerType", "ADT");
        return p;
    }

    /**
     * Polls in 25 ms steps for at most 200 steps (5 s) until count searches are seen. Each step
     * sleeps the thread, so the back end can answer, and advances the looper by the same time.
     * Then it always runs 20 more steps (0.5 s), so the last reply is handled. It never fails by
     * itself; the callers assert the count.
     */
    private void waitFor(int count) throws Exception {
        for (int i = 0; i < 200 && searches.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void tappedEndDayIsPricedAndAddedToTheBooking() throws Exception {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(booking);
        // Departure 10 days ahead; return 3 days after it.
        LocalDate dep = LocalDate.now().plusDays(10);
        WritableNativeArray passengers = new WritableNativeArray();
        passengers.pushMap(passenger("Kim Minji"));
        passengers.pushMap(passenger("Lee Jun"));
        WritableNativeMap specific = new WritableNativeMap();
        specific.putString("selectedTypeId", "KRTRAVEL");
        WritableNativeMap params = new WritableNativeMap();
        params.putString("version", "V2");
        params.putString("currency", "KRW");
        params.putString("depDate", dep.toString());
        params.putString("retDate", dep.plusDays(3).toString());
        params.putArray("passengerList", passengers);
        params.putString("typeId", "KRTRAVEL");
        params.putMap("insuranceSpecific", specific);
        params.putDouble("minLimit", 1);
        params.putDouble("maxLimit", 30);
        params.putDouble("timeZone", 9);
        // Holds the arguments of each callback invocation; the first element of the first one is
        // the answer read at the end.
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(booking, "IBUFltRouter", "gotoKoreanInsuranceCalendar", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(booking).getNextStartedActivity();
        assertNotNull("the booking page opened no calendar", started);
        assertEquals(FlightKrInsuranceCalendarActivity.class.getName(), started.getComponent().getClassName());
        FlightKrInsuranceCalendarActivity calendar = Robolectric.buildActivity(FlightKrInsuranceCalendarActivity.class, started).setup().get();
        // Building the calendar triggers the first search; this waits for it.
        waitFor(1);
        // Priced first for the page's own dates: four days of cover.
        assertEquals(1, searches.size());
        // The period counts both ends: the return is 3 days after departure, so 3 + 1 = 4.
        assertEquals(4, searches.get(0).getJSONObject("queryCondition").getJSONObject("insuranceSpecific").getInt("optionalGuaranteePeriod"));

        // The tapped end day is 5 days after departure.
        tapDay(calendar.findViewById(R.id.calendar), dep.plusDays(5));
        waitFor(2);
        assertEquals(2, searches.size());
        JSONObject cover = searches.get(1).getJSONObject("queryCondition").getJSONObject("insuranceSpecific");
        assertEquals(dep.plusDays(5).toString(), cover.getString("underWriteEndTime"));
        // Five days after departure, counting both ends, is 5 + 1 = 6 days, which the rule prices
        // at 6 × 3.0 = 18.0.
        assertEquals(6, cover.getInt("optionalGuaranteePeriod"));

        // Add answers through the invoke's callback and closes the calendar.
        calendar.findViewById(R.id.btn_add).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(calendar.isFinishing());
        assertEquals(1, answers.size());
        ReadableMap added = (ReadableMap) answers.get(0)[0];
        assertEquals(dep.plusDays(5).toString(), added.getString("endDate"));
        assertEquals(1, added.getInt("status"));
        // The insurance string carries the type id that the rule echoed.
        assertTrue(added.getString("insurance"), added.getString("insurance").contains("KRTRAVEL"));
    }

    /** Scrolls the day into view and taps its cell. */
    @SuppressWarnings("unchecked")
    private static void tapDay(RecyclerView calendar, LocalDate date) {
        // Matches a day cell by its date alone.
        AppHost.tapRow(calendar, ((XAdapter<CalendarItem2>) calendar.getAdapter()).getDataSource(), item -> item instanceof CalendarItem2.Day.Value
                && ((CalendarItem2.Day.Value) item).getDate().equals(date), "no cell for " + date);
    }
}
