package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hybrid page has a price and a time formatted for the traveller's locale (plugin I18n, registered at start). */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNI18nPluginTest {

    @Test
    public void priceAndTimeAreFormattedForTheLocale() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap options = new WritableNativeMap();
        options.putString("currencyCode", "GBP");
        options.putInt("minimumFractionDigits", 2);
        WritableNativeMap price = new WritableNativeMap();
        price.putDouble("number", 1234.5);
        price.putMap("options", options);
        CRNPluginManager.get().invokeCallback(page, "I18n", "getFormattedCurrencyString", price, answers::add, false);

        WritableNativeMap time = new WritableNativeMap();
        time.putString("format", "hm");
        time.putDouble("timestamp", 1700000000000d);
        time.putInt("timeZoneForSecondsFromUTC", 0);
        CRNPluginManager.get().invokeCallback(page, "I18n", "getLocalDateTimeString", time, answers::add, false);

        // No string pack is downloaded, so the symbol falls back to the currency code.
        assertEquals("GBP\u00a01,234.50", answers.get(0)[1]);
        assertEquals("22:13", answers.get(1)[1]);
    }
}
