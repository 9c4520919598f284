/*
 * Feeds the site info a currency list of GBP and EUR, calls selectCurrency from a plain activity
 * and builds ChangeCurrencyActivity from the Intent it started. The test lays the list out and
 * taps the row whose title starts with EUR. It then checks that EUR is the app's current currency,
 * that the picker is finishing, and that the page got one answer with status 0 naming GBP as
 * fromCurrency and EUR as toCurrency.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.locale.currency.ChangeCurrencyActivity;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.SiteInfoManager;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.testing.AppHost;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's selectCurrency call (plugin IBUCurrency) goes through the router's "baseview" module to the
 * currency picker; the tapped row becomes the app's currency and comes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNCurrencyPluginTest {

    @Test
    public void pickedCurrencyBecomesTheAppsCurrency() {
        // A site info update with a second currency, as a downloaded one brings it.
        SiteInfoManager.getInstance().updateSiteInfo("{\"currencyList\":["
                + "{\"name\":\"GBP\",\"symbol\":\"£\",\"sharkKey\":\"key.currency.gbp\"},"
                + "{\"name\":\"EUR\",\"symbol\":\"€\",\"sharkKey\":\"key.currency.eur\"}]}");
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        // Set as the current activity; the picker's Intent is then read from this activity's
        // shadow.
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(crnPage, "IBUCurrency", "selectCurrency", new WritableNativeMap(),
                answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("selectCurrency opened no screen: " + answers, started);
        assertEquals(ChangeCurrencyActivity.class.getName(), started.getComponent().getClassName());
        ChangeCurrencyActivity page = Robolectric.buildActivity(ChangeCurrencyActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        // A RecyclerView has no child rows to search until it is laid out.
        AppHost.layOut(list);
        View euroRow = null;
        // Only rows present after the layout are searched. A title is matched by prefix, so any
        // text after the code does not matter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().startsWith("EUR")) euroRow = list.getChildAt(i);
        }
        assertNotNull("no EUR row", euroRow);
        euroRow.performClick();
        ShadowLooper.idleMainLooper();

        // The tap changes the app-wide currency held by IBUCurrencyManager, not just the answer.
        assertEquals("EUR", IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        // Each code sits under code inside the fromCurrency and toCurrency maps.
        assertEquals("GBP", result.getMap("fromCurrency").getString("code"));
        assertEquals("EUR", result.getMap("toCurrency").getString("code"));
    }
}
