/*
 * Checks that the Application and Device turbo modules report the app's current state. The test
 * switches the currency manager to EUR before it fetches the modules. getApplicationInfo's
 * callback must then carry that currency and the locale manager's current locale. The modules'
 * constants must carry the client id and the device id.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hybrid page reads the app's settings and constants (the "Application" and "Device" turbo modules,
 * registered at start): the traveller's currency once switched, the app's language, its client id, and
 * the app's own device id.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNApplicationModuleTest {

    @Test
    public void pageReadsTheAppsCurrencyLanguageAndIds() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        IBUCurrencyManager currencies = IBUCurrencyManager.getInstance();
        IBUCurrency euro = currencies.getIBUCurrencyByName(currencies.getAllCurrency(), "EUR");
        // setCurrency is passed EUR together with the currency that is current at this point.
        // Because this happens before the module is read, the info read afterwards must show EUR.
        currencies.setCurrency(euro, currencies.getCurrentCurrency());

        NativeCRNApplicationModule application = (NativeCRNApplicationModule) CRNProvider.getCRNTurboModule("Application").getModule(reactContext);
        List<Object[]> answers = new ArrayList<>();
        // The callback's argument 0 is the info map itself, with no separate status map in front
        // of it.
        application.getApplicationInfo(answers::add);
        ReadableMap info = (ReadableMap) answers.get(0)[0];
        assertEquals("EUR", info.getString("currency"));
        assertEquals(IBULocaleManager.getInstance().getCurrentLocale().getLocale(), info.getString("locale"));
        // Expected ids are read from ClientID and DeviceParamterUtil when each assertion runs, so
        // the test holds for whatever ids the environment produces.
        assertEquals(ClientID.getClientID(), application.getConstantsV2().getString("clientID"));

        NativeCRNDeviceModule device = (NativeCRNDeviceModule) CRNProvider.getCRNTurboModule("Device").getModule(reactContext);
        assertEquals(DeviceParamterUtil.getDeviceId(), device.getConstantsV2().getString("deviceID"));
    }
}
