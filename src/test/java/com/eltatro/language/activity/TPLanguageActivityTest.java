/*
 * The first test loads a two-locale site list into Shark and makes French current. It then opens
 * the picker through RouterHelper.gotoLanSelect from a plain activity, taps the row at position 1
 * and the toolbar's right action, and waits for the picker to finish with en_GB as the locale. The
 * second test registers a listener that unregisters itself inside its callback, ahead of a second
 * listener, and checks that the second still hears the change exactly once.
 */
package com.eltatro.language.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Language picker as the settings page opens it (RouterHelper.gotoLanSelect): picking English and pressing Done makes English the app's locale. */
@RunWith(RobolectricTestRunner.class)
public class TPLanguageActivityTest {

    @Test
    public void pickedLanguageBecomesTheAppLocale() throws Exception {
        // The site list as the server sends it, with French beside the packaged English; the user had French.
        Shark.updateSiteInfo("{\"localeList\":["
                + "{\"locale\":\"en_GB\",\"localeName\":\"English (United Kingdom)\",\"host\":\"uk.example\",\"topCurrency\":[\"GBP\"],\"flagUrl\":\"\",\"language\":\"en\",\"site\":\"GB\",\"rank\":0},"
                + "{\"locale\":\"fr_FR\",\"localeName\":\"Français (France)\",\"host\":\"fr.example\",\"topCurrency\":[\"EUR\"],\"flagUrl\":\"\",\"language\":\"fr\",\"site\":\"FR\",\"rank\":1}]}");
        // French is made current so that picking English is a real change; it is checked at once
        // so a failed setup shows here and not at the end.
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("fr", "FR"));
        assertEquals("fr_FR", LanguageUtils.getCurLanguage());

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(settings);
        RouterHelper.gotoLanSelect(settings);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPLanguageActivity.class.getName(), started.getComponent().getClassName());
        TPLanguageActivity page = Robolectric.buildActivity(TPLanguageActivity.class, started).setup().get();
        // The built picker replaces the settings activity as the current one for code that reads
        // FoundationContextHolder.
        FoundationContextHolder.correctCurrentActivity(page);

        RecyclerView list = page.findViewById(R.id.lanList);
        list.measure(0, 0);
        // Rows are bound only once the list is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 480, 2000);
        // The current language heads the list; English comes next.
        assertEquals(5, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder english = list.findViewHolderForAdapterPosition(1);
        assertEquals("English", ((TextView) english.itemView.findViewById(R.id.originLan)).getText().toString());
        english.itemView.performClick();
        // Done is pressed by calling onOptionsItemSelected directly with the item's id, with no
        // real menu inflated.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_right));

        // Up to 100 rounds of a 50 ms sleep plus main-looper tasks due within 100 ms, about five
        // seconds of wall time, so off-thread work can post back and finish the page.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(page.isFinishing());
        assertEquals("en_GB", LanguageUtils.getCurLanguage());
    }

    @Test
    public void aListenerThatLeavesOnTheChangeDoesNotSilenceTheNext() {
        IBULocaleManager locales = IBULocaleManager.getInstance();
        // A one-shot listener (it unregisters itself when told), then a screen that follows the language.
        ILocaleService.LocaleChangeListener once = new ILocaleService.LocaleChangeListener() {
            @Override
            public void onLocaleChange(IBULocale locale) {
                // This removes the listener while the manager is still notifying its listeners,
                // the case that must not skip the next one.
                locales.unRegisterLocaleChangeListener(this);
            }
        };
        List<String> seen = new ArrayList<>();
        ILocaleService.LocaleChangeListener screen = locale -> seen.add(locale.getLocale());
        locales.registerLocaleChangeListener(once);
        locales.registerLocaleChangeListener(screen);
        try {
            locales.setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("en", "GB"));
        } finally {
            // In finally so the collecting listener is removed even if setCurrentLocale throws.
            locales.unRegisterLocaleChangeListener(screen);
        }

        assertEquals(Collections.singletonList("en_GB"), seen);
    }
}
