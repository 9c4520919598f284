package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Language from the account tab's settings: the picked language is stored and is what the app reads as its language. */
@RunWith(RobolectricTestRunner.class)
public class TPLanguageActivityTest {
    @Test
    public void languagePickedFromAccountTabIsStoredAndReadBack() throws Exception {
        // WorkManager is started by androidx.startup's provider, which the host doesn't run (once a JVM).
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // The app runs in French; English (the language whose strings ship with the app) is picked.
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("fr", "FR"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2)).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        ShadowLooper.idleMainLooper();
        Fragment account = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof TPAccountFragment) account = f;
        assertNotNull(account);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        account.getView().findViewById(R.id.language_view).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(TPLanguageActivity.class.getName(), started.getComponent().getClassName());
        TPLanguageActivity page = Robolectric.buildActivity(TPLanguageActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();

        // The current language (French) heads the list; English follows it.
        RecyclerView list = page.findViewById(R.id.lanList);
        list.getChildAt(1).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(page.isFinishing());
        assertEquals("en_GB", LanguageUtil.getCurrentLocaleCode());
        assertEquals("en_GB", SiteSPUtil.INSTANCE.getLocale(RuntimeEnvironment.getApplication()));
    }
}
