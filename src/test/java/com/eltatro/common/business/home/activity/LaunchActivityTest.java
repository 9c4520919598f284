/*
 * Drives a cold start. The test checks that the Application is a PalApplication, starts
 * WorkManager, builds LaunchActivity from a launcher intent and drains the main looper. It then
 * builds MainActivity from the intent the launch screen started. The home must show a visible
 * four-tab TabLayout next to a four-page ViewPager2, both on SEARCH_FRAGMENT_POSITION, and the
 * fragment on that page must be resumed with a view.
 */
package com.eltatro.common.business.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.eltatro.base.application.PalApplication;
import com.eltatro.train.R;
import com.google.android.material.tabs.TabLayout;
import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The program's start: the Application runs the startup, the launch screen opens the home, and the home shows its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launchScreenOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PalApplication);
        AppHost.startWorkManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // Runs the main looper's pending tasks, so any start posted to it has happened before the
        // started intents are read.
        ShadowLooper.idleMainLooper();
        // The home first; on a first run the feature guide is started after it.
        Intent next = null;
        // Drains every started intent and keeps the last MainActivity one, so a feature guide
        // started after the home does not hide it.
        for (Intent started; (started = shadowOf(launch).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
        }
        assertNotNull(next);
        assertTrue(launch.isFinishing());

        // Built from the very intent the launch screen sent, so the home receives its extras.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = home.findViewById(R.ViewIds.navigation_view);
        ViewPager2 pager = home.findViewById(R.ViewIds.viewPager);
        assertNotNull(tabs);
        assertNotNull(pager);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Favourites, Buy Tickets, My Bookings, Account: one tab a page; the search page is shown.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, tabs.getTabCount());
        assertEquals(MainActivity.SEARCH_FRAGMENT_POSITION, pager.getCurrentItem());
        assertEquals(MainActivity.SEARCH_FRAGMENT_POSITION, tabs.getSelectedTabPosition());
        // ViewPager2's fragment adapter tags each fragment "f" followed by its item id. This
        // lookup assumes the id equals the position.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        assertNotNull(page);
        assertTrue(page.isResumed());
        assertNotNull(page.getView());
    }
}
