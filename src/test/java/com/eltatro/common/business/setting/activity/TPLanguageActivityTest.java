/*
 * Checks that a language picked from the account tab is stored and read back. The app starts in
 * French, and the home opens on its account tab. Activities started while the home came up are
 * drained so the next started one is the language page opened by the click. That page is run and
 * its second row, English, is picked. Both the in-memory locale code and the locale stored in site
 * preferences must then read en_GB.
 */
package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Language from the account tab's settings: the picked language is stored and is what the app reads as its language. */
@RunWith(RobolectricTestRunner.class)
public class TPLanguageActivityTest {
    @Test
    public void languagePickedFromAccountTabIsStoredAndReadBack() throws Exception {
        // The app runs in French; English (the language whose strings ship with the app) is picked.
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("fr", "FR"));
        // Tabs count as search, bookings, account, so position 2 is the account tab.
        MainActivity home = AppHost.startHome(new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2));
        Fragment account = AppHost.findFragment(home.getSupportFragmentManager(), TPAccountFragment.class);
        assertNotNull(account);
        // Drains every activity started during startup, so nextStartedActivity below returns the
        // one the language row opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        account.getView().findViewById(R.id.language_view).performClick();
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        assertEquals(TPLanguageActivity.class.getName(), started.getComponent().getClassName());
        TPLanguageActivity page = Robolectric.buildActivity(TPLanguageActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();

        // The current language (French) heads the list; English follows it.
        RecyclerView list = page.findViewById(R.id.lanList);
        // Child 1 is English, because the current language, French, heads the list.
        list.getChildAt(1).performClick();
        // The page finishes once the pick is applied; the wait is bounded by AppHost's limit of
        // 100.
        AppHost.runUntil(page::isFinishing, 100);
        assertTrue(page.isFinishing());
        assertEquals("en_GB", LanguageUtil.getCurrentLocaleCode());
        // The stored locale is checked as well as the in-memory one.
        assertEquals("en_GB", SiteSPUtil.INSTANCE.getLocale(RuntimeEnvironment.getApplication()));
    }
}
