/*
 * Exercises the localisation and Cargo native modules as a hybrid page's engine exposes them. Each
 * test makes a plain activity current, gets the React instance for the common-business bundle URL
 * and takes the module from that instance's engine. Answers are the argument arrays of callback
 * calls, with a status map or value first and the data second. The holiday tests start a local
 * back end that builds a festival-calendar reply from the request's locale and app id, and they
 * stop it in finally. The batch test calls from its own thread, the way the bridge thread does.
 */
package com.ctrip.ibu.localization.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ctrip.ibu.cargo.ReactNative.CargoRNModule;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hybrid page's engine gets the app's string and remote-config bridges (packages the start's CRN
 * config hands every instance): the page's text is looked up by key in the app's language, its amounts
 * formatted with the page's currency, and a remote-config value is read from the Cargo store. The page's
 * holidays come from the back end's festival calendar, of the app's language, within the page's range.
 */
@RunWith(RobolectricTestRunner.class)
public class IBURNL10nModuleTest {

    @Test
    public void pageInstanceAnswersStringsAmountsAndRemoteConfig() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        // Getting the instance by this bundle URL yields a React context whose catalyst instance
        // holds the packages added to every instance.
        CatalystInstance engine = CRNInstanceManager.getReactInstance(
                new CRNURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1"))
                .getCurrentReactContext().getCatalystInstance();
        IBURNL10nModule l10n = (IBURNL10nModule) engine.getNativeModule("IBURNL10n");
        // A null here means the package list did not add the module to this engine.
        assertNotNull("no IBURNL10n module", l10n);
        List<Object[]> answers = new ArrayList<>();
        Callback answer = answers::add;

        // The three calls answer in order, so answers 0, 1 and 2 belong to the locale, the string
        // and the currency.
        l10n.getCurrentLocale(new WritableNativeMap(), answer);
        WritableNativeMap text = new WritableNativeMap();
        // The key is a format pattern; with no string pack the key itself is used, and %1$s takes
        // the first holder value, giving "3 seats left".
        text.putString("key", "%1$s seats left");
        WritableNativeArray holders = new WritableNativeArray();
        holders.pushString("3");
        text.putArray("holderValues", holders);
        l10n.getString(text, answer);
        WritableNativeMap amount = new WritableNativeMap();
        amount.putDouble("number", 1234.5);
        amount.putString("currencyCode", "EUR");
        // For 1234.5 the expected text has a grouping comma and two decimals.
        l10n.getFormattedCurrencyString(amount, answer);

        assertEquals(IBULocaleManager.getInstance().getCurrentLocale().getLocale(), ((ReadableMap) answers.get(0)[1]).getString("locale"));
        assertEquals("3 seats left", answers.get(1)[1]);
        // Some formatters put a no-break space after the currency code, and replacing it keeps the
        // check independent of that.
        assertEquals("EUR 1,234.50", String.valueOf(answers.get(2)[1]).replace('\u00a0', ' '));

        CargoRNModule cargo = (CargoRNModule) engine.getNativeModule("Cargo");
        assertNotNull("no Cargo module", cargo);
        WritableNativeMap config = new WritableNativeMap();
        config.putString("appid", "37007");
        config.putString("key", "banner");
        config.putString("locale", "en-GB");
        List<Object[]> errors = new ArrayList<>();
        List<Object[]> values = new ArrayList<>();
        // get takes an error callback and then a value callback, and exactly one of them must be
        // called, once.
        cargo.get(config, errors::add, values::add);
        // Nothing in the program fetches remote config into the store: the page is answered with an empty value.
        assertEquals(0, errors.size());
        assertEquals(1, values.size());
        // Cargo passes the value as the first argument, with no status map before it.
        assertEquals("", values.get(0)[0]);
    }

    @Test
    public void holidaysOfThePagesRangeComeFromTheBackEnd() throws Exception {
        // The back end's festival calendar, by the asked locale: each day with its holiday's name.
        Map<String, Map<String, String>> festivals = Map.of("en_GB",
                Map.of("2026-12-25", "Christmas Day", "2026-12-26", "Boxing Day", "2027-01-01", "New Year's Day"));
        // The reply lists each day of the asked locale under contentList, keyed by date, and
        // echoes the request's appID; an unknown locale gets an empty list.
        AppHost.BackEnd backEnd = AppHost.startBackEnd((path, body) -> {
            JSONObject request = new JSONObject(body);
            JSONArray days = new JSONArray();
            for (Map.Entry<String, String> day : festivals.getOrDefault(request.getString("locale"), Map.of()).entrySet()) {
                days.put(new JSONObject().put("translationContentKey", day.getKey()).put("translationContentValue", day.getValue()));
            }
            return new JSONObject().put("translationList", new JSONArray().put(
                    new JSONObject().put("appid", request.getString("appID")).put("contentList", days))).toString();
        });
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            FoundationContextHolder.correctCurrentActivity(page);
            IBURNL10nModule l10n = (IBURNL10nModule) CRNInstanceManager.getReactInstance(
                    new CRNURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1"))
                    .getCurrentReactContext().getCatalystInstance().getNativeModule("IBURNL10n");
            List<Object[]> answers = new ArrayList<>();
            WritableNativeMap range = new WritableNativeMap();
            // The timestamps are in seconds, at local midnight on 20 and 31 December 2026, so the
            // 25th and 26th fall inside the range and 1 January 2027 falls outside it.
            range.putDouble("fromTimestamp", new DateTime(2026, 12, 20, 0, 0).getMillis() / 1000);
            range.putDouble("toTimestamp", new DateTime(2026, 12, 31, 0, 0).getMillis() / 1000);
            l10n.getHolidayList(range, answers::add);
            // The list is fetched from the back end before the callback runs, and waitUntil polls
            // until it has run.
            AppHost.waitUntil(() -> !answers.isEmpty());

            // There is exactly one answer: the callback must not run again once the reply lands.
            assertEquals(1, answers.size());
            assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
            // Only the days within the page's range come back.
            ReadableArray holidays = (ReadableArray) answers.get(0)[1];
            Map<String, String> shown = new HashMap<>();
            for (int i = 0; i < holidays.size(); i++) {
                shown.put(holidays.getMap(i).getString("date"), holidays.getMap(i).getString("holidayDesc"));
            }
            // New Year's Day is dropped because it lies after toTimestamp, even though the back
            // end sent it.
            assertEquals(Map.of("2026-12-25", "Christmas Day", "2026-12-26", "Boxing Day"), shown);
        } finally {
            // Stopping in finally frees the back end even when an assertion fails.
            backEnd.stop();
        }
    }

    @Test
    public void holidaysAskedAgainAreAnsweredFromTheCacheWithinThePagesRange() throws Exception {
        AppHost.BackEnd backEnd = festivalBackEnd();
        try {
            IBURNL10nModule l10n = l10nOfPage();
            List<Object[]> answers = new ArrayList<>();
            l10n.getHolidayList(december2026(), answers::add);
            // The first ask fills the cache from the back end, so it is waited for.
            AppHost.waitUntil(() -> !answers.isEmpty());
            // The calendar is now kept: the page's second ask is answered at once, from the cache.
            l10n.getHolidayList(december2026(), answers::add);

            // Two answers with no second wait show that the cached ask is answered before
            // getHolidayList returns.
            assertEquals(2, answers.size());
            // The cached answer is cut to the page's range just as the fetched one was.
            assertEquals(Map.of("2026-12-25", "Christmas Day", "2026-12-26", "Boxing Day"), shown(answers.get(1)));
        } finally {
            backEnd.stop();
        }
    }

    @Test
    public void aBatchWithABadEntryIsStillAnsweredWithTheGoodOnes() throws Exception {
        IBURNL10nModule l10n = l10nOfPage();
        WritableNativeArray batch = new WritableNativeArray();
        WritableNativeMap good = batchEntry("%1$s seats left");
        // putInt stores appId as a number, which is what the good entry relies on.
        good.putInt("appId", 6002);
        batch.pushMap(good);
        // An appId that is no number: this entry can't be looked up.
        WritableNativeMap bad = batchEntry("x");
        bad.putString("appId", "abc");
        batch.pushMap(bad);
        // Copy-on-write because the answer is added on the bridge thread and read on the test
        // thread.
        List<Object[]> answers = new CopyOnWriteArrayList<>();

        // The page's script asks from the bridge's own thread, which waits for the batch's lookups.
        Thread bridge = new Thread(() -> l10n.getStringsWithAppids(batch, answers::add));
        // As a daemon, a thread left waiting cannot keep the test JVM running.
        bridge.setDaemon(true);
        bridge.start();
        // join waits at most ten seconds, so a batch stuck on its lookups fails the next assertion
        // instead of hanging the run.
        bridge.join(10000);

        assertFalse("the batch is still waiting for its lookups", bridge.isAlive());
        // The whole batch gets one answer with status 0, and its data holds only the good entry.
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableArray data = ((ReadableMap) answers.get(0)[1]).getArray("data");
        assertEquals(1, data.size());
        assertEquals(6002, data.getMap(0).getInt("appId"));
    }

    /**
     * Does the same lookup as the first tests and is shared by the later ones.
     */
    private static IBURNL10nModule l10nOfPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        return (IBURNL10nModule) CRNInstanceManager.getReactInstance(
                new CRNURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1"))
                .getCurrentReactContext().getCatalystInstance().getNativeModule("IBURNL10n");
    }

    /** The back end's festival calendar, by the asked locale: each day with its holiday's name. */
    private static AppHost.BackEnd festivalBackEnd() {
        Map<String, Map<String, String>> festivals = Map.of("en_GB",
                Map.of("2026-12-25", "Christmas Day", "2026-12-26", "Boxing Day", "2027-01-01", "New Year's Day"));
        return AppHost.startBackEnd((path, body) -> {
            JSONObject request = new JSONObject(body);
            JSONArray days = new JSONArray();
            for (Map.Entry<String, String> day : festivals.getOrDefault(request.getString("locale"), Map.of()).entrySet()) {
                days.put(new JSONObject().put("translationContentKey", day.getKey()).put("translationContentValue", day.getValue()));
            }
            return new JSONObject().put("translationList", new JSONArray().put(
                    new JSONObject().put("appid", request.getString("appID")).put("contentList", days))).toString();
        });
    }

    /**
     * Both asks get the same range of 20 to 31 December 2026, in seconds, so the second one can be
     * answered from the cache.
     */
    private static WritableNativeMap december2026() {
        WritableNativeMap range = new WritableNativeMap();
        range.putDouble("fromTimestamp", new DateTime(2026, 12, 20, 0, 0).getMillis() / 1000);
        range.putDouble("toTimestamp", new DateTime(2026, 12, 31, 0, 0).getMillis() / 1000);
        return range;
    }

    /** The holidays of an answer to getHolidayList: each date with its holiday's name. */
    private static Map<String, String> shown(Object[] answer) {
        // A map makes the check ignore the order in which the holidays come back.
        ReadableArray holidays = (ReadableArray) answer[1];
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < holidays.size(); i++) {
            shown.put(holidays.getMap(i).getString("date"), holidays.getMap(i).getString("holidayDesc"));
        }
        return shown;
    }

    /** One entry of a getStringsWithAppids batch: a key of the entry's app, in en-GB. */
    private static WritableNativeMap batchEntry(String key) {
        // The caller adds appId, which decides whether the entry can be looked up.
        WritableNativeMap entry = new WritableNativeMap();
        entry.putString("locale", "en-GB");
        WritableNativeArray keys = new WritableNativeArray();
        keys.pushString(key);
        entry.putArray("keys", keys);
        return entry;
    }
}
