/*
 * Inserts a config row listing one store package into the local database, registers an activity in
 * that package that handles market view intents, then starts the upgrade from the application
 * context. The test expects a started activity that carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.ctrip.ibu.framework.baseview.widget.upgrade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.ctrip.ibu.cargo.CargoConstants;
import com.ctrip.ibu.cargo.data.DatabaseHolder;
import com.ctrip.ibu.cargo.greendao.CargoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Upgrading through the store: one configured store app is on the device and the upgrade starts from the application. */
@RunWith(RobolectricTestRunner.class)
public class MarketUpgradeUtilTest {

    @Test
    public void theOneConfiguredStoreOpensFromTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The remote config lists one store, and that store handles market links on this device.
        DatabaseHolder.INSTANCE.daoSession().getCargoDataDao().insert(new CargoData(null, "YOUR_APP_ID", "en-US", "key.app.trip.market",
                "[\"com.store.one\"]", CargoConstants.getConfigurationsDelegate().environment().getEnvironment()));
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity intents always carry CATEGORY_DEFAULT, so the filter needs it to
        // match.
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // The activity must be known to the package manager before an intent filter can be added
        // to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.store.one", "com.store.one.Details"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.store.one", "com.store.one.Details"), market);

        // An activity started from the application context has no task of its own, which is why
        // the flag checked below is needed.
        MarketUpgradeUtilKt.marketUpgrade(app, true, null);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        // A non-zero result of the bitwise AND means the new-task flag is set, whatever other
        // flags the intent carries.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
