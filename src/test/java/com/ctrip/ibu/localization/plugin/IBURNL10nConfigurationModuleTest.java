/*
 * Checks what the configuration turbo module reports to a page: the current locale, the unit type
 * and the temperature type. The test sets the global choices on the unit and temperature subjects.
 * It then creates the module on a React context resumed on a current activity and calls
 * getConfigurationInfo with an empty map. It reads the callback's first call, which holds a status
 * map and then the configuration map.
 */
package com.ctrip.ibu.localization.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ctrip.ibu.framework.common.business.observer.TemperatureSubject;
import com.ctrip.ibu.framework.common.business.observer.UnitSubject;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hybrid page reads the traveller's display settings (the "IBURNL10nConfiguration" turbo module,
 * registered at start): the units and temperature scale the traveller chose in the app's settings, in the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class IBURNL10nConfigurationModuleTest {

    @Test
    public void pageReadsTheTravellersUnitsAndLanguage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        // These subjects are app-wide singletons, so the choices outlast this test.
        UnitSubject.getInstance().setUnitType("IMPERIAL");
        TemperatureSubject.getInstance().setTemperatureType("FAHRENHEIT");
        IBURNL10nConfigurationModule module = (IBURNL10nConfigurationModule) CRNProvider.getCRNTurboModule("IBURNL10nConfiguration").getModule(reactContext);

        List<Object[]> answers = new ArrayList<>();
        // Each callback call's arguments land in answers as one array, and they are read right
        // after, so the module must answer before the call returns.
        module.getConfigurationInfo(new WritableNativeMap(), answers::add);

        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap config = (ReadableMap) answers.get(0)[1];
        assertEquals(IBULocaleManager.getInstance().getCurrentLocale().getLocale(), config.getString("locale"));
        assertEquals("imperial", config.getString("unitType"));
        // The setting values come back lower-cased, spelled exactly as asserted, which is how the
        // page reads them.
        assertEquals("fahreheit", config.getString("temperatureType"));
    }
}
