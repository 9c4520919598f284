/*
 * Drives the home page through one trip to the background and back under Robolectric, checking the
 * shared AppStatusLiveData value at each step and counting, through asked(), how many tag requests
 * the fake back end recorded. The back end answers every path with null, so only the request count
 * matters, not any page content.
 */
package com.eltatro.base.application;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltatro.base.common.livedata.AppStatus;
import com.eltatro.base.common.livedata.AppStatusLiveData;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's process state: the last page leaving the screen puts the app in the background; coming back, the home refetches its tags. */
@RunWith(RobolectricTestRunner.class)
public class PalApplicationTest {
    private static final String TAGS = "/restapi/soa2/28454/json/getHomepageTags";

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    private long asked() {
        return backEnd.paths.stream().filter(TAGS::equals).count();
    }

    @Test
    public void backgroundAndBackRefetchesHomeTags() throws Exception {
        AppHost.startWorkManager();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        FoundationContextHolder.correctCurrentActivity(home.get());
        ShadowLooper.idleMainLooper();
        assertEquals(AppStatus.FOREGROUND, AppStatusLiveData.INSTANCE.getValue());
        // The first tag request is awaited and its count taken as the baseline, so the later check
        // measures only the refetch.
        AppHost.runUntil(() -> asked() > 0, 100);
        long before = asked();

        // Pause then stop follows the platform's lifecycle order for leaving the screen.
        home.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(AppStatus.BACKGROUND, AppStatusLiveData.INSTANCE.getValue());

        home.restart().start().resume();
        AppHost.runUntil(() -> asked() > before, 100);
        assertEquals(AppStatus.FOREGROUND, AppStatusLiveData.INSTANCE.getValue());
        // Exactly one more request: the return must refetch once, neither skipping it nor asking
        // several times.
        assertEquals(before + 1, asked());
    }
}
