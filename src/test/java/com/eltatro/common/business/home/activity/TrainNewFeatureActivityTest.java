/*
 * On a first run the launch screen starts TrainNewFeatureActivity, and the test builds the guide
 * from that intent. It clicks accept, moves the main looper's clock forward 600 ms and reads the
 * next started activity. That activity must be the sign-in choice, recognised either by a
 * "TPChooseLoginWayPage" extra or by the sign-in activity's class name. The guide must also be
 * finishing, and "home_guid_page_show" must be true in CTKVStorage's "_domain_rate" domain.
 */
package com.eltatro.common.business.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.storage.CTKVStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** First run: the launch screen opens the home, then the feature guide; accepting it as a guest leads to sign-in and marks the guide seen. */
@RunWith(RobolectricTestRunner.class)
public class TrainNewFeatureActivityTest {

    @Test
    public void acceptingTheGuideLeadsAGuestToSignIn() {
        AppHost.startWorkManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        Intent guide = AppHost.nextStarted(launch, TrainNewFeatureActivity.class);
        assertNotNull(guide);

        TrainNewFeatureActivity page = Robolectric.buildActivity(TrainNewFeatureActivity.class, guide).setup().get();
        page.findViewById(R.id.btn_accept).performClick();
        // Moving the clock 600 ms lets work posted with a delay run. The next started activity is
        // read only after that.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        Intent signIn = shadowOf(page).getNextStartedActivity();
        assertNotNull(signIn);
        // Either route passes. The extras are used as the failure message, so a wrong start shows
        // what was launched.
        assertTrue(String.valueOf(signIn.getExtras()), String.valueOf(signIn.getExtras()).contains("TPChooseLoginWayPage")
                || TPSignInIndexActivityName().equals(signIn.getComponent().getClassName()));
        assertTrue(page.isFinishing());
        assertEquals(true, CTKVStorage.getInstance().getBoolean("_domain_rate", "home_guid_page_show", false));
    }

    /**
     * The class is named by a string, so the test needs no compile-time reference to that
     * activity.
     */
    private static String TPSignInIndexActivityName() {
        return "com.eltatro.common.business.account.activity.TPSignInIndexActivity";
    }
}
