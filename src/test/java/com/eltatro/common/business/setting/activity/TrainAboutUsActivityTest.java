/*
 * Checks the about page that JumpUtils.goTo opens with jump type 5. One test stores a latest
 * version one above the running version code and expects the version label and the newer-version
 * row. The other stores no latest version, taps the update row and expects a toast. Each test
 * first makes a bare activity current in FoundationContextHolder so the jump starts from it, then
 * opens the page through openAbout.
 */
package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.JumpUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A native-page jump (type 5) opens "about": the app's version, and a newer one offered when the stored latest is newer. */
@RunWith(RobolectricTestRunner.class)
public class TrainAboutUsActivityTest {
    @Test
    public void showsVersionAndOffersTheNewerOne() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // Stores the version code plus one (code 40 is stored as "41"), so the stored latest is
        // always newer than the running app and tv_latest_version must show.
        LocalStoreUtils.setLastestVersion(String.valueOf(AppUtil.getVersionCode(home) + 1));
        TrainAboutUsActivity page = openAbout(home);

        assertEquals("TrainPal " + AppUtil.getVersionName(), ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_latest_version).getVisibility());
    }

    @Test
    public void updateRowWithNoStoredLatestVersionSaysTheAppIsUpToDate() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // With no latest version stored, tapping the update row must not offer a newer version and
        // only shows a toast.
        LocalStoreUtils.setLastestVersion("");
        TrainAboutUsActivity page = openAbout(home);

        page.findViewById(R.id.rl_update).performClick();

        Toast toast = ShadowToast.getLatestToast();
        // The toast text is read from its custom view's toast_text field and compared with the
        // localized string fetched by the same numeric id, so the check follows the active locale.
        assertEquals(TPI18nUtil.getString(2131766646, new Object[0]),
                ((TextView) toast.getView().findViewById(com.eltatro.base.R.id.toast_text)).getText().toString());
    }

    /**
     * Starts the page by jump type 5 from home and waits in AppHost.show for the started instance;
     * callers must make home current first.
     */
    private static TrainAboutUsActivity openAbout(Activity home) throws InterruptedException {
        JumpUtils.goTo(home, "5", "/common/TrainAboutUsActivity", "");
        return AppHost.show(TrainAboutUsActivity.class);
    }
}
