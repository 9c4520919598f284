/*
 * Starts the home shell from a pending intent's saved deeplink intent and checks that the launch
 * activity is still in its default enabled state. It then sends the home to the background and
 * checks that the launch activity has been explicitly enabled.
 */
package applogo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import app.util2.DeepLinkRouter;
import com.eltatro.common.business.home.activity.LaunchActivity;
import com.eltatro.common.main.TPMainActivity;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The home shell puts the launcher entry the logo configs choose in force when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class AppLogoManagerTest {

    @Test
    public void backgroundAppliesTheLauncherEntry() {
        AppHost.startWorkManager();
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);
        Application app = RuntimeEnvironment.getApplication();
        // The home is started with the intent that DeepLinkRouter saved in this pending intent, as
        // tapping it would deliver it.
        PendingIntent tap = DeepLinkRouter.createPendingIntent(app, "trainpalglobal://servicechat?imBizType=1302");
        ActivityController<TPMainActivity> home = Robolectric.buildActivity(TPMainActivity.class, shadowOf(tap).getSavedIntent()).setup();
        FoundationContextHolder.correctCurrentActivity(home.get());
        ShadowLooper.idleMainLooper();
        PackageManager pm = app.getPackageManager();
        ComponentName launch = new ComponentName(app, LaunchActivity.class.getName());
        // Default means nothing has set the component's state yet while the home is in front.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(launch));

        // Pausing and then stopping the only activity built here puts the app in the background.
        home.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launch));
    }
}
