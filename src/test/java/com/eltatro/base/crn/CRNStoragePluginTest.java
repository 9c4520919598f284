/*
 * Calls the Storage, CookieStatement and TPCurrency plugins and checks their effects on the
 * answers, on the web cookie jar and on the currency store. Every call idles the main looper so
 * that work posted by a plugin finishes before the assertions. All answers gather in one list for
 * the test, and lastAnswer reads only the newest one.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.util.CtripCookieManager;
import currency.CurrencyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hybrid pages keep their state through the plugins the start registers: Storage keeps a value by
 * namespace and key and hands it back, CookieStatement writes the consent choices into the web
 * cookies, TPCurrency sets the app's currency.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNStoragePluginTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by every call in a test and never cleared, so a method that answers nothing leaves
     * the list as it was.
     */
    private final List<Object[]> answers = new ArrayList<>();

    private void call(String plugin, String method, WritableNativeMap params) {
        CRNPluginManager.get().invokeCallback(page, plugin, method, params, answers::add, false);
        // Runs the tasks posted to the main looper, so an answer posted there has arrived before
        // the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every entry uses the namespace "trainBooking"; a null key or value is left out of the map,
     * which is how load and getAllKeyValues are sent without a value.
     */
    private static WritableNativeMap entry(String key, String value) {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("namespace", "trainBooking");
        if (key != null) map.putString("key", key);
        if (value != null) map.putString("value", value);
        return map;
    }

    /**
     * Checks that the newest answer has status 0 and that its "function" field names the method,
     * then returns the payload or null.
     */
    private Object lastAnswer(String method) {
        Object[] answer = answers.get(answers.size() - 1);
        assertEquals(0, ((ReadableMap) answer[0]).getInt("status"));
        assertEquals(method, ((ReadableMap) answer[0]).getString("function"));
        return answer.length > 1 ? answer[1] : null;
    }

    @Test
    public void savedValueIsLoadedListedAndRemoved() {
        call("Storage", "save", entry("lastSearch", "LDN-MAN"));
        // Save gives no callback at all, which is why the list is still empty here.
        assertTrue("save answers nothing", answers.isEmpty());

        call("Storage", "load", entry("lastSearch", null));
        assertEquals("LDN-MAN", lastAnswer("load"));

        call("Storage", "getAllKeyValues", entry(null, null));
        ReadableMap all = (ReadableMap) lastAnswer("getAllKeyValues");
        // getAllKeyValues nests by namespace and then by key: {trainBooking: {lastSearch:
        // "LDN-MAN"}}.
        assertEquals("LDN-MAN", all.getMap("trainBooking").getString("lastSearch"));

        call("Storage", "remove", entry("lastSearch", null));
        call("Storage", "load", entry("lastSearch", null));
        // After remove, load answers an empty string rather than failing.
        assertEquals("", lastAnswer("load"));
    }

    @Test
    public void cookieConsentIsWrittenToWebCookies() {
        WritableNativeMap consent = new WritableNativeMap();
        consent.putBoolean("enableAnalyticalCookie", true);
        consent.putBoolean("enableMarketingCookie", false);
        // Only the analytical and marketing choices are sent; the functional choice is left out on
        // purpose.
        call("CookieStatement", "enableCookie", consent);

        lastAnswer("enableCookie");
        String cookies = CtripCookieManager.instance().getCookie("https://.rail-shop.example");
        assertNotNull(cookies);
        // true is written as 1 and false as 0, one cookie for each choice.
        assertTrue(cookies, cookies.contains("tp_enable_analytical=1"));
        assertTrue(cookies, cookies.contains("tp_enable_marketing=0"));
        assertTrue("an omitted choice counts as refused: " + cookies, cookies.contains("ENABLE_COOKIE=0"));
        // The omitted functional choice must not be written as accepted.
        assertFalse(cookies.contains("tp_enable_functional=1"));
    }

    @Test
    public void currencyChosenOnPageBecomesAppCurrency() {
        WritableNativeMap currency = new WritableNativeMap();
        currency.putString("currency", "EUR");
        call("TPCurrency", "setCurrency", currency);

        // The live data value is read straight after the looper was idled, so the plugin has set
        // it by then.
        assertEquals("EUR", CurrencyStore.INSTANCE.getCurrencyLiveData().getValue());
    }
}
